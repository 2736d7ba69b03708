/*
 * Empty outer type holding two empty nested static types; none of them carries data.
 */
package com.bradano.action.bean;

public class MyTackBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
