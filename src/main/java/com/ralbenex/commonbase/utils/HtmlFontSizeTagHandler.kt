/*
 * Installs FontSizeContentHandler when the parser reports the opening marker tag that
 * getHtmlSpanned puts first, wrapping the reader's current content handler. Closing events and all
 * other tags are ignored. Nothing happens if the reader or the output is null.
 */
package com.ralbenex.commonbase.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Objects

/**
 * 设置文字大小的标签处理器
 * @property tagName String
 */
class HtmlFontSizeTagHandler(private val tagName: String) : Html.TagHandler {

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        if (xmlReader != null && output != null) {
            if (opening && tag == ContentHandlerReplacementTag) {
                val contentHandler = xmlReader.contentHandler
                xmlReader.contentHandler = FontSizeContentHandler(
                    tagName,
                    Objects.requireNonNull(contentHandler),
                    output
                )
            }
        }
    }
}
