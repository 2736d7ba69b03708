/*
 * Holds a plain list of strings under data; null until filled.
 */
package com.bradano.action.bean;

import java.util.List;

public class SearchGood {
    private List<String> data;

    public List<String> getData() { return data; }
}
