/*
 * Returns a single number under data, kept as a String that callers must parse.
 */
package com.bradano.action.bean;

public class CarMunberBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String number;

        public String getNumber() { return number; }
    }
}
