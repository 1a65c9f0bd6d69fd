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

/**
 * Runnable that runs one of several actions chosen by kind; any kind other than 0 to 6 loads a
 * file size for a DownloadAdapter row.
 */
class o_2(
    target: Any?,
    arg: Int,
    payload: Any?,
    kind: Int,
) : Runnable {

    @JvmField
    val C: Int = kind

    @JvmField
    val D: Any? = target

    @JvmField
    val E: Int = arg

    @JvmField
    val F: Any? = payload

    /**
     * Same as the primary constructor with payload and arg swapped; both store identical fields.
     */
    constructor(target: Any?, payload: Any?, arg: Int, kind: Int) : this(target, arg, payload, kind)

    override fun run() {
        val kind = C
        val arg = E
        val payload = F
        val target = D
        // Each branch casts target and payload to the types it expects, so a wrong pairing throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val registry = target as ActivityResultRegistry
                val pending = payload as ActivityResultContract.SynchronousResult<*>
                registry.dispatchResult(arg, pending.value)
            }
            // The exception travels back inside a RESULT_CANCELED intent rather than being thrown.
            1 -> (target as ActivityResultRegistry).dispatchResult(
                arg,
                Activity.RESULT_CANCELED,
                Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException)
            )
            2 -> {
                val holders = target as CopyOnWriteArraySet<o1.m_2>
                val notifier = payload as o1.k_2
                for (holder in holders) {
                    // Holders with d set are skipped; arg -1 skips the b.b call.
                    if (holder.d) continue
                    if (arg != -1) holder.b.b(arg)
                    holder.c = true
                    notifier.invoke(holder.a)
                }
            }
            3 -> {
                val binder = (target as m6.b_2).E as s1.f1_2
                val pair = payload as Pair<Int, c2.e0_2>
                (binder.h as t1.w_2).v(pair.first, pair.second, arg)
            }
            4 -> {
                val item = target as x1.n_2
                val sink = payload as x1.o_2
                sink.v(item.a, item.b, arg)
            }
            5 -> (target as w3.a_2).c.n(arg, payload)
            6 -> (target as w3.c_2).n(arg, payload)
            else -> DownloadViewHolder.loadFileSize(target as DownloadAdapter, arg, payload as DownloadViewHolder)
        }
    }
}
