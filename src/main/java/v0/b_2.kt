@file:Suppress("ClassName", "UNCHECKED_CAST")

package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

/**
 * The shrunk ComposableLambdaImpl holder, `v0.b_2(block, tracked, key)` (open: the invented twins
 * lambdas.ComposableLambda, composable.ComposableLambda and composelambda.ComposableContent extend it).
 * ComposableLambdaImpl is final, so this wraps one made by the real API and forwards invoke by arity.
 * The FunctionN supertypes use Any? arguments and a Unit result so that Java sees
 * Function4<Object,Object,Object,Object,Unit>, assignable without a cast to navigation-compose's
 * Function4<? super AnimatedContentScope, ? super NavBackStackEntry, ? super Composer, ? super Integer, Unit>
 * (ComposableLambda itself returns Object, which Java would reject there).
 *
 * FunctionBase.arity: a Kotlin cast to a function type (`x as @Composable () -> Unit`, or a Function4 cast)
 * compiles to TypeIntrinsics.beforeCheckcastToFunctionOfArity(x, n), which takes the arity from FunctionBase
 * or else from the FIRST FunctionN interface found (here 2): without this, casting a b_2 to a 4-ary type
 * throws ClassCastException "v0.b_2 cannot be cast to kotlin.jvm.functions.Function4". The arity is the block's.
 */
open class b_2(block: Any, tracked: Boolean, key: Int) :
    Function2<Any?, Any?, Unit>,
    Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>,
    Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    FunctionBase<Unit> {

    override val arity: Int = TypeIntrinsics.getFunctionArity(block)

    @JvmField val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(p1: Any?, p2: Any?) {
        lambda.invoke(p1 as Composer, (p2 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        lambda.invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        lambda.invoke(p1, p2, p3 as Composer, (p4 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        lambda.invoke(p1, p2, p3, p4 as Composer, (p5 as Number).toInt())
    }
}
