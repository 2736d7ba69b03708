/*
 * Builds one shared Retrofit on the first call and hands back the same instance afterwards;
 * callers create their service interfaces from it.
 */
package com.bradano.RetrofitHttpApi.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.bradano.httpapi.http.HttpUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 单例：共用 HttpUtil 的 OkHttpClient（服务器地址按 HttpUtil.backendUrl 改写），返回内容用 HttpGsonResponseConverter 解析，回调在主线程
 */
public class RetrofitUtils {
    private static Retrofit retrofit;

    /**
     * synchronized, so two threads making the first call at once cannot build two instances.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Bound to the main looper, so the UI can be touched from enqueue callbacks; a
            // synchronous execute() still returns on the calling thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://mall.example/")
                    .client(HttpUtil.getInstance().getClient())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            // Answers for every type and never returns null, so every response
                            // type not taken by Retrofit's built-in converters is parsed here; a
                            // new Gson is made on each lookup.
                            return new HttpGsonResponseConverter<>(new Gson(), type);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
