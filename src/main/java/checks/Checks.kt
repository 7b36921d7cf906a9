package checks

/** Invented holder of Compose's throwIllegalArgumentException (internal there). */
object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
