/*
 * Plain pair of name and phone strings with getters and setters. Both are null until set.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in TeacherPhoneBottomDialog.
 */
public class Teacher {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
