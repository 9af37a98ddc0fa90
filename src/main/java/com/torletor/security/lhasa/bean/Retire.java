/*
 * Holder for two parts of one response: a single retiree record with name, ID number, state, start
 * time, unit and phone, and a list of monthly payment rows.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

/**
 * 退休信息与每月待遇
 */
public class Retire {

    private RetireInfoBean retire_info;
    private List<RetireDaiyuListBean> retire_daiyu_list;

    public RetireInfoBean getRetire_info() {
        return retire_info;
    }

    public List<RetireDaiyuListBean> getRetire_daiyu_list() {
        return retire_daiyu_list;
    }

    /**
     * Static, so instances need no enclosing Retire.
     */
    public static class RetireInfoBean {

        private String name;
        private String idCards;
        private String state;
        private String startTime;
        private String unit;
        private String phone;

        public String getName() {
            return name;
        }

        public String getIdCards() {
            return idCards;
        }

        public String getState() {
            return state;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnit() {
            return unit;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Each row pairs a year-month string and an ID number with the payment amount; every field is
     * text, so amounts are not numbers here and the ID number repeats on each row.
     */
    public static class RetireDaiyuListBean {

        private String yearMonth;
        private String idCards;
        //待遇金额
        private String treatment;

        public String getYearMonth() {
            return yearMonth;
        }

        public String getIdCards() {
            return idCards;
        }

        public String getTreatment() {
            return treatment;
        }
    }
}
