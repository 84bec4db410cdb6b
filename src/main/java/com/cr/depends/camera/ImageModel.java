package com.cr.depends.camera;

import com.google.gson.annotations.SerializedName;

/**
 * 媒体库里的一张图片。FileUtils 把 MediaStore 游标的每一列按列名拼成 JSON 再由 Gson 转成本类，
 * 所以字段名对应 MediaStore 的列名。
 */
public class ImageModel {

    /**
     * Gson fills these fields by reflection, so each SerializedName must match the cursor column
     * name exactly.
     */
    @SerializedName("_id")
    private String id;

    /** 图片文件的绝对路径（MediaStore.Images.Media.DATA） */
    @SerializedName("_data")
    private String path;

    @SerializedName("_display_name")
    private String name;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
