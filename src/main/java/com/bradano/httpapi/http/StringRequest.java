/*
 * Static Gson helpers: getJsonObj pulls the data member out as JSON text, and getBean or getList
 * then decode that text into a typed object or list.
 */
package com.bradano.httpapi.http;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析工具
 */
public class StringRequest {

    /**
     * 解析为对象，内容不对时返回 null
     */
    public static <T> T getBean(String json, TypeToken<T> typeToken) {
        try {
            // Only JsonSyntaxException is caught, so malformed JSON gives null while any other
            // exception from Gson still propagates to the caller.
            return new Gson().fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 解析 JSON 数组为列表，内容不对时返回 null
     */
    public static <T> List<T> getList(String json, TypeToken<List<T>> typeToken) {
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 取返回内容中 data 字段的 JSON 文本
     */
    public static String getJsonObj(String json) {
        // A body with no data member throws NullPointerException, a body that is not an object
        // throws IllegalStateException, and a JSON null data yields the text null.
        return JsonParser.parseString(json).getAsJsonObject().get("data").toString();
    }
}
