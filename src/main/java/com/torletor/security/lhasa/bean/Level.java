/*
 * Serializable list of strings, so it can be stored whole through Java serialization such as
 * SharedPreferencesUtil.saveObject.
 */
package com.torletor.security.lhasa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医院等级列表，序列化后缓存
 */
public class Level implements Serializable {

    private List<String> data;

    public Level(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
