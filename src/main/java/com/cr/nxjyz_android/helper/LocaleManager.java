/*
 * Stores the code before applying it, so a later onAttach reads the same language that is applied
 * now.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;

/**
 * 切换语言：保存语言代码并立即更新当前 Context 的资源配置
 */
public class LocaleManager {

    public static void setLocale(Context context, String language) {
        LocaleHelper.persistLanguage(context, language);
        LocaleHelper.applyLocale(context, language);
    }
}
