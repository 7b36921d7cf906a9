package com.seltetix.core.models

/** A document the driver uploads; [raw] names its file under `driver_registrations/{id}/`. */
enum class DriverDocumentType(val raw: String) {
    national_id("national_id"),
    national_id_back("national_id_back"),
    driving_license("driving_license"),
    car_registration("car_registration"),
    car_registration_back("car_registration_back"),
    insurance_document("insurance_document"),
    vehicle_photo("vehicle_photo"),
}
