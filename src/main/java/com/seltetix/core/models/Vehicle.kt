/*
 * Maps a vehicle's description and license-plate parts to Firestore; every property has a default,
 * which gives a no-argument constructor, and stored fields with no matching property are ignored.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class Vehicle(
    val make: String = "",
    val model: String = "",
    val color: String = "",
    val licensePlate: String = "",
    val licensePlateCity: String? = null,
    val licensePlateCode: String? = null,
    val licensePlateLetter: String? = null,
    val licensePlateDigits: String? = null,
    val licensePlateType: String? = null,
    val year: Int? = null,
    val category: RideCategory? = null,
)
