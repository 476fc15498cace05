/*
 * Function object that reads its argument as an index and returns mapper(items[index]).
 */
package com.ralbenex.shirtdesign.work

class WorkPageItemContentTypeMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    fun valueAt(index: Int): Any? = mapper(items[index])

    override fun invoke(p1: Any?): Any? = valueAt((p1 as Number).toInt())
}
