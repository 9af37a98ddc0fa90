/*
 * Retrofit converter factory that sends every response body, whatever its target type, to
 * GSONResponseBodyConverter with one shared Gson instance.
 */
package com.solvatra.framework.network.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据统一由 GSONResponseBodyConverter 解析
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * There is no check on type or annotations, so this factory claims every return type in the
     * Retrofit instance it is added to.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GSONResponseBodyConverter<>(gson, type);
    }
}
