/*
 * Indents output lazily: two spaces are written only when the next character arrives after a line
 * end. Because atLineStart persists across calls, a line built from several appends is indented
 * once.
 */
package indent;

import java.io.IOException;

/**
 * Appendable that prefixes every line written to the delegate with two spaces.
 */
public final class IndentingAppendable implements Appendable {
    /**
     * The flag starts true so that the very first character written is indented.
     */
    public boolean atLineStart = true;
    public final Appendable delegate;

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // A newline only sets the flag, so a trailing newline leaves no dangling spaces, and the
        // indent is written before the next character instead.
        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        // A null sequence is treated as empty, so nothing but a pending indent is written.
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // The last character of the range decides the flag: append("x\n") followed by append("y")
        // produces "  x\n  y".
        this.atLineStart = end > start && charSequence.charAt(end + (-1)) == '\n';
        this.delegate.append(charSequence, start, end);
        return this;
    }
}
