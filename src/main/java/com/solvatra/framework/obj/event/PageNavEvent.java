/*
 * Describes a page navigation request. A type code says what the receiving page (acceptClass)
 * should do, and an optional target page may be given. Two lazily created maps carry String and
 * Serializable parameters. Every setter returns this, so an event can be built in one chained
 * expression.
 */
package com.solvatra.framework.obj.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转
 */
public class PageNavEvent implements Serializable{

    public static final String PAGE_NAV_EVENT ="page_nav_event";
    public static final int TYPE_CLOSE         =0;//关闭接受页面
    public static final int TYPE_REFRESH       =1;//刷新接受页面
    public static final int TYPE_RE_GOTO       =2;//重新对接受页面跳转

    private int type =-1;
    private Class acceptClass;
    private Class targetClass;
    /**
     * Both maps stay null until the first matching putParams, so getParams and
     * getParamsSerializable may return null.
     */
    private Map<String,String> params;
    private Map<String,Serializable> paramsSerializable;

    /* 在一次页面跳转中，如果需要下一页面跳转，可以通过此字段实现连续跳转*/
    private Class acceptTransmitClass;
    private boolean isTransmit;

    /**
     * TYPE_RE_GOTO 需要使用含 targetClass 的构造方法
     */
    public PageNavEvent(int type,Class acceptClass) {
        // The fields are assigned first, but for TYPE_RE_GOTO the throw means no object is
        // returned; for example, new PageNavEvent(2, X.class) fails.
        this.acceptClass   = acceptClass;
        this.type           = type;
        if(type == TYPE_RE_GOTO)
            throw new IllegalArgumentException("if type is TYPE_RE_GOTO,You must use the contains targetClass constructor");
    }

    /**
     * Accepts any type, including TYPE_RE_GOTO, and targetClass may be null.
     */
    public PageNavEvent(int type, Class acceptClass, Class targetClass) {
        this.acceptClass   = acceptClass;
        this.type           = type;
        this.targetClass    = targetClass;
    }

    public Class getAcceptTransmitClass() {
        return acceptTransmitClass;
    }

    public PageNavEvent setAcceptTransmitClass(Class acceptTransmitClass) {
        this.acceptTransmitClass = acceptTransmitClass;
        return this;
    }

    public boolean isTransmit() {
        return isTransmit;
    }

    public PageNavEvent setTransmit(boolean transmit) {
        isTransmit = transmit;
        return this;
    }

    /**
     * getEventClass and setEventClass read and write acceptClass, the receiving page.
     */
    public Class getEventClass() {
        return acceptClass;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public PageNavEvent setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public PageNavEvent setEventClass(Class clazz) {
        this.acceptClass = clazz;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int, including TYPE_RE_GOTO, with no check on targetClass.
     */
    public PageNavEvent setType(int type) {
        this.type = type;
        return this;
    }

    public Map<String, String> getParams(){
        return params;
    }

    public Map<String, Serializable> getParamsSerializable() {
        return paramsSerializable;
    }

    /**
     * The overload is chosen at compile time: a String value goes to params, and any other
     * Serializable goes to paramsSerializable. A repeated key replaces the earlier value.
     */
    public PageNavEvent putParams(String tagKey, String value){
        if(params==null)
            params = new HashMap<>();
        params.put(tagKey,value);
        return this;
    }

    public PageNavEvent putParams(String tagKey, Serializable value){
        if(paramsSerializable==null)
            paramsSerializable = new HashMap<>();
        paramsSerializable.put(tagKey,value);
        return this;
    }


}
