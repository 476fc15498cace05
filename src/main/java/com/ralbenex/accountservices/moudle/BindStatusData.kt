/*
 * Records which accounts are bound (QQ, phone, Huawei, WeChat, Xiaomi), along with the Xiaomi and
 * Huawei open ids and the phone number. It carries these across Parcelable boundaries. Only these
 * eight fields are written.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BaseData

@Keep
data class BindStatusData(

    /**
     * QQ 是否已绑定
     */
    var isBindQQ: Boolean = false,

    /**
     * 手机号 是否已绑定
     */
    var isBindMobile: Boolean = false,

    /**
     * 华为
     */
    var isBindHuawei: Boolean = false,

    /**
     * 微信
     */
    var isBindWechat: Boolean = false,

    /**
     * 小米
     */
    var isBindXiaomi: Boolean = false,

    /**
     * 小米openId
     */
    var miOpenid: String? = null,

    /**
     * 华为open id
     */
    var hwOpenid: String? = null,

    /**
     * 手机号
     */
    var mobile: String? = null

) : BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as int 1 or 0. For example, isBindQQ=true and isBindMobile=false
        // write 1, then 0.
        parcel.writeInt(if (isBindQQ) 1 else 0)
        parcel.writeInt(if (isBindMobile) 1 else 0)
        parcel.writeInt(if (isBindHuawei) 1 else 0)
        parcel.writeInt(if (isBindWechat) 1 else 0)
        parcel.writeInt(if (isBindXiaomi) 1 else 0)
        // Nullable strings round-trip, so a null open id or mobile reads back as null.
        parcel.writeString(miOpenid)
        parcel.writeString(hwOpenid)
        parcel.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<BindStatusData> {
        override fun createFromParcel(parcel: Parcel): BindStatusData {
            // Reads follow the exact write order, and any nonzero int becomes true. Reordering
            // either side would shift every later field onto the wrong value.
            return BindStatusData(
                isBindQQ = parcel.readInt() != 0,
                isBindMobile = parcel.readInt() != 0,
                isBindHuawei = parcel.readInt() != 0,
                isBindWechat = parcel.readInt() != 0,
                isBindXiaomi = parcel.readInt() != 0,
                miOpenid = parcel.readString(),
                hwOpenid = parcel.readString(),
                mobile = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BindStatusData?> {
            return arrayOfNulls(size)
        }
    }

}
