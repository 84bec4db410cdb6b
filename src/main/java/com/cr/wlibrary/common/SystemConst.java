package com.cr.wlibrary.common;

import android.os.Environment;

/**
 * 全局常量。IPFS_BASE_URL 默认取系统属性 rgs.ipfsUrl（测试和启动时可指向本地服务）。
 */
public class SystemConst {

    // IPFS 上传接口，返回 {Name, Hash, Size}
    public static String IPFS_BASE_URL = System.getProperty("rgs.ipfsUrl", "https://ipfs.example/api/v0/add");

    // 下载文件存放目录
    public static String fileDownLoadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rgs/download";
}
