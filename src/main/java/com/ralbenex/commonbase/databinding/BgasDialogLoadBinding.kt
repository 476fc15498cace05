package com.ralbenex.commonbase.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ralbenex.commonbase.R

/** Binding of layout/bgas_dialog_load (LoadDialog). */
class BgasDialogLoadBinding(root: View) : PlainDataBinding(root) {
    @JvmField val spinKit: ProgressBar = root.requireViewById<ProgressBar>(R.id.spin_kit)
    @JvmField val loadCancel: View = root.requireViewById<View>(R.id.load_cancel)
    @JvmField val loadTag: TextView = root.requireViewById<TextView>(R.id.load_tag)
}
