/*
 * Maps a numeric position to mapper(items[position]); a non-Number argument throws
 * ClassCastException.
 */
package com.ralbenex.shirtdesign.work

class WorkPageItemKeyMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    fun valueAt(index: Int): Any? = mapper(items[index])

    override fun invoke(p1: Any?): Any? = valueAt((p1 as Number).toInt())
}
