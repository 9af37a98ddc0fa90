/*
 * Carries a status result and a detailed user record as plain mutable data. The outer class pairs
 * an int state and a state_desc string with one nested UserBean. UserBean holds the user's fields
 * behind get/set pairs that neither validate nor convert. No method depends on another or on call
 * order, and each getter returns exactly what its setter last stored. Fields typed Object accept
 * any value, so readers must check the runtime type before casting, and UserInfo.UserBean is also
 * the user type that PayMentBean holds.
 */
package com.torletor.security.lhasa.bean;

public class UserInfo {

        /**
         * Outer state, distinct from the state field inside UserBean; reading one tells nothing
         * about the other. As an int it reads 0 when never set.
         */
        private int state;
        /**
         * Null until setUser runs; no UserBean is created by default.
         */
        private UserBean user;
        private String state_desc;

        public int getState() {
                return state;
        }

        public void setState(int state) {
                this.state = state;
        }

        public UserBean getUser() {
                return user;
        }

        public void setUser(UserBean user) {
                this.user = user;
        }

        public String getState_desc() {
                return state_desc;
        }

        public void setState_desc(String state_desc) {
                this.state_desc = state_desc;
        }

        /**
         * Static nested class, so instances exist without a UserInfo and keep no reference back to
         * it. It is a different class from MedicalBean.UserBean even though both declare ls_id,
         * ls_name, el_ye and similar fields.
         */
        public static class UserBean {

                /**
                 * This and the other Object-typed fields, such as updateby, equipment_code,
                 * medical_type and yl_ye, take any value including null; their getters hand it
                 * back uncast, so a caller must test with instanceof before treating it as text or
                 * a number.
                 */
                private Object medical_insurance_card;
                private String card_state_time;
                private int entrance_type;
                private Object updateby;
                private Object equipment_code;
                private Object medical_type;
                private Object yl_ye;
                private String yl_lb;
                private int medical_medicalstate;
                /**
                 * Primitive double, unlike the Object-typed yl_ye above, so it can never be null
                 * and reads 0.0 until set.
                 */
                private double el_ye;
                private Object insured_city;
                private String club_report_card;
                private String birth_date;
                private String password;
                private String status;
                private String ids;

                /**
                 * The explicit false matches the default a boolean field gets anyway; the accessor
                 * is isLockstatus rather than getLockstatus, following JavaBeans naming for
                 * boolean properties.
                 */
                private boolean lockstatus=false;
                /**
                 * Plain int with no logic attached; it changes only through setVersion and reads 0
                 * until then.
                 */
                private int version;
                private String ls_name;
                private String pensionpaymentage;
                private Object createby;
                private Object gesture;
                private Object app_phone;
                private String medicalpaymentage;
                private Object hospital_ids;
                private String takejob_date;
                private String card_state;
                private String nation;
                private String insured_unit;
                private Object equipment_type;
                private String card_state_desc;
                private int sex;
                private Object updatedate;
                private String delflag;
                private String ls_id;
                private Object remarks;
                private String ls_phone;
                private String insured_county;
                private String monthly_salary;
                private String Pension_cb_year;
                private String medical_cb_year;
                private String createdate;
                private int state;
                private String hkxz;
                private String medical_unitname;
                private String culture;
                private String medical_insurance_img;

                public String getPension_cb_year() {
                        return Pension_cb_year;
                }

                /**
                 * The field name starts with a capital P and so differs in case from the parameter
                 * pension_cb_year; Java names are case sensitive, so the assignment reaches the
                 * field without this.
                 */
                public void setPension_cb_year(String pension_cb_year) {
                        Pension_cb_year = pension_cb_year;
                }

                public String getMedical_cb_year() {
                        return medical_cb_year;
                }

                public void setMedical_cb_year(String medical_cb_year) {
                        this.medical_cb_year = medical_cb_year;
                }

                public String getMedical_insurance_img() {
                        return medical_insurance_img;
                }

                public void setMedical_insurance_img(String medical_insurance_img) {
                        this.medical_insurance_img = medical_insurance_img;
                }

                public boolean isLockstatus() {
                        return lockstatus;
                }

                public void setLockstatus(boolean lockstatus) {
                        this.lockstatus = lockstatus;
                }

                /**
                 * Reads jf_lb, whose declaration sits below this pair; where a field is declared
                 * in the class does not affect access from methods.
                 */
                public String getJf_lb() {
                        return jf_lb;
                }

                public void setJf_lb(String jf_lb) {
                        this.jf_lb = jf_lb;
                }

                private String jf_lb;

                /**
                 * sex is an int, so an unset value reads as 0, and this setter enforces no set of
                 * allowed codes.
                 */
                public int getSex() {
                        return sex;
                }

                public void setSex(int sex) {
                        this.sex = sex;
                }

                public String getHkxz() {
                        return hkxz;
                }

                public void setHkxz(String hkxz) {
                        this.hkxz = hkxz;
                }

                public String getLs_id() {
                        return ls_id;
                }

                public void setLs_id(String ls_id) {
                        this.ls_id = ls_id;
                }

                /**
                 * Returns UserBean.state, not the outer UserInfo.state.
                 */
                public int getState() {
                        return state;
                }

                public void setState(int state) {
                        this.state = state;
                }

                public String getCreatedate() {
                        return createdate;
                }

                public void setCreatedate(String createdate) {
                        this.createdate = createdate;
                }

                public Object getRemarks() {
                        return remarks;
                }

                public void setRemarks(Object remarks) {
                        this.remarks = remarks;
                }

                public String getPensionpaymentage() {
                        return pensionpaymentage;
                }

                public void setPensionpaymentage(String pensionpaymentage) {
                        this.pensionpaymentage = pensionpaymentage;
                }

                public String getLs_name() {
                        return ls_name;
                }

                public void setLs_name(String ls_name) {
                        this.ls_name = ls_name;
                }

                /**
                 * Returns the stored string exactly as set; no hashing, masking or comparison
                 * happens in this class.
                 */
                public String getPassword() {
                        return password;
                }

                public void setPassword(String password) {
                        this.password = password;
                }

                public int getVersion() {
                        return version;
                }

                public void setVersion(int version) {
                        this.version = version;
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

                public Object getMedical_insurance_card() {
                        return medical_insurance_card;
                }

                public void setMedical_insurance_card(Object medical_insurance_card) {
                        this.medical_insurance_card = medical_insurance_card;
                }

                public String getCard_state_time() {
                        return card_state_time;
                }

                public void setCard_state_time(String card_state_time) {
                        this.card_state_time = card_state_time;
                }

                /**
                 * entrance_type is a primitive int, so a caller cannot tell a value that was never
                 * set from a stored 0.
                 */
                public int getEntrance_type() {
                        return entrance_type;
                }

                public void setEntrance_type(int entrance_type) {
                        this.entrance_type = entrance_type;
                }

                public Object getUpdateby() {
                        return updateby;
                }

                public void setUpdateby(Object updateby) {
                        this.updateby = updateby;
                }

                public Object getEquipment_code() {
                        return equipment_code;
                }

                public void setEquipment_code(Object equipment_code) {
                        this.equipment_code = equipment_code;
                }

                public Object getMedical_type() {
                        return medical_type;
                }

                public void setMedical_type(Object medical_type) {
                        this.medical_type = medical_type;
                }

                /**
                 * yl_ye is Object while el_ye is double, so the two are read differently: this one
                 * may be null or any runtime type.
                 */
                public Object getYl_ye() {
                        return yl_ye;
                }

                public void setYl_ye(Object yl_ye) {
                        this.yl_ye = yl_ye;
                }

                public String getYl_lb() {
                        return yl_lb;
                }

                public void setYl_lb(String yl_lb) {
                        this.yl_lb = yl_lb;
                }



                /**
                 * Same name and int type as the field in MedicalBean.UserBean, so a value can be
                 * carried across with a direct get and set, no conversion needed.
                 */
                public int getMedical_medicalstate() {
                        return medical_medicalstate;
                }

                public void setMedical_medicalstate(int medical_medicalstate) {
                        this.medical_medicalstate = medical_medicalstate;
                }

                public double getEl_ye() {
                        return el_ye;
                }

                public void setEl_ye(double el_ye) {
                        this.el_ye = el_ye;
                }

                public Object getInsured_city() {
                        return insured_city;
                }

                public void setInsured_city(Object insured_city) {
                        this.insured_city = insured_city;
                }

                public String getClub_report_card() {
                        return club_report_card;
                }

                public void setClub_report_card(String club_report_card) {
                        this.club_report_card = club_report_card;
                }

                /**
                 * birth_date, like takejob_date, createdate and card_state_time, is a plain
                 * String; no date format is checked when it is stored.
                 */
                public String getBirth_date() {
                        return birth_date;
                }

                public void setBirth_date(String birth_date) {
                        this.birth_date = birth_date;
                }

                public String getStatus() {
                        return status;
                }

                public void setStatus(String status) {
                        this.status = status;
                }

                /**
                 * Kept as one String; no splitting or parsing is done here.
                 */
                public String getIds() {
                        return ids;
                }

                public void setIds(String ids) {
                        this.ids = ids;
                }

                public Object getCreateby() {
                        return createby;
                }

                public void setCreateby(Object createby) {
                        this.createby = createby;
                }

                public Object getGesture() {
                        return gesture;
                }

                public void setGesture(Object gesture) {
                        this.gesture = gesture;
                }

                public Object getApp_phone() {
                        return app_phone;
                }

                public void setApp_phone(Object app_phone) {
                        this.app_phone = app_phone;
                }

                public String getTakejob_date() {
                        return takejob_date;
                }

                public void setTakejob_date(String takejob_date) {
                        this.takejob_date = takejob_date;
                }

                public Object getHospital_ids() {
                        return hospital_ids;
                }

                public void setHospital_ids(Object hospital_ids) {
                        this.hospital_ids = hospital_ids;
                }

                /**
                 * card_state and card_state_desc are stored separately; setting one leaves the
                 * other as it was, so they match only when the caller sets both.
                 */
                public String getCard_state() {
                        return card_state;
                }

                public void setCard_state(String card_state) {
                        this.card_state = card_state;
                }

                public String getNation() {
                        return nation;
                }

                public void setNation(String nation) {
                        this.nation = nation;
                }

                /**
                 * medicalpaymentage is a String here and in MedicalBean.UserBean, so it can move
                 * between the two without conversion.
                 */
                public String getMedicalpaymentage() {
                        return medicalpaymentage;
                }

                public void setMedicalpaymentage(String medicalpaymentage) {
                        this.medicalpaymentage = medicalpaymentage;
                }

                public String getInsured_unit() {
                        return insured_unit;
                }

                public void setInsured_unit(String insured_unit) {
                        this.insured_unit = insured_unit;
                }

                public Object getEquipment_type() {
                        return equipment_type;
                }

                public void setEquipment_type(Object equipment_type) {
                        this.equipment_type = equipment_type;
                }

                public String getCard_state_desc() {
                        return card_state_desc;
                }

                public void setCard_state_desc(String card_state_desc) {
                        this.card_state_desc = card_state_desc;
                }



                /**
                 * updatedate is Object while createdate is String, so comparing the two needs a
                 * runtime type check on this one first.
                 */
                public Object getUpdatedate() {
                        return updatedate;
                }

                public void setUpdatedate(Object updatedate) {
                        this.updatedate = updatedate;
                }

                /**
                 * delflag is held as a String, not a boolean, so any test of it is a string
                 * comparison made by the caller.
                 */
                public String getDelflag() {
                        return delflag;
                }

                public void setDelflag(String delflag) {
                        this.delflag = delflag;
                }



                /**
                 * monthly_salary is text rather than a number, so sums or comparisons require the
                 * caller to parse it, and a non-numeric string is stored without complaint.
                 */
                public String getMonthly_salary() {
                        return monthly_salary;
                }

                public void setMonthly_salary(String monthly_salary) {
                        this.monthly_salary = monthly_salary;
                }

                public String getLs_phone() {
                        return ls_phone;
                }

                public void setLs_phone(String ls_phone) {
                        this.ls_phone = ls_phone;
                }

                public String getCulture() {
                        return culture;
                }

                /**
                 * Like every setter here, it overwrites the field with the argument, null
                 * included, and returns nothing.
                 */
                public void setCulture(String culture) {
                        this.culture = culture;
                }

        }
}
