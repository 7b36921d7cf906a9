package app.fetch

import X3.m_2
import app.util.h_2
import android.content.res.Resources
import android.net.Uri
import w7.f_2
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

/**
 * Converts an input of one type into another, chosen by [kind]:
 *   - 0 -> byte array to [ByteBuffer]
 *   - 1 -> file [Uri] to [File]
 *   - 2 -> [HttpUrl] to its `h` value
 *   - 3 -> resource id to an `android.resource` [Uri]
 *   - 4 -> `android.resource` [Uri] with type and name to one with the numeric id
 *   - otherwise -> string to [Uri]
 * Returns null where the input does not apply.
 */
class UriMapper(val kind: Int) {

    /**
     * The input must be the type that kind expects; a mismatch throws ClassCastException from the
     * cast rather than returning null.
     */
    fun map(input: Any, env: m_2): Any? = when (kind) {
        0 -> ByteBuffer.wrap(input as ByteArray)

        1 -> {
            val uri = input as Uri
            // Only absolute paths without a scheme or with the file scheme are mapped;
            // anything matched by h_2.c is skipped.
            if (h_2.c(uri)) null
            else if (uri.scheme != null && uri.scheme != "file") null
            else {
                // A missing path becomes "", which fails the leading '/' check and gives null.
                val path = uri.path.orEmpty()
                // Needs an absolute path and a non-null f_2.m0 result for its segments.
                val hasSegments = path.length > 0 && path[0] == '/' &&
                    f_2.m0(uri.pathSegments) != null
                if (!hasSegments) null
                else {
                    // With the file scheme only the path is kept; without a scheme the whole
                    // string is already the path.
                    if (uri.scheme == "file") uri.path?.let(::File) else File(uri.toString())
                }
            }
        }

        2 -> (input as HttpUrl).h

        3 -> {
            val ctx = env.a
            val resId = (input as Number).toInt()
            // An id with no resource entry throws NotFoundException, which is turned into false so
            // the result is null.
            val hasResource = try { ctx.resources.getResourceEntryName(resId) != null } catch (e: Resources.NotFoundException) { false }
            if (!hasResource) null
            else Uri.parse("android.resource://${ctx.packageName}/$resId")
        }

        4 -> {
            val uri = input as Uri
            if (uri.scheme == "android.resource") {
                val authority = uri.authority
                if (!authority.isNullOrBlank() && uri.pathSegments.size == 2) {
                    val packageName = uri.authority.orEmpty()
                    // Throws NameNotFoundException if no package with that name is installed.
                    val resources = env.a.packageManager.getResourcesForApplication(packageName)
                    val pathSegments = uri.pathSegments
                    val type = pathSegments[0]
                    val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                    // getIdentifier returns 0 for an unknown name; check throws
                    // IllegalStateException instead of building a URI with id 0.
                    check(identifier != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse("android.resource://$packageName/$identifier")
                } else null
            } else null
        }

        else -> Uri.parse(input as String)
    }
}
