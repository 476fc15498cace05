/*
 * Three boolean resource IDs share top byte 0x7f and type byte 0x04; their entries 0, 1 and 5
 * leave gaps.
 */
package com.ralbenex.accountservices.remote;

public final class R$bool {

    public static int abc_action_bar_embed_tabs = 0x7f040000;
    public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static int mtrl_btn_textappearance_all_caps = 0x7f040005;

    private R$bool() {}
}
