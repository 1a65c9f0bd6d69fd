// Stand-in (not served by any registry) for the Google Mobile Ads SDK's shaded Guava AbstractIterator
// over the parts of a split string.
package internal;

public abstract class AbstractSplitIterator {
    public abstract boolean hasNextPart();

    public abstract Object nextPart();
}
