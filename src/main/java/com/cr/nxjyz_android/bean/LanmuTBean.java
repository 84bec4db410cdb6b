/*
 * Wraps a List of LanmuT entries, each with an icon URL, a name and a programaId. LanmuT is a
 * non-static inner class, so each one belongs to a LanmuTBean instance. The data list is returned
 * by reference and is null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in LanmuTHolder, SearchActivity.
 */
public class LanmuTBean {

    private List<LanmuT> data;

    public List<LanmuT> getData() {
        return data;
    }

    public void setData(List<LanmuT> data) {
        this.data = data;
    }

    public class LanmuT {

        private String iconUrl;
        private String name;
        /**
         * Primitive long, so an entry with no programaId reads as 0.
         */
        private long programaId;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getProgramaId() {
            return programaId;
        }

        public void setProgramaId(long programaId) {
            this.programaId = programaId;
        }
    }
}
