package com.seltetix.core.models

/** The kind of logistics service a shipment asks for. */
enum class LogisticsServiceType { cargo, crane, towing }
