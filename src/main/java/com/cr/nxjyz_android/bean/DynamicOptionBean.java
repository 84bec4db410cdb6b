/*
 * Holds the option list for a vote. Each DynamicOption has an id, content text, an image, a vote
 * count, a percentage and a selected flag that can be changed after reading.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicActVoteActivity.
 */
public class DynamicOptionBean {

    /**
     * Null until set; each option needs an enclosing DynamicOptionBean because it is a non-static
     * inner class.
     */
    private List<DynamicOption> data;

    public List<DynamicOption> getData() {
        return data;
    }

    public void setData(List<DynamicOption> data) {
        this.data = data;
    }

    public class DynamicOption {

        private String content;
        /**
         * An int count that reads 0 when unset.
         */
        private int count;
        private String id;
        private String img;
        /**
         * An int, so any fraction is lost before it reaches this field. Nothing here derives it
         * from count or keeps it within bounds.
         */
        private int percentage;
        /**
         * Starts false. setSelected lets callers mark an option as picked on the object itself,
         * and nothing here limits how many options are true at once.
         */
        private boolean selected;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
