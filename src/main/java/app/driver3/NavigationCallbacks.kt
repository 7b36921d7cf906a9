/*
 * Packs many small lambdas into one class. The index given at construction picks the body, and
 * invoke dispatches on it at every call. The bodies include navigation option and popUpTo blocks,
 * integer negation, selectors that return a model's id or the string itself, a string check, and
 * enter and exit transition specs.
 */
package app.driver3

import com.seltetix.core.models.Notification
import com.seltetix.core.models.RideOffer
import com.seltetix.core.models.SupportMessage
import com.seltetix.core.models.Transaction
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import animation.AnimationSpecs

/**
 * The index picks one body. Callers must pass the type that branch casts to (NavOptionsBuilder,
 * PopUpToBuilder, Int, a model, String or TransitionScope), or it throws ClassCastException.
 */
class NavigationCallbacks(val index: Int) : Function1<Any?, Any?> {

  override operator fun invoke(p: Any?): Any? {
    when (index) {

      // Navigation option blocks
      0 -> {
        // The cast to a receiver lambda works because a function type with a receiver and
        // Function1 are the same type at run time.
        val builder = p as NavOptionsBuilder
        // The outer blocks create their inner block by index: 0 uses 2, 3 uses 4, 5 uses 6, and 7
        // uses 8. Only the wallet pair sets inclusive to false.
        builder.popUpTo("login", NavigationCallbacks(2) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
            return Unit
      }

      1 -> {
        (p as NavOptionsBuilder).launchSingleTop = true
            return Unit
      }

      2 -> {
          (p as PopUpToBuilder).inclusive = true
            return Unit
      }

      3 -> {
        val builder = p as NavOptionsBuilder
        builder.popUpTo("wallet", NavigationCallbacks(4) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
            return Unit
      }

      4 -> {
          (p as PopUpToBuilder).inclusive = false
            return Unit
      }

      5 -> {
        val builder = p as NavOptionsBuilder
        builder.popUpTo("otp", NavigationCallbacks(6) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
            return Unit
      }

      6 -> {
          (p as PopUpToBuilder).inclusive = true
            return Unit
      }

      7 -> {
        (p as NavOptionsBuilder).popUpTo("pendingApproval", NavigationCallbacks(8) as PopUpToBuilder.() -> Unit)
            return Unit
      }

      8 -> {
          (p as PopUpToBuilder).inclusive = true
            return Unit
      }

      // Indices 9 and 10 are popUpTo blocks that no outer block in this class creates. Each sets
      // inclusive to true.
      9 -> {
          (p as PopUpToBuilder).inclusive = true
            return Unit
      }

      10 -> {
          (p as PopUpToBuilder).inclusive = true
            return Unit
      }

      // Negates the number, so 40 gives -40. Int.MIN_VALUE comes back unchanged because of
      // overflow.
      11 -> {
          return (p as Int).unaryMinus()
      }

      12 -> {
        return (p as Int).unaryMinus()
      }

      // Selectors 13, 14, 16 and 18 each return the id field of their model as Any?.
      13 -> {
        return (p as SupportMessage).id
      }

      14 -> {
        return (p as Transaction).id
      }

      15 -> {
        // Returns the argument itself. A non-String argument throws, and so does null.
        return p as String
      }

        16 -> {
            return (p as RideOffer).id
        }
        // Only casts the argument to String and returns Unit.
        17 -> {
            (p as String)
            return Unit
        }
        18 -> {
            val n = p as Notification
            return n.id
        }
      // Enter and exit transitions
      19 -> {
          val scope = p as TransitionScope

          // Indices 19 and 21 build the same enter spec with a 150 tween. Index 20 and the else
          // branch build the same exit spec with a 110 tween.
          return Transitions.enterSpec(
              AnimationSpecs.tweenSpec(150,0,null,6),2
          )
      }

        20 -> {
            val scope = p as TransitionScope

            return Transitions.exitSpec(
                AnimationSpecs.tweenSpec(110,0,null,6),2
            )
        }
        21 -> {
            val scope = p as TransitionScope

            return Transitions.enterSpec(
                AnimationSpecs.tweenSpec(150,0,null,6),2
            )
        }
      else -> {
          // Handles every index not listed above, negative ones included, so an unexpected index
          // yields an exit spec or a ClassCastException.
          val scope = p as TransitionScope

          return Transitions.exitSpec(
              AnimationSpecs.tweenSpec(110,0,null,6),2
          )
      }
    }
  }
}
