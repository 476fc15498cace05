/*
 * Supplies the compose test host. hostRule creates a compose rule on a plain ComponentActivity.
 * chain wraps any rule inside registerHost, so that activity is added to Robolectric's package
 * manager before the wrapped rule launches it.
 */
package unnamed

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** The manifest has no merger, so the plain ComponentActivity that hosts a composable is registered here. */
private val registerHost = TestRule { base: Statement, _: Description ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Runs before base.evaluate, so the activity is registered before the inner rule
            // starts it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}

fun hostRule() = createAndroidComposeRule<ComponentActivity>()

fun chain(rule: TestRule): RuleChain = RuleChain.outerRule(registerHost).around(rule)
