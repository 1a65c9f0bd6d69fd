/*
 * Factory that null-checks both parameters with Kotlin's intrinsics, which throw on null, and
 * returns a fragment with an empty argument bundle.
 */
package app.status;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class TwitterFragmentCompanion {
    public TwitterFragmentCompanion() {
    }

    public final TwitterFragment newInstance(String param1, String param2) {
        Intrinsics.checkNotNullParameter(param1, "param1");
        Intrinsics.checkNotNullParameter(param2, "param2");
        TwitterFragment twitterFragment = new TwitterFragment();
        twitterFragment.setArguments(new Bundle());
        return twitterFragment;
    }
}
