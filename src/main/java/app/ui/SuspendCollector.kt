package app.ui

import geometry.Position
import gestures.awaitPress
import pointer.PointerPass
import pointer.PointerScope
import pointergestures.awaitRelease

/**
 * Waits for a press, consumes it and hands its position to [onPress], then waits for the
 * release in the main pass and consumes it too.
 */
fun pressGesture(onPress: (Position) -> Unit): suspend PointerScope.() -> Unit = {
    val down = awaitPress()
    down.consume()
    onPress(down.position)
    awaitRelease(PointerPass.Main)?.consume()
}
