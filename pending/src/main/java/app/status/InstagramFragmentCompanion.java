package app.status;

import android.os.Bundle;

import checks.Intrinsics;

import markers.DefaultConstructorMarker;

public final class InstagramFragmentCompanion {
    public InstagramFragmentCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private InstagramFragmentCompanion() {
    }

    /**
     * The fragment always gets an empty, non-null argument Bundle, so getArguments() is never null
     * afterwards.
     */
    public final InstagramFragment newInstance(String param1, String param2) {
        Intrinsics.o("param1", param1);
        Intrinsics.o("param2", param2);
        InstagramFragment instagramFragment = new InstagramFragment();
        instagramFragment.setArguments(new Bundle());
        return instagramFragment;
    }
}
