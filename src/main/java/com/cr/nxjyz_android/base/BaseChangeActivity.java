/*
 * Runs every page under the language managed by LocaleHelper. The base context is wrapped with the
 * locale before the activity starts, and the locale is applied again in onCreate. changeLanguage
 * stores a new code, updates the application, then recreates either this activity or the whole
 * task from the main activity.
 */
package com.cr.nxjyz_android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.helper.LocaleHelper;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

public class BaseChangeActivity extends RxFragmentActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(LocaleHelper.onAttach(newBase));
        } catch (Exception e) {
            // 如果出错，使用原始context
            super.attachBaseContext(newBase);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 确保语言设置生效
        ensureLanguageConsistency();
    }
    
    /**
     * 确保语言设置一致性
     */
    protected void ensureLanguageConsistency() {
        try {
            // Errors are printed and swallowed, so a failed locale update does not stop onCreate.
            LocaleHelper.applyLocale(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改应用语言
     * @param languageCode 语言代码
     * @param restartApp 是否重启应用
     */
    protected void changeLanguage(String languageCode, boolean restartApp) {
        // 验证语言代码
        if (!LocaleHelper.isValidLanguage(languageCode)) {
            // Unknown codes are dropped without any message or change.
            return;
        }
        
        String currentLanguage = LocaleHelper.getLanguage(this);
        if (!currentLanguage.equals(languageCode)) {
            LocaleHelper.persistLanguage(this, languageCode);
            
            // 更新Application的语言
            if (getApplication() instanceof App) {
                ((App) getApplication()).changeAppLanguage(languageCode);
            } else {
                LocaleHelper.applyLocale(this, languageCode);
            }
            
            if (restartApp) {
                // 重启整个应用
                restartApplication();
            } else {
                // 重启当前Activity
                restartActivity();
            }
        }
    }
    
    /**
     * 重启当前Activity
     */
    protected void restartActivity() {
        try {
            Intent intent = getIntent();
            // Reuses the launching intent: this activity is finished first and the intent is
            // started again to recreate the page, and the zero transitions make the switch unseen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 重启整个应用
     */
    protected void restartApplication() {
        try {
            Intent intent = new Intent(this, getMainActivityClass());
            // NEW_TASK with CLEAR_TASK discards the task's existing activities and starts the main
            // activity as a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // finishAndRemoveTask is available from API 21, and older systems only finish this
            // activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 获取主Activity类
     */
    protected Class<?> getMainActivityClass() {
        try {
            // Looked up by name at runtime, so there is no compile-time reference to the main
            // activity. Returns null if the class is absent.
            return Class.forName("com.cr.nxjyz_android.ui.main.MainActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 简单的语言切换方法（只重启当前Activity）
     */
    protected void changeLanguageSimple(String languageCode) {
        changeLanguage(languageCode, false);
    }
}
