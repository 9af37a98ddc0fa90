/*
 * Holds the app configuration the server returns: the welcome image path, the Android package
 * path, version details and an int force flag. BaseApplication replaces Android_url with a full
 * address before Gson turns the whole object into JSON for shared preferences, so readers of that
 * saved copy see the rewritten value.
 */
package com.torletor.security.lhasa.bean;

public class AppConfigData {

    /**
     * welcome_img : /APP/image/WelcomeImg.jpg
     * Android_url : \file\APP\apk\SocialSecurity.apk
     */
    private String welcome_img;
    /**
     * The capital A is part of the field name, and Gson uses the field name as the JSON key by
     * default, so renaming the field changes the saved key.
     */
    private String Android_url;
    private String ids;
    private String update_content;
    private String version_number;

    public String getAndroid_url() {
        return Android_url;
    }

    public void setAndroid_url(String android_url) {
        Android_url = android_url;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    /**
     * Being an int, it reads 0 when the value was never set.
     */
    private int is_force;
    private int version_code;

    public String getWelcome_img() {
        return welcome_img;
    }

    public void setWelcome_img(String welcome_img) {
        this.welcome_img = welcome_img;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public String getVersion_date() {
        return version_date;
    }

    public void setVersion_date(String version_date) {
        this.version_date = version_date;
    }

    private String version_date;


}
