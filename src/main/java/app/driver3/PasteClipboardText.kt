package app.driver3

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import java.util.ArrayList

/**
 * Reads the first clipboard item, keeps only its ASCII digits after H5.b_2.O and M7.l_2.o0(6, …),
 * and writes the result to textState. An empty string is written when nothing usable is found.
 */
class PasteClipboardText(
    val driverHolder: E0.u_2,
    val clipboardHolder: Z0.u0_2,
    val textState: androidx.compose.runtime.MutableState<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        E0.u_2.b(driverHolder)
        val clipData = (clipboardHolder as Z0.j).a.primaryClip
        val normalized: j1.h_2?
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            val cs = item?.text
            if (cs != null) {
                // Plain, unstyled text is wrapped without any spans.
                if (cs !is Spanned) {
                    normalized = j1.h_2(cs.toString())
                } else {
                    val annotations = cs.getSpans(0, cs.length, Annotation::class.java)
                    val spans = ArrayList<j1.f_2>()
                    for (i in 0..annotations.lastIndex) {
                        val annotation = annotations[i]
                        // Only annotations under this key are decoded; any other annotation is
                        // ignored.
                        if (annotation.key == "androidx.compose.text.SpanStyle") {
                            val start = cs.getSpanStart(annotation)
                            val end = cs.getSpanEnd(annotation)
                            val serializedStyle = annotation.value
                            // Span styles are stored as a Base64-encoded parcel of tagged fields
                            val parcel = Parcel.obtain()
                            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                            // IllegalArgumentException.
                            val bytes = Base64.decode(serializedStyle, 0)
                            parcel.unmarshall(bytes, 0, bytes.size)
                            parcel.setDataPosition(0)
                            var color = G0.r_2.g
                            var fontSize = v1.o_2.c
                            var background = color
                            var letterSpacing = fontSize
                            var fontWeight: n1.z_2? = null
                            var fontStyle: n1.v_2? = null
                            var fontSynthesis: n1.w_2? = null
                            var fontFeatureSettings: String? = null
                            var baselineShift: u1.a_2? = null
                            var textGeometricTransform: u1.q? = null
                            var textDecoration: u1.l_2? = null
                            var shadow: G0.L_2? = null

                            // Each pass reads a tag byte and then its payload. A payload shorter
                            // than its size check stops decoding and keeps the fields read so far.
                            // An unrecognised tag consumes nothing past its own byte.
                            while (parcel.dataAvail() > 1) {
                                val id = parcel.readByte().toInt()
                                if (id == 1) {
                                    if (parcel.dataAvail() < 8) break
                                    color = parcel.readLong()
                                } else if (id == 2) {
                                    if (parcel.dataAvail() < 5) break
                                    val type = parcel.readByte().toInt()
                                    // Unit bytes 1 and 2 map to 1 shl 32 and 2 shl 32. Any other
                                    // byte leaves fontSize at v1.o_2.c.
                                    val unitType =
                                        when (type) {
                                            1 -> 4294967296L
                                            2 -> 8589934592L
                                            else -> 0L
                                        }
                                    fontSize =
                                        if (v1.p_2.a(unitType, 0L)) v1.o_2.c else f0.b_2.K(parcel.readFloat(), unitType)
                                } else if (id == 3) {
                                    if (parcel.dataAvail() < 4) break
                                    fontWeight = n1.z_2(parcel.readInt())
                                } else if (id == 4) {
                                    if (parcel.dataAvail() < 1) break
                                    val byteVal = parcel.readByte().toInt()
                                    // Only byte 1 gives style 1; any other byte gives 0.
                                    fontStyle = n1.v_2(if (byteVal == 1) 1 else 0)
                                } else if (id == 5) {
                                    if (parcel.dataAvail() < 1) break
                                    val type = parcel.readByte().toInt()
                                    fontSynthesis =
                                        n1.w_2(
                                            when (type) {
                                                1 -> 65535
                                                3 -> 2
                                                2 -> 1
                                                else -> 0
                                            },
                                        )
                                } else if (id == 6) {
                                    // This tag has no size check, unlike the others.
                                    fontFeatureSettings = parcel.readString()
                                } else if (id == 7) {
                                    if (parcel.dataAvail() < 5) break
                                    val type = parcel.readByte().toInt()
                                    val unitType =
                                        when (type) {
                                            1 -> 4294967296L
                                            2 -> 8589934592L
                                            else -> 0L
                                        }
                                    letterSpacing =
                                        if (v1.p_2.a(unitType, 0L)) v1.o_2.c else f0.b_2.K(parcel.readFloat(), unitType)
                                } else if (id == 8) {
                                    if (parcel.dataAvail() < 4) break
                                    baselineShift = u1.a_2(parcel.readFloat())
                                } else if (id == 9) {
                                    if (parcel.dataAvail() < 8) break
                                    val scaleX = parcel.readFloat()
                                    val skewX = parcel.readFloat()
                                    textGeometricTransform = u1.q(scaleX, skewX)
                                } else if (id == 10) {
                                    if (parcel.dataAvail() < 8) break
                                    background = parcel.readLong()
                                } else if (id == 11) {
                                    if (parcel.dataAvail() < 4) break
                                    val decorationMask = parcel.readInt()
                                    // Bit 1 means underline and bit 2 means line-through. Both set
                                    // yields the OR of the two decorations; neither yields
                                    // u1.l_2.b.
                                    val lineThrough = (decorationMask and 2) != 0
                                    val underline = (decorationMask and 1) != 0
                                    val lineThroughDecoration = u1.l_2.d
                                    val underlineDecoration = u1.l_2.c
                                    if (lineThrough && underline) {
                                        val decorations = w7.b_2.U(arrayOf(lineThroughDecoration, underlineDecoration))
                                        var combined: Number = 0
                                        val size = decorations.size
                                        for (k in 0 until size) {
                                            val decoration = decorations[k] as u1.l_2
                                            combined = decoration.a or combined.toInt()
                                        }
                                        textDecoration = u1.l_2(combined.toInt())
                                    } else {
                                        textDecoration =
                                            if (lineThrough) {
                                                lineThroughDecoration
                                            } else if (underline) {
                                                underlineDecoration
                                            } else {
                                                u1.l_2.b
                                            }
                                    }
                                } else if (id == 12) {
                                    // 20 bytes are needed: an 8-byte colour plus three 4-byte
                                    // floats.
                                    if (parcel.dataAvail() < 20) break
                                    val shadowColor = parcel.readLong()
                                    val offsetX = parcel.readFloat()
                                    val offsetY = parcel.readFloat()
                                    // x goes in the high 32 bits and y in the low 32 bits. The
                                    // mask stops a negative y from sign-extending over x. For
                                    // example, x = 1.0f (0x3F800000) and y = 0f give
                                    // 0x3F80000000000000.
                                    val offset =
                                        (offsetX.toRawBits().toLong() shl 32) or
                                            (offsetY.toRawBits().toLong() and 0xffffffffL)
                                    val blurRadius = parcel.readFloat()
                                    shadow = G0.L_2(shadowColor, offset, blurRadius)
                                }
                            }
                            val spanStyle =
                                j1.G_2(
                                    color,
                                    fontSize,
                                    fontWeight,
                                    fontStyle,
                                    fontSynthesis,
                                    null,
                                    fontFeatureSettings,
                                    letterSpacing,
                                    baselineShift,
                                    textGeometricTransform,
                                    null,
                                    background,
                                    textDecoration,
                                    shadow,
                                    49152,
                                )
                            spans.add(j1.f_2(spanStyle, start, end))
                        }
                    }
                    normalized = j1.h_2(4, cs.toString(), spans)
                }
            } else {
                normalized = null
            }
        } else {
            normalized = null
        }
        val rawText = normalized?.b
        val cleaned: String?
        if (rawText != null) {
            val source = H5.b_2.O(rawText)
            val builder = StringBuilder()
            val length = source.length
            for (i in 0 until length) {
                val c = source[i]
                // ':' directly follows '9', so this keeps exactly '0' through '9'. For example,
                // "(555) 12-3" becomes "555123".
                if ('0' <= c && c < ':') {
                    builder.append(c)
                }
            }
            cleaned = M7.l_2.o0(6, builder.toString())
        } else {
            cleaned = null
        }
        // A missing or empty clip clears the field instead of leaving the old value in place.
        textState.value = cleaned ?: ""
    }
}
