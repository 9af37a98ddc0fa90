/*
 * Holds the string keys that let writers and readers of intent extras and shared preferences agree
 * on the same entry.
 */
package com.torletor.security.lhasa.tools;

public class ConfigTools {
    public static class IntentExtras {

        public static final String WEB_VIEW_TITLE = "web_view_title";
        public static final String WEB_VIEW_URL = "web_view_url";

    }

    /**
     * USER_INFO holds Gson JSON of a UserBean, LOGIN_TIME holds a long in milliseconds,
     * APP_VERSION_INFO holds AppConfigData JSON, and ID holds a plain string.
     */
    public static class SharedPreferencesExtras {
        public static final String APP_VERSION = "app_version_sp";
        public static final String APP_VERSION_INFO = "app_version_info";
        public static final String WELCOME_IMG = "welcome_img_url";

        public static final String USER_INFO = "user_info";
        public static final String DEVICE_TOKEN = "device_token";
        public static final String LOCK_STATE = "lock_state";
        public static final String LOCK_PASS = "lock_pass";


        public static final String LOGIN_TIME = "login_time";

        public static final String ID = "id";
        public static final String AREA = "area";
        public static final String LEVEL = "level";
    }

}
