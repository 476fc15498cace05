/*
 * Supplies interceptor lists. The base provider returns only an f51 built on the given executor
 * and no extras, while DefaultInterceptorProvider puts a yk0 ahead of the f51 and adds one ld4 as
 * an extra.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class InterceptorProvider {
    /**
     * Collections.singletonList is immutable, so a caller has to copy the list before adding to
     * it.
     */
    public List createInterceptors(Executor executor) {
        return Collections.singletonList(new f51(executor));
    }

    public List createExtraInterceptors() {
        return Collections.emptyList();
    }

    public static final class DefaultInterceptorProvider extends InterceptorProvider {
        @Override // unnamed.InterceptorProvider
        public List createInterceptors(Executor dispatcher) {
            return Arrays.asList(new yk0(), new f51(dispatcher));
        }

        @Override // unnamed.InterceptorProvider
        public List createExtraInterceptors() {
            return Collections.singletonList(new ld4());
        }
    }
}
