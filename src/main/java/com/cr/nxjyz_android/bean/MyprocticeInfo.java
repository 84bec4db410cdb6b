/*
 * Holds a list of named groups, each with its own list of InfoVOSBean section results. The
 * answer's data is the top list itself rather than a wrapper object. Readers walk data, then each
 * group's infoVOS, and read the section name, test date, correct count and total count.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MyProcticeActivity.
 */
public class MyprocticeInfo {

    /**
     * A list at the top level, so an empty result can arrive as an empty list or as null. Both
     * cases need handling before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<InfoVOSBean> infoVOS;
        private String name;
        /**
         * Boxed Boolean, null until set. Using it directly in an if or with ! unboxes it and
         * throws a NullPointerException, so Boolean.TRUE.equals(show) is the form that tolerates
         * null.
         */
        private Boolean show;

        public List<InfoVOSBean> getInfoVOS() {
            return infoVOS;
        }

        public void setInfoVOS(List<InfoVOSBean> infoVOS) {
            this.infoVOS = infoVOS;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getShow() {
            return show;
        }

        public void setShow(Boolean show) {
            this.show = show;
        }

        public static class InfoVOSBean {

            /**
             * correctNum and totalNum are Strings. A ratio needs both parsed first, and a total of
             * 0 must be checked before dividing.
             */
            private String correctNum;
            /**
             * Boxed Integer, so it stays null until set.
             */
            private Integer sectionId;
            private String sectionName;
            private String testDate;
            private String totalNum;

            public String getCorrectNum() {
                return correctNum;
            }

            public void setCorrectNum(String correctNum) {
                this.correctNum = correctNum;
            }

            public Integer getSectionId() {
                return sectionId;
            }

            public void setSectionId(Integer sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getTestDate() {
                return testDate;
            }

            public void setTestDate(String testDate) {
                this.testDate = testDate;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
