/*
 * Serializable user record in which every field is a plain string except the int avatarStatus, so
 * nothing here checks formats such as phone, email or birthday. The same class serves both as a
 * logged-in user, with token and avatar, and as a student-record entry, where studentNo,
 * gradeName, className and professionalName are used. On any given instance, many fields may be
 * null.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 用户信息，也用作学籍信息（studentNo、gradeName、className、professionalName 等）。avatarStatus 为 2 或 -1 时不显示 avatar
 */
public class User implements Serializable {

    private String id;
    private String phone;
    /**
     * Kept alongside phone as a separate field; nothing here links the two, so a reader wanting a
     * number must check both.
     */
    private String mobile;
    private String nickName;
    private String avatar;
    /**
     * An int that stays 0 when never set. Per the class comment, only 2 and -1 hide the avatar, so
     * 0 or 1 leaves it displayable.
     */
    private int avatarStatus;
    /**
     * A user-level token, distinct from OutBean's own token field; nothing here copies one into
     * the other.
     */
    private String token;
    private String name;
    private String sex;
    private String nation;
    private String idcardno;
    /**
     * Stored as text, not as a date type, so its format is whatever the source supplied.
     */
    private String birthday;
    private String political;
    private String email;
    private String wechat;
    private String qq;
    private String homeAddress;
    /**
     * A String, not a number, so any leading zeros in a student number survive.
     */
    private String studentNo;
    private String gradeName;
    private String className;
    private String professionalName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }
}
