package unnamed

import android.view.ViewGroup

/**
 * The login page as the third-party icon row sees it: the icons to use (null: the defaults), the
 * row's container, and what to do when no type is offered, some are, or a sign-in needs a phone.
 */
interface LoginView {
    fun getQqIcon(): Int?
    fun getWxIcon(): Int?
    fun getHwIcon(): Int?
    fun getXmIcon(): Int?
    fun getTopContainer(): ViewGroup
    fun showContent()
    fun hideContent()
    fun gotoBindPhone()

    fun qqIcon(): Int? = getQqIcon()
    fun wxIcon(): Int? = getWxIcon()
    fun hwIcon(): Int? = getHwIcon()
    fun xmIcon(): Int? = getXmIcon()
    fun iconContainer(): ViewGroup = getTopContainer()
    fun onTypesEmpty() = hideContent()
    fun onTypesAvailable() = showContent()

    /** 2201: the third-party account has no phone yet. */
    fun onCode2201() = gotoBindPhone()
}
