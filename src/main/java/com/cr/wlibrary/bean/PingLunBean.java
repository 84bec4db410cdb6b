/*
 * Serializable holder for one comment: the poster's nickname and avatar, the comment text and its
 * creation time, each kept as a plain string with no parsing or checks. Every field stays null
 * until its setter is called.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 一条评论
 */
public class PingLunBean implements Serializable {

    private String nickName;
    private String avatar;
    private String content;
    private String createTime;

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
