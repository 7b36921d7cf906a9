/*
 * Creates Handlers for a Looper, preferring asynchronous ones whose messages are not held back by
 * synchronization barriers, and on first use of the object builds one for the main looper. On API
 * 28 and later it calls Handler.createAsync through reflection. Below that it looks up the
 * three-argument constructor and falls back to a plain Handler when the constructor is absent.
 */
package app.driver

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {

    init {
        // Builds a holder for a main-thread handler; a failure is ignored
        runCatching {
            val main = Looper.getMainLooper()
            val handler = createHandler(main)
            ContextHolder(handler)
        }.getOrNull()
    }

    /** Creates an asynchronous handler for [looper], or a plain one where the async constructor is missing. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val handlerClass = Handler::class.java
            val parameterTypes = arrayOf<Class<*>>(Looper::class.java)
            // On API 28 and later, a reflection failure here is not caught and propagates to the
            // caller.
            val createAsync = handlerClass.getDeclaredMethod("createAsync", *parameterTypes)
            val nullReceiver: Any? = null
            return createAsync.invoke(nullReceiver, looper) as Handler
        } else {
            val handlerClass = Handler::class.java
            val booleanType = Boolean::class.javaPrimitiveType!!
            val parameterTypes = arrayOf<Class<*>>(
                Looper::class.java,
                Handler.Callback::class.java,
                booleanType,
            )
            val constructor: Constructor<Handler> = try {
                handlerClass.getDeclaredConstructor(*parameterTypes)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // The arguments are the looper, no callback and true, which asks for asynchronous
            // messages.
            return constructor.newInstance(looper, null, true)
        }
    }

    const val DEFAULT_FLAG = 0

    @Volatile
    private var choreographer: Choreographer? = null
}
