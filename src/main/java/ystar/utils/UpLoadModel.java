package ystar.utils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One uploaded file: where it came from, what it is, and its url.
 */
public class UpLoadModel {
    /**
     * All three fields are mutable and can be set in any order; any not set stays null.
     */
    private LocalMedia localMedia;
    private UpType upType;
    private String url;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public UpType getUpType() {
        return upType;
    }

    public void setUpType(UpType upType) {
        this.upType = upType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
