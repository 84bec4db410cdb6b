/*
 * Holds per-request loading options, read through two getters.
 */
package com.cr.wlibrary.base.bean.basebean;

/**
 * 一次请求的附加设置：是否显示加载框，加载框的文字
 */
public class ParamsBuilder {

    /**
     * No method here changes either field, so every instance reports true and the default text.
     */
    private boolean showDialog = true;

    private String loadingMessage = "加载中...";

    public static ParamsBuilder build() {
        return new ParamsBuilder();
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }
}
