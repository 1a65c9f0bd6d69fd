/*
 * Declares two boolean loading flags, both defaulting to false when unset.
 */
package ads.internal;

public abstract class LoadingFlags {

    public static final FlagValue forceDynamiteLoadingFlag = FlagValue.ofBoolean("gad:force_dynamite_loading_enabled", false);
    public static final FlagValue forceLocalLoadingFlag = FlagValue.ofBoolean("gad:force_local_loading_enabled", false);
}
