/*
 * Flat record of twelve fields, used as the element type of the task lists in TaskListAllBean,
 * TaskListScreenBean and TaskTodayList. Three are int codes, one is a long, and eight are Strings,
 * five of which hold times. Every member is a plain getter or setter with no conversion.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ClassHomeFragment, FunctionFragment, TaskAllAdapter, TaskListActivity and others.
 */
public class TaskBean {

    /**
     * Primitive int, so a missing value reads as 0. That is the same as a type sent as 0, and
     * cycleType and submitStatus share this default.
     */
    private int businessType;
    private int cycleType;
    /**
     * Times stay as strings. No parsing or ordering happens here, so comparing startSignInTime
     * with endSignInTime or endTime is left to the caller.
     */
    private String endSignInTime;
    private String endTime;
    private String executionEndTime;
    /**
     * izPass is text, unlike the int submitStatus, so its values are compared as strings and can
     * be null.
     */
    private String izPass;
    private String name;
    /**
     * Primitive long, which reads as 0 when the value was never set.
     */
    private long rwExecuteLog;
    /**
     * score is a String. Summing or comparing scores needs the caller to parse it first.
     */
    private String score;
    private String startSignInTime;
    private int submitStatus;
    private String submitTime;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public String getEndSignInTime() {
        return endSignInTime;
    }

    public void setEndSignInTime(String endSignInTime) {
        this.endSignInTime = endSignInTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExecutionEndTime() {
        return executionEndTime;
    }

    public void setExecutionEndTime(String executionEndTime) {
        this.executionEndTime = executionEndTime;
    }

    public String getIzPass() {
        return izPass;
    }

    public void setIzPass(String izPass) {
        this.izPass = izPass;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRwExecuteLog() {
        return rwExecuteLog;
    }

    public void setRwExecuteLog(long rwExecuteLog) {
        this.rwExecuteLog = rwExecuteLog;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStartSignInTime() {
        return startSignInTime;
    }

    public void setStartSignInTime(String startSignInTime) {
        this.startSignInTime = startSignInTime;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
