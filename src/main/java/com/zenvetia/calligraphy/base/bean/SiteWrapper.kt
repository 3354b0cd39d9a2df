/*
 * Carries four optional site and brand ids as a Parcelable. Each id is written as a presence flag
 * plus its value, and CREATOR reads them back in the same order.
 */
package com.zenvetia.calligraphy.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class SiteWrapper (val siteId: Int?=null,
                        val subBrandId: Int?=null,
                        val distributeSiteId: Int?=null,
                        val distributeSubBrandId: Int?=null): IKeepEntity,
    Parcelable {

    // Each value is written as a 0 flag when null, otherwise as a 1 flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null==siteId) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(siteId)}
        if (null==subBrandId) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(subBrandId)}
        if (null==distributeSiteId) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(distributeSiteId)}
        if (null==distributeSubBrandId) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(distributeSubBrandId)}
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SiteWrapper> {
            override fun createFromParcel(parcel: Parcel): SiteWrapper {
                // Arguments are evaluated left to right, so each flag is read before its value, in
                // the order they were written. For example, siteId 5 with the rest null is written
                // as 1, 5, 0, 0, 0 and read back the same way.
                return SiteWrapper(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SiteWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
