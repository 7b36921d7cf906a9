package com.seltetix.core.models

/** The vehicle class of a ride or vehicle, stored by name. */
enum class RideCategory { economy, comfort, comfort_plus, premium, luxury, suv, xl, plus, van }
