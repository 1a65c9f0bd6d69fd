// Stand-in (not served by any registry) for the Firebase Logger: its tag.
package logging;

public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
