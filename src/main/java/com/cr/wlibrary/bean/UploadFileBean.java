/*
 * LitePal-persisted record of one file upload. It holds cid and hash, name, cover, local path,
 * type, total and uploaded length, creation and completion times and an integer upload status.
 * Static helpers query by local path or status, update the status of one row or all rows, and
 * delete rows in bulk, by id or by status; instances are written by insertData or LitePal's
 * save(). updateStatus writes the column through ContentValues without loading any instance, so a
 * bean already held in memory keeps its old upload_status.
 */
package com.cr.wlibrary.bean;

import android.content.ContentValues;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class UploadFileBean extends LitePalSupport implements Serializable {

    private int id;
    private String cid;
    private String file_name;
    private String file_cover;
    private String file_hash;
    private String file_local_path;
    private String file_type;
    private long file_length;
    private long create_time;
    private long complete_time;
    /**
     * An int while file_length is a long, so it can hold at most Integer.MAX_VALUE.
     */
    private int upload_length;
    private int upload_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_cover() {
        return file_cover;
    }

    public void setFile_cover(String file_cover) {
        this.file_cover = file_cover;
    }

    public String getFile_hash() {
        return file_hash;
    }

    public void setFile_hash(String file_hash) {
        this.file_hash = file_hash;
    }

    public String getFile_local_path() {
        return file_local_path;
    }

    public void setFile_local_path(String file_local_path) {
        this.file_local_path = file_local_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public long getFile_length() {
        return file_length;
    }

    public void setFile_length(long file_length) {
        this.file_length = file_length;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(long complete_time) {
        this.complete_time = complete_time;
    }

    public int getUpload_length() {
        return upload_length;
    }

    public void setUpload_length(int upload_length) {
        this.upload_length = upload_length;
    }

    public int getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }

    public UploadFileBean() {

    }

    final String TAG = "UploadFileBean";

    /**
     * Assigns the fields in parameter order and logs the result; id is not set here.
     */
    public UploadFileBean(String cid, String file_name, String file_cover, String file_hash, String file_local_path, String file_type, long file_length, long create_time, long complete_time, int upload_length, int upload_status) {
        this.cid = cid;
        this.file_name = file_name;
        this.file_cover = file_cover;
        this.file_hash = file_hash;
        this.file_local_path = file_local_path;
        this.file_type = file_type;
        this.file_length = file_length;
        this.create_time = create_time;
        this.complete_time = complete_time;
        this.upload_length = upload_length;
        this.upload_status = upload_status;
        Log.v(TAG, toString());
    }

    //测试数据
    public UploadFileBean(String test) {
        this("test_cid", test, "tets-file_name", "tets-file_name", "tets-file_name", "tets-file_name", 30000000, System.currentTimeMillis(), System.currentTimeMillis() + 1000 * 60 * 60, new Random().nextInt(100), new Random().nextInt(3));
    }

    /**
     * Saves the argument and drops LitePal's result, unlike PictureBean.insertData, which returns
     * it.
     */
    public void insertData(UploadFileBean uploadFileBean) {
        uploadFileBean.save();
    }

    public static int deleteAll() {
        return LitePal.deleteAll(UploadFileBean.class);
    }

    public static int deleteById(int id) {
        return LitePal.delete(UploadFileBean.class, id);

    }

    public void selectOneById(int id) {

    }

    public static ArrayList<UploadFileBean> findByPath(String path) {
        // The column name matches the field, and limit(1) yields at most one match.
        return (ArrayList<UploadFileBean>) LitePal.where("file_local_path = ?", path).limit(1).find(UploadFileBean.class);
    }

    public static ArrayList<UploadFileBean> findByStatus(int upload_status) {
        // The status goes into the where clause as a string argument; all matching rows are
        // returned.
        return (ArrayList<UploadFileBean>) LitePal.where("upload_status = ? ", upload_status + "").find(UploadFileBean.class);
    }

    public static ArrayList<UploadFileBean> findAll() {
        return (ArrayList<UploadFileBean>) LitePal.findAll(UploadFileBean.class);
    }

    /**
     * Returns the count of changed rows, which is 0 if the id has no row.
     */
    public static int updateStatus(int id,int uploadStatus) {
        ContentValues values = new ContentValues();
        values.put("upload_status", uploadStatus);
        return LitePal.update(UploadFileBean.class, values, id);
    }
    /**
     * Sets the given status on every row of the table at once.
     */
    public static int updateStatus(int uploadStatus) {
        ContentValues values = new ContentValues();
        values.put("upload_status", uploadStatus);
        return LitePal.updateAll(UploadFileBean.class, values);
    }

    /**
     * Removes every row whose upload_status equals the argument.
     */
    public static void clearIngTask(int uploadStatus) {
        LitePal.deleteAll(UploadFileBean.class, "upload_status = ?", uploadStatus + "");
    }

    /**
     * Prints every field except complete_time and TAG.
     */
    @Override
    public String toString() {
        return "UploadFileBean{" +
                "id=" + id +
                ", cid='" + cid + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_cover='" + file_cover + '\'' +
                ", file_hash='" + file_hash + '\'' +
                ", file_local_path='" + file_local_path + '\'' +
                ", file_type='" + file_type + '\'' +
                ", file_length=" + file_length +
                ", create_time=" + create_time +
                ", upload_length=" + upload_length +
                ", upload_status=" + upload_status +
                '}';
    }
}
