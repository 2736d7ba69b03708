/*
 * Turns a Retrofit response body into an object of the given type with Gson. It first deletes a
 * fixed set of JSON key-value texts that the server may send empty: an empty data array or string,
 * comment_total as 0 or {}, and banner_info as {}. Those fields are then absent instead of being
 * parsed into a mismatched type.
 */
package com.bradano.RetrofitHttpApi.utils

import com.google.gson.Gson

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class HttpGsonResponseConverter<T>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {

    companion object {
        const val OK = 200

        const val FAIL = 504

        const val FAIL_505 = 505
    }

    // 去掉服务端返回的空字段，避免 Gson 解析时类型不符
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {

        // string() reads the whole body into memory once, and the body cannot be read again
        // afterwards.
        var response = value.string()

        if (response.contains("\"data\":[],")) {
            response = response.replace("\"data\":[],", "")
        }
        // The comma-first form covers a key that is last in its object, so {"code":1,"data":[]}
        // becomes {"code":1}.
        if (response.contains(",\"data\":[]")) {
            response = response.replace(",\"data\":[]", "")
        }
        if (response.contains("\"data\":\"\",")) {
            response = response.replace("\"data\":\"\",", "")
        }
        if (response.contains("\"comment_total\":0,")) {
            response = response.replace("\"comment_total\":0,", "")
        }
        if (response.contains("\"comment_total\":{},")) {
            response = response.replace("\"comment_total\":{},", "")
        }
        if (response.contains(",\"comment_total\":{}")) {
            response = response.replace(",\"comment_total\":{}", "")
        }

        if (response.contains("\"banner_info\":{},")) {
            response = response.replace("\"banner_info\":{},", "")
        }
        if (response.contains("\"banner_info\": {},")) {
            response = response.replace("\"banner_info\": {},", "")
        }
        if (response.contains(",\"banner_info\": {}")) {
            response = response.replace(",\"banner_info\": {}", "")
        }

        return gson.fromJson(response, type)
    }

}
