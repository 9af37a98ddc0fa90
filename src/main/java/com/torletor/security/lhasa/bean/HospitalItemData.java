/*
 * Plain holder for one hospital entry: nine String fields, each with a getter and setter and no
 * checks or conversions. Dates, phone numbers and codes enter and leave exactly as text.
 */
package com.torletor.security.lhasa.bean;

public class HospitalItemData {

    /**
     * Kept as text and never parsed here, so callers that sort or format by date must parse it
     * themselves.
     */
    private String createdate;
    private String hospital_name;
    private String hospital_area;
    private String hospital_class;
    /**
     * No format check is made, so any string, empty or null, is stored as given.
     */
    private String hospital_phone;
    /**
     * Also a String, with no uniqueness or format rule applied here.
     */
    private String ids;
    private String hospital_number;
    private String hospital_site;
    private String hospital_bx;

    public String getHospital_phone() {
        return hospital_phone;
    }

    public void setHospital_phone(String hospital_phone) {
        this.hospital_phone = hospital_phone;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getHospital_number() {
        return hospital_number;
    }

    public void setHospital_number(String hospital_number) {
        this.hospital_number = hospital_number;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getHospital_class() {
        return hospital_class;
    }

    public void setHospital_class(String hospital_class) {
        this.hospital_class = hospital_class;
    }

    public String getHospital_site() {
        return hospital_site;
    }

    public void setHospital_site(String hospital_site) {
        this.hospital_site = hospital_site;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public void setHospital_area(String hospital_area) {
        this.hospital_area = hospital_area;
    }

    public String getHospital_bx() {
        return hospital_bx;
    }

    public void setHospital_bx(String hospital_bx) {
        this.hospital_bx = hospital_bx;
    }
}
