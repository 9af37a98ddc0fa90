/*
 * Search result holder: a list of entries, each giving an institution's ids, name, number and site
 * as strings, exposed through getters only.
 */
package com.torletor.security.lhasa.bean;

import java.util.List;

/**
 * 机构搜索结果
 */
public class Institutions {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Nested static, so entries can be built without an outer instance.
     */
    public static class ListBean {

        private String ids;
        private String organization_name;
        private String organization_number;
        private String organization_site;

        public String getIds() {
            return ids;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public String getOrganization_number() {
            return organization_number;
        }

        public String getOrganization_site() {
            return organization_site;
        }
    }
}
