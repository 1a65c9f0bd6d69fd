// Stand-in (not served by any registry) for the Google Mobile Ads SDK's shaded Guava Splitter: holds
// the split strategy.
package internal;

public class TextSplitter {
    public final Object strategy;

    public TextSplitter(Object strategy) {
        this.strategy = strategy;
    }
}
