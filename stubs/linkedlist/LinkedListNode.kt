// Stand-in for kotlinx.coroutines' internal lock-free list node, which jobs/JobBase extends
// (the library keeps it internal, so no public class can take its place).
package linkedlist

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LinkedListNode {
    @Volatile
    @JvmField
    var next: Any? = this

    @Volatile
    @JvmField
    var prev: LinkedListNode = this

    @Volatile
    @JvmField
    var removedRef: RemovedNode? = null

    fun getNext(): Any? = next

    // Points the successor's prev back at this node once it is linked behind it.
    fun repairPrev() {
        val successor = next
        if (successor is RemovedNode) successor.ref.prev = this
        else if (successor is LinkedListNode) successor.prev = this
    }

    companion object {
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "next")

        @JvmField
        val REMOVED_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode, RemovedNode> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, RemovedNode::class.java, "removedRef")
    }
}

// Marks a node as removed from the list; ref is the node that follows it.
class RemovedNode(@JvmField val ref: LinkedListNode)
