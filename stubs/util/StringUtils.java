// Stand-in (not served by any registry) for a Google Mobile Ads SDK string helper (string plus number).
package util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
