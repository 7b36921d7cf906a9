package app.driver2

import com.seltetix.core.models.SafetySettings

/** The `app_config/safety` document, as the safety settings model reads it. */
typealias SafetyConfig = SafetySettings
