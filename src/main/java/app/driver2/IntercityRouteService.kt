package app.driver2

import app.firebase.FirebaseProvider
import kotlinx.coroutines.tasks.await

/** The intercity routes drivers may serve, from `app_config/intercity_routes`. */
class IntercityRouteService {
    data class Route(val fromCity: String, val toCity: String)

    /** [routes] as stored; a route marked bidirectional (the default) also runs the other way. */
    class Config(private val routes: List<Map<*, *>>) {
        fun resolveRoutes(): List<Route> = routes.flatMap { map ->
            val from = (map["fromCity"] as? String)?.trim().orEmpty()
            val to = (map["toCity"] as? String)?.trim().orEmpty()
            when {
                from.isEmpty() || to.isEmpty() -> emptyList()
                map["bidirectional"] == false -> listOf(Route(from, to))
                else -> listOf(Route(from, to), Route(to, from))
            }
        }.distinct()
    }

    suspend fun fetchConfig(): Config {
        val doc = FirebaseProvider.firestore().collection("app_config").document("intercity_routes").get().await()
        return Config((doc.get("routes") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>())
    }
}
