/*
 * Hosts the app's main screen. It builds its layout through data binding, runs startup helpers and
 * loads MainFragment into fl_main without transition animations. It then starts an update check
 * whose result goes to MainActivityCallback and initialises Mem with this activity.
 */
package com.ralbenex.shirtdesign.ui.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import baseui.BaseBindingActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.shirtdesign.R
import databinding.ActivityMainBinding
import home.MainFragment
import launch.StartupHelper
import me.yokeyword.fragmentation.anim.DefaultNoAnimator

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    override fun createBinding(): ActivityMainBinding {
        return DataBindingUtil.setContentView(this,R.layout.activity_main)
    }

    override fun initView() {
        StartupHelper.init(this)
        // MainFragment is the root of this activity's fragment stack, and other screens are opened
        // on top of it.
        loadRootFragment(R.id.fl_main,MainFragment.newInstance())
        setFragmentAnimator(DefaultNoAnimator())
        AccountConfig.getInstance().initActivity(this).checkUpdateApp2(this,true,MainActivityCallback)
        Mem.init(this)
    }

    override fun onClick(v: View?) {
    }
}
