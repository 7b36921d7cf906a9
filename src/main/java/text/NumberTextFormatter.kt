package text

/** Invented holder of kotlin.text take, the count first as the shrunk call has it (like M7.l_2.o0). */
object NumberTextFormatter {
    @JvmStatic fun format(count: Int, text: String): String = text.take(count)
}
