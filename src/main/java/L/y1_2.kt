package L

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Shrunk TapGestureDetectorKt: detectTapGestures with onDoubleTap and onTap as called (onLongPress and
 * onPress were dropped, so they keep their defaults); a null handler is one left out by the $default mask.
 */
object y1_2 {
    @JvmStatic fun d(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>, mask: Int): Any? =
        suspend { scope.detectTapGestures(onDoubleTap = onDoubleTap, onTap = onTap) }.startCoroutineUninterceptedOrReturn(continuation)
}
