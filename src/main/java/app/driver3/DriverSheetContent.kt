/*
 * Renders a failure sheet as a composable body that takes padding. An outer node holds three
 * stacked elements whose modifiers take the three progress values, a text node that ends in a
 * failed-status badge, a node with tertiaryText and label, a trip card, an optional heading card,
 * and retry and later buttons. Nodes are emitted by hand through the Composer, so each
 * startReusableNode needs its endNode in nesting order.
 */
package app.driver3

import android.content.Context
import components.AppComponents
import design.ButtonStyle
import app.ui.content.CardStyle
import java.util.Date
import kotlin.reflect.KFunction
import app.theme.ThemeColors
import com.seltetix.driver.R

/**
 * Implements Function3, so the instance itself is invoked with padding, a Composer and an Int of
 * changed flags. All inputs arrive through the constructor, and only the composer remembers
 * anything between passes.
 */
class DriverSheetContent(
    val primaryProgress: androidx.compose.animation.core.Animatable<Float, *>,
    val colorScheme: ThemeColors,
    val heading: Double?,
    val onClick: () -> Unit,
    val context: Context,
    val label: String,
    val date: Date,
    val pickupAddress: String,
    val dropAddress: String,
    val vehicleName: String,
    val callPhone: String,
    val secondaryProgress: androidx.compose.animation.core.Animatable<Float, *>,
    val tertiaryProgress: androidx.compose.animation.core.Animatable<Float, *>,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val item: Z0.u0_2
) : Function3<P.Q_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(padding: P.Q_2, composer: androidx.compose.runtime.Composer, i: Int) {
        var i2: Int
        // Zero in that slot means no change state was supplied, so 4 is recorded when
        // composer.changed(padding) is true and 2 otherwise.
        if ((i and 6) == 0) {
            i2 = i or if (composer.changed(padding)) 4 else 2
        } else {
            i2 = i
        }
        // Skip recomposition when nothing changed
        if ((i2 and 19) == 18 && composer.skipping) {
            // Worked case: i = 16 with padding unchanged gives i2 = 18, and 18 and 19 is 18, so
            // this branch runs while the composer is skipping. With padding changed, i2 = 20, and
            // 20 and 19 is 16, so the else branch rebuilds everything.
            composer.skipToGroupEnd()
        } else {
            val modifier = z0.o_2.a
            // Padding is used only here, so it shapes only the outer node's modifier and not its
            // children.
            val scrollModifier = I6.S_2.M(
                androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c, padding),
                I6.S_2.I(composer)
            )
            // The same 20f goes both into the policy spacing and into the modifier call on the
            // next line.
            val columnSpacing = 20f
            val paddedModifier = androidx.compose.foundation.layout.b_2.k(scrollModifier, columnSpacing)
            val centerHorizontally = z0.c_2.n
            val columnPolicy = P.v_2.a(P.k.g(columnSpacing), centerHorizontally, composer, 54)
            // Hash and locals are read just before startReusableNode, so they belong to the node
            // about to be emitted.
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = z0.a_2.d(composer, paddedModifier)
            // This factory and the four setters fetched below are reused for all five nodes in the
            // body.
            val nodeFactory = Y0.k.b
            composer.startReusableNode()
            // Every node below repeats this sequence: startReusableNode, this composer.inserting branch, then policy,
            // locals, hash and modifier. Keep the copies in step when editing one.
            if (composer.inserting) {
                // createNode runs only when this position is first inserted, and later passes
                // reuse the node. The setter calls that follow run on both paths, so policy,
                // locals and modifier stay current.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Y0.k.f
            n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
            val setLocals = Y0.k.e
            n0.b_2.q(columnLocals, setLocals, composer)
            val setHash = Y0.k.g
            // The hash write is skipped when the remembered value already equals columnHash, so a
            // stable position does not rewrite it on each pass.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                A0.a_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Y0.k.d
            n0.b_2.q(columnModifier, setModifier, composer)
            // Emitted as the outer node's first child with 8f. A matching call with
            // standardSpacing (16f) comes last.
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))

            // Pulsing circles around the icon
            val outerCircleModifier = N4.e_2.z(
                androidx.compose.foundation.layout.c_2.k(modifier, 118f),
                (primaryProgress.value as Number).toFloat()
            )
            // Alphas across the sheet: 0.1f here, 0.18f for the inner element, 0.12f and 0.22f for
            // the badge fill and border, 0.08f for card shadows, and 0.65f for the outline button
            // border.
            val outerCircleColor = G0.r_2.c(0.1f, colorScheme.accent.value.toLong())
            val circleShape = X.f_2.a
            val outerCircle = androidx.compose.foundation.a_2.b(outerCircleModifier, outerCircleColor, circleShape)
            val boxPolicy = P.o_2.d(z0.c_2.e, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = z0.a_2.d(composer, outerCircle)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(boxPolicy, setMeasurePolicy, composer)
            n0.b_2.q(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                A0.a_2.x(boxHash, composer, boxHash, setHash)
            }
            n0.b_2.q(boxModifier, setModifier, composer)
            val innerCircleModifier = N4.e_2.z(
                androidx.compose.foundation.layout.c_2.k(modifier, 86f),
                (secondaryProgress.value as Number).toFloat()
            )
            val accent = colorScheme.accent
            // First child of the box opened above, sized 86f, with secondaryProgress. The 68f
            // child with tertiaryProgress follows it.
            P.o_2.a(
                androidx.compose.foundation.a_2.b(innerCircleModifier, G0.r_2.c(0.18f, accent.value.toLong()), circleShape),
                composer,
                0
            )
            j0.u0_2.b(
                d8.b_2.p(), null,
                N4.e_2.z(
                    androidx.compose.foundation.layout.c_2.k(modifier, 68f),
                    (tertiaryProgress.value as Number).toFloat()
                ),
                colorScheme.accent.value.toLong(), composer, 48, 0
            )
            // Balances the circle box's startReusableNode. The five startReusableNode calls in this body are matched by five
            // endNode() calls.
            composer.endNode()

            // textSpacing (6f) is also the badge's second padding value, next to 12f.
            val textSpacing = 6f
            val textColumnPolicy = P.v_2.a(P.k.g(textSpacing), centerHorizontally, composer, 54)
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = z0.a_2.d(composer, modifier)
            // This node stays open through the badge, so the badge is its last child, after
            // primaryText and secondaryText.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(textColumnPolicy, setMeasurePolicy, composer)
            n0.b_2.q(textColumnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                A0.a_2.x(textColumnHash, composer, textColumnHash, setHash)
            }
            n0.b_2.q(textColumnModifier, setModifier, composer)
            val headlineStyle = j0.W1_2.p(composer).headlineSmall
            val boldWeight = n1.z_2.w
            j0.B2_2.b(
                primaryText, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                headlineStyle, composer, 196608, 0, 65502
            )
            val secondaryStyle = j0.W1_2.p(composer).bodyMedium
            val secondaryColor = j0.W1_2.o(composer).onSurfaceVariant.value.toLong()
            j0.B2_2.b(
                secondaryText, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                secondaryStyle, composer, 0, 0, 65530
            )

            // Pill-shaped badge
            val badgeColor = G0.r_2.c(0.12f, accent.value.toLong())
            // The same 999f radius shape is passed for both the fill and the border, so the two
            // outlines match.
            val pillRadius = 999f
            val badgeModifier = androidx.compose.foundation.layout.b_2.l(
                N4.e_2.c(
                    androidx.compose.foundation.a_2.b(modifier, badgeColor, X.f_2.b(pillRadius)),
                    1f,
                    G0.r_2.c(0.22f, accent.value.toLong()),
                    X.f_2.b(pillRadius)
                ),
                12f,
                textSpacing
            )
            val badgePolicy = P.o_2.d(z0.c_2.a, false)
            val badgeHash = composer.compoundKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeNodeModifier = z0.a_2.d(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(badgePolicy, setMeasurePolicy, composer)
            n0.b_2.q(badgeLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != badgeHash) {
                A0.a_2.x(badgeHash, composer, badgeHash, setHash)
            }
            n0.b_2.q(badgeNodeModifier, setModifier, composer)
            // The badge text always comes from the detail_status_failed resource and takes no
            // constructor value.
            val badgeText = d8.b_2.D(R.string.detail_status_failed, composer)
            val badgeStyle = j0.W1_2.p(composer).labelLarge
            val badgeWeight = n1.z_2.v
            j0.B2_2.b(
                badgeText, null, colorScheme.accent.value.toLong(), 0L, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, badgeStyle, composer, 196608, 0, 65498
            )
            // The first endNode closes the badge and the second closes the text node. Dropping or
            // reordering either leaves the following nodes nested in the wrong parent.
            composer.endNode()
            composer.endNode()

            // This node is a sibling of the text node, with the tighter 4f spacing between
            // tertiaryText and label.
            val detailPolicy = P.v_2.a(P.k.g(4f), centerHorizontally, composer, 54)
            val detailHash = composer.compoundKeyHash
            val detailLocals = composer.currentCompositionLocalMap
            val detailModifier = z0.a_2.d(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(detailPolicy, setMeasurePolicy, composer)
            n0.b_2.q(detailLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != detailHash) {
                A0.a_2.x(detailHash, composer, detailHash, setHash)
            }
            n0.b_2.q(detailModifier, setModifier, composer)
            val tertiaryStyle = j0.W1_2.p(composer).bodyMedium
            val tertiaryColor = j0.W1_2.o(composer).onSurfaceVariant.value.toLong()
            j0.B2_2.b(
                tertiaryText, null, tertiaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                tertiaryStyle, composer, 0, 0, 65530
            )
            val labelStyle = j0.W1_2.p(composer).displaySmall
            j0.B2_2.b(
                label, null, colorScheme.accent.value.toLong(), 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 196608, 0, 65498
            )
            composer.endNode()

            // Both cards share the 22f radius, Elevated style, 0.08f outline shadow and 3f
            // elevation, so a change to one should be matched in the other.
            val cardModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
            val cardRadius = 22f
            val cardShape = X.f_2.b(cardRadius)
            val cardStyle = CardStyle.Elevated
            val cardShadowColor = G0.r_2.c(0.08f, j0.W1_2.o(composer).outline.value.toLong())
            val cardElevation = 3f
            // The content receives the trip values, item and the constant 2. The integer key
            // 374059618 differs from the heading card's 1349868862.
            AppComponents.card(
                cardModifier, cardStyle, cardShape, null, G0.r_2(cardShadowColor), v1.f_2(cardElevation), null,
                v0.h_2.d(
                    374059618,
                    TripInfoContent(date, pickupAddress, dropAddress, vehicleName, colorScheme, item, 2),
                    composer
                ),
                composer, 12779574, 72
            )
            // The conditional card sits in its own replace group, so heading switching between
            // null and a value replaces only this group's slots, not the buttons after it.
            composer.startReplaceGroup(-314854935)
            if (heading != null) {
                // The heading value is copied into a non-null Double, and that copy is what
                // HeadingCardContent receives.
                val headingValue: Double = heading
                val headingCardModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                val headingCardShape = X.f_2.b(cardRadius)
                val headingShadowColor = G0.r_2.c(0.08f, j0.W1_2.o(composer).outline.value.toLong())
                AppComponents.card(
                    headingCardModifier, cardStyle, headingCardShape, null, G0.r_2(headingShadowColor),
                    v1.f_2(cardElevation), null,
                    v0.h_2.d(1349868862, HeadingCardContent(headingValue, 0), composer),
                    composer, 12779574, 72
                )
            }
            composer.endReplaceGroup()

            // The retry button passes onClick straight through, with no remembering.
            val primaryButtonText = d8.b_2.D(R.string.action_retry, composer)
            val primaryButtonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
            // The height of 54f is shared by both buttons, and standardSpacing serves as their
            // corner radius and as the trailing spacing.
            val buttonHeight = 54f
            val standardSpacing = 16f
            val primaryButtonShape = X.f_2.b(standardSpacing)
            val primaryButtonStyle = j0.W1_2.p(composer).titleMedium
            AppComponents.button(
                primaryButtonText, onClick, primaryButtonModifier, false, false, null, buttonHeight,
                primaryButtonShape, null, null, null, primaryButtonStyle, null, composer, 1573248, 0, 5944
            )

            val secondaryButtonText = d8.b_2.D(R.string.action_later, composer)
            val secondaryButtonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
            val secondaryButtonShape = X.f_2.b(standardSpacing)
            val outlineStyle = ButtonStyle.Outline
            val buttonContainerColor = G0.r_2.f
            val buttonContentColor = j0.W1_2.o(composer).onSurface.value.toLong()
            val buttonBorderColor = G0.r_2.c(0.65f, j0.W1_2.o(composer).outlineVariant.value.toLong())
            val secondaryButtonStyle = j0.W1_2.p(composer).titleMedium
            composer.startReplaceGroup(-314790693)
            // Remember the action, recreated when any captured value changes
            val changedInputs = composer.changedInstance(context) or composer.changed(label) or composer.changedInstance(date) or
                composer.changed(pickupAddress) or composer.changed(dropAddress) or composer.changed(vehicleName) or
                composer.changed(heading)
            // Each of the eight values passed to OutlineButtonAction has a matching check,
            // callPhone included.
            val anyChanged = changedInputs or composer.changed(callPhone)
            var action = composer.rememberedValue()
            // A new action is built when any check reports true or the slot still holds Composer.Empty.
            // Otherwise the stored instance is reused.
            if (anyChanged || action === androidx.compose.runtime.Composer.Empty) {
                action = OutlineButtonAction(
                    context, callPhone, label, date, pickupAddress, dropAddress, vehicleName, heading
                )
                composer.updateRememberedValue(action)
            }
            // The remembered value must be both a KFunction and a () -> Unit. Otherwise this cast
            // or the one below throws ClassCastException.
            val function = action as KFunction<*>
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            AppComponents.button(
                secondaryButtonText, function as () -> Unit, secondaryButtonModifier, false, false, outlineStyle,
                buttonHeight, secondaryButtonShape, G0.r_2(buttonContainerColor), G0.r_2(buttonContentColor),
                G0.r_2(buttonBorderColor), secondaryButtonStyle, null, composer, 102433152, 0, 4120
            )
            // The last child of the outer node, with 16f. It mirrors the 8f call at the top.
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, standardSpacing))
            // Closes the outer node opened before the circle box. It is the fifth endNode and
            // matches the first startReusableNode.
            composer.endNode()
        }
    }
}
