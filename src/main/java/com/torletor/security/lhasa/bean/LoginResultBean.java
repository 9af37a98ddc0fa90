/*
 * Holds a login reply: an int state, a text description of it and the user record, each with a
 * plain getter and setter.
 */
package com.torletor.security.lhasa.bean;

public class LoginResultBean {

    /**
     * Being an int, it reads 0 when never set.
     */
    private int state;
    private UserInfo.UserBean user;
    private String state_desc;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserInfo.UserBean getUser() {
        return user;
    }

    public void setUser(UserInfo.UserBean user) {
        this.user = user;
    }

    public String getState_desc() {
        return state_desc;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }
}
