/*
 * Reads one typed flag from the SharedPreferences of the current FlagStore, and falls back to a
 * default when no store is registered. The type code picks which SharedPreferences getter is used.
 * Each typed branch retries with another getter when the stored entry has a different type. Fields
 * are fixed after construction, so one FlagValue can be read many times and reflects whatever
 * store FlagRegistry holds at the time of each call.
 */
package ads.internal;

import android.content.SharedPreferences;

import flags.FlagDefault;
import util.MissingFlagReporter;

/**
 * Typed flag read from the current FlagStore's preferences. When there is no store,
 * defaultValue is returned.
 */
public final class FlagValue {
    public final String key;
    public final Object defaultValue;
    // 1: boolean, 2: long, 3: double, anything else: string
    public final int type;

    public FlagValue(FlagDefault defaultFlag, String key, int type) {
        this.defaultValue = defaultFlag;
        this.key = key;
        this.type = type;
    }

    public FlagValue(int type, Object defaultValue, String key) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    /**
     * Type 1 with a boxed Boolean default, which the boolean branch of getValue needs for its
     * cast.
     */
    public static FlagValue ofBoolean(String key, boolean defaultValue) {
        return new FlagValue(1, Boolean.valueOf(defaultValue), key);
    }

    /**
     * Type 4 falls into the string branch of getValue.
     */
    public static FlagValue ofString(String key, String defaultValue) {
        return new FlagValue(4, defaultValue, key);
    }

    public final Object getValue() {
        FlagStore store = FlagRegistry.current.get();
        // With no current store, the missing lookup is reported and the default is returned.
        if (store == null) {
            MissingFlagReporter.reportMissing(FlagRegistry.fallback.get());
            return this.defaultValue;
        }
        // Type codes are 1-based, so this maps type 1 to case 0; type 0 or a negative type gives
        // index -1 and lands in the default string branch.
        int index = this.type - 1;
        String key = this.key;
        SharedPreferences prefs = store.preferences;
        Object result;
        switch (index) {
            case 0: {
                result = this.defaultValue;
                boolean defaultBool = (boolean) result;
                try {
                    result = prefs.getBoolean(key, defaultBool);
                } catch (ClassCastException e) {
                    String defaultText = String.valueOf(defaultBool);
                    result = Boolean.valueOf(prefs.getString(key, defaultText));
                }
                break;
            }
            case 1: {
                result = this.defaultValue;
                long defaultLong = (long) result;
                try {
                    result = prefs.getLong(key, defaultLong);
                } catch (ClassCastException e) {
                    // An int-typed entry is read instead; the default is narrowed to int, e.g. -1L
                    // becomes -1, and the result is widened back to long.
                    int defaultInt = (int) defaultLong;
                    result = (long) prefs.getInt(key, defaultInt);
                }
                break;
            }
            case 2: {
                result = this.defaultValue;
                double defaultDouble = (double) result;
                float defaultFloat = (float) defaultDouble;
                try {
                    // Doubles are held as floats in preferences, so precision beyond float is
                    // lost: a default of 0.1 comes back as 0.10000000149011612 when the key is
                    // absent.
                    result = (double) prefs.getFloat(key, defaultFloat);
                } catch (ClassCastException e) {
                    // The string fallback is parsed with Double.valueOf, which throws
                    // NumberFormatException if the stored text is not a number.
                    String defaultText = String.valueOf(defaultDouble);
                    result = prefs.getString(key, defaultText);
                    result = Double.valueOf((String) result);
                }
                break;
            }
            case 3:
            default: {
                result = this.defaultValue;
                result = prefs.getString(key, (String)result);
            }
        }

        return result;
    }
}
