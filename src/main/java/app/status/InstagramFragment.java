/*
 * A page fragment that inflates its layout and, on each creation, records an analytics event under
 * "HowToUseActivity" with the step "onboarding2_next". Its static newInstance hands off to the
 * companion, which attaches an empty argument bundle.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;

import app.res.LayoutRes;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class InstagramFragment extends Fragment {
    public static final InstagramFragmentCompanion Companion = new InstagramFragmentCompanion();

    @Override // androidx.fragment.app.Fragment
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Empty creation extras give ViewModels from the default factory no arguments or
        // saved-state data.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The event is logged in onCreate, so a recreated fragment logs it again.
        new FirebaseEventLogger(context).saveEventsAnalytics("HowToUseActivity", "onboarding2_next");
    }

    public final static InstagramFragment newInstance(String param1, String param2) {
        return Companion.newInstance(param1, param2);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attaching to the container leaves it to the fragment manager to insert the returned
        // view.
        return inflater.inflate(LayoutRes.fragment_instagram, group, false);
    }
}
