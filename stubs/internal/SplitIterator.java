// Stand-in (not served by any registry) for the Google Mobile Ads SDK's shaded Guava SplittingIterator
// for a fixed-length strategy: the string in consecutive parts of the strategy's length (the last
// part may be shorter).
package internal;

import java.util.NoSuchElementException;

public class SplitIterator extends AbstractSplitIterator {
    private final String text;
    private final int length;
    private int offset;

    public SplitIterator(TextSplitter splitter, String text) {
        this.text = text;
        this.length = ((internal.StrategyOrConverter) splitter.strategy).length;
    }

    @Override
    public boolean hasNextPart() {
        return offset < text.length();
    }

    @Override
    public Object nextPart() {
        if (!hasNextPart()) {
            throw new NoSuchElementException();
        }
        int end = Math.min(text.length(), offset + length);
        String part = text.substring(offset, end);
        offset = end;
        return part;
    }
}
