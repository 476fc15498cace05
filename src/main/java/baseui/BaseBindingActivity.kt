package baseui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import me.yokeyword.fragmentation.SupportActivity

/**
 * Activity whose content is a data-bound layout: createBinding() inflates it and sets it as the
 * content view, then initView() sets the screen up. Click listeners of the screen go to onClick.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : SupportActivity(), View.OnClickListener {
    lateinit var binding: B

    abstract fun createBinding(): B

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        binding.lifecycleOwner = this
        initView()
    }
}
