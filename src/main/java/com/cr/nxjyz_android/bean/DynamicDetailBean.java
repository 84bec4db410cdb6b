/*
 * Holds the full detail of one feed post, read by the plain detail screen and by screens for
 * sign-up and vote items. The data field wraps a DynamicDetail that repeats the feed post fields
 * and adds a begin and end time, bm counts and flag, tp flag and settings, and an optional nested
 * copy of a forwarded post. Values are stored and returned as set, with no parsing or checks, so
 * each reading screen decides what the strings mean.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicActSignupActivity,
 * DynamicActVoteActivity, DynamicDetailActivity.
 */
public class DynamicDetailBean {

    /**
     * Null until setData is called, so readers must check it before descending.
     */
    private DynamicDetail data;

    public DynamicDetail getData() {
        return data;
    }

    public void setData(DynamicDetail data) {
        this.data = data;
    }

    /**
     * Because forwardInfo has this same type, a detail can hold another detail inside it, to
     * whatever depth the filling code supplies.
     */
    public class DynamicDetail {

        /**
         * annex, img and video are media references stored as given, with no format check.
         */
        private String annex;
        /**
         * beginTime and endTime are plain strings. Nothing here checks their format or that begin
         * comes before end.
         */
        private String beginTime;
        /**
         * bmMaxCount and bmNowCount are text, so comparing them needs both parsed first. As
         * strings, "9".compareTo("10") is positive, which would rank a now count of 9 above a max
         * of 10.
         */
        private String bmMaxCount;
        private String bmNowCount;
        /**
         * Like the other counters, these are strings. A null or non-digit value makes
         * Integer.parseInt throw.
         */
        private String commentCount;
        private String content;
        private String createTime;
        private String endTime;
        private String forwardContent;
        /**
         * Holds the forwarded post as a full DynamicDetail, separate from the forwardContent text.
         * It stays null when not set, so code reading its fields must check it first.
         */
        private DynamicDetail forwardInfo;
        private String id;
        private String img;
        /**
         * isBm, isLike and isTp are flags kept as strings, so any text is accepted and an unset
         * flag is null rather than false.
         */
        private String isBm;
        private String isLike;
        private String isTp;
        private String issuer;
        private String issuerDepName;
        private String issuerHeadImg;
        /**
         * The issuer fields are independent strings, with nothing tying issuerId to the nick, head
         * image, label or department stored beside it.
         */
        private String issuerId;
        private String issuerLabel;
        private String issuerNick;
        private String issuerType;
        private String likeCount;
        private String msgTag;
        private String msgType;
        private String readCount;
        private String shareCount;
        private String title;
        /**
         * tpIsMultiple, tpIsShowResult and tpMultipleMaxCount are independent strings. Nothing
         * here ties the max count to the multiple flag or limits its value.
         */
        private String tpIsMultiple;
        private String tpIsShowResult;
        private String tpMultipleMaxCount;
        private String video;

        public String getAnnex() {
            return annex;
        }

        public void setAnnex(String annex) {
            this.annex = annex;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getBmMaxCount() {
            return bmMaxCount;
        }

        public void setBmMaxCount(String bmMaxCount) {
            this.bmMaxCount = bmMaxCount;
        }

        public String getBmNowCount() {
            return bmNowCount;
        }

        public void setBmNowCount(String bmNowCount) {
            this.bmNowCount = bmNowCount;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getForwardContent() {
            return forwardContent;
        }

        public void setForwardContent(String forwardContent) {
            this.forwardContent = forwardContent;
        }

        public DynamicDetail getForwardInfo() {
            return forwardInfo;
        }

        public void setForwardInfo(DynamicDetail forwardInfo) {
            this.forwardInfo = forwardInfo;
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

        public String getIsBm() {
            return isBm;
        }

        public void setIsBm(String isBm) {
            this.isBm = isBm;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsTp() {
            return isTp;
        }

        public void setIsTp(String isTp) {
            this.isTp = isTp;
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

        public String getTpIsMultiple() {
            return tpIsMultiple;
        }

        public void setTpIsMultiple(String tpIsMultiple) {
            this.tpIsMultiple = tpIsMultiple;
        }

        public String getTpIsShowResult() {
            return tpIsShowResult;
        }

        public void setTpIsShowResult(String tpIsShowResult) {
            this.tpIsShowResult = tpIsShowResult;
        }

        public String getTpMultipleMaxCount() {
            return tpMultipleMaxCount;
        }

        public void setTpMultipleMaxCount(String tpMultipleMaxCount) {
            this.tpMultipleMaxCount = tpMultipleMaxCount;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
