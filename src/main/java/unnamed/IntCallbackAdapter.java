package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Adapts an int-taking callback to a Function1 that receives a boxed number
public final class IntCallbackAdapter implements Function1 {
    public final Function1 callback;

    public IntCallbackAdapter(Function1 function) {
        callback = function;
    }

    public final void invoke(int i) {
        callback.invoke(i);
    }

    /**
     * A non-Number argument throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public Object invoke(Object num) {
        invoke(((Number) num).intValue());
        return Unit.INSTANCE;
    }
}
