// Stand-in backend shared by the Firebase stand-ins (Firestore, Auth, Functions, Storage): the
// accounts and the signed-in user, and the seed loaded at start. The system property
// `firebase.local.seed` names the seed: a file path, or an asset name (default `seed.json`, in
// src/main/assets); `none` starts empty. Seed format: {"auth": {"users": [{"uid", "phoneNumber"}],
// "signedIn": uid}, "firestore": {"collection/doc[/sub/doc]": {fields}}}; a value {"_ts": "ISO-8601"
// | "now" | "now-<seconds>" | "now+<seconds>"} is a Timestamp.
package firebase.local

import android.content.Context
import com.google.firebase.Timestamp
import com.google.firebase.firestore.LocalStore
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.Instant

object LocalBackend {
    const val SEED_PROPERTY = "firebase.local.seed"

    /** Accounts by uid, with their phone number. */
    internal val accounts = LinkedHashMap<String, String?>()

    @Volatile internal var signedInUid: String? = null

    private var seeded = false

    @Synchronized
    fun ensureSeeded() {
        if (seeded) return
        seeded = true
        readSeed()?.let(::load)
    }

    /** Empties every stand-in and loads the seed again (the next run of the app starts from it). */
    @Synchronized
    fun reset() {
        LocalStore.reset()
        com.google.firebase.storage.FirebaseStorage.objects.clear()
        accounts.clear()
        signedInUid = null
        seeded = false
        ensureSeeded()
    }

    private fun readSeed(): String? {
        val name = System.getProperty(SEED_PROPERTY) ?: "seed.json"
        if (name.isBlank() || name == "none") return null
        File(name).takeIf { it.isFile }?.let { return it.readText() }
        val context = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()
        context?.let { c -> runCatching { c.assets.open(name).use { it.reader().readText() } }.getOrNull()?.let { return it } }
        return File("src/main/assets", name).takeIf { it.isFile }?.readText()
    }

    private fun load(text: String) {
        val root = JSONObject(text)
        root.optJSONObject("auth")?.let { auth ->
            val users = auth.optJSONArray("users") ?: JSONArray()
            for (i in 0 until users.length()) {
                val u = users.getJSONObject(i)
                accounts[u.getString("uid")] = u.optString("phoneNumber").ifEmpty { null }
            }
            signedInUid = auth.optString("signedIn").ifEmpty { null }?.takeIf { it in accounts }
        }
        root.optJSONObject("firestore")?.let { docs ->
            docs.keys().forEach { path ->
                @Suppress("UNCHECKED_CAST")
                LocalStore.seed(path, value(docs.getJSONObject(path)) as Map<String, Any?>)
            }
        }
    }

    private fun value(v: Any?): Any? = when (v) {
        null, JSONObject.NULL -> null
        is JSONObject -> if (v.length() == 1 && v.has("_ts")) timestamp(v.getString("_ts"))
        else v.keys().asSequence().associateWith { value(v.get(it)) }
        is JSONArray -> (0 until v.length()).map { value(v.get(it)) }
        is Int -> v.toLong()
        else -> v
    }

    private fun timestamp(s: String): Timestamp {
        if (!s.startsWith("now")) return Timestamp(Instant.parse(s))
        val offset = s.removePrefix("now").removePrefix("+").ifEmpty { "0" }.toLong()
        return Timestamp(Instant.now().plusSeconds(offset))
    }
}
