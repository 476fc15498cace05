package unnamed

import android.view.View
import android.widget.TextView

/** The views of a user header that UserInfoViewController fills and wires. */
interface UserInfoViewHolder {
    /** The signed-in user's name, or the sign-in hint. */
    fun nicknameText(): TextView
    fun uidText(): TextView
    /** The membership title, its detail line and the membership action. */
    fun titleText(): TextView
    fun subtitleText(): TextView
    fun avatarText(): TextView
    /** Opens the user center. */
    fun infoButton(): View?
    /** Opens sign-in, or the account page when signed in. */
    fun settingsButton(): View?
    fun vipIcon(): View?
    /** A visitor header shows the state only; its avatar and info views take no taps. */
    fun isVisitor(): Boolean
}
