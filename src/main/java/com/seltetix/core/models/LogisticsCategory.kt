package com.seltetix.core.models

/** The category of a shipment request. */
enum class LogisticsCategory {
    same_day, emergency_towing, scheduled_towing, offroad_recovery, standard_freight, heavy_cargo, refrigerated,
}
