/*
 * Zero-argument lambda that casts arg to the type that kind expects, runs that kind's action, and
 * returns its result or Unit. A wrong arg type fails at the cast with ClassCastException. Most
 * kinds are short reads or flag updates on node objects. Kind 17 is a full image decode: a bounds
 * pass, optional EXIF orientation, choice of sample size and density scaling, a final decode, then
 * a redraw for rotation or mirroring. Any kind above 28, and any negative kind, falls into the
 * last branch.
 */
package app.navigation

import I.j0_2
import I.v0_2
import J.I0_2
import J.V_2
import J.t0_2
import L.O0_2
import L.d0
import L.r0_2
import W0.g0_2
import Y.G0_2
import Y.a0_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.io.use
import kotlin.time.AbstractLongTimeSource

/**
 * Parameterless lambda whose behaviour is selected by [kind] and applied to [arg].
 */
class DispatchLambda(val arg: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Here the cast only checks that arg is a NavController before a new NavResourceInflater
        // is built. Kind 16 does the same with a time source and returns 0L.
        0 -> { (arg as NavController).javaClass; NavResourceInflater() }
        1 -> { val s = arg as String; RoutePattern(s) }
        2 -> {
            val node = arg as D0.b_2
            // node.F is created on first use and kept, so later calls return the same instance.
            val n = node.F ?: D0.i_2().also { node.F = it }
            // The graphics context is attached only once, and n.c() runs before n.b is set.
            if (n.b == null) {
                val gc = (Y0.o_2.h(node) as Z0.y).graphicsContext
                n.c()
                n.b = gc
            }
            n
        }
        3 -> { (arg as E0.D_2).Q0(); Unit }
        4 -> v0_2.h((arg as O7.I_2).a())
        5 -> {
            val state = arg as j0_2
            val e = state.e
            // With no e, f is reset to 0 rather than keeping a stale value.
            state.f = if (e != null) (e.l.value as Number).toLong() else 0L
            Unit
        }
        6 -> { (arg as J.l_2).K.invoke(); true }
        7 -> { (arg as J.J_2).X?.invoke(); true }
        8 -> E0.A_2.B0((arg as V_2).K)
        9 -> {
            val key = t0_2.a
            val node = arg as I0_2
            // Stores the value found for t0_2.a in Q, and a copy built from its four fields in R;
            // both become null when nothing is found.
            val p = Y0.g_2.f(node, key) as J.p_2?
            node.Q = p
            node.R = if (p != null) J.o_2(p.a, p.b, p.c, p.d) else null
            Unit
        }
        10 -> Q7.n_2.a((arg as Q7.g_2).e()) as d0
        11 -> (arg as O0_2).C
        12 -> arg
        // w advances by one only when z equals its current value, so a repeated call with a stale
        // z changes nothing.
        13 -> { with(arg as M0.L_2) { if (z == w.k()) w.l(w.k() + 1) }; Unit }
        14 -> (arg as Y0.j).invoke()
        15 -> (arg as N3.p_2).G.value as X3.i_2
        16 -> { (arg as AbstractLongTimeSource).javaClass; 0L }
        17 -> {
            // The stream is read three times: once for bounds and mime type, once for EXIF when
            // the policy asks for it, and once for the real decode with the options chosen in
            // between.
            val options = BitmapFactory.Options()
            val decoder = arg as O3.e_2
            val source = decoder.a
            val exceptionSource = O3.b_2(source.c())
            val bufferedSource = b8.b_2.c(exceptionSource)
            // First pass reads only the image bounds and mime type
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(b8.C_2(b8.b_2.c(b8.A_2(bufferedSource))), null, options)
            // Rethrows any exception that the wrapping source recorded while the bounds pass read
            // from it.
            exceptionSource.b?.let { throw it }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            // Whether the EXIF orientation is read depends on the decoder's policy
            val readExif = when (decoder.d.name) {
                "RESPECT_PERFORMANCE" -> mimeType != null && O3.n_2.a.contains(mimeType)
                "IGNORE" -> false
                "RESPECT_ALL" -> true
                else -> throw NoWhenBranchMatchedException()
            }
            // These are EXIF orientation codes. Codes 2, 4, 5 and 7 include a mirror, 3 and 4
            // rotate 180, 5 and 8 rotate 270, and 6 and 7 rotate 90. A missing or unparsable tag
            // counts as 1, which means no change; for example, code 7 yields flipped with 90
            // degrees.
            val exifData = if (readExif) {
                val exif = n2.g_2(O3.j(b8.C_2(b8.b_2.c(b8.A_2(bufferedSource)))))
                val flipAttribute = exif.c("Orientation")
                val flipOrientation = if (flipAttribute != null) {
                    try {
                        flipAttribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                val rotationAttribute = exif.c("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                val rotation = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                O3.i_2(rotation, flipped)
            } else {
                O3.i_2.c
            }
            exceptionSource.b?.let { throw it }
            options.inMutable = false
            val request = decoder.b
            request.c?.let { options.inPreferredColorSpace = it }
            options.inPremultiplied = request.h
            val rotationDegrees = exifData.b
            var config = request.b
            val isFlipped = exifData.a
            // Rotating or mirroring redraws the bitmap through a software Canvas, which cannot
            // draw a HARDWARE bitmap, so ARGB_8888 is forced in that case.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // When request.g is set, a JPEG drops to RGB_565, since JPEG carries no alpha.
            if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // An RGBA_F16 source keeps F16 unless HARDWARE was asked for.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
            val metadata = source.b()
            val context = request.a
            val size = request.d
            // For O3.q metadata with size Y3.g_2.c, sampling is skipped and the image is scaled
            // from metadata.l to the screen density.
            if (metadata is O3.q && size == Y3.g_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.l
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // At 90 or 270 degrees the decoded width and height swap, so the target is
                    // matched against the image as it will be shown.
                    val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                    val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                    val scaleMode = request.e
                    val dstWidth = if (size == Y3.g_2.c) srcWidth else a4.h_2.d(size.a, scaleMode)
                    val dstHeight = if (size == Y3.g_2.c) srcHeight else a4.h_2.d(size.b, scaleMode)
                    // Each ratio is rounded down to a power of two. For example, a 4000x3000
                    // source with a 1000x1000 target gives 4 and 2. The first mode takes 2 and the
                    // second takes 4. A target larger than the source gives a ratio of 0, which is
                    // clamped to 1 below.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    val scaleCases = O3.h_2.`$SwitchMap$Y3$f_2`
                    var inSampleSize = when (scaleCases[scaleMode.ordinal]) {
                        1 -> minOf(widthRatio, heightRatio)
                        2 -> maxOf(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (inSampleSize < 1) {
                        inSampleSize = 1
                    }
                    options.inSampleSize = inSampleSize
                    val inputSampledWidth = srcWidth / inSampleSize.toDouble()
                    val inputSampledHeight = srcHeight / inSampleSize.toDouble()
                    // Continuing the example with sample 2, the sampled image is 2000x1500. The
                    // first mode scales by max(0.5, 0.667) = 0.667, so it covers the target; the
                    // second scales by the smaller ratio, so it fits inside.
                    var scale = when (scaleCases[scaleMode.ordinal]) {
                        1 -> maxOf(dstWidth / inputSampledWidth, dstHeight / inputSampledHeight)
                        2 -> minOf(dstWidth / inputSampledWidth, dstHeight / inputSampledHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // request.f forbids upscaling past the sampled size.
                    if (request.f && scale > 1.0) {
                        scale = 1.0
                    }
                    val isUnscaled = scale == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        if (scale > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Putting
                            // Int.MAX_VALUE on one side keeps the ratio precise: a scale of 0.667
                            // gives a target density of about 1.43 billion against MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                        }
                    }
                } else {
                    // Unknown bounds (zero or negative) turn off both sampling and scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // use closes bufferedSource once this final pass ends.
            var bitmap: Bitmap? = bufferedSource.use { stream ->
                BitmapFactory.decodeStream(b8.C_2(stream), null, options)
            }
            exceptionSource.b?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data " +
                        "read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )
            } else {
                // The bitmap is tagged with the screen density, so the drawable does not rescale
                // it again.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val cx = bitmap.width / 2f
                    val cy = bitmap.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, cx, cy)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                    }
                    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Rotating about the centre can move the origin. For example, 400x200 rotated
                    // 90 about (200,100) maps to left 100 and top -100, so the image is shifted by
                    // (-100, 100) to sit at zero.
                    if (rect.left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val flippedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(flippedBitmap).drawBitmap(bitmap, matrix, O3.l_2.a)
                    // The decoded bitmap is recycled after being drawn, and only the redrawn copy
                    // is returned.
                    bitmap.recycle()
                    bitmap = flippedBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // Reports sampling whenever the decode subsampled or density-scaled the image.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                O3.g_2(drawable, isSampled)
            }
        }
        18 -> (arg as R0.d_2).d
        19 -> (arg as R0.g_2).P0()
        20 -> (arg as List<*>)[2] as Int
        21 -> arg as F0.c_2
        22 -> { arg as W.c_2; arg.X.invoke(!arg.W); Unit }
        23 -> {
            val node = (arg as g0_2).a()
            val layoutNode = node.a
            val currentKey = (layoutNode.p() as p0.b_2).a.c
            // The work runs only when node.C differs from the key currently read from the layout
            // node.
            if (node.C != currentKey) {
                val slots = node.f
                val values = slots.c
                val metadata = slots.a
                // Each metadata long packs eight one-byte slot entries. A byte below 128 marks an
                // occupied slot, whose value gets d set to true. Groups with no occupied byte are
                // skipped whole.
                val lastValidIndex = metadata.size - 2
                // Marks the entry of every occupied slot of the map
                if (lastValidIndex >= 0) {
                    var index = 0
                    outer@ while (true) {
                        var bitValue = metadata[index]
                        if (((bitValue.inv() shl 7) and bitValue and -9187201950435737472L) != -9187201950435737472L) {
                            // Every group before the last scans all 8 bytes. For the last group
                            // the difference is 0, its inverse is -1, and ushr 31 gives 1, so only
                            // 7 bytes are scanned and the loop then stops.
                            val bitCount = 8 - (index - lastValidIndex).inv().ushr(31)
                            for (j in 0 until bitCount) {
                                if ((bitValue and 0xFFL) < 128L) {
                                    (values[(index shl 3) + j] as W0.z_2).d = true
                                }
                                bitValue = bitValue shr 8
                            }
                            if (bitCount != 8) break@outer
                        }
                        if (index == lastValidIndex) break
                        ++index
                    }
                }
                // When r() is false, the layout node is passed to Y0.L_2.W after the marking.
                if (!layoutNode.r()) Y0.L_2.W(layoutNode, false, 7)
            }
            Unit
        }
        24 -> {
            // Clears f, then walks two pairs of parallel lists: layout nodes with the keys in e,
            // and modifier nodes with the keys in c. Index i of each node list matches index i of
            // its key list.
            val tracker = arg as X0.d_2
            tracker.f = false
            val set = HashSet<Y0.d_2>()
            val layoutNodes = tracker.d
            val layoutNodeArray = layoutNodes.a
            val layoutNodeCount = layoutNodes.c
            for (i in 0 until layoutNodeCount) {
                val layoutNode = layoutNodeArray[i] as Y0.L_2
                val key = tracker.e.a[i] as X0.g_2
                val head = layoutNode.U.e
                if (head.C) {
                    // Only nodes whose C is set are collected, and the HashSet makes sure each
                    // collected node appears once.
                    X0.d_2.b(head, key, set)
                }
            }
            layoutNodes.h()
            tracker.e.h()
            val modifierNodes = tracker.b
            val modifierNodeArray = modifierNodes.a
            val modifierNodeCount = modifierNodes.c
            for (i in 0 until modifierNodeCount) {
                val modifierNode: z0.q = modifierNodeArray[i] as Y0.d_2
                val key = tracker.c.a[i] as X0.g_2
                if (modifierNode.C) {
                    X0.d_2.b(modifierNode, key, set)
                }
            }
            // Both list pairs are emptied before R0 runs, so nodes queued again during R0 are kept
            // for the next pass.
            modifierNodes.h()
            tracker.c.h()
            for (collected in set) {
                collected.R0()
            }
            Unit
        }
        25 -> { H5.b_2.m(arg as K.o_2); Unit }
        26 -> (arg as a0_2).d()
        27 -> G0_2(arg as r0_2, 0f)
        28 -> { (arg as Y0.L_2).V.let { it.p.O = true; it.q?.I = true }; Unit }
        else -> { O7.J_2.b((arg as Z0.a0_2).c, null); Unit }
    }

}
