/*
 * Draws a piece of text through a Compose lambda object, picking one of fifteen numbered branches
 * (0 to 14) or a fallback by the `variant` fixed at construction. Every branch first checks
 * whether the composer may skip, and otherwise issues its own calls. Variants 7, 13 and 14 also
 * open a reusable layout node, set it up in a fixed order, emit children inside it and close it
 * with `endNode()`. The rest emit a single text call with their own mix of color, weight, style
 * and modifier.
 */
package app.ui.content

import P.Y_2
import P.a0_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import P.LayoutWeightElement
import app.driver3.y2_2
import j0.B2_2
import j0.J2_2
import j0.L2_2
import j0.M_2
import j0.P_2
import j0.u0_2
import j1.P_2 as TextStyle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import n1.z_2 as FontWeight

/** Composable content that shows [text] in the layout and style picked by [variant]. */
class TextContentLambda(@JvmField val text: String, @JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Invoked by the runtime as a composable lambda: `p1` must be a `Composer` and `p2` a
     * `Number`, or the casts throw `ClassCastException`. Each branch returns `Unit`, so the result
     * carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any `variant` outside 0 to 14, negative values included, takes the `else` branch at the
        // end.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skip when the composer reports nothing changed.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    // Worked case: with `p2` = 6, `6 and 3` is 2, so the branch skips if
                    // `composer.skipping` is true. With `p2` = 1 or 0 the masked value is not 2,
                    // so the text is emitted.
                    composer.skipToGroupEnd()
                } else {
                    // Only `text` and `composer` carry real values here; every other argument is
                    // `null`, 0, `0L` or `false`.
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                // The `Function2` signature returns `Any?`, so `Unit` is returned explicitly.
                return Unit
            }
            // Variants 1 through 5 and 8 repeat variant 0's body exactly. Each is a separate copy,
            // so editing one leaves the others unchanged.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            // Differs from variant 0 only in passing `FontWeight.w` in the sixth argument slot,
            // with its own integer masks.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val weight = FontWeight.w
                    B2_2.b(text, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131038)
                }
                return Unit
            }
            // Builds a node holding two texts in sequence: the caller's `text` and a fixed string
            // after it.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier chain is built here but only applied through
                    // `z0.a_2.d(composer, modifier)` below, which ties it to this composer.
                    val modifier: z0.r_2 = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.a_2.a.a(z0.o_2.a,
                        z0.c_2.d), 16f, 18f, 10f, 0.0f, 8), 132f)
                    // The row policy is computed through the composer before the node opens, so it
                    // is ready to hand to the node once it exists.
                    val rowPolicy: a0_2 = Y_2.a(P.k.g(4f), z0.c_2.l, composer, 54)
                    // The key hash and the local map are read from the composer's current state
                    // before `startReusableNode()` runs.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: z0.r_2 = z0.a_2.d(composer, modifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    // Emit a new layout node, or reuse the existing one on recomposition.
                    composer.startReusableNode()
                    // `inserting` is true on first composition, so a node is created from
                    // `nodeFactory`. On later passes `useNode()` reuses the node already in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node receives its values in a fixed order: the row policy, the
                    // composition local map, the key hash if needed, then the materialized
                    // modifier.
                    n0.b_2.q(rowPolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash: Y0.i_2 = Y0.k.g
                    // The key hash is written on insertion, or when the remembered value differs.
                    // For example, if both the remembered and the current hash are 42, the write
                    // is skipped.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A0.a_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    // Only the font family and the weight are set; every other style
                    // field keeps its default.
                    val titleStyle = TextStyle(fontFamily = y2_2.o, fontWeight = FontWeight.w)
                    // This one color serves both texts. The title uses it as is, and the fixed
                    // string's color is derived from it with 0.94f, so changing it changes both.
                    val color: Long = G0.r_2.c
                    B2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null,
                        titleStyle, composer, 384, 1576368, 51194)
                    // The second style uses `y2_2.p` and `FontWeight.v`, unlike the title's
                    // `y2_2.o` and `FontWeight.w`.
                    val currencyStyle = TextStyle(fontFamily = y2_2.p, fontWeight = FontWeight.v)
                    // This string does not depend on `text`, so it appears unchanged whatever text
                    // the caller supplies.
                    B2_2.b("\u062f.\u0639", null, G0.r_2.c(0.94f, color), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null, currencyStyle, composer, 390, 1576320, 53242)
                    // This closes the node opened by startReusableNode. Every startReusableNode needs exactly one endNode(), or
                    // the slot table is left unbalanced.
                    composer.endNode()
                }
                return Unit
            }
            // Same body as variant 0, kept as its own copy.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The color comes from the `onSurface` value of the `M_2` read through the
                    // `P_2.a` composition local, combined with 0.35f.
                    val color = G0.r_2.c(0.35f, (composer.consume(P_2.a) as M_2).onSurface.value.toLong())
                    // The style is `bodyMedium` from the `J2_2` read through `L2_2.a`, so it
                    // follows whatever that local provides at this point in the tree.
                    val textStyle: TextStyle = (composer.consume(L2_2.a) as J2_2).bodyMedium
                    B2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                        65530)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = z0.o_2.a
                    val padding = 14f
                    // One `padding` value fills both numeric arguments, so they stay equal if it
                    // is changed.
                    val modifier: z0.r_2 = androidx.compose.foundation.layout.b_2.l(baseModifier, padding, padding)
                    // Unlike variant 9, this one passes a modifier along with a style
                    // (`bodyLarge`), and leaves the color at `0L`.
                    val textStyle: TextStyle = (composer.consume(L2_2.a) as J2_2).bodyLarge
                    B2_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                        65532)
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Color is taken from `onErrorContainer`, and the text gets a modifier built
                    // from 16f and 14f.
                    val color = (composer.consume(P_2.a) as M_2).onErrorContainer.value.toLong()
                    val modifier: z0.r_2 = androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 16f, 14f)
                    B2_2.b(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48,
                        0, 131064)
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same weight as variant 6, plus an explicit `onSurface` color, with no style.
                    val color = (composer.consume(P_2.a) as M_2).onSurface.value.toLong()
                    val weight = FontWeight.w
                    B2_2.b(text, null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131034)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Opens a node with a single text child, using a modifier built from 52f and a
                    // `MeasurePolicy`.
                    val modifier: z0.r_2 = androidx.compose.foundation.layout.c_2.e(z0.o_2.a, 52f)
                    // `boxPolicy` is obtained with `z0.c_2.e` and `false` and is handed to the
                    // node just as variant 7 hands over its row policy.
                    val boxPolicy: K_2 = P.o_2.d(z0.c_2.e, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: z0.r_2 = z0.a_2.d(composer, modifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    // Emit a new layout node, or reuse the existing one on recomposition.
                    composer.startReusableNode()
                    // Same create-or-reuse step as in variant 7.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(boxPolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash: Y0.i_2 = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A0.a_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    // The child's style, weight and color are all read here, inside the open node,
                    // from the same two composition locals used elsewhere.
                    val textStyle: TextStyle = (composer.consume(L2_2.a) as J2_2).labelLarge
                    val weight = FontWeight.v
                    val color = (composer.consume(P_2.a) as M_2).onSurfaceVariant.value.toLong()
                    B2_2.b(text, null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608,
                        0, 65498)
                    // Closes the node opened above; its only child is the text call just made.
                    composer.endNode()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // `baseModifier` is reused later for the icon's size, separately from the
                    // row's modifier chain.
                    val baseModifier = z0.o_2.a
                    val modifier: z0.r_2 = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c(baseModifier,
                        1.0f), 20f, 12f)
                    val verticalAlignment: z0.i_2 = z0.c_2.k
                    // This row policy uses `P.k.a` and `verticalAlignment`, with 48 as the integer
                    // argument, where variant 7 passes different values.
                    val rowPolicy: a0_2 = Y_2.a(P.k.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: z0.r_2 = z0.a_2.d(composer, modifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    // Emit a new layout node, or reuse the existing one on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(rowPolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash: Y0.i_2 = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A0.a_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    // This opens a group whose key is fixed, closed by endReplaceGroup() below. A constant
                    // key lets recomposition match the group to its slots.
                    composer.startReplaceGroup(-1754953387)
                    // The local is held in a variable so the text and the icon both read `primary`
                    // from the same `P_2.a` source.
                    val colorsLocal: ProvidableCompositionLocal<*> = P_2.a
                    val textColor = (composer.consume(colorsLocal) as M_2).primary.value.toLong()
                    composer.endReplaceGroup()
                    val weight = FontWeight.w
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight element is the text's modifier, while the icon gets its own
                    // modifier built from `baseModifier`.
                    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // The `bodyLarge` style is read outside both replace groups, unlike the two
                    // color reads.
                    val textStyle: TextStyle = (composer.consume(L2_2.a) as J2_2).bodyLarge
                    B2_2.b(text, element, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0,
                        0, 65496)
                    // The second fixed-key group wraps the icon and its color read, mirroring the
                    // group around the text color.
                    composer.startReplaceGroup(-1754944531)
                    val icon: M0.f_2 = C.a_2.z()
                    // Read again inside this group rather than reusing `textColor`. In the same
                    // composition both reads come from the same local, so the icon and text colors
                    // match.
                    val iconColor = (composer.consume(colorsLocal) as M_2).primary.value.toLong()
                    // The icon's modifier is built from `baseModifier` and 18f, not from the row's
                    // padded modifier.
                    u0_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(baseModifier, 18f), iconColor, composer, 432, 0)
                    composer.endReplaceGroup()
                    // This closes the row node opened by startReusableNode, after both inner groups are closed.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                // Fallback for every unmatched `variant`: the text with an `onSurface` color and
                // no style or modifier.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = (composer.consume(P_2.a) as M_2).onSurface.value.toLong()
                    B2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131066)
                }
                return Unit
            }
        }
    }
}
