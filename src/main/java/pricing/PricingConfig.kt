package pricing

/** The weather pricing config, under the name the rain listener copies it by. */
typealias PricingConfig = app.model.WeatherConfig
