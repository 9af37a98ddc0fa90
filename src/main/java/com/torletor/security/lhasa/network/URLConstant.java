/*
 * Holds the server endpoints as string constants: relative API paths, full page and image URLs,
 * and templates whose query still needs a value. Nothing here builds a request; callers format
 * these strings, append a value to them, or join them to a host. Fully formed URLs already carry
 * isapp=1, so any further query parameter must be added after an ampersand.
 */
package com.torletor.security.lhasa.network;

public class URLConstant {

    //请求URL地址
    public static final String HOST = "http://service.example:3281/";
    /**
     * H5_HOST has no trailing slash, unlike HOST, so anything joined to it must start with a
     * slash, as PERSON_MESSAGE does.
     */
    public static final String H5_HOST = "http://service.example:3281/lssb";
    /**
     * Templates with one %s: String.format(JFXX, value) puts the value into the ids parameter.
     * SBDY, SBZY, WSYH, MAP and CARD_LINE follow the same pattern.
     */
    public static final String JFXX = "http://service.example:3281/lssb/wx/index_jfxx.html?ids=%s&isapp=1";
    public static final String SBDY = "http://service.example:3281/lssb/wx/index_sbdy.html?ids=%s&isapp=1";
    public static final String SBZY = "http://service.example:3281/lssb/wx/index_sbzy.html?ids=%s&isapp=1";
    public static final String WSYH = "http://service.example:3281/lssb/wx/index_wsyh.html?ids=%s&isapp=1";


    // 线上测试地址
    public static final String TEST_BASE_URL = "http://service.example:3281/";
    /**
     * Like H5_HOST, this has no trailing slash, whereas TEST_BASE_URL ends with one.
     */
    public static final String TEST_BASE_IMAGE_URL = "http://service.example:3281/lssb";

    /**
     * Relative paths from here on have no leading slash and start with lssb/, so HOST + LOGIN
     * joins with exactly one slash between host and path.
     */
    public static final String LOGIN = "lssb/jf/itf/api/Login";//登录
    public static final String LOGINLOCK = "lssb/jf/itf/api/Login_gesture";//手势解锁
    public static final String SETLOCK = "lssb/jf/itf/api/new_gesture";//设置手势密码
    public static final String REGISTER_ACTION = "lssb/jf/itf/api/Reg";//注册
    public static final String FORGET_PASSWORD = "lssb/jf/itf/api/passwordreset";//重置密码
    public static final String GET_SMS = "lssb/jf/itf/api/sendsms";//获取短信验证码
    /**
     * Ends with rand=, so the caller appends the value by plain concatenation.
     */
    public static final String GET_AUTH_CODE = "lssb/jf/platform/authImg?rand=";//获取图片验证码
    public static final String ENTRY = "lssb/jf/itf/api/entry_login";//登录
    public static final String H5_VERSION_URL = "http://service.example:3281/lssb/jf/itf/api/load_bbgxrz?isapp=1";
    /**
     * Built from H5_HOST when the class initializes, which is why the path begins with a slash;
     * the value is appended directly after u_ids=.
     */
    public static final String PERSON_MESSAGE = H5_HOST + "/jf/itf/api/load_grxx_page?isapp=1&u_ids=";
    public static final String H5_REGISTER_PROTOCOL = "http://service.example:3281/lssb/jf/itf/api/get_fuwu_xieyi?isapp=1";
    public static final String H5_ABOUT_URL = "http://service.example:3281/lssb/jf/itf/api/load_about_page?isapp=1";
    public static final String H5_SHARE = "http://service.example:3281/lssb/jf/itf/api/load_about_fenxiang/?isapp=1";
    /**
     * Ends with ids= for appending by concatenation, unlike MAP, which takes its value through a
     * %s placeholder.
     */
    public static final String H5_MAP = "http://service.example:3281/lssb/jf/itf/api/dddyy_ditu/?isapp=1&ids=";
    public static final String H5_YS = "http://service.example:3281/lssb/jf/itf/api/load_yingsi?isapp=1&ids=";
    public static final String MAP = "http://service.example:3281/lssb/jf/itf/api/organization_ditu?ids=%s&isapp=1";
    /**
     * These paths have no inline comment but share the same shape: relative, starting with lssb/
     * and taking no query string.
     */
    public static final String HOSPITAL_QUERY = "lssb/jf/itf/api/zddyy";
    public static final String AREA = "lssb/jf/itf/api/zddyy_qy";
    public static final String LEVEL = "lssb/jf/itf/api/zddyy_dj";
    public static final String HOME_BANNER = "lssb/jf/itf/api/get_lunbo";
    public static final String HOME_AFFICHE = "lssb/jf/itf/api/get_gonggao";
    public static final String AFFICHE = "lssb/jf/itf/api/get_gonggao_page";
    public static final String APP_CONFIG = "lssb/jf/itf/api/versions_update";
    public static final String ZT_Contents = "lssb/jf/itf/api/zt_contents";
    public static final String USERINFO = "lssb/jf/itf/api/get_userinfo";
    public static final String medical = "lssb/jf/itf/api/medical_info";
    public static final String retire = "lssb/jf/itf/api/retire";
    public static final String retire_wages = "lssb/jf/itf/api/retire_wages";
    public static final String occupational_injury = "lssb/jf/itf/api/occupational_injury";
    public static final String payment = "lssb/jf/itf/api/payment_info";
    public static final String information = "lssb/jf/itf/api/insurance_information";
    public static final String XINXI = "lssb/jf/itf/api/get_shebaoka_xinxi";
    public static final String Organization = "lssb/jf/itf/api/organization";
    /**
     * Full URLs used as they are, not joined to HOST.
     */
    public static final String HOT_LINE = "http://service.example:3281/lssb/jf/itf/api/load_fwrx_page?isapp=1";
    /**
     * Static image addresses under lssb/res; unlike the pages above, they take no isapp parameter.
     */
    public static final String Card_IMG_URL = "http://service.example:3281/lssb/res/wx/images/sbk_icon.png";
    public static final String Pay_IMG_URL = "http://service.example:3281/lssb/res/wx/images/yhjf_icon.png";
    public static final String Record_IMG_URL = "http://service.example:3281/lssb/res/wx/images/qyjl_icon.png";
    public static final String Insured_IMG_URL = "http://service.example:3281/lssb/res/wx/images/cbdj_icon.png";
    public static final String Affiche_IMG_URL = "http://service.example:3281/lssb/res/wx/images/tzgg.png";
    /**
     * Takes one %s for ids, filled with String.format like JFXX.
     */
    public static final String CARD_LINE = "http://service.example:3281/lssb/wx/index_lkzm.html?ids=%s&isapp=1";
}
