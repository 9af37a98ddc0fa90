package com.torletor.security.lhasa;

import android.os.Looper;

import com.google.gson.Gson;
import com.torletor.security.lhasa.bean.LoginResultBean;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.tools.UseridManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests, which all talk to the one run of the server stand-in that mvn test starts. */
public final class TestSupport {

    public static final String API = "http://api.example:3281/lssb/jf/itf/api/";

    private TestSupport() {
    }

    /** A GET of the server stand-in as text; waits for the server to be up (Maven starts it beside the tests). */
    public static String get(String url) throws Exception {
        // Up to 101 tries are made, 100 ms apart, which is about 10 s while the server is not yet
        // up. The 101st failure is rethrown. A failure while reading the body also starts the
        // request over.
        for (int i = 0; ; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A status of 400 or above is read from the error stream, so error bodies come
                // back as text instead of throwing.
                try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            } catch (IOException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Idles the main looper until the condition holds, while the app's requests run in the background (15 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the main-looper work that the background requests have posted, such as their
            // results, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so the condition always gets one last
            // check.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            Thread.sleep(20);
        }
    }

    /** Logs the person in with the server and saves them as LoginPresenter does after a login. */
    public static UserInfo.UserBean saveUser(String lsId, String password) throws Exception {
        // Only the password is URL-encoded. The id goes into the query as given.
        String json = get(API + "Login?ls_id=" + lsId + "&password=" + URLEncoder.encode(password, "UTF-8"));
        // The answer's Data member holds the LoginResultBean.
        LoginResultBean result = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("Data"), LoginResultBean.class);
        UseridManager.saveUserInfo(result.getUser().getLs_id());
        UserInfoManager.saveUserInfo(result.getUser());
        return result.getUser();
    }
}
