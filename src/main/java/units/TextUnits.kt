package units

/** Invented names of Double.sp and Int.sp, as packed TextUnits. */
object TextUnits {
    @JvmStatic fun packDoubleAsFloat(value: Double): Long = sp(value.toFloat())

    @JvmStatic fun packIntAsFloat(value: Int): Long = sp(value.toFloat())

    /** TextUnit packing: the unit type Sp in the high 32 bits, the float's bits in the low ones. */
    private fun sp(value: Float): Long = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
}
