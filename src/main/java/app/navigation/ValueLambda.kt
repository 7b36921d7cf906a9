/*
 * One-argument lambda applying value to obj as kind selects. Kind 0 tests string equality and kind
 * 1 passes value and an IntRange to M7.k.g0. Every other kind writes value into a g1.t_2 through
 * g1 helpers. Kinds 3 and 5 match, as do 2 and 6.
 */
package app.navigation

import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

class ValueLambda(
    val value: String,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kinds 0 and 1 return their call's result, and every other kind returns Unit.
     */
    override fun invoke(obj: Any?): Any = when (kind) {
        0 -> (obj as String) == value
        1 -> M7.k.g0(value, obj as IntRange)
        2 -> { val t = obj as g1.t_2; g1.r_2.d(t, value); g1.r_2.e(t, 5); Unit }
        3 -> { g1.r_2.d(obj as g1.t_2, value); Unit }
        4 -> { val t = obj as g1.t_2; g1.p_2.d.a(t, value); Unit }
        5 -> { g1.r_2.d(obj as g1.t_2, value); Unit }
        6 -> { val t = obj as g1.t_2; g1.r_2.d(t, value); g1.r_2.e(t, 5); Unit }
        7 -> { val t = obj as g1.t_2; g1.p_2.d.a(t, value); g1.p_2.r.a(t, 0f); Unit }
        else -> { val t = obj as g1.t_2; (t as g1.i_2).n(g1.p_2.J, value); Unit }
    }
}
