/*
 * Turns a response body into the requested type in two Gson passes. The first pass reads it as a
 * generic envelope to check its success flag, and the second reads it into the target type.
 */
package com.solvatra.framework.network.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.solvatra.framework.network.Exception.ApiException;
import com.solvatra.framework.network.response.ResponseEntity;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GSONResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GSONResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is kept as a string for both parses.
        String response = value.string();
        ResponseEntity httpResult = gson.fromJson(response, ResponseEntity.class);
        Log.e("GSON",response);
        if (!httpResult.Success) {
            throw new ApiException(0, (String) httpResult.Data);
        }
        return gson.fromJson(response, type);
    }
}
