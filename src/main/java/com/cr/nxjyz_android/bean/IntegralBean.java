/*
 * Holds a points summary in which data carries a list of entries plus a total sumGrade kept as a
 * string, and flag carries an int code. Two different classes named Integral live here, one nested
 * in Data and one directly in IntegralBean, and they have different fields.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in IntegralAdapter,
 * IntegralDetailActivity, IntegralNewActivity.
 */
public class IntegralBean {

    private Data data;
    /**
     * Primitive int, so an unset flag reads as 0.
     */
    private int flag;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public class Data {

        /**
         * Inside Data the simple name Integral resolves to Data.Integral, the nearer declaration,
         * not to the outer IntegralBean.Integral.
         */
        private List<Integral> list;
        /**
         * The total is stored as given; nothing here sums the grades in list to produce it.
         */
        private String sumGrade;

        public List<Integral> getList() {
            return list;
        }

        public void setList(List<Integral> list) {
            this.list = list;
        }

        public String getSumGrade() {
            return sumGrade;
        }

        public void setSumGrade(String sumGrade) {
            this.sumGrade = sumGrade;
        }

        /**
         * The only type in the file that declares Serializable. It is a non-static inner class of
         * a non-static inner class, so each instance needs a Data, which in turn needs an
         * IntegralBean.
         */
        public class Integral implements Serializable {

            private String date;
            private int grade;
            private String reason;
            private String type;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Separate from Data.Integral: this one has createTime and project where that one has date and
     * reason. Code outside the class should qualify the name to pick the right one.
     */
    public class Integral {

        private String createTime;
        private int grade;
        private String project;
        private String type;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
