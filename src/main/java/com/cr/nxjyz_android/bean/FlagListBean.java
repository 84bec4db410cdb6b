/*
 * Wraps a list of Flag entries, each holding a text content and its creation time as an unparsed
 * string. The types only hold values and do no checking.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in FlagActivity.
 */
public class FlagListBean {

    private List<Flag> data;

    public List<Flag> getData() {
        return data;
    }

    public void setData(List<Flag> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Flag created directly with new needs an enclosing
     * FlagListBean instance.
     */
    public class Flag {

        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
