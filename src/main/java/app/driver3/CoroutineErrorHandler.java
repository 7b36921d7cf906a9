/*
 * A coroutine context element that receives uncaught coroutine exceptions and discards them.
 */
package app.driver3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are deliberately ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
    }

    /**
     * The caller supplies the key under which this element is stored in a CoroutineContext and
     * looked up there.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
