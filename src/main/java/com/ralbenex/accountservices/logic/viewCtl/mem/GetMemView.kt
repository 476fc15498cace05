/*
 * Lists the views a membership purchase screen exposes. BaseMemActivity implements it and passes
 * itself to MemViewController. The layout manager and restore-VIP view return null by default, so
 * a screen can leave them out.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface GetMemView {

    fun getAgreementCheckBox(): CheckBox

    fun getProductItem(): RecyclerView

    fun getProductAdapterLayoutManager(): RecyclerView.LayoutManager? = null

    fun getProductDesc(): TextView

    fun getBackView(): View

    fun getRestoreVipView(): View? = null

    fun getPayButton(): TextView

    fun getLinerLayoutCheckProtocol(): LinearLayout

    fun getTvProtocol(): TextView

    fun getTvSubInstructions(): TextView

    fun getTvMemServiceDesc(): TextView

}
