package unnamed

import android.app.Activity
import com.ralbenex.accountservices.grade.GradeDialog

/** Rating the app: the rate dialog, whose buttons lead to the app market. */
class MarketHelper private constructor() {
    fun rateApp(activity: Activity) = GradeDialog(activity).show()

    companion object {
        val instance = MarketHelper()
    }
}
