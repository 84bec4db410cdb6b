/*
 * Holds a list of activity entries. Each inner Dynamic carries a content text, a time string, a
 * type string and an assignment id.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in WorkActivity.
 */
public class DynamicBean {

    /**
     * Inside this class the name Dynamic resolves to the inner class below, not to the top-level
     * com.cr.nxjyz_android.bean.Dynamic, so this list holds the four-field entries only.
     */
    private List<Dynamic> data;

    public List<Dynamic> getData() {
        return data;
    }

    public void setData(List<Dynamic> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each entry needs an enclosing DynamicBean when created.
     */
    public class Dynamic {

        private String dynamicContent;
        private String dynamicTime;
        private String dynamicType;
        /**
         * A long that reads 0 when the entry never had it set.
         */
        private long assignmentId;

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public String getDynamicTime() {
            return dynamicTime;
        }

        public void setDynamicTime(String dynamicTime) {
            this.dynamicTime = dynamicTime;
        }

        public String getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(String dynamicType) {
            this.dynamicType = dynamicType;
        }

        public long getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(long assignmentId) {
            this.assignmentId = assignmentId;
        }
    }
}
