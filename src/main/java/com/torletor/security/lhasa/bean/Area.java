/*
 * Serializable, so the list can go whole through Java serialization, as
 * SharedPreferencesUtil.saveObject requires.
 */
package com.torletor.security.lhasa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医院区域列表，序列化后缓存
 */
public class Area implements Serializable {

    private List<String> data;

    public Area(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
