/*
 * Factory that rejects null parameters with Kotlin's checks, which throw, and returns a fresh
 * fragment carrying an empty argument bundle.
 */
package app.status;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LinkPasteFragmentCompanion {
    public LinkPasteFragmentCompanion() {
    }

    public final LinkPasteFragment newInstance(String param1, String param2) {
        Intrinsics.checkNotNullParameter(param1, "param1");
        Intrinsics.checkNotNullParameter(param2, "param2");
        LinkPasteFragment linkPasteFragment = new LinkPasteFragment();
        linkPasteFragment.setArguments(new Bundle());
        return linkPasteFragment;
    }
}
