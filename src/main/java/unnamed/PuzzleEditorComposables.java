/*
 * Supplies a composable lambda that renders the puzzle editor for a route. The lambda casts its
 * three arguments and calls PuzzleEditorContent, which reads the view model from a composition
 * local, remembers a submit handler, and passes that handler and the view model's back action to
 * PuzzleEditorScreen. The handler forwards each export result with the route's target session key
 * to the view model's submit callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleEditorComposables {
    public static final PuzzleEditorComposables INSTANCE = new PuzzleEditorComposables();

    public static Unit PuzzleEditorContent(PuzzleEditorRoute puzzleEditorRoute, Composer composer, int i) {
        Composer composer2;
        int changed;
        Intrinsics.checkNotNullParameter(puzzleEditorRoute, "");
        // When the low two bits of i are clear, the route's change state is not yet known, so it
        // is computed here (4 if changed, 2 if not) and merged with the incoming flags.
        if ((i & 6) == 0) {
            changed = composer.changed(puzzleEditorRoute) ? 4 : 2;
            composer2 = composer;
            changed |= i;
        } else {
            composer2 = composer;
            changed = i;
        }
        // The body is skipped only when shouldExecute declines, for example when changed & 19
        // equals 18. In that case skipToGroupEnd keeps the earlier output.
        if (composer2.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1363792741, changed, -1, "com.ralbenex.shirtdesign.main.ComposableSingletons$PuzzleEditorRouteKt.lambda$1363792741.<anonymous> (PuzzleEditorRoute.kt:27)");
            }
            Object consume = composer2.consume(PuzzleEditorLocals.getViewModelLocal());
            PuzzleEditorViewModel puzzleEditorViewModel = (PuzzleEditorViewModel) consume;
            // Masking with 14 yields 4 only when the route was found changed, so either a new
            // route or a new view model forces a fresh handler.
            boolean changed2 = composer2.changed(puzzleEditorViewModel) | ((changed & 14) == 4) ? true : false;
            Object obj = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Reuse the remembered event handler unless the view model or route changed
            Object personalize = obj;
            // A handler is also built on the first composition, when the remembered slot still
            // holds the Empty sentinel.
            if (changed2 || obj == companion.getEmpty()) {
                personalize = new Function1<PuzzleExportResult, Unit>() {
                    @Override
                    public final Unit invoke(PuzzleExportResult exportResult) {
                        Intrinsics.checkNotNullParameter(exportResult, "");
                        puzzleEditorViewModel.getOnSubmit().invoke(puzzleEditorRoute.getTargetSessionKey(), exportResult);
                        return Unit.INSTANCE;
                    }
                };
                composer2.updateRememberedValue(personalize);
            }
            PuzzleEditorScreenKt.PuzzleEditorScreen(null, null, (Function1) personalize, puzzleEditorViewModel.getOnBack(), composer2, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The instance is built once with key 1363792741, the same key used in the trace call. It is
     * held in a static field, so every caller of getPuzzleEditorLambda receives this same
     * instance.
     */
    public static Function3 puzzleEditorLambda = ComposableLambdaKt.composableLambdaInstance(1363792741, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit PuzzleEditorContent;
            PuzzleEditorContent = PuzzleEditorComposables.PuzzleEditorContent((PuzzleEditorRoute) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return PuzzleEditorContent;
        }
    });

    public final Function3 getPuzzleEditorLambda() {
        return puzzleEditorLambda;
    }
}
