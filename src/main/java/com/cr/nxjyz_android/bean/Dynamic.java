/*
 * Describes one feed post: its title, content and media references (img, video, annex), the
 * issuer's id, nick, head image, label, type and department name, counters for comments, likes,
 * reads and shares, like and read flags, and forwarding data. Every field is a String with a plain
 * getter and setter, so nothing is parsed, checked or derived here, and all fields start as null.
 * The same top-level type is the element type of the record lists in DynamicHomeBean and
 * DynamicListBean.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in DynamicFragment, DynamicHomeAdapter, DynamicLikeDylistActivity,
 * DynamicMineActivity and others.
 */
public class Dynamic {

    /**
     * annex, img and video are stored as given, with no format check.
     */
    private String annex;
    /**
     * The counters are text, not numbers. Code that adds to them must parse them first, and
     * Integer.parseInt throws on null or non-digit text.
     */
    private String commentCount;
    private String content;
    private String createTime;
    /**
     * forwardContent, forwardObjectId, forwardObjectMsgType and forwardType are independent
     * strings. Nothing here checks that they agree or that they are set together.
     */
    private String forwardContent;
    private String forwardObjectId;
    private String forwardObjectMsgType;
    private String forwardType;
    private String id;
    private String img;
    /**
     * The like and read flags are strings rather than booleans, so any text is accepted and an
     * unset flag is null, not false.
     */
    private String isLike;
    private String isRead;
    /**
     * The issuer fields are filled separately, and nothing ties issuerId to the nick, head image
     * or label stored beside it.
     */
    private String issuer;
    private String issuerDepName;
    private String issuerHeadImg;
    private String issuerId;
    private String issuerLabel;
    private String issuerNick;
    private String issuerType;
    /**
     * Kept as text like the other counters. Comparing two such values with compareTo orders them
     * as text, so "9" sorts after "10".
     */
    private String likeCount;
    private String msgTag;
    private String msgType;
    private String readCount;
    private String shareCount;
    private String title;
    private String video;

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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

    public String getForwardContent() {
        return forwardContent;
    }

    public void setForwardContent(String forwardContent) {
        this.forwardContent = forwardContent;
    }

    public String getForwardObjectId() {
        return forwardObjectId;
    }

    public void setForwardObjectId(String forwardObjectId) {
        this.forwardObjectId = forwardObjectId;
    }

    public String getForwardObjectMsgType() {
        return forwardObjectMsgType;
    }

    public void setForwardObjectMsgType(String forwardObjectMsgType) {
        this.forwardObjectMsgType = forwardObjectMsgType;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuerDepName() {
        return issuerDepName;
    }

    public void setIssuerDepName(String issuerDepName) {
        this.issuerDepName = issuerDepName;
    }

    public String getIssuerHeadImg() {
        return issuerHeadImg;
    }

    public void setIssuerHeadImg(String issuerHeadImg) {
        this.issuerHeadImg = issuerHeadImg;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public String getIssuerLabel() {
        return issuerLabel;
    }

    public void setIssuerLabel(String issuerLabel) {
        this.issuerLabel = issuerLabel;
    }

    public String getIssuerNick() {
        return issuerNick;
    }

    public void setIssuerNick(String issuerNick) {
        this.issuerNick = issuerNick;
    }

    public String getIssuerType() {
        return issuerType;
    }

    public void setIssuerType(String issuerType) {
        this.issuerType = issuerType;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
