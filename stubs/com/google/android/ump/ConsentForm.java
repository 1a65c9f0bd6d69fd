// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform consent SDK, not served by any
// registry): only the dismissed-listener type the app passes.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
