package com.seltetix.core.models

/** Who hands over or receives a shipment. */
data class LogisticsContactInfo(val name: String = "", val phone: String = "")
