/*
 * Holds two long flags, each defaulting to -1 when read through FlagValue by its preference key.
 */
package ads.internal;

public abstract class CrashFlags {

    public static final FlagValue crashWithoutWriteResetCount = new FlagValue(2, (long) -1, "gads:crash_without_write_reset:count");
    public static final FlagValue initWithoutWriteResetCount = new FlagValue(2, (long) -1, "gads:init_without_write_reset:count");
}
