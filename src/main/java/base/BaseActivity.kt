package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's plain (unbound) activities. */
open class BaseActivity : AppCompatActivity()
