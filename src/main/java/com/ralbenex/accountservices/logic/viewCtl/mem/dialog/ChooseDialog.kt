/*
 * A two-option product dialog with a price that cannot be cancelled. Its checkboxes act as a radio
 * pair. Confirm reports the choice as 1 or 2 through onChooseListener. Close reports through
 * onCloseListener. Both buttons dismiss the dialog. The price comes from dataV2, which initUI
 * reads; setDataV2 also writes it directly once isInitialize is true.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.dialog

import android.content.Context
import android.os.Bundle
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import unnamed.ChooseBinding
import unnamed.ClickGuard
import com.blankj.utilcode.util.DeviceUtils

class ChooseDialog(context: Context) : BaseVBDialog<ChooseBinding>(context) {

    private  var dataV2: ProductDataV2? = null


    var onCloseListener: (() -> Unit)? = null
    var onChooseListener: ((index: Int) -> Unit)? = null

    override fun initUI() {
        // Back presses and outside touches do not dismiss the dialog, so it closes through its
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {

            closeButton.setOnClickListener {
                if (ClickGuard.isFastClick()){
                    return@setOnClickListener
                }
                // Taps inside ClickGuard's fast-click window are ignored, and the dialog is
                // dismissed before onCloseListener runs.
                dismiss()
                onCloseListener?.invoke()
            }

            priceText.text =dataV2?.price.toString()

            option1Layout.setOnClickListener {
                checkBox1.isChecked = true

            }
            option2Layout.setOnClickListener {
                checkBox2.isChecked = true

            }
            // Checking either box unchecks the other, so at most one stays checked; a row tap
            // checks its box and these listeners clear the other.
            checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    checkBox1.isChecked = false
                }
            }
            checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    checkBox2.isChecked = false
                }
            }

            confirmButton.setOnClickListener {
                // If neither box is checked, no callback fires but the dialog still dismisses.
                when {
                    checkBox1.isChecked -> {
                        // 处理checkBox1被选中
                        onChooseListener?.invoke(1)
                    }

                    checkBox2.isChecked -> {
                        // 处理checkBox2被选中
                        onChooseListener?.invoke(2)
                    }
                }
                dismiss()
            }



        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets use a 0.5 width ratio, which is set before super.onCreate runs.
        if(DeviceUtils.isTablet()){
            widthRatio = 0.5f
        }
        super.onCreate(savedInstanceState)

    }

    fun setDataV2(dataV2: ProductDataV2){
        this.dataV2 = dataV2
        if (isInitialize){
            binding.priceText.text =dataV2.price.toString()
        }
    }
}
