package w7

/** Shrunk holder of kotlin.collections.SetsKt plus and minus. */
object k {
    @JvmStatic fun <T> U(set: Set<T>, element: T): Set<T> = set + element
    @JvmStatic fun <T> W(set: Set<T>, element: T): Set<T> = set - element
}
