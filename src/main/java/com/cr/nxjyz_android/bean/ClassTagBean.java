/*
 * Holds a list of ClassTag entries under data, each with a name, a long id and a selected flag.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, SearchActivity,
 * SearchClassActivity.
 */
public class ClassTagBean {

    private List<ClassTag> data;

    public List<ClassTag> getData() {
        return data;
    }

    public void setData(List<ClassTag> data) {
        this.data = data;
    }

    public class ClassTag {

        private String name;
        /**
         * False until setSelected(true) is called. The flag lives on each entry, so nothing here
         * keeps only one tag selected at a time.
         */
        private boolean selected;
        private long id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
