/*
 * Serializable data holder for an album and its pictures. The album part has a name, creation
 * time, a public key as raw bytes, cover, type, key format, count, and import and delete flags.
 * pic_list holds PicEntity items, each describing one file by name, hash, size, local path, album
 * name, cover flag, delete flag, creation time, duration, upload device and a selection flag.
 * There is no logic beyond accessors and toString, and getPic_list is the only getter that
 * substitutes a value.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class IpfsUploadBean implements Serializable {
    private String album_name;
    private long create_time;
    /**
     * The getter and setter hand over the same array reference, so changes made through that
     * reference outside the bean show up in it.
     */
    private byte[] public_key;
    private String cover;
    private int type;
    private String key_Format;
    /**
     * Package-private, unlike the other fields, so code in com.cr.wlibrary.bean can reach it
     * directly as well as through the accessors.
     */
    int count;
    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public byte[] getPublic_key() {
        return public_key;
    }

    public void setPublic_key(byte[] public_key) {
        this.public_key = public_key;
    }
    /**
     * Starts as an empty list, but setPic_list can replace it with null.
     */
    private ArrayList<PicEntity> pic_list = new ArrayList<>();
    private int is_import;
    /**
     * Album-level delete flag, separate from each PicEntity's own delete_status; its getter is
     * named getDeleteStatus while the setter keeps the underscore.
     */
    private int delete_status;
    private String cover_local_path;

    public int getIs_import() {
        return is_import;
    }

    public String getCover_local_path() {
        return cover_local_path;
    }

    public void setCover_local_path(String cover_local_path) {
        this.cover_local_path = cover_local_path;
    }

    public void setIs_import(int is_import) {
        this.is_import = is_import;
    }

    /**
     * One entry of pic_list; it implements Serializable so the outer bean can be serialized
     * together with its list.
     */
    public static class PicEntity implements Serializable {

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        private String localPath;
        private String albumName;

        public int getIs_cover() {
            return is_cover;
        }

        public void setIs_cover(int is_cover) {
            this.is_cover = is_cover;
        }

        private int is_cover;

        public int getDelete_status() {
            return delete_status;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        private int delete_status;
        private long createTime;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        //视频时长
        private long duration;

        public String getUploadDevice() {
            return uploadDevice;
        }

        public void setUploadDevice(String uploadDevice) {
            this.uploadDevice = uploadDevice;
        }

        //上传设备名称
        private String uploadDevice;

        /**
         * Starts false and is carried with the entry; toString prints it.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * The capitalised names are kept as they stand. Size is a String, not a number, so any
         * parsing is left to the caller.
         */
        private String Name;
        private String Hash;
        private String Size;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHash() {
            return Hash;
        }

        public void setHash(String Hash) {
            this.Hash = Hash;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        /**
         * Prints Name, Hash, Size, isSelect, createTime, uploadDevice and duration; localPath,
         * albumName, is_cover and delete_status are left out.
         */
        @Override
        public String toString() {
            return "PicEntity{" +
                    "Name='" + Name + '\'' +
                    ", Hash='" + Hash + '\'' +
                    ", Size='" + Size + '\'' +
                    ", isSelect=" + isSelect +
                    ", createTime=" + createTime +
                    ", uploadDevice='" + uploadDevice + '\'' +
                    ", duration=" + duration +
                    '}';
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }


    }

    /**
     * When the field is null this returns a fresh empty list without storing it, so items added to
     * that list are not kept. A non-null list is returned directly, so changes to it change the
     * bean.
     */
    public ArrayList<PicEntity> getPic_list() {
        return pic_list == null ? new ArrayList<>() : pic_list;
    }

    public void setPic_list(ArrayList<PicEntity> pic_list) {
        this.pic_list = pic_list;
    }

    /**
     * Prints album_name, create_time, public_key and pic_list; cover, type, key_Format, count and
     * the flags are left out.
     */
    @Override
    public String toString() {
        return "IpfsUploadBean{" +
                "album_name='" + album_name + '\'' +
                ", create_time=" + create_time +
                ", public_key='" + public_key + '\'' +
                ", pic_list=" + pic_list +
                '}';
    }

    public String getKey_Format() {
        return key_Format;
    }

    public void setKey_Format(String key_format) {
        this.key_Format = key_format;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDeleteStatus() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
