package unnamed

/** Copies of a collection, for the Java callers. */
object CollectionHelpers {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>): MutableList<T> = items.toMutableList()
}
