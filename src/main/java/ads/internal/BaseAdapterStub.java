/*
 * Abstract adapter base whose BaseProxy gets null binder, null descriptor, zero.
 */
package ads.internal;

public abstract class BaseAdapterStub extends BaseProxy {

    protected BaseAdapterStub() {
        super(null, null, 0);
    }
}
