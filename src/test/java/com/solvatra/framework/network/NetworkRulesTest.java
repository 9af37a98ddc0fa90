/*
 * Pins down the rules of the network layer. The tests cover how the response converter unwraps or
 * refuses an envelope, and how OverallException maps failures to codes, display texts and toasts.
 * They also check how many times a failing request runs before its error reaches the subscriber,
 * how HttpManager builds and renews per-interface services, and how HttpResultSubscriber splits
 * results. Result records what reaches onSuccess and _onError, check() compares a mapping, and
 * body() builds inputs.
 */
package com.solvatra.framework.network;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solvatra.framework.network.Exception.ApiException;
import com.solvatra.framework.network.converter.ResponseConverterFactory;
import com.solvatra.framework.network.request.RetryWithDelay;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.network.response.ResponseEntity;
import com.torletor.security.lhasa.TestSupport;
import com.torletor.security.lhasa.network.Exception.OverallException;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Func0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void converterUnwrapsOrRefusesWithDataAsMessage() throws Exception {
        // The converter is asked for ResponseEntity<String>. A TypeToken subclass captures that
        // generic type, and no Retrofit instance is passed.
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create().responseBodyConverter(
                new TypeToken<ResponseEntity<String>>() {
                }.getType(), new Annotation[0], null);
        ResponseEntity<String> ok = (ResponseEntity<String>) converter.convert(body("{\"Success\":true,\"Data\":\"2\",\"Message\":\"好\"}"));
        assertEquals("2", ok.Data);
        assertEquals("好", ok.Message);
        try {
            // With Success false the converter throws instead of returning, using Data as the
            // message and 0 as the code.
            converter.convert(body("{\"Success\":false,\"Data\":\"用户不存在\"}"));
            fail();
        } catch (ApiException e) {
            assertEquals(0, e.getCode());
            assertEquals("用户不存在", e.getMessage());
            assertEquals("用户不存在", e.getDisplayMessage());
        }
    }

    @Test
    public void overallExceptionMapsEachKindToItsCode() {
        // The last argument is the expected toast, with null meaning none. Among these cases, only
        // parse errors, network errors and an ApiException with code 802 show one.
        check(new JsonParseException("x"), OverallException.PARSE_ERROR, "解析异常", "解析异常");
        check(new ParseException("x", 0), OverallException.PARSE_ERROR, "解析异常", "解析异常");
        check(new ConnectException(), OverallException.NETWORK_ERROR, "网络异常", "网络异常");
        check(new HttpException(Response.error(500, body(""))), OverallException.NETWORK_ERROR, "网络异常", "网络异常");
        // An ApiException keeps its own message for display under OWN_ERROR, while its toast
        // depends on its code.
        check(new ApiException(802, "拒绝"), OverallException.OWN_ERROR, "拒绝", "密码错误");
        check(new ApiException(1, "拒绝"), OverallException.OWN_ERROR, "拒绝", null);
        check(new IllegalStateException("x"), OverallException.UNKNOWN, "未知异常", null);
    }

    /** RetryWithDelay 收到的次数从 1 起：重试 2 次，第 3 次失败停下（共 3 次请求），错误经 OverallException 到 _onError */
    @Test
    public void retriesTwiceThenErrorReachesSubscriber() throws Exception {
        final AtomicInteger calls = new AtomicInteger();
        final Result result = new Result();
        // defer rebuilds the failing source on every resubscription, so calls counts each attempt,
        // retries included.
        HttpAppendUtils.appendParam(Observable.defer(new Func0<Observable<ResponseEntity<String>>>() {
            @Override
            public Observable<ResponseEntity<String>> call() {
                calls.incrementAndGet();
                return Observable.error(new SocketTimeoutException());
            }
        }), result);
        // This Result has no completion flag, so the wait ends once _onError has stored a code.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.code != null;
            }
        });
        assertEquals(3, calls.get());
        assertEquals(OverallException.NETWORK_ERROR, (int) result.code);
        assertEquals("网络异常", result.message);
        RetryWithDelay retry = new RetryWithDelay();
        // An API refusal is not retried, even after the first failure.
        assertFalse(retry.call(1, new ApiException(0, "x")));
        assertFalse(retry.call(3, new ConnectException()));
    }

    /** 每个接口各得其服务；再次 init 后重新创建 */
    @Test
    @SuppressWarnings("unchecked")
    public void httpManagerServesEachInterfaceAndRenewsOnInit() {
        // A separate instance built with new and initialised with its own base URL.
        HttpManager manager = new HttpManager();
        manager.init("http://api.example:3281/");
        manager.getRequest(RequestAPI.class);
        // Asking for a second interface must yield a service of that interface, and the first
        // interface must still be served afterwards.
        assertTrue(manager.getRequest(OtherAPI.class) instanceof OtherAPI);
        Object before = manager.getRequest(RequestAPI.class);
        assertTrue(before instanceof RequestAPI);
        manager.init("http://service.example:3281/");
        // After a new init, the same interface gets a different service object.
        assertNotSame(before, manager.getRequest(RequestAPI.class));
    }

    interface OtherAPI {
        @GET("other")
        Observable<ResponseEntity<String>> other();
    }

    @Test
    public void subscriberUnwrapsDataAndKeepsOnlyApiExceptionCodes() {
        Result result = new Result();
        ResponseEntity<String> entity = new ResponseEntity<>();
        entity.Data = "数据";
        // onNext is called directly with the envelope, and onSuccess receives only its Data.
        result.onNext(entity);
        assertEquals("数据", result.data);
        result.onError(new ApiException(802, "密码错误"));
        assertEquals(802, (int) result.code);
        assertEquals("密码错误", result.message);
        result.onError(new IllegalStateException("坏了"));
        // Any other throwable reaches _onError with code -999 and its own message.
        assertEquals(-999, (int) result.code);
        assertEquals("坏了", result.message);
    }

    private static void check(Throwable error, int code, String message, String toast) {
        // Cleared first so that a toast from an earlier check cannot satisfy or fail this one.
        ShadowToast.reset();
        ApiException mapped = OverallException.handleException(error);
        assertEquals(code, mapped.getCode());
        assertEquals(message, mapped.getDisplayMessage());
        if (toast == null) {
            assertNull(ShadowToast.getTextOfLatestToast());
        } else {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static ResponseBody body(String json) {
        // Wraps raw JSON as a response body for the converter and for HttpException.
        return ResponseBody.create(MediaType.get("application/json"), json);
    }

    private static class Result extends HttpResultSubscriber<String> {
        String data;
        Integer code;
        String message;

        @Override
        public void onSuccess(String s) {
            data = s;
        }

        @Override
        public void _onError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
