package app.driver2

/** One row of a driver's list card: its title, subtitle and time. */
data class DriverCard(val title: String, val subtitle: String, val time: java.util.Date?)
