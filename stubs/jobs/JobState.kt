// Stand-ins for kotlinx.coroutines' internal job machinery that jobs/JobBase names (the library
// keeps these internal): the job's state holder, its handler list, the incomplete-state view and
// the address helper used by toString.
package jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

interface ParentJob

open class JobState : ParentJob {
    @Volatile
    @JvmField
    var state: Any? = null

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<JobState, Any> =
            AtomicReferenceFieldUpdater.newUpdater(JobState::class.java, Any::class.java, "state")
    }
}

class NodeList : linkedlist.LinkedListNode(), Incomplete {
    override val isActive: Boolean get() = true
    override val listOrNull: NodeList? get() = this
}

interface Incomplete {
    val isActive: Boolean
    val listOrNull: NodeList?
}

object DebugUtils {
    fun addressOf(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
