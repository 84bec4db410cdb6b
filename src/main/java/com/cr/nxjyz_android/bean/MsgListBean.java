/*
 * Holds a list of Msg entries, each with a long id, an int status, a title and a creation time as
 * text, plus selectable and selected flags. Msg is a non-static inner class, so each instance is
 * bound to a MsgListBean instance. The list comes back by reference and is null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MsgAdapter, MsgListActivity.
 */
public class MsgListBean {

    private List<MsgListBean.Msg> data;

    public List<MsgListBean.Msg> getData() {
        return data;
    }

    public void setData(List<MsgListBean.Msg> data) {
        this.data = data;
    }

    public class Msg {

        private String createTime;
        private long id;
        private int status;
        private String title;
        /**
         * selectable and selected are independent booleans, both false by default. Nothing here
         * prevents selected being true while selectable is false, so callers keep them consistent.
         */
        private boolean selectable;
        private boolean selected;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
