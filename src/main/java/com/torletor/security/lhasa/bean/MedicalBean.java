/*
 * Holds one medical record as plain mutable data: a user summary, a year string, a list of entries
 * and a spending summary. Each of these is reached through a get/set pair with no checks or
 * conversion. The three nested static classes are the types behind those references and hold no
 * link to an outer instance. The only computed value is ListBean.getMoney, which turns the stored
 * Long into text. Reference fields stay null and primitive ones stay zero until a setter runs.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

public class MedicalBean {
        /**
         * Typed as the nested MedicalBean.UserBean, not UserInfo.UserBean; the two share field
         * names such as ls_id and el_ye but are unrelated classes, so moving data between them
         * means copying field by field.
         */
        private UserBean user;

        /**
         * Returns the outer year, which is independent of the year field inside
         * YiliaoZhichuInfoBean; setting one never changes the other.
         */
        public String getYear() {
                return year;
        }

        public void setYear(String year) {
                this.year = year;
        }

        private String year;

        public List<ListBean> getYiliao_list() {
                return yiliao_list;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list show through
         * getYiliao_list; null is accepted and returned unchanged.
         */
        public void setYiliao_list(List<ListBean> yiliao_list) {
                this.yiliao_list = yiliao_list;
        }

        private List<ListBean> yiliao_list;

        /**
         * Null until setYiliao_zhichu_info is called; no default instance is created.
         */
        private YiliaoZhichuInfoBean yiliao_zhichu_info;

        public YiliaoZhichuInfoBean getYiliao_zhichu_info() {
                return yiliao_zhichu_info;
        }

        public void setYiliao_zhichu_info(YiliaoZhichuInfoBean yiliao_zhichu_info) {
                this.yiliao_zhichu_info = yiliao_zhichu_info;
        }

        /**
         * Static nested class, so it can be created without a MedicalBean and keeps no reference
         * back to one.
         */
        public static class UserBean{

                private String insured_county;
                /**
                 * A primitive double defaults to 0.0, so an unset value reads the same as a stored
                 * zero; the same holds for the int medical_medicalstate below, which reads 0 until
                 * set.
                 */
                private double el_ye;
                private String medical_unitname;
                private String ls_id;
                private String ls_name;
                private int medical_medicalstate;
                private String ls_phone;
                private String insured_unit;
                /**
                 * Kept as a String, not a number, so no parsing or range check happens when it is
                 * set or read.
                 */
                private String medicalpaymentage;

                public String getMedicalpaymentage() {
                        return medicalpaymentage;
                }

                public void setMedicalpaymentage(String medicalpaymentage) {
                        this.medicalpaymentage = medicalpaymentage;
                }

                public double getEl_ye() {
                        return el_ye;
                }

                public void setEl_ye(double el_ye) {
                        this.el_ye = el_ye;
                }

                public String getInsured_county() {
                        return insured_county;
                }

                public void setInsured_county(String insured_county) {
                        this.insured_county = insured_county;
                }

                public String getMedical_unitname() {
                        return medical_unitname;
                }

                public void setMedical_unitname(String medical_unitname) {
                        this.medical_unitname = medical_unitname;
                }

                public String getLs_id() {
                        return ls_id;
                }

                public void setLs_id(String ls_id) {
                        this.ls_id = ls_id;
                }

                public String getLs_name() {
                        return ls_name;
                }

                public void setLs_name(String ls_name) {
                        this.ls_name = ls_name;
                }

                public int getMedical_medicalstate() {
                        return medical_medicalstate;
                }

                public void setMedical_medicalstate(int medical_medicalstate) {
                        this.medical_medicalstate = medical_medicalstate;
                }

                public String getLs_phone() {
                        return ls_phone;
                }

                public void setLs_phone(String ls_phone) {
                        this.ls_phone = ls_phone;
                }

                public String getInsured_unit() {
                        return insured_unit;
                }

                public void setInsured_unit(String insured_unit) {
                        this.insured_unit = insured_unit;
                }
        }
        /**
         * Its year and idCards fields are separate from MedicalBean.year and from
         * ListBean.idCards; all seven fields are Strings with no parsing, so values that look
         * numeric stay text.
         */
        public static class YiliaoZhichuInfoBean {
                private String idCards;
                private String outpatientYear;
                private String hospitalizationMedicalYear;
                private String hospitalizationLarge;
                private String outpatientYearLarge;
                private String year;
                private String hospitalizationYear;

                public String getOutpatientYear() {
                        return outpatientYear;
                }

                public void setOutpatientYear(String outpatientYear) {
                        this.outpatientYear = outpatientYear;
                }

                public String getHospitalizationMedicalYear() {
                        return hospitalizationMedicalYear;
                }

                public void setHospitalizationMedicalYear(String hospitalizationMedicalYear) {
                        this.hospitalizationMedicalYear = hospitalizationMedicalYear;
                }

                public String getHospitalizationLarge() {
                        return hospitalizationLarge;
                }

                public void setHospitalizationLarge(String hospitalizationLarge) {
                        this.hospitalizationLarge = hospitalizationLarge;
                }

                public String getOutpatientYearLarge() {
                        return outpatientYearLarge;
                }

                public void setOutpatientYearLarge(String outpatientYearLarge) {
                        this.outpatientYearLarge = outpatientYearLarge;
                }

                public String getYear() {
                        return year;
                }

                public void setYear(String year) {
                        this.year = year;
                }

                public String getIdCards() {
                        return idCards;
                }

                public void setIdCards(String idCards) {
                        this.idCards = idCards;
                }

                public String getHospitalizationYear() {
                        return hospitalizationYear;
                }

                public void setHospitalizationYear(String hospitalizationYear) {
                        this.hospitalizationYear = hospitalizationYear;
                }
        }

        /**
         * Element type of yiliao_list; every field is a reference type and starts as null.
         */
        public static class ListBean {

                private String time;
                private String location;
                private String name;
                /**
                 * Boxed Long rather than long, so it can hold null and an unset amount stays apart
                 * from zero.
                 */
                private Long money;
                private String idCards;

                public String getTime() {
                        return time;
                }

                public void setTime(String time) {
                        this.time = time;
                }

                public String getLocation() {
                        return location;
                }

                public void setLocation(String location) {
                        this.location = location;
                }

                public String getName() {
                        return name;
                }

                public void setName(String name) {
                        this.name = name;
                }

                /**
                 * Passes the Long to String.valueOf(Object), which gives its decimal text, for
                 * example 1500L becomes "1500", and gives the text "null" instead of throwing when
                 * money was never set; so this getter returns String while setMoney takes Long.
                 */
                public String getMoney() {
                        return String.valueOf(money);
                }

                public void setMoney(Long money) {
                        this.money = money;
                }

                public String getIdCards() {
                        return idCards;
                }

                public void setIdCards(String idCards) {
                        this.idCards = idCards;
                }
        }

        /**
         * Returns null until setUser stores a value.
         */
        public UserBean getUser() {
                return user;
        }

        public void setUser(UserBean user) {
                this.user = user;
        }
}
