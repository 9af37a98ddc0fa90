/*
 * Data holder for a page of notices, read through getters only: a list of entries, each with a
 * title, a url and creation date text.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

/**
 * 公告分页结果
 */
public class Affiche {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String url;
        private String createdate;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
