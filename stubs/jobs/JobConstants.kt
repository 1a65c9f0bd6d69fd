// Stand-in for the kotlinx.coroutines constant that jobs/JobBase reads (internal to the library):
// EMPTY_ACTIVE is the empty, active job state.
package jobs

object JobConstants {
    @JvmField
    val EMPTY_ACTIVE: Any = Any()
}
