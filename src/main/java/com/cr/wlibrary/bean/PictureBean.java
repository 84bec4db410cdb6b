/*
 * LitePal-backed row for a picture file holding name, hash, size, local path and an integer upload
 * status. Static helpers query, update and delete rows of the PictureBean table through LitePal,
 * and instances are written by save(). The status helpers move one row by id, or every row, to a
 * new status, and clear the rows that have a given status.
 */
package com.cr.wlibrary.bean;

import android.content.ContentValues;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class PictureBean extends LitePalSupport implements Serializable {

    /**
     * Row id that deleteById and updateStatus(int, int) take.
     */
    private int id;
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    private String name;
    private String hash;
    private long size;
    private String localPath;
    private int upload_status;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PictureBean() {

    }

    final String TAG = "UploadFileBean";


    /**
     * Logs the new bean at verbose level; upload_status stays 0 until updated.
     */
    public PictureBean(String Name, String Hash, long Size,String localPath) {
        this.name = Name;
        this.hash = Hash;
        this.size = Size;
        this.localPath=localPath;
        Log.v(TAG, toString());
    }

    //测试数据
    public PictureBean(String test) {
        this("test_cid", test, 1024, "");
    }

    /**
     * Saves the argument, not this instance, and returns LitePal's save result.
     */
    public boolean insertData( PictureBean picBean) {
        return picBean.save();
    }

    public static int deleteAll() {
        return LitePal.deleteAll(PictureBean.class);
    }

    public static int deleteById(int id) {
        return LitePal.delete(PictureBean.class, id);

    }

    public void selectOneById(int id) {

    }

    public static ArrayList<PictureBean> findByPath(String path) {
        // limit(1) caps the result, so the list is empty or holds a single match for the path.
        return (ArrayList<PictureBean>) LitePal.where("localpath = ?", path).limit(1).find(PictureBean.class);
    }
    public static ArrayList<PictureBean> findByStatus(int upload_status) {
        // The status is turned into a string argument for the where clause.
        return (ArrayList<PictureBean>) LitePal.where("upload_status = ? ", upload_status + "").find(PictureBean.class);
    }

    public static ArrayList<PictureBean> findAll() {
        return (ArrayList<PictureBean>) LitePal.findAll(PictureBean.class);
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has that id.
     */
    public static int updateStatus(int id,int uploadStatus) {
        ContentValues values = new ContentValues();
        values.put("upload_status", uploadStatus);
        return LitePal.update(PictureBean.class, values, id);
    }
    /**
     * Writes the same status to every row of the table.
     */
    public static int updateStatus(int uploadStatus) {
        ContentValues values = new ContentValues();
        values.put("upload_status", uploadStatus);
        return LitePal.updateAll(PictureBean.class, values);
    }

    /**
     * Deletes every row whose upload_status equals the argument.
     */
    public static void clearIngTask(int uploadStatus) {
        LitePal.deleteAll(PictureBean.class, "upload_status = ?", uploadStatus + "");
    }

    @Override
    public String toString() {
        return "PictureBean{" +
                "id=" + id +
                ", Name='" + name + '\'' +
                ", Hash='" + hash + '\'' +
                ", Size=" + size +
                '}';
    }
}
