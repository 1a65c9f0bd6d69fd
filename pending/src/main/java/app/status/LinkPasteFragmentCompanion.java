package app.status;

import android.os.Bundle;

import checks.Intrinsics;

import markers.DefaultConstructorMarker;

public final class LinkPasteFragmentCompanion {
    public LinkPasteFragmentCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private LinkPasteFragmentCompanion() {
    }

    /**
     * The fragment always gets an empty, non-null argument Bundle, so getArguments() is never null
     * afterwards.
     */
    public final LinkPasteFragment newInstance(String param1, String param2) {
        Intrinsics.o("param1", param1);
        Intrinsics.o("param2", param2);
        LinkPasteFragment linkPasteFragment = new LinkPasteFragment();
        linkPasteFragment.setArguments(new Bundle());
        return linkPasteFragment;
    }
}
