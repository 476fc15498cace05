/*
 * Supplies a membership purchase screen's views to BaseMemActivity by returning the matching
 * members of the ActBgasMemBinding layout binding from each getter override. The base class works
 * the screen through these getters. This class itself adds only a status bar color and a product
 * adapter seeded with placeholder items. Its onCreate and initUi overrides only call through to
 * the base class.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.google.android.material.button.MaterialButton
import unnamed.ActBgasMemBinding

class MemActivity : BaseMemActivity<ActBgasMemBinding>() {

    override fun getProductItem(): RecyclerView {
        return binding.rvProduct
    }

    override fun getTvProtocol(): TextView {
        return binding.tvProtocol
    }

    override fun getPayButton(): MaterialButton {
        return binding.btnPay
    }

    override fun getRestoreVipView(): TextView {
        return binding.tvRestoreVip
    }

    override fun getAgreementCheckBox(): CheckBox {
        return binding.cbAgreement
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.llCheckProtocol
    }

    override fun getBackView(): ImageView {
        return binding.ivBack
    }

    override fun getProductDesc(): TextView {
        return binding.tvProductDesc
    }

    override fun getTvSubInstructions(): TextView {
        return binding.tvSubInstructions
    }

    override fun getTvMemServiceDesc(): TextView {
        return binding.tvMemServiceDesc
    }


    /**
     * Returns a color resource ID, not a resolved color value. The same bgas_mem_bg resource is
     * used by ProductAdapter as the selected item's stroke color.
     */
    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }

    /**
     * The placeholders are empty ProductDataV2 instances, so the list shows four rows before any
     * product data is loaded.
     */
    override fun createProductAdapter(): BaseProductAdapter {
        // 四个占位产品，数据加载前显示
        return ProductAdapter(this, MutableList(4) { ProductDataV2() })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun initUi() {
        super.initUi()
    }


}
