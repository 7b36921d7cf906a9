package com.seltetix.core.models

/** A document of `driver_registrations`: the sign-up draft of a driver and its review state. */
data class DriverRegistrationData(
    var id: String = "",
    val userId: String = "",
    val status: DriverRegistrationStatus = DriverRegistrationStatus.pending,
    val rejectionReason: String? = null,
    val lastStepIndex: Int = 0,
    val serviceType: DriverWorld = DriverWorld.taxi,
    val vehicleMake: String = "",
    val vehicleModel: String = "",
    val vehicleColor: String = "",
    val vehicleYear: Int? = null,
    val licensePlateNumber: String = "",
    val licensePlateCity: String? = null,
    val licensePlateLetter: String? = null,
    val vehiclePhotoUrl: String? = null,
    val nationalIdUrl: String? = null,
    val nationalIdBackUrl: String? = null,
    val drivingLicenseUrl: String? = null,
    val carRegistrationUrl: String? = null,
    val carRegistrationBackUrl: String? = null,
    val insuranceDocumentUrl: String? = null,
)
