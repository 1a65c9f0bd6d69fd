/*
 * Creates the fragment once Kotlin null checks on both parameters pass, since those checks throw
 * on null, and attaches an empty argument bundle.
 */
package app.status;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionFragmentCompanion {
    public ResolutionFragmentCompanion() {
    }

    public final ResolutionFragment newInstance(String param1, String param2) {
        Intrinsics.checkNotNullParameter(param1, "param1");
        Intrinsics.checkNotNullParameter(param2, "param2");
        ResolutionFragment resolutionFragment = new ResolutionFragment();
        resolutionFragment.setArguments(new Bundle());
        return resolutionFragment;
    }
}
