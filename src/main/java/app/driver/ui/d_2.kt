package app.driver.ui

/** Shrunk helper that builds the keyword sets of the vehicle categories. */
object d_2 {
    /** The given keywords as a set, in their given order; a repeated keyword is kept once. */
    @JvmStatic
    fun R(vararg keywords: String): Set<String> = linkedSetOf(*keywords)
}
