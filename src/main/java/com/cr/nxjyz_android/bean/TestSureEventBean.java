/*
 * Carries one answer event: a type, a list position, the answer text and a list of URLs, all set
 * once in the constructor and read back through getters only.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * EventBus event; posted and received in TestBooleanHolder, TestFullHolder, TestMultipleHolder,
 * TestSingleHolder.
 */
public class TestSureEventBean {

    private int type;
    private int position;
    private String answerValue;
    private List<String> urls;

    /**
     * urls is stored as passed, not copied, so later changes to the caller's list show through
     * getUrls().
     */
    public TestSureEventBean(int type, int position, String answerValue, List<String> urls) {
        this.type = type;
        this.position = position;
        this.answerValue = answerValue;
        this.urls = urls;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public List<String> getUrls() {
        return urls;
    }
}
