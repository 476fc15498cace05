package com.ralbenex.commonbase.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralbenex.commonbase.R

/**
 * What AGP's generated mapper does for the data-binding layouts of the account module: layout id
 * (or the root's "layout/<name>_0" tag) to its hand-written binding. DataBinderMapperImpl adds it.
 */
class AppDataBinderMapper : DataBinderMapper() {
    private class Entry(val tag: String, val layoutId: Int, val create: (View) -> ViewDataBinding)

    private val entries = listOf(
        Entry("layout/bgas_dialog_load_0", R.layout.bgas_dialog_load) { BgasDialogLoadBinding(it) },
        Entry("layout/bgas_activity_setting_0", R.layout.bgas_activity_setting) { unnamed.SettingActivityBinding(it) },
        Entry("layout/bgas_activity_login_0", R.layout.bgas_activity_login) { unnamed.LoginActivityBinding(it) },
        Entry("layout/bgas_fragment_first_login_0", R.layout.bgas_fragment_first_login) { unnamed.LoginFragmentBinding(it) },
        Entry("layout/bgas_fragment_frist_password_login_0", R.layout.bgas_fragment_frist_password_login) {
            unnamed.PasswordLoginFragmentBinding(it)
        },
        Entry("layout/activity_main_0", R.layout.activity_main) { databinding.ActivityMainBinding.bind(it) },
        Entry("layout/activity_user_agreement_0", R.layout.activity_user_agreement) { databinding.ActivityUserAgreementBinding.bind(it) },
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        entries.firstOrNull { it.layoutId == layoutId }?.create?.invoke(view)

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = entries.firstOrNull { it.tag == tag }?.layoutId ?: 0

    override fun convertBrIdToString(localId: Int): String? = null
}
