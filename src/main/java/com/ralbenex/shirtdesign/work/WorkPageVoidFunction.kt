/*
 * Shared one-argument lambda that ignores its input and always returns null.
 */
package com.ralbenex.shirtdesign.work

val WorkPageVoidFunction = { _: Any? -> null }
