// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform consent SDK, not served by
// any registry): built with the default Builder.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
