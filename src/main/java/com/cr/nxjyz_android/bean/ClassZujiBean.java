/*
 * Holds a list of ClassZuji entries under data, each with only a cover URL and a name, both
 * Strings.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MeFragment.
 */
public class ClassZujiBean {

    /**
     * Null until setData runs. The getter returns the stored list itself.
     */
    private List<ClassZuji> data;

    public List<ClassZuji> getData() {
        return data;
    }

    public void setData(List<ClassZuji> data) {
        this.data = data;
    }

    public class ClassZuji {

        private String coverUrl;
        private String name;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
