// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance, not served by
// any registry): plain; instrument hands back the real URLConnection unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
