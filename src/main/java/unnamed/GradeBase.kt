package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.accountservices.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope

/**
 * Base of the rate-the-app dialog: content from bindContent, a width of widthRatio of the screen,
 * and the grade controller that runs its buttons.
 */
abstract class BaseDialog(context: Context) : AppCompatDialog(context) {
    private var ratio = 0.8f
    private val gradeController = GradeController()

    abstract fun getLayoutId(): Int
    open fun bindContent() = setContentView(getLayoutId())
    open fun initUI() {}
    abstract fun getImageView(): ImageView
    abstract fun getContentView(): TextView
    abstract fun getSubtitleView(): TextView
    abstract fun getFooterView(): TextView

    fun setWidthRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun getGradeController(): GradeController = gradeController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindContent()
        initUI()
    }

    override fun show() {
        super.show()
        window?.setLayout((context.resources.displayMetrics.widthPixels * ratio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** Binds a grade dialog's buttons (bgas_grade_confirm / _later) to the rating actions. */
class GradeController {
    fun attach(dialog: BaseDialog) {
        val confirm = dialog.findViewById<TextView>(R.id.bgas_grade_confirm)!!
        val later = dialog.findViewById<TextView>(R.id.bgas_grade_later)!!
        DialogActions(object : DialogViews {
            override fun confirmButton() = confirm
            override fun cancelButton() = later
        }).bindDialogButtons(dialog)
    }
}

/** The buttons of a rating dialog: confirm and cancel, optionally neutral and skip. */
interface DialogViews {
    fun confirmButton(): TextView
    fun neutralButton(): TextView? = null
    fun skipButton(): TextView? = null
    fun cancelButton(): TextView
}

/**
 * What the user answered to the rating prompt, kept in MMKV "grade": rated (confirm or neutral),
 * later (cancel), never (skip), and whether a market request is in flight.
 */
class DialogController {
    private val store get() = MMKV.mmkvWithID("grade")

    fun reset() = store.encode(KEY_BUSY, false)
    fun setBusy(busy: Boolean) = store.encode(KEY_BUSY, busy)
    fun submit() = store.encode(KEY_ANSWER, "rated")
    fun neutralAction() = store.encode(KEY_ANSWER, "rated")
    fun skip() = store.encode(KEY_ANSWER, "never")
    fun cancel() = store.encode(KEY_ANSWER, "later")

    companion object {
        const val KEY_ANSWER = "answer"
        const val KEY_BUSY = "busy"
    }
}

/** The activity in front, kept from the app's activity callbacks (register at start). */
object TopActivityProvider : Application.ActivityLifecycleCallbacks {
    private var top: Activity? = null

    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun topActivity(): Activity = top ?: error("no activity in front")

    /** The class name of the activity in front (null when none is), e.g. for a launcher shortcut to it. */
    fun getActivityClassName(): String? = top?.javaClass?.name

    override fun onActivityResumed(activity: Activity) {
        top = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (top === activity) top = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The main-thread scope of the account module's short UI jobs. */
object MainDispatchers {
    val main = MainScope()
}
