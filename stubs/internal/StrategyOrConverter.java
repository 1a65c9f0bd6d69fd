// Stand-in (not served by any registry) for an R8-merged class of the Google Mobile Ads SDK: with no
// arguments, the shaded Guava fixed-length split strategy the ads logger uses (4000 characters); with
// (12, 0), the rewarded-ad-creator binder converter handed to the dynamite loader.
package internal;

public class StrategyOrConverter {
    public final int kind;
    public final int length;

    public StrategyOrConverter() {
        this.kind = -1;
        this.length = 4000;
    }

    public StrategyOrConverter(int kind, int unused) {
        this.kind = kind;
        this.length = 0;
    }
}
