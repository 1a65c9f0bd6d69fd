// Stand-in for the repackaged kotlinx.coroutines constant that jobs/JobBase reads: q is the
// empty, active job state.
package com.google.android.gms.internal.measurement

object p0_2 {
    @JvmField
    val q: Any = Any()
}
