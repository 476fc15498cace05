package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The pages the mine tab opens over itself. */
enum class MinePage { Feedback, AboutUs }

/** The main activity's view model for the tabs' pages: which page the mine tab shows over itself. */
class MainViewModel : ViewModel() {
    private val _minePage = MutableStateFlow<MinePage?>(null)
    val minePage: StateFlow<MinePage?> = _minePage

    fun onFeedbackClick() {
        _minePage.value = MinePage.Feedback
    }

    fun onAboutUsClick() {
        _minePage.value = MinePage.AboutUs
    }

    fun closeMinePage() {
        _minePage.value = null
    }
}
