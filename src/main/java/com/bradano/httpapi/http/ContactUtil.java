package com.bradano.httpapi.http;

import java.util.Map;

/**
 * 接口公共参数
 */
public class ContactUtil {
    /** 应用 key：作为 api_key 随每个请求发送，也是 Md5_Sign 的密钥 */
    public static String App_key = "5f2b8c1e9d4a7036b1e8c2d9f4a6b3e7";

    /**
     * 每个请求都带的固定参数：api_key = App_key
     */
    public static void putConstantParams(Map<String, String> params) {
        params.put("api_key", App_key);
    }
}
