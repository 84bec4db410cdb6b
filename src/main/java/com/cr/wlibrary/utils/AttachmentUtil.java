/*
 * Builds view intents for PDF and Word attachments. Both the static methods and the Companion's
 * instance methods go through viewIntent and differ only in the MIME type they pass.
 */
package com.cr.wlibrary.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.cr.wlibrary.app.MyApplication;

/**
 * 打开附件的 Intent。Kotlin 里写作 AttachmentUtil.getPdfFileIntent(p)，Java 里写作 AttachmentUtil.Companion.getPdfFileIntent(p)，两者相同。
 * 参数是本地路径或网址：以 http(s) 开头按网址，其它按本地文件，经应用的 FileProvider 给出 content:// 地址（文件须在 file_paths.xml 所列目录下）。
 */
public class AttachmentUtil {

    public static final Companion Companion = new Companion();

    public static Intent getPdfFileIntent(String path) {
        return viewIntent(path, "application/pdf");
    }

    public static Intent getWordFileIntent(String path) {
        return viewIntent(path, "application/msword");
    }

    private static Intent viewIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = path.startsWith("http://") || path.startsWith("https://") ? Uri.parse(path) : FileProvider.getUriForFile(MyApplication.getContext(), "com.cr.nxjyz_android.fileProvider", new java.io.File(path));
        intent.setDataAndType(uri, type);
        return intent;
    }

    public static final class Companion {
        private Companion() {
        }

        public Intent getPdfFileIntent(String path) {
            return AttachmentUtil.getPdfFileIntent(path);
        }

        public Intent getWordFileIntent(String path) {
            return AttachmentUtil.getWordFileIntent(path);
        }
    }
}
