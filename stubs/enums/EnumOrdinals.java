// Stand-in (not served by any registry) for the Firebase App Check switch map over TokenType: the
// position of a token type.
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object constant) {
        return ((Enum<?>) constant).ordinal();
    }
}
