package app.driver3

/**
 * The content-type block of a lazy list's items(list): no list here gives its items a content
 * type, so every index has the default, null. [kind] only tells the call sites apart.
 */
class ItemKeyLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
