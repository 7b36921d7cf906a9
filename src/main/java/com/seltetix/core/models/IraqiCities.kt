package com.seltetix.core.models

/** The cities that intercity rides run between: the capitals of Iraq's governorates. */
object IraqiCities {
    val all: List<String> = listOf(
        "Baghdad", "Basra", "Mosul", "Erbil", "Sulaymaniyah", "Duhok", "Kirkuk", "Najaf", "Karbala",
        "Hillah", "Nasiriyah", "Amarah", "Kut", "Diwaniyah", "Samawah", "Ramadi", "Baqubah", "Tikrit",
    )
}
