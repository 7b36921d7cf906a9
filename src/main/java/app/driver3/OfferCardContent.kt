/*
 * Draws one ride offer card by emitting nested layout nodes directly through the Composer. An
 * outer column holds two rows: a row with the route column and the fare, then a row with the
 * accept and decline buttons. Every node follows the same sequence. It starts a reusable node,
 * then creates it when the composer is inserting or reuses the existing one otherwise. It then
 * hands over its policy, the current composition local map, its compound key hash and a modifier,
 * emits its children and ends the node. The offer supplies all text, the callbacks drive the
 * buttons, and highlighted reaches only the decline label.
 */
package app.driver3

import app.theme.ThemeColors
import app.theme.LocalAppColors
import com.seltetix.core.models.RideOffer
import com.seltetix.driver.R

class OfferCardContent(
    val offer: RideOffer,
    val onAcceptClick: () -> Unit,
    val acceptEnabled: Boolean,
    val onDeclineClick: () -> Unit,
    val highlighted: Boolean,
) : (P.x_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(cardScope: P.x_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the masked flags equal 16 and the composer is skipping, nothing below runs and the
        // previously emitted nodes stay as they are.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = z0.o_2.a
        // The same 16f value is used twice: once for the outer column's modifier and again in the
        // call made after the route-and-fare row closes.
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, spacing)
        val verticalArrangement = P.k.c
        val horizontalAlignment = z0.c_2.m

        // Outer column of the card
        val columnPolicy = P.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = z0.a_2.d(composer, paddedModifier)
        val nodeFactory = Y0.k.b
        composer.startReusableNode()
        // On first composition a new node is built from nodeFactory; on later passes the existing
        // node at this position is reused, so the start, create-or-use and end calls must stay
        // balanced.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Y0.k.f
        n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
        val setLocals = Y0.k.e
        n0.b_2.q(columnLocals, setLocals, composer)
        val setCompositeHash = Y0.k.g
        // The hash call runs on insertion or when the remembered value no longer equals the
        // current compound key hash, so an unchanged hash skips it.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            A0.a_2.x(columnHash, composer, columnHash, setCompositeHash)
        }
        val setModifier = Y0.k.d
        n0.b_2.q(columnModifier, setModifier, composer)

        // Row holding the route and the fare
        val rowArrangement = P.k.f
        val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val verticalAlignment = z0.c_2.j
        val rowPolicy = P.Y_2.a(rowArrangement, verticalAlignment, composer, 6)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = z0.a_2.d(composer, fullWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        n0.b_2.q(rowPolicy, setMeasurePolicy, composer)
        n0.b_2.q(rowLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            A0.a_2.x(rowHash, composer, rowHash, setCompositeHash)
        }
        n0.b_2.q(rowModifier, setModifier, composer)

        // Column with the pickup and destination
        val routePolicy = P.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val routeHash = composer.compoundKeyHash
        val routeLocals = composer.currentCompositionLocalMap
        val routeModifier = z0.a_2.d(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        n0.b_2.q(routePolicy, setMeasurePolicy, composer)
        n0.b_2.q(routeLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != routeHash) {
            A0.a_2.x(routeHash, composer, routeHash, setCompositeHash)
        }
        n0.b_2.q(routeModifier, setModifier, composer)
        // Each route line falls back to a location address when the intercity city is null. For
        // example, a null intercityFromCity shows pickupLocation.address through
        // intercity_from_city.
        val fromCity = offer.intercityFromCity
        j0.B2_2.b(
            d8.b_2.E(R.string.intercity_from_city, arrayOf(fromCity ?: offer.pickupLocation.address), composer),
            null, j0.W1_2.o(composer).onSurface.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            j0.W1_2.p(composer).bodyMedium, composer, 0, 0, 65530
        )
        P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
        val toCity = offer.intercityToCity
        j0.B2_2.b(
            d8.b_2.E(R.string.intercity_to_city, arrayOf(toCity ?: offer.dropLocation.address), composer),
            null, j0.W1_2.o(composer).onSurface.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            j0.W1_2.p(composer).bodyMedium, composer, 0, 0, 65530
        )
        // This closes the route column, so the fare text that follows becomes the row's second
        // child beside it.
        composer.endNode()

        // The fare is converted with toLong() before formatting, so any fraction is dropped; a
        // value of 12500.9 is shown as "12500".
        val fare = d8.b_2.E(R.string.fare_amount_iqd, arrayOf(offer.displayFare.toLong().toString()), composer)
        // The value provided for LocalAppColors must be a ThemeColors, or this cast throws.
        val fareColor = (composer.consume(LocalAppColors) as ThemeColors).fareColor.value.toLong()
        val fareStyle = j0.W1_2.p(composer).titleMedium
        j0.B2_2.b(
            fare, null, fareColor, 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            fareStyle, composer, 196608, 0, 65498
        )
        // This closes the route-and-fare row; the outer column is still open.
        composer.endNode()
        P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))

        // Row with the two action buttons
        val buttonsPolicy = P.Y_2.a(P.k.g(12f), verticalAlignment, composer, 6)
        val buttonsHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentCompositionLocalMap
        val buttonsModifier = z0.a_2.d(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        n0.b_2.q(buttonsPolicy, setMeasurePolicy, composer)
        n0.b_2.q(buttonsLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
            A0.a_2.x(buttonsHash, composer, buttonsHash, setCompositeHash)
        }
        n0.b_2.q(buttonsModifier, setModifier, composer)
        val acceptModifier = P.b0_2.b(1.0f)
        val buttonDefaults = j0.C_2.a
        val outlineColor = j0.W1_2.o(composer).error.value.toLong()
        val backgroundColor = G0.r_2.g
        // copy replaces four colour slots on the theme-derived defaults. The second slot gets the
        // theme's error colour and the other three get G0.r_2.g.
        val acceptColors = j0.C_2.d(composer.consume(j0.P_2.a) as j0.M_2)
            .copy(G0.r_2(backgroundColor), G0.r_2(outlineColor), G0.r_2(backgroundColor), G0.r_2(backgroundColor))
        val border = Q0.c_2.a(1f, j0.W1_2.o(composer).error.value.toLong())
        val acceptLabel = OfferCardLambdas.acceptLabel
        // The decline button below receives this same flag, so acceptEnabled set to false disables
        // both buttons, not only accept.
        val enabled = acceptEnabled
        j0.W1_2.g(
            onAcceptClick, acceptModifier, enabled, null, acceptColors, null, border, null, null, acceptLabel,
            composer, 805306368, 424
        )
        val declineModifier = P.b0_2.b(1.0f)
        val declineColors = j0.C_2.a(j0.W1_2.o(composer).primary.value.toLong(), 0L, 0L, 0L, composer, 14)
        // This is the only place highlighted is used; it is passed to the decline button's label
        // content.
        val declineLabel = v0.h_2.d(-1774294579, ButtonLabelContent(0, highlighted), composer)
        j0.W1_2.b(
            onDeclineClick, declineModifier, enabled, null, declineColors, null, null, null, null, declineLabel,
            composer, 805306368, 488
        )
        composer.endNode()
        // This closes the outer column. Four startReusableNode calls are each matched here: route
        // column, route-and-fare row, buttons row and outer column.
        composer.endNode()
    }
}
