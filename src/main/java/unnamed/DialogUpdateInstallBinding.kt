/*
 * Binds the update-install dialog layout and finds its two buttons as soon as it is inflated; the
 * companion's inflate overloads are the only way to build one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.R

/** Binding of layout/bgas_dialog_update_install (UpdateInstallDialog). */
class DialogUpdateInstallBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Typed as plain View, so the layout can use any view class for these ids; requireViewById
     * throws if the layout lacks either one.
     */
    @JvmField val btnCancel: View = root.requireViewById(R.id.btn_cancel)
    @JvmField val btnInstallNow: View = root.requireViewById(R.id.btn_install_now)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogUpdateInstallBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogUpdateInstallBinding(inflater.inflate(R.layout.bgas_dialog_update_install, parent, attachToParent))
    }
}
