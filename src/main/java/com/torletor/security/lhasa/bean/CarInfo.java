/*
 * Read-only holder for a card lookup result; ReceiptOfCardProveMVPActivity copies each of its six
 * string fields into a TextView of the same name.
 */
package com.torletor.security.lhasa.bean;

/**
 * 社保卡信息
 */
public class CarInfo {

    private String name;
    private String sex;
    //身份证号
    private String ids;
    //养老类别
    private String yl_lb;
    //缴费类别
    private String jf_lb;
    //卡状态
    private String status_desc;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIds() {
        return ids;
    }

    public String getYl_lb() {
        return yl_lb;
    }

    public String getJf_lb() {
        return jf_lb;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
