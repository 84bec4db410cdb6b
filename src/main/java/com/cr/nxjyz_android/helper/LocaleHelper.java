/*
 * Keeps the chosen language code in private preferences, with "zh" as the default, and applies it
 * in two ways. onAttach builds a new Context from a copied configuration, for an activity's base
 * context. applyLocale changes the default locale and updates the given Context's resources in
 * place. persistLanguage only writes the code, and LocaleManager pairs it with applyLocale;
 * nothing here checks stored codes against isValidLanguage.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 应用语言：保存选择的语言，并应用到 Context 的配置上
 */
public class LocaleHelper {

    private static final String PREFS = "language";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "zh";

    /**
     * 支持的语言：语言代码 -> 显示名称
     */
    public static Map<String, String> getSupportedLanguages() {
        // LinkedHashMap keeps insertion order, so lists built from it show Chinese first. A new
        // map is built on each call.
        Map<String, String> languages = new LinkedHashMap<>();
        languages.put("zh", "简体中文");
        languages.put("en", "English");
        return languages;
    }

    public static boolean isValidLanguage(String languageCode) {
        return languageCode != null && getSupportedLanguages().containsKey(languageCode);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void persistLanguage(Context context, String languageCode) {
        // apply() writes to disk in the background, but getLanguage in the same process sees the
        // new value at once.
        prefs(context).edit().putString(KEY_LANGUAGE, languageCode).apply();
    }

    /**
     * 在 attachBaseContext 中调用：返回带有已保存语言的 Context
     */
    public static Context onAttach(Context context) {
        // The configuration is copied so that the passed context's own resources stay unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getLanguage(context)));
        return context.createConfigurationContext(configuration);
    }

    public static void applyLocale(Context context) {
        applyLocale(context, getLanguage(context));
    }

    public static void applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Setting the default locale affects locale-dependent formatting across the whole process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
