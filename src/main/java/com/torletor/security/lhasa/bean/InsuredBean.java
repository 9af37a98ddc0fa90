/*
 * Pairs a user record with a list of insurance entries, each entry a ListBean of seven Strings.
 * ListBean declares only a seven-argument constructor, so Java gives it no no-argument
 * constructor, and code must supply every field when creating one. The setters can change any
 * field afterwards.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

public class InsuredBean {

    /**
     * The same UserInfo.UserBean type that LoginResultBean holds, so one user object can be shared
     * by both.
     */
    private UserInfo.UserBean user;
    /**
     * Null unless set; no empty list is created here.
     */
    private List<ListBean> insured_list;

    public UserInfo.UserBean getUser() {
        return user;
    }

    public void setUser(UserInfo.UserBean user) {
        this.user = user;
    }

    public List<ListBean> getInsured_list() {
        return insured_list;
    }

    public void setInsured_list(List<ListBean> insured_list) {
        this.insured_list = insured_list;
    }

    public static class ListBean {

        /**
         * The arguments take payBase before payTime, the reverse of the field order below. Both
         * are Strings, so passing them swapped still compiles and stores each value in the other
         * field.
         */
        public ListBean(String idCards, String insurance, String insuranceState, String payBase, String payTime, String personPay, String unitPay) {
            this.idCards = idCards;
            this.insurance = insurance;
            this.insuranceState = insuranceState;
            this.payBase = payBase;
            this.payTime = payTime;
            this.personPay = personPay;
            this.unitPay = unitPay;
        }

        private String idCards;
        private String insurance;
        private String insuranceState;
        private String payTime;
        private String payBase;
        private String personPay;
        private String unitPay;

        public String getIdCards() {
            return idCards;
        }

        public void setIdCards(String idCards) {
            this.idCards = idCards;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getInsuranceState() {
            return insuranceState;
        }

        public void setInsuranceState(String insuranceState) {
            this.insuranceState = insuranceState;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayBase() {
            return payBase;
        }

        public void setPayBase(String payBase) {
            this.payBase = payBase;
        }

        public String getPersonPay() {
            return personPay;
        }

        public void setPersonPay(String personPay) {
            this.personPay = personPay;
        }

        public String getUnitPay() {
            return unitPay;
        }

        public void setUnitPay(String unitPay) {
            this.unitPay = unitPay;
        }
    }
}
