package com.example.imr.yldownloader.ads;

public final class ConsentFailAdCallback extends h7.c_2 {
    final AdManager adManager;

    public ConsentFailAdCallback(AdManager controller) {
        this.adManager = controller;
    }

    @Override
    public void onAdFailedToLoad(h7.m_2 adError) {
        oa.i_2.o("adError", adError);
        if (this.adManager.sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEventLogger = this.adManager.firebaseEvents;
            if (firebaseEventLogger != null) {
                firebaseEventLogger.saveEventsAnalytics("MenuActivity", "MenuActivity_onConsentFail_AdFail");
            } else {
                oa.i_2.U("firebaseEvents");
                throw null;
            }
        }
    }
}
