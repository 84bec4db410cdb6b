/*
 * Holds one page of records with its paging counts, and makes each record Parcelable so it can
 * travel in a Parcel. RecordsBean writes sixteen of its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. The fields typed Any? are never written, so they
 * come back null after a round trip.
 */
package com.cr.wlibrary.bean

import android.os.Parcel
import android.os.Parcelable

class ClassfyBean{
    /**
     * total : 19
     * size : 10
     * current : 1
     * searchCount : true
     * pages : 2
     */
    var total: Int = 0
    /**
     * The sample above fits pages being total divided by size, rounded up: 19 records at 10 per
     * page give 2. Nothing here computes it.
     */
    var size: Int = 0
    var current: Int = 0
    var isSearchCount: Boolean = false
    var pages: Int = 0
    /**
     * This is lateinit with no empty default, so reading it before it is assigned throws.
     */
    lateinit var records:ArrayList<RecordsBean>
    var orders: List<*>? = null

    /**
     * The empty primary constructor gives every field its default. The Parcel constructor calls it
     * first and then overwrites only the parceled fields.
     */
    class RecordsBean() : Parcelable {
        /**
         * id : 1
         * thematicId : 9848069563
         * thematicTitle : 道德经-老子
         * thematicAuthor : 老子
         * thematicAuthorIntroduction : 中国古代思想家、哲学家、道教创始人、文学家。字耳，一字聃，一说姓“老”名“聃”。别号：伯阳、老阳，后号老聃，春秋末期楚国陈邑（楚属，今河南鹿邑）人，一说江苏徐州沛国丰邑（沛属，今江苏省徐州市丰县）。创立了以“道”为主要范畴的哲学体系，被尊为道教始祖，世称“老子”。
         * thematicRemark : 共有81章
         * thematicCoverPicUrl :
         * thematicCoverImgUrl :
         * comment :
         * thematicContent : 全书5000多字，分81章。上篇的37章，用《道经》作名称，主要讲“道之体”；下篇是44章，用《德经》作名称，主要讲“道之用”。因此，言道必及德，故后人称该书为《道德经》，也简称《老子》。可以说，老子的哲学思想都包括在《老子》这部哲学著作里。
         * thematicDescription :
         * playSum : 3
         * collectSum : 0
         * likeSum : 0
         * readSum :
         * status : 1
         * thematicTypeCode :
         * thematicTypeName :
         * updateTime :
         * updateBy :
         * createTime :
         * createBy :
         * thematicImg :
         * authorAvatarUrl :
         */
        var id: Int = 0
        var thematicId: String? = null
        /**
         * Unlike the other strings, this one starts as the text "null" rather than a null
         * reference.
         */
        var thematicTitle: String? = "null"
        var thematicAuthor: String? = null
        var thematicAuthorIntroduction: String? = null
        var thematicRemark: String? = null
        var thematicCoverPicUrl: String? = null
        var thematicCoverImgUrl: String? = null
        var comment: Int = 0
        var thematicContent: Any? = null
        var thematicDescription: Any? = null
        var playSum: Any? = null
        var collectSum: Any? = null
        var likeSum: Any? = null
        var readSum: Any? = null
        var status: Int = 0
        var thematicTypeCode: Any? = null
        var thematicTypeName: String? = null
        var updateTime: String? = null
        var updateBy: String? = null
        var createTime: String? = null
        var createBy: String? = null
        var thematicImg: Any? = null
        var authorAvatarUrl:String? = null

        /**
         * The reads must match writeToParcel field for field, including createTime before
         * updateBy. A reordered read puts values into the wrong fields or reads ints where strings
         * were written.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            thematicId = parcel.readString()
            thematicTitle = parcel.readString()
            thematicAuthor = parcel.readString()
            thematicAuthorIntroduction = parcel.readString()
            thematicRemark = parcel.readString()
            thematicCoverPicUrl = parcel.readString()
            thematicCoverImgUrl = parcel.readString()
            // Ints and strings are interleaved, so shifting any read breaks every field after it.
            comment = parcel.readInt()
            status = parcel.readInt()
            thematicTypeName = parcel.readString()
            updateTime = parcel.readString()
            createTime = parcel.readString()
            updateBy = parcel.readString()
            createBy = parcel.readString()
            authorAvatarUrl = parcel.readString()

        }

        /**
         * This writes exactly the fields the Parcel constructor reads, in the same order. A new
         * field needs a matching line in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(thematicId)
            parcel.writeString(thematicTitle)
            parcel.writeString(thematicAuthor)
            parcel.writeString(thematicAuthorIntroduction)
            parcel.writeString(thematicRemark)
            parcel.writeString(thematicCoverPicUrl)
            parcel.writeString(thematicCoverImgUrl)
            parcel.writeInt(comment)
            parcel.writeInt(status)
            parcel.writeString(thematicTypeName)
            parcel.writeString(updateTime)
            parcel.writeString(createTime)
            parcel.writeString(updateBy)
            parcel.writeString(createBy)
            parcel.writeString(authorAvatarUrl)

        }

        /**
         * 0 means the content carries no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android's
         * Parcel code looks up to rebuild a RecordsBean.
         */
        companion object CREATOR : Parcelable.Creator<RecordsBean> {
            override fun createFromParcel(parcel: Parcel): RecordsBean {
                return RecordsBean(parcel)
            }

            override fun newArray(size: Int): Array<RecordsBean?> {
                // Every slot starts null, and the caller fills them.
                return arrayOfNulls(size)
            }
        }

    }
}
