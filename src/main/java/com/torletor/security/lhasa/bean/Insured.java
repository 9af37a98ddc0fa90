/*
 * Holder for a list of topic entries, each with a title, a description string and a url, read
 * through getters only.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

/**
 * 专题内容
 */
public class Insured {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        //描述
        private String miaoshu;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public String getUrl() {
            return url;
        }
    }
}
