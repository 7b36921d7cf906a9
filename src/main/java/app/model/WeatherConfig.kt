package app.model

/**
 * Weather pricing (`app_config/weather_pricing`) with the cities where it rains now
 * (`weather_state`): rain surcharges by city or by default, and a night surcharge between
 * [nightStartHour] and [nightEndHour].
 */
data class WeatherConfig(
    val enabled: Boolean = false,
    val rainingByCity: Map<String, Boolean> = emptyMap(),
    val rainSurchargeByCity: Map<String?, Double?> = emptyMap(),
    val defaultRainSurcharge: Double? = null,
    val nightSurcharge: Double? = null,
    val nightStartHour: Int = 23,
    val nightEndHour: Int = 5,
)
