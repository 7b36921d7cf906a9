package app.common

/**
 * The key block of a lazy list's items(list, key): the key of the item at an index is [key] applied
 * to that item of [items]. [kind] only tells the call sites apart.
 */
class ItemBuilder(private val kind: Int, private val key: (Nothing) -> Any?, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (key as (Any?) -> Any?)(items[index])!!
}
