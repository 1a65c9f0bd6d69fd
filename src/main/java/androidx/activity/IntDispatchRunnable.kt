/*
 * Carries a target, an int argument, a payload and a kind code, and in run() picks one of eight
 * actions by kind. Each branch casts target and payload to the types it expects and forwards arg,
 * so a kind paired with the wrong objects fails with ClassCastException only when run() executes,
 * not at construction. Kinds 0 and 1 deliver results to an ActivityResultRegistry. Kinds 2 to 6
 * notify listeners or message sinks. Kind 7, or any value above 6, loads a download row's file
 * size.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import com.example.imr.yldownloader.adapters.DownloadAdapter
import com.example.imr.yldownloader.adapters.DownloadViewHolder
import java.util.concurrent.CopyOnWriteArraySet

class IntDispatchRunnable(
    target: Any?,
    arg: Int,
    payload: Any?,
    kind: Int,
) : Runnable {

    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val arg: Int = arg

    @JvmField
    val payload: Any? = payload

    /**
     * Same fields as the primary constructor, with payload given before arg.
     */
    constructor(target: Any?, payload: Any?, arg: Int, kind: Int) : this(target, arg, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ActivityResultRegistry
                val pending = payload as ActivityResultContract.SynchronousResult<*>
                // Kind 0 hands an already computed synchronous result straight to the registry
                // under request code arg.
                registry.dispatchResult(arg, pending.value)
            }
            // Kind 1 turns a failed IntentSender launch into a RESULT_CANCELED result whose Intent
            // carries the exception as an extra.
            1 -> (target as ActivityResultRegistry).dispatchResult(
                arg,
                Activity.RESULT_CANCELED,
                Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException)
            )
            2 -> {
                val holders = target as CopyOnWriteArraySet<mediautil.ListenerHolder>
                val notifier = payload as mediautil.ListenerEvent
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed by
                // a listener during notify cause no ConcurrentModificationException.
                for (holder in holders) {
                    // Released holders are skipped; arg -1 skips adding a flag.
                    if (holder.released) continue
                    if (arg != -1) holder.flags.add(arg)
                    // Set for every holder that gets the event, whether or not a flag was added.
                    holder.needsIterationFinishedEvent = true
                    notifier.invoke(holder.listener)
                }
            }
            3 -> {
                val sourceList = (target as player.ForwardingEventListener).mediaSourceList as player.MediaSourceList
                val pair = payload as Pair<Int, source.PeriodId>
                (sourceList.analyticsCollector as drm.DrmSessionEventListener).onDrmSessionAcquired(pair.first, pair.second, arg)
            }
            4 -> {
                val dispatcher = target as drm.DrmEventDispatcher
                val listener = payload as drm.DrmSessionEventListener
                // Kind 4 takes the first two arguments from the dispatcher itself and only the
                // listener from payload.
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, arg)
            }
            // Kinds 5 and 6 differ only in whether target holds the sink or is the sink.
            5 -> (target as dispatch.MessageSinkHolder).sink.handleMessage(arg, payload)
            6 -> (target as dispatch.MessageSink).handleMessage(arg, payload)
            else -> DownloadViewHolder.loadFileSize(target as DownloadAdapter, arg, payload as DownloadViewHolder)
        }
    }
}
