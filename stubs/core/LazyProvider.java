// Stand-in (not served by any registry) for the Firebase components Lazy: computes its value on first get.
package core;

import java.util.concurrent.Callable;

public class LazyProvider {
    private Callable<?> provider;
    private Object value;

    public LazyProvider(Callable<?> provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (provider != null) {
            try {
                value = provider.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            provider = null;
        }
        return value;
    }
}
