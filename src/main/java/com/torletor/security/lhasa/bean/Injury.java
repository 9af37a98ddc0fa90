/*
 * Holds injury data in two shapes: one default record with four text fields, and a list of fuller
 * records that repeat those four and add ten more. Every value is a String passed through its
 * getter and setter unchanged, so any arithmetic on amounts needs parsing by the caller. Both
 * record types are static nested classes, so each can be built without an Injury instance.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

public class Injury {

    /**
     * Null when no default record was set; no empty object is created here.
     */
    private InjuryDaiyuDefaultBean injury_daiyu_default;
    /**
     * May be null as well as empty, and no getter here substitutes an empty list, so callers
     * should check both before iterating.
     */
    private List<InjuryDaiyuListBean> injury_daiyu_list;

    public InjuryDaiyuDefaultBean getInjury_daiyu_default() {
        return injury_daiyu_default;
    }

    public void setInjury_daiyu_default(InjuryDaiyuDefaultBean injury_daiyu_default) {
        this.injury_daiyu_default = injury_daiyu_default;
    }

    public List<InjuryDaiyuListBean> getInjury_daiyu_list() {
        return injury_daiyu_list;
    }

    public void setInjury_daiyu_list(List<InjuryDaiyuListBean> injury_daiyu_list) {
        this.injury_daiyu_list = injury_daiyu_list;
    }

    /**
     * Its four fields share names with fields in InjuryDaiyuListBean, but the two classes share no
     * type, so code cannot use one where the other is expected.
     */
    public static class InjuryDaiyuDefaultBean {

        private String name;
        private String injuryCognizanceState;
        private String injuryAppleState;
        /**
         * Text only; no format or length check is applied.
         */
        private String idCards;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInjuryCognizanceState() {
            return injuryCognizanceState;
        }

        public void setInjuryCognizanceState(String injuryCognizanceState) {
            this.injuryCognizanceState = injuryCognizanceState;
        }

        public String getInjuryAppleState() {
            return injuryAppleState;
        }

        public void setInjuryAppleState(String injuryAppleState) {
            this.injuryAppleState = injuryAppleState;
        }

        public String getIdCards() {
            return idCards;
        }

        public void setIdCards(String idCards) {
            this.idCards = idCards;
        }
    }

    /**
     * Each list element repeats the default record's four fields and adds amounts, states, a time
     * and an appraisal, all as Strings.
     */
    public static class InjuryDaiyuListBean {

        private String idCards;
        private String name;
        private String injuryCognizanceState;
        private String injuryAppleState;
        private String medicalState;
        /**
         * Amounts are Strings, so "1200.50", "" and null all pass through unchanged; summing them
         * needs parsing and a rule for empty or null values.
         */
        private String injuryAmount;
        private String medicalAmount;
        private String laborCapacityAppraisal;
        /**
         * Stored as text, with no date parsing here.
         */
        private String time;
        /**
         * Its getter and setter use the same spelling, so any code that matches properties by name
         * must use it exactly.
         */
        private String lifeAmont;
        private String lifeState;
        private String dieAmount;
        private String dieState;
        private String putState;

        public String getLifeAmont() {
            return lifeAmont;
        }

        public void setLifeAmont(String lifeAmont) {
            this.lifeAmont = lifeAmont;
        }

        public String getLifeState() {
            return lifeState;
        }

        public void setLifeState(String lifeState) {
            this.lifeState = lifeState;
        }

        public String getDieAmount() {
            return dieAmount;
        }

        public void setDieAmount(String dieAmount) {
            this.dieAmount = dieAmount;
        }

        public String getDieState() {
            return dieState;
        }

        public void setDieState(String dieState) {
            this.dieState = dieState;
        }

        public String getPutState() {
            return putState;
        }

        public void setPutState(String putState) {
            this.putState = putState;
        }

        public String getMedicalState() {
            return medicalState;
        }

        public void setMedicalState(String medicalState) {
            this.medicalState = medicalState;
        }

        public String getInjuryAmount() {
            return injuryAmount;
        }

        public void setInjuryAmount(String injuryAmount) {
            this.injuryAmount = injuryAmount;
        }

        public String getMedicalAmount() {
            return medicalAmount;
        }

        public void setMedicalAmount(String medicalAmount) {
            this.medicalAmount = medicalAmount;
        }

        public String getLaborCapacityAppraisal() {
            return laborCapacityAppraisal;
        }

        public void setLaborCapacityAppraisal(String laborCapacityAppraisal) {
            this.laborCapacityAppraisal = laborCapacityAppraisal;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInjuryCognizanceState() {
            return injuryCognizanceState;
        }

        public void setInjuryCognizanceState(String injuryCognizanceState) {
            this.injuryCognizanceState = injuryCognizanceState;
        }

        public String getInjuryAppleState() {
            return injuryAppleState;
        }

        public void setInjuryAppleState(String injuryAppleState) {
            this.injuryAppleState = injuryAppleState;
        }

        public String getIdCards() {
            return idCards;
        }

        public void setIdCards(String idCards) {
            this.idCards = idCards;
        }
    }
}
