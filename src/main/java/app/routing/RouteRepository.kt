package app.routing

import app.directions.RouteService

/** The route fetcher the map preview is handed: the directions [RouteService]. */
typealias RouteRepository = RouteService
