/*
 * Parcelable image entry used when composing a post, holding a remote url, a local file path or a
 * uri string, plus watermark and compression flags. Instances can cross Bundles and Intents
 * through the CREATOR below, and getValidPath picks which source to load.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class ImageBean(
        var url: String? = null,
        var filePath: String? = null,
        val uri: String? = null,
        val tempObj: Parcelable? = null,
        var addWatermark: Boolean = false,
        var needCompress: Boolean = false
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The local file comes first, then the uri, then the url; with filePath null and uri set, the
     * uri is returned, and with all three null the result is null.
     */
    fun getValidPath(): String? = filePath ?: uri ?: url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(url)
            writeString(filePath)
            writeString(uri)
            writeParcelable(tempObj, flags)
            // Booleans are stored as ints, 1 for true and 0 for false, and are read back as
            // nonzero meaning true.
            writeInt(if (addWatermark) 1 else 0)
            writeInt(if (needCompress) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageBean> {
            override fun createFromParcel(parcel: Parcel): ImageBean {
                return parcel.run {
                    // Reads follow the exact write order: url, filePath, uri, tempObj, then the
                    // two flags. Reordering either side would shift fields into the wrong
                    // properties.
                    ImageBean(
                            readString(), readString(), readString(), readParcelable(ImageBean::class.java.classLoader), readInt() != 0,
                            readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<ImageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
