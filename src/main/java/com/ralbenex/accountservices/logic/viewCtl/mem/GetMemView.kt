package com.ralbenex.accountservices.logic.viewCtl.mem

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface GetMemView {

    val agreementCheckBox : CheckBox

    val productItem : RecyclerView

    /**
     * These default to null; a screen overrides them only when it supplies a layout manager or a
     * restore view.
     */
    val productAdapterLayoutManager : RecyclerView.LayoutManager? get() = null

    val productDesc : TextView

    val backView : View

    val restoreVipView : View? get() = null

    val payButton : TextView

    val linerLayoutCheckProtocol : LinearLayout

    val tvProtocol : TextView

    val tvSubInstructions : TextView

    val tvMemServiceDesc : TextView

}
