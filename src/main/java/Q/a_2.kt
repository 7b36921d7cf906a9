package Q

/** Shrunk holder of Compose's throwIllegalArgumentException (internal there). */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = checks.Checks.fail(message)
}
