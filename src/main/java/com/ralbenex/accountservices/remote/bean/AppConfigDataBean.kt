/*
 * Holds two optional config sections and writes each one to a Parcel as a presence flag, followed
 * by the section's own fields when it is non-null. createFromParcel reads them back in the same
 * order and rebuilds present sections through that type's CREATOR. The class and its properties
 * are open, so subclasses can override either section.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
open class AppConfigDataBean(
    /**
     * 卸载折扣相关数据
     */
    open val uninstallMenuDiscount: UninstallMenuDiscountBean? = null,
    /**
     * 三折配置
     */
    open val tripleScreenConfig: TripleScreenConfig? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val uninstallMenuDiscount = this.uninstallMenuDiscount
        // The flag lets null survive the round trip: with both sections null the parcel holds just
        // 0 then 0.
        if (uninstallMenuDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uninstallMenuDiscount.writeToParcel(parcel, flags)
        }
        val tripleScreenConfig = this.tripleScreenConfig
        if (tripleScreenConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tripleScreenConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigDataBean {
            return AppConfigDataBean(
                parcel.readInt().takeIf {
                    it != 0
                }?.let {
                    UninstallMenuDiscountBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf {
                    it != 0
                }?.let {
                    TripleScreenConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AppConfigDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
