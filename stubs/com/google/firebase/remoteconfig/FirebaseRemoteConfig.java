// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served by any
// registry): setDefaultsAsync reads the defaults XML the app ships (<defaultsMap><entry><key/><value/></entry>),
// there is no server, so fetch completes with those same values and activate makes them the active config.
// Values are read from the active config first, then from the defaults, as in the real library.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the default app; the app context is the one of the running process. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(currentApplication());
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return done(null);
    }

    /** Reads the key/value entries of the defaults XML resource. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(resourceId);
                String currentTag = null;
                String key = null;
                String value = null;
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                parsed.put(key, value);
                            } else {
                                Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w(TAG, "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return done(null);
    }

    /** No server is reachable: the fetch completes with the shipped defaults as the fetched config. */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            fetched.clear();
            fetched.putAll(defaults);
        }
        return done(null);
    }

    /** Makes the last fetched config active; true when it changed the active config. */
    @NonNull
    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
        }
        return done(changed);
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        if (value == null) {
            Log.w(TAG, "No value of type 'String' exists for parameter key '" + key + "'.");
            return "";
        }
        return value;
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
