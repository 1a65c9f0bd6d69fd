package androidx.activity;

import java.util.ArrayList;

/**
 * Each instance owns its own final lock object and list.
 */
public final class u_2 {
    public boolean b;
    public final Object a = new Object();
    public final ArrayList c = new ArrayList();

    public u_2(java.util.concurrent.Executor executor, kotlin.jvm.functions.Function0 callback) {
    }
}
