/*
 * Room-stored channel column that can also travel in a Parcel; writeToParcel and createFromParcel
 * must list the fields in the same order, with matching read and write calls.
 */
package com.pellavia.comm.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 栏目；columnGroup 区分已订阅与其他栏目，newAdded 为 1 表示新加入
 */
@Entity
class ColumnEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var channelId: Int? = null,
    var channelName: String? = null,
    @ColumnInfo(name = "catId") var catid: String? = null,
    @ColumnInfo(name = "modelId") var modelid: String? = null,
    var type: Int? = null,
    var url: String? = null,
    var parentId: Int? = null,
    var columnGroup: Int = 0,
    var newAdded: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // writeValue keeps a null Int distinct from 0, and readValue returns it as a nullable
        // Integer.
        dest.writeValue(channelId)
        dest.writeString(channelName)
        dest.writeString(catid)
        dest.writeString(modelid)
        dest.writeValue(type)
        dest.writeString(url)
        dest.writeValue(parentId)
        // The plain Ints are written directly because they cannot be null.
        dest.writeInt(columnGroup)
        dest.writeInt(newAdded)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ColumnEntity> {
        /**
         * The arguments follow the write order exactly: id, channelId, channelName, catid,
         * modelid, type, url, parentId, columnGroup, newAdded.
         */
        override fun createFromParcel(source: Parcel) = ColumnEntity(
            source.readLong(), source.readValue(null) as Int?, source.readString(), source.readString(), source.readString(),
            source.readValue(null) as Int?, source.readString(), source.readValue(null) as Int?, source.readInt(), source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ColumnEntity>(size)
    }
}
