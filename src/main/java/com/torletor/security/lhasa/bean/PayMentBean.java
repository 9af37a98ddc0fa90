/*
 * Groups one UserInfo.UserBean with three separate lists of InsuredBean.ListBean, each exposed
 * through a plain get/set pair with no merging, filtering or copying between them; all four
 * references start as null.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

public class PayMentBean {

        private UserInfo.UserBean user;
        /**
         * The three lists share one element type but are held independently, so adding to one
         * never affects the others.
         */
        private List<InsuredBean.ListBean> insured_list_yanglao;
        private List<InsuredBean.ListBean> insured_list;
        private List<InsuredBean.ListBean> insured_list_yiliao;

        public UserInfo.UserBean getUser() {
                return user;
        }

        public void setUser(UserInfo.UserBean user) {
                this.user = user;
        }


        public List<InsuredBean.ListBean> getInsured_list() {
                return insured_list;
        }

        /**
         * Keeps the caller's list reference, not a copy.
         */
        public void setInsured_list(List<InsuredBean.ListBean> insured_list) {
                this.insured_list = insured_list;
        }

        public List<InsuredBean.ListBean> getInsured_list_yanglao() {
                return insured_list_yanglao;
        }

        public void setInsured_list_yanglao(List<InsuredBean.ListBean> insured_list_yanglao) {
                this.insured_list_yanglao = insured_list_yanglao;
        }

        public List<InsuredBean.ListBean> getInsured_list_yiliao() {
                return insured_list_yiliao;
        }

        public void setInsured_list_yiliao(List<InsuredBean.ListBean> insured_list_yiliao) {
                this.insured_list_yiliao = insured_list_yiliao;
        }

}
