/*
 * Holds a response envelope whose data is a list of ClockDateData entries, each a date string with
 * six boolean flags. Values go in through setters and come back unchanged, and no method derives
 * anything from them.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

public class ClockDateDataBean implements Serializable{

    private int code;
    private String msg;
    private boolean showMsg;
    /**
     * Null if it was never set. getData returns the stored list itself, so edits made through it
     * change this bean.
     */
    private List<ClockDateData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public List<ClockDateData> getData() {
        return data;
    }

    public void setData(List<ClockDateData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an entry is built as bean.new ClockDateData(), and each entry
     * keeps a reference to its enclosing bean.
     */
    public class ClockDateData {

        /**
         * The date is a raw string; entries are not sorted or parsed here, so their order is
         * whatever the list holds.
         */
        private String punchDate;
        /**
         * Each flag is a primitive that defaults to false, so an absent flag cannot be told apart
         * from an explicit false. Nothing ties the flags together, so several may be true at once.
         */
        private boolean izPunch;
        private boolean izMakeUp;
        private boolean izCardMissing;
        private boolean izLeave;
        private boolean izLegwork;
        private boolean izWeekly;


        public String getPunchDate() {
            return punchDate;
        }

        public void setPunchDate(String punchDate) {
            this.punchDate = punchDate;
        }

        public boolean isIzPunch() {
            return izPunch;
        }

        public void setIzPunch(boolean izPunch) {
            this.izPunch = izPunch;
        }

        public boolean isIzMakeUp() {
            return izMakeUp;
        }

        public void setIzMakeUp(boolean izMakeUp) {
            this.izMakeUp = izMakeUp;
        }

        public boolean isIzCardMissing() {
            return izCardMissing;
        }

        public void setIzCardMissing(boolean izCardMissing) {
            this.izCardMissing = izCardMissing;
        }

        public boolean isIzLeave() {
            return izLeave;
        }

        public void setIzLeave(boolean izLeave) {
            this.izLeave = izLeave;
        }

        public boolean isIzLegwork() {
            return izLegwork;
        }

        public void setIzLegwork(boolean izLegwork) {
            this.izLegwork = izLegwork;
        }

        public boolean isIzWeekly() {
            return izWeekly;
        }

        public void setIzWeekly(boolean izWeekly) {
            this.izWeekly = izWeekly;
        }
    }
}
