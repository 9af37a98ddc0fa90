/*
 * Holds one list of HospitalItemData; the list stays null if never filled.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

/**
 * 医院搜索结果
 */
public class HospitalQueryBean {

    private List<HospitalItemData> list;

    public List<HospitalItemData> getList() {
        return list;
    }
}
