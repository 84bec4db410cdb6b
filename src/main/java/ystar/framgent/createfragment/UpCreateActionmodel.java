/*
 * Write-only body for a work submission. A caller sets the relation id, author, title,
 * introduction and cover, then attaches a list of resource entries. Each entry is built through
 * its own setters with url, checksum, size and media type. The class has no getters.
 */
package ystar.framgent.createfragment;

import java.util.List;

/**
 * Body of a work submission (app/student/AppActivity/addAppActivityUserWorks).
 */
public class UpCreateActionmodel {
    private long relationId;
    private String authorName;
    private String worksName;
    private String introduction;
    private String coverUrl;
    private List<AppDynamicActivityResourceVoListBean> appDynamicActivityResourceVoList;

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    /**
     * MyAppUtils.getautherNums counts authors by splitting this kind of value on commas, so
     * several authors go here comma-separated.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Stores the caller's list reference as passed, so later changes the caller makes to that list
     * show in the body.
     */
    public void setAppDynamicActivityResourceVoList(List<AppDynamicActivityResourceVoListBean> appDynamicActivityResourceVoList) {
        this.appDynamicActivityResourceVoList = appDynamicActivityResourceVoList;
    }

    public static class AppDynamicActivityResourceVoListBean {
        private String url;
        private String md5;
        private int width;
        private int height;
        /** 1 video, 3 image */
        private int type;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
