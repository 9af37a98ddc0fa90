/*
 * Converts any error from a network call into an ApiException carrying one of the codes below, and
 * shows a toast for the cases it recognizes. handleException sorts the error by type into parse,
 * network, server or unknown. Server errors then go to handleOwnError, which picks a toast from
 * the server's own code. Toasts use the application instance, so BaseApplication must be set up
 * before any error is handled.
 */
package com.torletor.security.lhasa.network.Exception;

import com.google.gson.JsonParseException;
import com.solvatra.framework.network.Exception.ApiException;
import com.solvatra.framework.tools.AppUtils;
import com.torletor.security.lhasa.base.BaseApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Description : 服务器抛出异常处理
 */
public class OverallException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = -1;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = -2;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 404;
    /**
     * 服务器返回的错误
     */
    public static final int OWN_ERROR = 0;
    /**
     * 网络异常
     */
    public static final int NETWORK_ABNORMAL = -3;

    /**
     * Checks run in order and the first match wins; each branch builds a new ApiException, so the
     * exception passed in is never returned as is.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // Gson, org.json and java.text parse failures are all reported the same way, as
        // PARSE_ERROR.
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "解析异常");
            ex = new ApiException(PARSE_ERROR, "解析异常");
        } else if (e instanceof ConnectException
                || e instanceof HttpException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
            // Every failure in this group gets code 404 whatever the real cause, so an
            // HttpException for a 500 response and a socket timeout both end up as NETWORK_ERROR.
            ex = new ApiException(NETWORK_ERROR, "网络异常");
        } else if (e instanceof ApiException) {
            // The server's code only selects a toast; the returned exception keeps the message but
            // carries OWN_ERROR (0), so callers no longer see codes such as 802.
            handleOwnError(((ApiException) e).getCode(), e.getMessage());
            ex = new ApiException(OWN_ERROR, e.getMessage());
        } else {
            // Anything unmatched, including a null argument since instanceof is false for null,
            // lands here without a toast.
            ex = new ApiException(UNKNOWN, "未知异常");
        }
        return ex;
    }

    /**
     * Codes without a case, such as 804, show nothing; 806 and 807 share one message.
     */
    private static void handleOwnError(int code, String message) {
        switch (code) {
            case 802: //密码错误
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "密码错误");
                break;
            case 803: //用户已存在或已绑定
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "用户已存在或已绑定");
                break;
            case 805: //昵称已存在
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "昵称已存在");
                break;
            case 806:
            case 807: //用户不存在
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "用户不存在");
                break;
            case 812: //用户未通过审核
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "用户未通过审核");
                break;
            case 10004: //token不存在，请重新登录
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "token不存在，请重新登录");
                break;
            case 10010: //超过用户一天最大发送短信次数
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "超过用户一天最大发送短信次数");
                break;
            case 10011: //短信发送间隔时间太短，请稍后重试
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "短信发送间隔时间太短，请稍后重试");
                break;
            case 10013: //验证码错误，请稍后重试
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "验证码错误，请稍后重试");
                break;
            case 10014: //验证码已过期，请重新获取
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "验证码已过期，请重新获取");
                break;
            case 10030: //图片验证码错误
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "图片验证码错误");
                break;
            case 10020: //手机号码格式错误
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "手机号码格式错误");
                break;
            case 10007: //用户未通过验证，请先提交验证
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "用户未通过验证，请先提交验证");
                break;
            default:
                break;
        }
    }
}
