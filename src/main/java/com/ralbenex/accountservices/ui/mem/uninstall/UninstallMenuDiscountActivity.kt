/*
 * Shows a limited-time discount offer on top of BaseMemActivity, handing the base class the views
 * of its own binding. It runs a one-second countdown to the end of the offer window, shows the
 * discount, and fills the product card. All of this data comes from UninstallMenuDiscount.
 * updateProductInfoReq narrows the product request to the discount product. When the reply holds
 * exactly one product, proxyUpdateProductDataUI passes it to updateUIByProductData, which stores
 * it in productDataV2, the value memCtl.getSelectProduct returns.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.ralbenex.commonbase.utils.getHtmlSpanned
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActBgasUninstallMenuDiscountBinding
import unnamed.ProductInfoRequest
import unnamed.UninstallMenuDiscount

class UninstallMenuDiscountActivity : BaseMemActivity<ActBgasUninstallMenuDiscountBinding>() {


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


    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }

    override fun createProductAdapter(): BaseProductAdapter {
        // Four empty placeholder products, the same as in MemActivity.
        return ProductAdapter(this, MutableList(4) { ProductDataV2() })
    }


    override fun customImmersionBar(immersionBar: ImmersionBar): Boolean {
       // Dark status bar icons over a transparent status bar, with the content fitted inside the
       // system windows.
       immersionBar.statusBarDarkFont(true).transparentStatusBar().fitsSystemWindows(true)
        return true

    }


    override fun initUi() {
        super.initUi()

        // The lambda reads productDataV2 each time it is called. So it returns whichever product
        // updateUIByProductData stored last, or null before any product has arrived.
        memCtl.getSelectProduct = { productDataV2 }

        //限时优惠的剩余时间
        val time = UninstallMenuDiscount.getShowDiscountTime()
        // lifecycleScope cancels this coroutine when the activity is destroyed. After that, the
        // isActive check or the delay call ends the loop.
        lifecycleScope.launch {
            // The offer lasts ONE_DAY_MILLIS from the show time. If that is already past,
            // 00:00:00 is shown on the first pass.
            val endTime = time + UninstallMenuDiscount.ONE_DAY_MILLIS // 获取结束时间

            while (true) {
                if (!isActive) break // 如果协程被取消则退出循环
                val currentTime = System.currentTimeMillis() // 获取当前时间
                val remainingTime = endTime - currentTime // 计算剩余时间

                if (remainingTime <= 0) {
                    // 时间到达，进行更新
                    withContext(Dispatchers.Main) {
                        binding.tvHours.setText("00")
                        binding.tvMinutes.setText("00")
                        binding.tvSeconds.setText("00")
                    }
                    break
                } else {
                    // 计算剩余的小时、分钟和秒数
                    val hours = (remainingTime / (1000 * 60 * 60)).toInt() // 计算小时
                    val minutes = ((remainingTime % (1000 * 60 * 60)) / (1000 * 60)).toInt() // 计算分钟
                    val seconds = ((remainingTime % (1000 * 60)) / 1000).toInt() // 计算秒数
                    // 更新UI组件
                    withContext(Dispatchers.Main) {
                        //补齐两位，如5补全为05
                        binding.tvHours.setText(String.format("%02d", hours))
                        binding.tvMinutes.setText(String.format("%02d", minutes))
                        binding.tvSeconds.setText(String.format("%02d", seconds))
                    }

                }
                // 每秒更新一次
                delay(1000 - (currentTime % 1000))
            }
        }


        //折扣
        val discount = UninstallMenuDiscount.getDiscountPoint()
        binding.tvDiscount.text = discount.toString()
        // The discount is scaled by 10 and truncated. For example, 0.8 gives 8 and 0.85 also gives
        // 8.
        binding.tvDiscountContent.text =
            String.format(getString(R.string.bgas_uninstall_menu_discount_content_discount), (discount * 10).toInt())

        //产品信息
        val productData = UninstallMenuDiscount.getProductData()
        // With no cached product, the shimmer placeholders stay until proxyUpdateProductDataUI
        // passes in a single product.
        if( productData!=null){
            updateUIByProductData(productData)
        }

    }

    override fun proxyUpdateProductDataUI(ps: List<ProductDataV2>?): Boolean {
        // Only a list of exactly one product is handled here. A null list, an empty list or a list
        // of several products goes to the base class, and its result is returned.
        if (ps.isNullOrEmpty() || ps.size != 1) {
            return super.proxyUpdateProductDataUI(ps)
        }
        updateUIByProductData(ps[0])

        return true
    }

    /**
     * The last product passed to updateUIByProductData. It stays null until a product arrives.
     */
    var productDataV2: ProductDataV2? = null


    fun updateUIByProductData(productData: ProductDataV2){
        productDataV2 = productData

        // The placeholder backgrounds are cleared and the shimmer stopped before the real text is
        // set, so the loading look does not stay under the content.
        binding.tvTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.tvSubTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.tvProductDetail.setBackgroundColor(Color.TRANSPARENT)
        binding.tvProductDesc.setBackgroundColor(Color.TRANSPARENT)
        binding.shimmerLayout.hideShimmer()

        // A null title or subtitle sets the text to null, which leaves that view empty.
        binding.tvTitle.text = productData.title?.getHtmlSpanned()
        binding.tvSubTitle.text = productData.subTitle?.getHtmlSpanned()
        memCtl.updateUI(productData)
    }


    /**
     * The base class fills the request first, and then default products are turned off and
     * discount products turned on. When a non-blank discount product id is stored, the request is
     * limited to that single id. Otherwise the product ids set by the base class stay as they are.
     */
    override fun updateProductInfoReq(req: ProductInfoRequest) {
        super.updateProductInfoReq(req)
        req.setDefaultEnabled(false)
        req.setDiscountEnabled(true)
        if ( !UninstallMenuDiscount.getDiscountProductId().isNullOrBlank()) {
            req.setProductIds(mutableListOf(UninstallMenuDiscount.getDiscountProductId()!!))
        }
    }

}
