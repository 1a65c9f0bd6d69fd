/*
 * A fixed-capacity, last-in-first-out pool of reusable instances behind the AndroidX Pools.Pool
 * interface. acquire and release pick an implementation pair by mode. count is both the number of
 * pooled items and the next free slot in items.
 */
package pool

import androidx.core.util.Pools

// Mode 0 stores and hands out instances unchecked; any other mode rejects
// instances already in the pool and never hands out a null entry.
open class ObjectPool constructor(maxPoolSize : Int, private val mode: Int) : Pools.Pool<Any> {
    private val items: Array<Any?>
    private var count: Int = 0

    init {
        // Zero or negative sizes fail at construction.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            items = arrayOfNulls(maxPoolSize)
        }
    }

    override fun acquire(): Any? {
        return if(mode == 0) obtainUnchecked() else  obtainChecked()
    }

    override fun release(instance: Any): Boolean {
        return if(mode == 0) releaseUnchecked(instance) else releaseChecked(instance)
    }

    private fun obtainUnchecked(): Any? {
        val instance:Any?
        if (count > 0) {
            count -= 1
            instance = items[count]
            // Clearing the slot drops the pool's reference to the handed-out instance.
            items[count] = null
        } else {
            instance = null
        }
        return instance
    }

    private fun releaseUnchecked(instance: Any): Boolean {
        // When full, nothing is stored and false is returned, leaving the instance to the caller.
        if (count < items.size) {
            items[count] = instance
            count += 1
            return true
        }
        return false
    }

    private fun obtainChecked(): Any? {
        if (count > 0) {
            val lastIndex = count - 1
            val result: Any = items[lastIndex]!!
            items[lastIndex] = null
            count -= 1
            return result
        } else {
            return null
        }
    }

    private fun releaseChecked(instance: Any): Boolean {
        // Identity scan of the filled slots; with count 0 the range 0..-1 is empty.
        for (i in 0..(count - 1)) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (count < items.size) {
            items[count] = instance
            count += 1
            return true
        }
        return false
    }
}
