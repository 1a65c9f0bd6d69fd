/*
 * Abstract rewarded ad base whose BaseProxy gets null binder, null descriptor, zero.
 */
package ads.internal;

public abstract class BaseRewardedAdStub extends BaseProxy {

    protected BaseRewardedAdStub() {
        super(null, null, 0);
    }
}
