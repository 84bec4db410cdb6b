/*
 * Holds a list of named DataBean groups, each with its own list of MedalVOListBean entries. Each
 * entry carries a name, grade, icon, int progress, int status and a long smallTypeId. Both levels
 * are static nested classes. Every accessor returns the stored reference or value, so the group
 * and medal lists come back unchanged and are null when not set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MedalActivity.
 */
public class MedalBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private List<MedalVOListBean> medalVOList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MedalVOListBean> getMedalVOList() {
            return medalVOList;
        }

        public void setMedalVOList(List<MedalVOListBean> medalVOList) {
            this.medalVOList = medalVOList;
        }

        public static class MedalVOListBean {

            private String grade;
            private String icon;
            private String name;
            /**
             * progress and status are primitive ints that default to 0. No range is checked, and
             * an unset progress looks the same as a real zero.
             */
            private int progress;
            private int status;
            /**
             * Primitive long, reading 0 when absent.
             */
            private long smallTypeId;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getSmallTypeId() {
                return smallTypeId;
            }

            public void setSmallTypeId(long smallTypeId) {
                this.smallTypeId = smallTypeId;
            }
        }
    }
}
