/*
 * Base for nodes that register a cancellation handler on a JobState and can be removed again
 * through dispose. A node is an Incomplete state with no list of its own, so it can stand as the
 * job's whole state; otherwise it sits in the list held by that state. dispose rereads the job
 * state in a loop, then either marks this node removed in the list or swaps it out for the empty
 * active state, and retries after a lost compare-and-set.
 */
package jobs

import handlers.CauseHandler
import kotlinx.coroutines.DisposableHandle
import linkedlist.LinkedListNode
import linkedlist.RemovedNode

public abstract class JobBase : LinkedListNode(), DisposableHandle, Incomplete, CauseHandler {

    /**
     * The job this node is registered with.
     */
    lateinit var job: JobState

    // Object.toString implementation
    final override fun toString(): String =
        "${this::class.java.simpleName}@${DebugUtils.addressOf(this)}[job@${DebugUtils.addressOf(job)}]"

    final override val isActive: Boolean get() = true
    final override val listOrNull: NodeList? get() = null

    override fun dispose() {
        // job is lateinit, so dispose throws UninitializedPropertyAccessException on a node that
        // was never registered.
        val currentJob = job
        while (true) {
            val state = currentJob.state
            if (state !is JobBase) {
                // the node sits in the state's list: unlink it from there
                if (state is Incomplete && state.listOrNull != null) {
                    while (true) {
                        val next = getNext()
                        // A RemovedNode as next means this node is already removed, so a second
                        // dispose does nothing.
                        if (next is RemovedNode) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LinkedListNode
                        // The marker for nextNode is cached in its own field and reused, so
                        // repeated removals don't create a new one.
                        var removed = LinkedListNode.REMOVED_UPDATER.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            LinkedListNode.REMOVED_UPDATER.lazySet(nextNode, removed)
                        }
                        var unlinked = false
                        while (true) {
                            // Swapping next for the marker marks this node as removed; the loop
                            // retries only while next is unchanged, and otherwise the outer loop
                            // reads the new next.
                            if (LinkedListNode.NEXT_UPDATER.compareAndSet(this, next, removed)) {
                                unlinked = true
                                break
                            }
                            if (LinkedListNode.NEXT_UPDATER.get(this) !== next) {
                                break
                            }
                        }
                        if (unlinked) {
                            // After marking, repairPrev mends the back link of the node that
                            // followed.
                            nextNode.repairPrev()
                            return
                        }
                    }
                }
                return
            }
            // Another single node is the state, so this node returns without changing anything.
            if (state !== this) {
                return
            }
            // this node alone is the job's state: replace it with the empty active state
            var swapped = false
            do {
                // If the state changes meanwhile, the outer loop reads it again and may take the
                // list path.
                if (JobState.STATE_UPDATER.compareAndSet(currentJob, state, JobConstants.EMPTY_ACTIVE)) {
                    swapped = true
                    break
                }
            } while (JobState.STATE_UPDATER.get(currentJob) === state)
            if (swapped) {
                return
            }
        }
    }

    /**
     * Handler body supplied by concrete nodes.
     */
    abstract fun onCancelled(cause: Throwable?)


    /**
     * Returns the job this node belongs to.
     */
    open val parent: ParentJob? get() = job
}
