/*
 * Carries a list of course work entries, each with a long id, a name, a cover address and three
 * sums kept as text. The entry type is an inner class, so every entry belongs to an enclosing
 * CourseWorkBean.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in WorkActivity.
 */
public class CourseWorkBean {

    /**
     * Null until setData is called, and the getter hands back this same list without a copy.
     */
    private List<CourseWork> data;

    public List<CourseWork> getData() {
        return data;
    }

    public void setData(List<CourseWork> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in bean.new
     * CourseWork().
     */
    public class CourseWork {

        /**
         * The sums are Strings, so they may be null and must be parsed before any arithmetic.
         */
        private String alreadyCorrectionSum;
        private String correctingSum;
        private String coverUrl;
        private String name;
        private String unCommitSum;
        /**
         * Primitive long, so an entry whose id was never set reports 0.
         */
        private long id;

        public String getAlreadyCorrectionSum() {
            return alreadyCorrectionSum;
        }

        public void setAlreadyCorrectionSum(String alreadyCorrectionSum) {
            this.alreadyCorrectionSum = alreadyCorrectionSum;
        }

        public String getCorrectingSum() {
            return correctingSum;
        }

        public void setCorrectingSum(String correctingSum) {
            this.correctingSum = correctingSum;
        }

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

        public String getUnCommitSum() {
            return unCommitSum;
        }

        public void setUnCommitSum(String unCommitSum) {
            this.unCommitSum = unCommitSum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
