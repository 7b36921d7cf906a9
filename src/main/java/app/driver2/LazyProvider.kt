package app.driver2

import app.ride.HomeScreen
import app.ride.MainScreen

/** Lazy values built on first access; selector 5: the car session's home screen, made once its car context is set. */
class LazyProvider(val owner: Any, val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        5 -> HomeScreen((owner as MainScreen).carContext)
        else -> throw IllegalArgumentException("selector $selector")
    }
}
