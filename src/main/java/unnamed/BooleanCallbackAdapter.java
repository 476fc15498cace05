/*
 * Adapts a function taking a boxed Boolean so callers can pass a primitive boolean; the generic
 * invoke unboxes, forwards and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 callback;

    public BooleanCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    public final void invoke(boolean value) {
        this.callback.invoke(Boolean.valueOf(value));
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
