/*
 * Stand-in for LitePal's model base class org.litepal.crud.LitePalSupport (org.litepal.guolindev:core,
 * not served by Maven Central). The app's LitePal beans only extend it and call none of its members,
 * so it declares none.
 */
package org.litepal.crud;

public class LitePalSupport {
}
