package com.seltetix.core.models

/** The driver's availability, stored by name in `drivers/{id}.status`. */
enum class DriverStatus { offline, available }
