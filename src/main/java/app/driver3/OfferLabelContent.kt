/*
 * Selects one of several small composable bodies by index: icons with or without a content
 * description, text labels, a fixed badge and an icon centred in a box. Every branch first checks
 * whether the composer can skip it, and only then emits content. Most branches tint from the theme
 * value consumed from j0.P_2.a. The companion keeps one shared instance for each index from 0 to
 * 10, and index 10 reaches the else branch.
 */
package app.driver3

import com.seltetix.driver.R

class OfferLabelContent(val index: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (index) {
            0 -> {
                // Every branch uses the same guard: when the low two flag bits equal 2 and the
                // composer is skipping, the group is skipped and nothing is redrawn.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon carries the content_desc_back description and the onSurface tint.
                    // The consumed theme value must be a j0.M_2, or the cast throws.
                    j0.u0_2.b(
                        H5.b_2.w(), d8.b_2.D(R.string.content_desc_back, composer), null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), composer, 0, 4
                    )
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = d8.b_2.D(R.string.offer_label_new, composer)
                    val weight = n1.z_2.w
                    j0.B2_2.b(
                        text, null, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131034
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same icon and description as index 0, but it passes 0L as the
                    // colour and reads no theme value.
                    j0.u0_2.b(H5.b_2.w(), d8.b_2.D(R.string.content_desc_back, composer), null, 0L, composer, 0, 12)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 8f, 4f)
                    val fontSize = f0.b_2.B(9)
                    val weight = n1.z_2.y
                    // This is the only label given as a literal string instead of a resource, so
                    // it reads the same in every locale. Its colour also comes from a fixed
                    // literal rather than the theme.
                    j0.B2_2.b(
                        "TOP CAPTAIN", modifier, G0.I_2.d(4279384868L), fontSize, null, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024
                    )
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes 0L as the colour and reads no theme value, unlike the other text
                    // branches.
                    j0.B2_2.b(
                        d8.b_2.D(R.string.payment_zaincash_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box centring a single icon
                    val alignment = z0.c_2.e
                    val modifier = z0.o_2.a
                    // The box is built with the same create-or-reuse node sequence as the other
                    // layouts and must be closed by the endNode after the icon.
                    val boxPolicy = P.o_2.d(alignment, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = z0.a_2.d(composer, modifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(boxPolicy, Y0.k.f, composer)
                    n0.b_2.q(boxLocals, Y0.k.e, composer)
                    val setCompositeHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        A0.a_2.x(boxHash, composer, boxHash, setCompositeHash)
                    }
                    n0.b_2.q(boxModifier, Y0.k.d, composer)
                    val icon = H5.b_2.x()
                    val tint = (composer.consume(j0.P_2.a) as j0.M_2).error.value.toLong()
                    // The icon has no content description, is tinted with the theme's error colour
                    // and uses a 40f modifier.
                    j0.u0_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 40f), tint, composer, 432, 0)
                    composer.endNode()
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.offer_label_scheduled, composer), null, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
            }
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same icon as index 0, but with a null content description.
                    j0.u0_2.b(H5.b_2.w(), null, null, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), composer, 48, 4)
                }
            }
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses a different icon source from the other icon branches, also without a
                    // content description.
                    j0.u0_2.b(L4.a_2.B(), null, null, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), composer, 48, 4)
                }
            }
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same font weight value as index 1, with the offer_label_intercity
                    // resource.
                    j0.B2_2.b(
                        d8.b_2.D(R.string.offer_label_intercity, composer), null, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), 0L, null,
                        n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
                    )
                }
            }
            else -> {
                // Index 10 and any value outside 0–9 land here, and the output is identical to
                // index 0.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    j0.u0_2.b(
                        H5.b_2.w(), d8.b_2.D(R.string.content_desc_back, composer), null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(), composer, 0, 4
                    )
                }
            }
        }
    }

    /**
     * Each field is built once and shared, so callers reuse these instances instead of creating
     * new ones per composition.
     */
    companion object {
        @JvmField
        val describedIcon = OfferLabelContent(0)

        @JvmField
        val boldTitle = OfferLabelContent(1)

        @JvmField
        val describedPlainIcon = OfferLabelContent(2)

        @JvmField
        val topCaptainBadge = OfferLabelContent(3)

        @JvmField
        val plainText = OfferLabelContent(4)

        @JvmField
        val centeredIcon = OfferLabelContent(5)

        @JvmField
        val tintedText = OfferLabelContent(6)

        @JvmField
        val tintedIcon = OfferLabelContent(7)

        @JvmField
        val tintedAltIcon = OfferLabelContent(8)

        @JvmField
        val boldLabel = OfferLabelContent(9)

        /**
         * Index 10 takes the else branch, so this draws exactly what describedIcon draws.
         */
        @JvmField
        val describedIconAlt = OfferLabelContent(10)
    }
}
