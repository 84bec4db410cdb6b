/*
 * Holds a list of CalssT records under data. Each record keeps two int counts, a name, a cover
 * URL, a source text, an int recommend and a long id, all handled through plain accessors with no
 * checks.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, ClassTHolder.
 */
public class ClassTBean {

    /**
     * Null until setData runs. getData returns this same list, so edits made through it change the
     * bean.
     */
    private List<CalssT> data;

    public List<CalssT> getData() {
        return data;
    }

    public void setData(List<CalssT> data) {
        this.data = data;
    }

    public class CalssT {

        /**
         * courseNum and finishSum are separate ints, and no rule ties them together. Any ratio
         * needs a zero check: finishSum 3 divided by courseNum 0 in int arithmetic throws
         * ArithmeticException.
         */
        private int courseNum;
        private int finishSum;
        private String name;
        /**
         * Plain int with no constants here; it reads 0 when never set.
         */
        private int recommend;
        private String smallCoverUrl;
        private String source;
        private long id;

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getFinishSum() {
            return finishSum;
        }

        public void setFinishSum(int finishSum) {
            this.finishSum = finishSum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getSmallCoverUrl() {
            return smallCoverUrl;
        }

        public void setSmallCoverUrl(String smallCoverUrl) {
            this.smallCoverUrl = smallCoverUrl;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
