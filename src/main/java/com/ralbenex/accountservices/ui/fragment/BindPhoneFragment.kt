package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.AccountViewModel
import unnamed.PhoneValidator

/** 绑定手机号: binds a phone, proven by an SMS code, to the signed-in account; closes on success. */
open class BindPhoneFragment : BaseDBFragment<ViewDataBinding>() {

    protected val viewModel: AccountViewModel by activityViewModels()

    open val titleRes: Int get() = R.string.bgas_bind_phone_title

    override val layoutResId: Int get() = R.layout.bgas_fragment_phone_code

    override fun openDataBind(): Boolean = false

    private fun text(id: Int) = requireView().requireViewById<EditText>(id).text.toString().trim()

    override fun initUi() {
        val root = requireView()
        root.requireViewById<TextView>(R.id.bgas_tv_title).setText(titleRes)
        root.requireViewById<View>(R.id.bgas_tv_get_code).setOnClickListener {
            if (!PhoneValidator.isValid(text(R.id.bgas_et_phone))) return@setOnClickListener toast(R.string.bgas_require_correct_phone_number)
            showLoad()
            viewModel.sendLoginCode(text(R.id.bgas_et_phone)) { _, msg ->
                hideLoad()
                toast(msg)
            }
        }
        root.requireViewById<View>(R.id.bgas_btn_confirm).setOnClickListener {
            val phone = text(R.id.bgas_et_phone)
            val code = text(R.id.bgas_et_code)
            if (!PhoneValidator.isValid(phone)) return@setOnClickListener toast(R.string.bgas_require_correct_phone_number)
            if (code.isEmpty()) return@setOnClickListener toast(R.string.bgas_input_verification_code)
            showLoad()
            viewModel.bindPhone(phone, code) { isSuccess, msg ->
                hideLoad()
                toast(msg)
                if (isSuccess) popBackStack()
            }
        }
    }
}

/** 更换手机号 (settings): the same form, replacing the account's phone. */
class UpdatePhoneFragment : BindPhoneFragment() {
    override val titleRes: Int get() = R.string.bgas_update_phone_title
}
