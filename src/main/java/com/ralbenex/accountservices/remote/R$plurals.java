/*
 * Holds the single plurals resource ID, 0x7f0f0000, in its own range.
 */
package com.ralbenex.accountservices.remote;

/** @noinspection ALL*/
public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {
  }
}
