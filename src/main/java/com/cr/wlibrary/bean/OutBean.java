/*
 * Serializable result holder with a token string, a single User, and a records list of User that
 * starts empty rather than null.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录/注册的结果（token 和 user），查学籍时结果在 records 里
 */
public class OutBean implements Serializable {

    private String token;
    private User user;
    /**
     * Initialized empty, so reading records on a login result, where only token and user are
     * filled, gives an empty list.
     */
    private ArrayList<User> records = new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<User> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<User> records) {
        this.records = records;
    }
}
