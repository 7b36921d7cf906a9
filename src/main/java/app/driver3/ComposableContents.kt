/*
 * Supplies thirty fixed composable bodies behind one Function2 that takes a Composer and a changed
 * mask, and picks the body by the index stored at construction. Every body runs the same gate
 * first: it emits content when the low two bits of changed differ from 2 or the composer is not
 * skipping, and otherwise calls skipToGroupEnd. Many branches make one call that takes a string
 * resource and composer. Indexes 10 and 22 open layout nodes on the composer with
 * startReusableNode and close them with endNode. Index 28 builds a vector image once and keeps it
 * in a static field that every later call reuses.
 */
package app.driver3

import com.seltetix.driver.R

/**
 * Holds one of thirty fixed bodies chosen by index. The companion builds one shared instance for
 * each index from 0 to 29. Any index above 28, including 29 and any value passed to the
 * constructor directly, runs the else branch. Each branch either emits its content or calls
 * composer.skipToGroupEnd(), never both.
 */
class ComposableContents(val index: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Takes its result only from side effects on composer, because the return type is Unit. The
     * two values read before the when are read on every call, even for branches that never use
     * them.
     */
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Read for every index, but only branches 10 and 22 use it, passing it with false to
        // P.o_2.d for their box-level measure policies.
        val contentAlignment = z0.c_2.e
        // This is the starting modifier for branches 5, 10, 11, 15 and 22. Each of them wraps it
        // in its own chain, and no branch changes this value.
        val baseModifier = z0.o_2.a
        // index never changes after construction, so one instance always takes the same branch.
        // Negative values also fall to else, as do values of 29 and above.
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (changed and 3 != 2 || !composer.skipping) {
                    // Sets the string, n1.z_2.w in the sixth slot and the trailing values 196608,
                    // 0, 131038. Index 23 and the else branch pass the same 196608 but also fill
                    // the third slot with a color and end with 131034.
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        n1.z_2.w,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131038)
                } else {
                    // This path runs only when the low two bits of changed equal 2 and
                    // composer.skipping is true. For example, changed = 6 gives low bits 2 and can
                    // skip, while 0 or 3 always run the body.
                    composer.skipToGroupEnd()
                }
            }

            // This call is identical to index 26: H5.b_2.w() with no description, then 0x30 and
            // 0xc. Indexes 3, 7 and 13 use the same first value but pass the back description
            // string, and 0 in place of 0x30.
            1 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        null,
                        null,
                        0L,
                        composer,
                        0x00000030,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This is the plain-text shape. Only the string and composer are set, every other slot
            // stays zero, null or false, and the call ends with 0, 0, 131070. Indexes 6, 9, 12,
            // 14, 16 to 20, 25 and 27 repeat this shape with a different string.
            2 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_heading, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // The description string is fetched through composer on every run that is not skipped.
            // Indexes 7 and 13 are exact copies of this branch, so an edit here does not carry
            // over to them.
            3 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        d8.b_2.D(R.string.content_desc_back, composer),
                        null,
                        0L,
                        composer,
                        0,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This index emits nothing when its body runs. It keeps the same skip test, so
            // composer.skipToGroupEnd() is still called only on the skip path.
            4 -> {
                if (changed and 3 != 2 || !composer.skipping) {

                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds one call to j0.q2_2.a from a modifier chain, a color and
            // SurfaceContent.content. It reads one composition local through consume.
            5 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    // The calls apply from the inside out. baseModifier goes first through b_2.m
                    // with 0.0f, 12, 1, then through c_2.o with 40, and last through c_2.e with 4.
                    // Reordering them changes the resulting chain.
                    val modifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.layout.b_2.m(
                                baseModifier,
                                0.0f,
                                12,
                                1),
                            40),
                        4)
                    // Reads onSurface from the value consumed for j0.P_2.a and passes its packed
                    // value as a Long, with 0.4f, to G0.r_2.c. If that local does not hold a
                    // j0.M_2, the cast throws ClassCastException.
                    val color = G0.r_2.c(0.4f, (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong())
                    // X.f_2.a goes in the second slot, and branch 22 passes the same value to
                    // androidx.compose.foundation.a_2.b. SurfaceContent.content is passed as the
                    // eighth argument rather than built here.
                    j0.q2_2.a(
                        modifier,
                        X.f_2.a,
                        color,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        SurfaceContent.content,
                        composer,
                        0x00c00006,
                        0x00000078)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape from index 2, with only the caption string changed.
            6 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_caption, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // This is a third copy of index 3: the same icon value, the same back description and
            // the same flags.
            7 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        d8.b_2.D(R.string.content_desc_back, composer),
                        null,
                        0L,
                        composer,
                        0,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses H5.b_2.x() instead of w(), with the retry string as the description. Index 21
            // passes the same x() value with the close string.
            8 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.x(),
                        d8.b_2.D(R.string.action_retry, composer),
                        null,
                        0L,
                        composer,
                        0,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_9.
            9 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_9, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds one layout node on the composer and places a text call inside it. The steps
            // run in this order: modifier and policy, open node, apply values, content, endNode.
            10 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    // baseModifier goes through c_2.c with 1.0f and then b_2.m with 0.0f, 13, 1.
                    // Branch 5 calls b_2.m with 12 where this passes 13.
                    val modifier = androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            0.0f,
                            13,
                            1)
                    // Branch 22 makes this same call for its inner node, with the same
                    // contentAlignment and false.
                    val measurePolicy = P.o_2.d(contentAlignment, false)
                    // Read before the node opens. It is compared with rememberedValue() below to
                    // decide whether setBlock has to run again.
                    val compositionIndex = composer.compoundKeyHash
                    // The local map is captured here, outside the node, and applied to it through
                    // localsBlock after the node exists.
                    val locals = composer.currentCompositionLocalMap
                    // The node receives the result of z0.a_2.d over composer and modifier, not
                    // modifier itself.
                    val modifier2 = z0.a_2.d(composer, modifier)
                    // Used only when the composer is inserting. On the reuse path useNode runs
                    // instead, and this value goes unused.
                    val factory = Y0.k.b
                    // Opens the node. Everything emitted before endNode() at 281 lands inside it, so
                    // the text call has to stay between the two.
                    composer.startReusableNode()
                    // Create a new layout node while inserting, otherwise reuse the current one.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        // After startReusableNode exactly one of createNode or useNode runs, so
                        // the composer always has a node for the values applied next.
                        composer.useNode()
                    }
                    val policyBlock = Y0.k.f
                    // n0.b_2.q takes a value, a block from Y0.k and composer. The same call
                    // applies the locals and the modifier below, and each pairs one value with its
                    // own block.
                    n0.b_2.q(measurePolicy, policyBlock, composer)
                    val localsBlock = Y0.k.e
                    n0.b_2.q(locals, localsBlock, composer)
                    val setBlock = Y0.k.g
                    // setBlock runs on first insertion. After that it runs only when composer.rememberedValue()
                    // no longer equals the value captured at 234, and it is skipped otherwise.
                    if (composer.inserting || composer.rememberedValue() != compositionIndex) {
                        // Passes the hash twice, as first and third arguments, with composer and
                        // setBlock in between. This call is reached only under the test above.
                        A0.a_2.x(
                            compositionIndex,
                            composer,
                            compositionIndex,
                            setBlock)
                    }
                    val modifierBlock = Y0.k.d
                    // The modifier is the last value applied, after the policy, the locals and the
                    // hash step, and before any content.
                    n0.b_2.q(modifier2, modifierBlock, composer)
                    // The text sets an explicit color C9.e, a size from f0.b_2.B(14) and n1.z_2.w,
                    // and ends with 200064, 0, 131026. It sits inside the open node.
                    j0.B2_2.b(
                        d8.b_2.D(R.string.profile_sign_out_confirm, composer),
                        null,
                        C9.e,
                        f0.b_2.B(14),
                        null,
                        n1.z_2.w,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026)
                    // Only the non-skip path reaches this, the same path that opened the node. A
                    // skipped call therefore neither opens nor closes it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a badge string with its own fixed color, font size and padding. It reads no
            // composition locals.
            11 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    val text = d8.b_2.D(R.string.contents_badge_new, composer)
                    // The color comes from a fixed Long, so it does not follow the values other
                    // branches read through consume.
                    val color = G0.I_2.d(4286208512L)
                    val fontSize = f0.b_2.B(8)
                    // baseModifier goes through b_2.l with 7 and 3. The fourteenth argument is 1
                    // here, where the plain-text branches pass 0, and the trailing values are
                    // 200112, 3072, 122832.
                    j0.B2_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.l(baseModifier, 7, 3),
                        color,
                        fontSize,
                        null,
                        n1.z_2.w,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        200112,
                        3072,
                        122832)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_label.
            12 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_label, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Another exact copy of index 3.
            13 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        d8.b_2.D(R.string.content_desc_back, composer),
                        null,
                        0L,
                        composer,
                        0,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with the payment_card string.
            14 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.payment_card, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows the icon from L4.a_2.A() with no description, tinted with the primary color
            // from the consumed j0.M_2.
            15 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    val icon = L4.a_2.A()
                    // Like index 5, this reads through j0.P_2.a and casts to j0.M_2, but it takes
                    // primary, not onSurface.
                    val tint = (composer.consume(j0.P_2.a) as j0.M_2).primary.value.toLong()
                    // The modifier wraps baseModifier with b_2.k(16) first and then c_2.k(36). The
                    // flags are 0x1b0 and 0, not the 0x30 and 0xc used by the untinted icon calls.
                    j0.u0_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.b_2.k(baseModifier, 16),
                            36),
                        tint,
                        composer,
                        0x000001b0,
                        0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_subtitle.
            16 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_subtitle, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_17.
            17 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_17, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_18.
            18 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_18, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_19.
            19 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_19, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with the error_offer_accept string.
            20 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.error_offer_accept, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same value from H5.b_2.x() as index 8, paired with the close description.
            21 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.x(),
                        d8.b_2.D(R.string.content_desc_close, composer),
                        null,
                        0L,
                        composer,
                        0,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Nests two layout nodes built on the composer. The outer node gets a policy from
            // P.v_2.a, and the inner node holds an icon. The inner node closes before the text
            // call, so the text becomes a sibling of the inner node inside the outer one.
            22 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    // baseModifier goes through c_2.c with 1.0f, then b_2.l with 16 and 18.
                    val modifier3 = androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            16,
                            18)
                    val vAlign = z0.c_2.n
                    // Passes P.k.g(10), vAlign, composer and 54. The result is applied to the
                    // outer node through policyBlock2.
                    val columnPolicy = P.v_2.a(
                            P.k.g(10),
                            vAlign,
                            composer,
                            54)
                    // This is the hash for the outer node, read before it opens. compositionIndex3
                    // is read later, inside the outer node, after its modifier is applied.
                    val compositionIndex2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    val modifier4 = z0.a_2.d(composer, modifier3)
                    // Both nodes reuse factory2 and the blocks read from Y0.k.
                    val factory2 = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory2)
                    } else {
                        composer.useNode()
                    }
                    val policyBlock2 = Y0.k.f
                    n0.b_2.q(columnPolicy, policyBlock2, composer)
                    val localsBlock2 = Y0.k.e
                    n0.b_2.q(locals2, localsBlock2, composer)
                    val setBlock2 = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != compositionIndex2) {
                        A0.a_2.x(
                            compositionIndex2,
                            composer,
                            compositionIndex2,
                            setBlock2)
                    }
                    val modifierBlock2 = Y0.k.d
                    n0.b_2.q(modifier4, modifierBlock2, composer)
                    // The inner chain starts again from baseModifier, not from modifier3, so none
                    // of the outer width or padding calls carry into it.
                    val modifier5 = androidx.compose.foundation.layout.c_2.k(baseModifier, 44)
                    val colorKey = j0.P_2.a
                    // This branch reads colorKey three times: here, for the icon tint and for the
                    // text color. Each consume reads the current value.
                    val colors = composer.consume(colorKey) as j0.M_2
                    // Adds primary, passed with 0.12f through G0.r_2.c, and X.f_2.a onto
                    // modifier5.
                    val modifier6 = androidx.compose.foundation.a_2.b(
                            modifier5,
                            G0.r_2.c(0.12f, colors.primary.value.toLong()),
                            X.f_2.a)
                    val measurePolicy2 = P.o_2.d(contentAlignment, false)
                    val compositionIndex3 = composer.compoundKeyHash
                    val locals3 = composer.currentCompositionLocalMap
                    // Runs after the color step so the inner node's modifier includes it.
                    val modifier7 = z0.a_2.d(composer, modifier6)
                    // Opens the inner node while the outer node is still open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory2)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(measurePolicy2, policyBlock2, composer)
                    n0.b_2.q(locals3, localsBlock2, composer)
                    // The inner test compares against compositionIndex3, so each node does its own
                    // hash check.
                    if (composer.inserting || composer.rememberedValue() != compositionIndex3) {
                        A0.a_2.x(
                            compositionIndex3,
                            composer,
                            compositionIndex3,
                            setBlock2)
                    }
                    n0.b_2.q(modifier7, modifierBlock2, composer)
                    // The icon value comes from a.a_2.y(), with no description and primary as its
                    // tint. The flags are 0x30 and 4.
                    j0.u0_2.b(
                        a.a_2.y(),
                        null,
                        null,
                        (composer.consume(colorKey) as j0.M_2).primary.value.toLong(),
                        composer,
                        0x00000030,
                        4)
                    // Closes only the inner node, so the text that follows lands in the outer
                    // node.
                    composer.endNode()
                    val text = d8.b_2.D(R.string.contents_icon_label, composer)
                    // Reads bodyMedium from the value consumed for j0.L2_2.a. The cast throws if
                    // that local does not hold a j0.J2_2.
                    val textStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).bodyMedium
                    // Sets the onSurfaceVariant color and passes textStyle in the seventeenth
                    // slot. The call ends with 65530.
                    j0.B2_2.b(
                        text,
                        null,
                        (composer.consume(colorKey) as j0.M_2).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65530)
                    // Closes the outer node opened at 587. This branch has two startReusableNode() calls and two
                    // endNode() calls, and each pair must stay matched.
                    composer.endNode()
                } else {
                    // A skipped call opens and closes neither node, so the start and end counts
                    // match on both paths.
                    composer.skipToGroupEnd()
                }
            }

            // Same call as the else branch, including the onSurface color, n1.z_2.w and the values
            // 196608, 0, 131034. Only the string differs.
            23 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_tinted, composer),
                        null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(),
                        0L,
                        null,
                        n1.z_2.w,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131034)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Back icon as in index 3, but tinted with onSurface, and it passes 4 where index 3
            // passes 0xc.
            24 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        d8.b_2.D(R.string.content_desc_back, composer),
                        null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(),
                        composer,
                        0,
                        0x00000004)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_25.
            25 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_25, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Exact copy of index 1.
            26 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.u0_2.b(
                        H5.b_2.w(),
                        null,
                        null,
                        0L,
                        composer,
                        0x00000030,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses the plain-text shape with contents_text_27.
            27 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                            d8.b_2.D(R.string.contents_text_27, composer),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070)
                    } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows a vector image built in code. Every instance and every call share it through
            // one static field.
            28 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    // Build the send icon once and cache it.
                    var icon = android.support.v4.media.session.b_2.b
                    // The block runs only while android.support.v4.media.session.b_2.b is null.
                    // After the first build, changes to the path below have no effect on later
                    // calls.
                    if (icon == null) {
                        // Passes the name string, four 24f values, 0L, 0, true and 96. The
                        // resulting object collects the path through addPath and returns the image
                        // from build().
                        val build = M0.e_2(
                                "AutoMirrored.Filled.Send",
                                24f,
                                24f,
                                24f,
                                24f,
                                0L,
                                0,
                                true,
                                96)
                        val emptyList = M0.J_2.a
                        // Wraps G0.r_2.b in G0.O_2 and uses the result as the fill for the single
                        // path.
                        val solidBrush = G0.O_2(G0.r_2.b)
                        // 32 is only the starting capacity, and seven nodes are added.
                        val list = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        // Nodes are added in list order: o_2 at (2.01, 21), then n_2 to (23, 12),
                        // (2.01, 3) and (2, 10), then v_2 with (15, 2) and (-15, 2), then M0.k.c.
                        // Each node follows the one before it.
                        list.add(M0.o_2(2.01f, 21f))
                        list.add(M0.n_2(23f, 12f))
                        list.add(M0.n_2(2.01f, 3f))
                        list.add(M0.n_2(2f, 10f))
                        list.add(M0.v_2(15f, 2f))
                        list.add(M0.v_2(-15f, 2f))
                        list.add(M0.k.c)
                        build.addPath(list, fill = solidBrush)
                        icon = build.build()
                        // Stored after build(), so the next call takes the cached value and skips
                        // the block.
                        android.support.v4.media.session.b_2.b = icon
                    }
                    // Same 0x30 and 0xc flags as indexes 1 and 26, with the cached image and no
                    // description.
                    j0.u0_2.b(
                        icon,
                        null,
                        null,
                        0L,
                        composer,
                        0x00000030,
                        0x0000000c)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same shape as index 23, but with contents_text_alt.
                if (changed and 3 != 2 || !composer.skipping) {
                    j0.B2_2.b(
                        d8.b_2.D(R.string.contents_text_alt, composer),
                        null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong(),
                        0L,
                        null,
                        n1.z_2.w,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131034)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Thirty shared instances, one for each index from 0 to 29. Each holds only its index, so one
     * instance can serve every call site that needs that body.
     */
    companion object {
        @JvmField
        val Content0 = ComposableContents(0)
        @JvmField
        val Content1 = ComposableContents(1)
        @JvmField
        val Content2 = ComposableContents(2)
        @JvmField
        val Content3 = ComposableContents(3)
        @JvmField
        val Content4 = ComposableContents(4)
        @JvmField
        val Content5 = ComposableContents(5)
        @JvmField
        val Content6 = ComposableContents(6)
        @JvmField
        val Content7 = ComposableContents(7)
        @JvmField
        val Content8 = ComposableContents(8)
        @JvmField
        val Content9 = ComposableContents(9)
        @JvmField
        val Content10 = ComposableContents(10)
        @JvmField
        val Content11 = ComposableContents(11)
        @JvmField
        val Content12 = ComposableContents(12)
        @JvmField
        val Content13 = ComposableContents(13)
        @JvmField
        val Content14 = ComposableContents(14)
        @JvmField
        val Content15 = ComposableContents(15)
        @JvmField
        val Content16 = ComposableContents(16)
        @JvmField
        val Content17 = ComposableContents(17)
        @JvmField
        val Content18 = ComposableContents(18)
        @JvmField
        val Content19 = ComposableContents(19)
        @JvmField
        val Content20 = ComposableContents(20)
        @JvmField
        val Content21 = ComposableContents(21)
        @JvmField
        val Content22 = ComposableContents(22)
        @JvmField
        val Content23 = ComposableContents(23)
        @JvmField
        val Content24 = ComposableContents(24)
        @JvmField
        val Content25 = ComposableContents(25)
        @JvmField
        val Content26 = ComposableContents(26)
        @JvmField
        val Content27 = ComposableContents(27)
        @JvmField
        val Content28 = ComposableContents(28)
        /**
         * Index 29 has no branch of its own and produces the same output as any other index that
         * reaches else.
         */
        @JvmField
        val Content29 = ComposableContents(29)
    }
}
