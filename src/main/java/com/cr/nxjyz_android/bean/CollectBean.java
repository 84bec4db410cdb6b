/*
 * Holds a list of Collect entries under data. Each entry has a create time, a long objectId, an
 * int type and an InfoBean. The InfoBean holds a name, a url, a belongTo and its own int type.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in CollectMyAdapter, CollectMyFragment,
 * MeFragment.
 */
public class CollectBean {

    /**
     * Null until setData runs. The getter returns this list itself, so edits made through it
     * change the bean.
     */
    private List<CollectBean.Collect> data;

    public List<CollectBean.Collect> getData() {
        return data;
    }

    public void setData(List<CollectBean.Collect> data) {
        this.data = data;
    }

    public class Collect {

        private String createTime;
        /**
         * Null when never set, so calls such as getInfo().getName() need a null check first.
         */
        private InfoBean info;
        private long objectId;
        /**
         * Collect.type and InfoBean.type are separate ints, and nothing here keeps them equal.
         */
        private int type;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public long getObjectId() {
            return objectId;
        }

        public void setObjectId(long objectId) {
            this.objectId = objectId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Static nested class, so new CollectBean.Collect.InfoBean() needs no enclosing instance.
         * Collect itself is an inner class and does need one.
         */
        public static class InfoBean {

            private String belongTo;
            private String name;
            private int type;
            private String url;

            public String getBelongTo() {
                return belongTo;
            }

            public void setBelongTo(String belongTo) {
                this.belongTo = belongTo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
