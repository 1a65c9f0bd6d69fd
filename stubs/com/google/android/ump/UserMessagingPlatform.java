// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform consent SDK, not served by any
// registry): plain; consent info updates succeed (answered on the main looper), no form is needed and
// canRequestAds() is true, so loadAndShowConsentFormIfRequired dismisses at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                        @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                        @NonNull OnConsentInfoUpdateFailureListener onFailure) {
                    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
                }

                @Override
                public boolean canRequestAds() {
                    return true;
                }
            };
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is required, so the listener hears at once, with no error.
        listener.onConsentFormDismissed(null);
    }
}
