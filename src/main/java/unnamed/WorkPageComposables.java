/*
 * Holds three composable lambdas, each drawing one WorkLabel in a row: cancel, select and filter
 * text. Each is created once as a static field with a fixed key, and the getters hand out those
 * same instances. All three run the same body: check the row scope, let the composer skip when it
 * can, and otherwise optionally trace and emit the label.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralbenex.shirtdesign.R;
import com.ralbenex.shirtdesign.work.WorkLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WorkPageComposables {
    public static final WorkPageComposables INSTANCE = new WorkPageComposables();

    /**
     * The first argument is a fixed group key that the trace call below repeats; the boolean is
     * the library's tracked flag, here off.
     */
    public static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1270777917, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return cancelLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }

        private Unit cancelLabel(RowScope rowScope, Composer composer, int i) {
            // getClass() on the scope throws NullPointerException when it is null, so a missing
            // scope fails before any composition work.
            rowScope.getClass();
            // With i = 16 the masked value is 16, so the first argument is false and the composer
            // may skip, replaying the earlier output; with i = 17 or 0 it is true and the body
            // runs.
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
            } else {
                // Trace events are emitted only while tracing is active, so the start and end
                // calls stay paired under the same check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1270777917, i, -1, "com.ralbenex.shirtdesign.work.ComposableSingletons$WorkPageKt.lambda$1270777917.<anonymous> (WorkPage.kt:232)");
                }
                // Draws the cancel string; the trailing 0 is the changed-flags value handed to the
                // child call.
                WorkLabelKt.WorkLabel(R.string.cancel, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Skipped and executed paths both return Unit, as the Function3 contract expects an
            // Object.
            return Unit.INSTANCE;
        }
    });

    public static Function3 selectButtonLambda = ComposableLambdaKt.composableLambdaInstance(-612396, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return selectLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }

        private Unit selectLabel(RowScope rowScope, Composer composer, int i) {
            rowScope.getClass();
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-612396, i, -1, "com.ralbenex.shirtdesign.work.ComposableSingletons$WorkPageKt.lambda$-612396.<anonymous> (WorkPage.kt:280)");
                }
                WorkLabelKt.WorkLabel(R.string.select, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    public static Function3 filterLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1170902820, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return filterLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }

        private Unit filterLabel(RowScope rowScope, Composer composer, int i) {
            rowScope.getClass();
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1170902820, i, -1, "com.ralbenex.shirtdesign.work.ComposableSingletons$WorkPageKt.lambda$-1170902820.<anonymous> (WorkPage.kt:300)");
                }
                WorkLabelKt.WorkLabel(R.string.filter, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Getters return the same static instances each time, never a new lambda.
     */
    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getSelectButtonLambda() {
        return selectButtonLambda;
    }

    public final Function3 getFilterLabelLambda() {
        return filterLabelLambda;
    }
}
