package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * A user header given by the views of its layout (the mine tab): the name row opens sign-in or the
 * account page, the membership card the user center, its button the membership action.
 */
interface UserInfoViewProvider : UserInfoViewHolder {
    fun getTitleView(): TextView
    fun getSubtitleView(): TextView
    fun getCountView(): TextView
    fun getDescriptionView(): TextView
    fun getContainerView(): View
    fun getRootLayout(): View
    fun getActionView(): TextView
    fun getAvatarView(): ImageView

    override fun nicknameText(): TextView = getTitleView()
    override fun uidText(): TextView = getSubtitleView()
    override fun titleText(): TextView = getDescriptionView()
    override fun subtitleText(): TextView = getCountView()
    override fun avatarText(): TextView = getActionView()
    override fun infoButton(): View? = getContainerView()
    override fun settingsButton(): View? = getRootLayout()
    override fun vipIcon(): View? = null
    override fun isVisitor(): Boolean = false
}
