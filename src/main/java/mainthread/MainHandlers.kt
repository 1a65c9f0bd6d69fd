/*
 * Builds a main-thread coroutine dispatcher on top of an asynchronous Handler. createHandler uses
 * Handler.createAsync on Android P and later. Below P it uses a reflected Handler constructor
 * whose third argument asks for async messages, and it falls back to a plain Handler when that
 * constructor is not found.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any failure while building the main-looper handler is caught. A failure Result maps to null
     * instead of escaping the initializer.
     */
    init {
        val result: Any? = try {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable) {
            Result.failure<HandlerDispatcher>(e)
        }
        val mainHandler = (if (result is Result<*>) null else result) as HandlerDispatcher?
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so invoke gets null as its receiver; errors from it are not
            // caught here and reach the caller, which inside init is the catch above.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        val constructor: Constructor<Handler>
        try {
            // Boolean::class.java is the primitive boolean class, which matches the (Looper,
            // Callback, boolean) signature.
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // fallback to regular handler
            return Handler(looper)
        }

        // Passing true sets the async flag, so messages from this handler are not held back by
        // sync barriers.
        return constructor.newInstance(looper, null, true)
    }
}
