/*
 * Serializable holder for the newest release info. Because version is text, comparing it with an
 * installed version needs explicit parsing; as plain strings, "1.10" sorts before "1.9".
 * forceUpdate defaults to false when never set.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 最新版本信息：version 版本号，desc 更新说明，forceUpdate 是否强制更新，url 安装包地址
 */
public class VersionBean implements Serializable {

    private String version;
    private String desc;
    private boolean forceUpdate;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
