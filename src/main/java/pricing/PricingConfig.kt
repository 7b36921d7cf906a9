package pricing

/** The pricing inputs the driver app follows live: which cities have rain now (keys lower-case). */
data class PricingConfig(val rainingByCity: Map<String, Boolean> = emptyMap())
