package app.common

/**
 * The key block of a lazy list's items(list, key): an item's text, a key a Bundle can save.
 * [kind] only tells the call sites apart.
 */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
