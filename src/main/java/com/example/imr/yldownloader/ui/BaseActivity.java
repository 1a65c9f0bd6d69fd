/*
 * A base activity that applies the language saved in preferences to the app's resources when it is
 * created. Subclasses that call super.onCreate first therefore inflate their own layouts under
 * that locale. The preferences wrapper is created in onCreate and read through a getter that
 * throws while it is still unset.
 */
package com.example.imr.yldownloader.ui;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.imr.yldownloader.ads.SharePrefs;

import app.res.LayoutRes;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public SharePrefs sharedPreferencesClass;

    public final SharePrefs getSharedPreferencesClass() {
        SharePrefs sharePrefs = sharedPreferencesClass;
        if (sharePrefs != null) {
            return sharePrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesClass");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_base);
        // Must come before setLanguage, which reads the language code through
        // getSharedPreferencesClass.
        setSharedPreferencesClass(new SharePrefs(this));
        setLanguage();
    }

    public final void setLanguage() {
        // Changes both the JVM default locale and this activity's resource configuration, so
        // string lookups and locale-dependent formatting both follow it.
        Locale locale = new Locale(getSharedPreferencesClass().getLocaleLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public final void setSharedPreferencesClass(@NotNull SharePrefs sharedPreferencesClass) {
        this.sharedPreferencesClass = sharedPreferencesClass;
    }
}
