/*
 * Stand-in for Huawei HMS ScanKit's com.huawei.hms.ml.scan.HmsScan (com.huawei.hms:scan is not
 * served). Holds only the decoded text the app reads (showResult); Parcelable so it travels as the
 * scan screen's "SCAN_RESULT" extra.
 */
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

class HmsScan(@JvmField val showResult: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(showResult)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HmsScan> {
            override fun createFromParcel(source: Parcel) = HmsScan(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
        }
    }
}
