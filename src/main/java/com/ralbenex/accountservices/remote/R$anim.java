/*
 * Holds integer IDs for animation resources, one public static field per resource, so code can
 * name an animation by number. Each value packs three parts: the top byte 0x7f, a type byte of
 * 0x01 shared by every field here, and an entry index in the low 16 bits. The class keeps no state
 * beyond these fields, and its values rise in the same order as its names.
 */
package com.ralbenex.accountservices.remote;

/**
 * Being final and having only a private constructor, the class cannot be subclassed or created
 * from outside, so its fields are reached only statically.
 */
public final class R$anim {

    /**
     * Worked split: 0x7f010000 gives top byte 0x7f, type byte 0x01 and entry 0x0000. The fields
     * are not final, so the compiler does not inline them, callers read them at run time, any code
     * can reassign them, and they cannot serve as switch case labels.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * Entries jump from 0x000b to 0x000f here, so indices are not contiguous and no ID can be
     * worked out by adding to another.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static int design_bottom_sheet_slide_in = 0x7f010028;
    public static int design_bottom_sheet_slide_out = 0x7f010029;
    public static int design_snackbar_in = 0x7f01002a;
    public static int design_snackbar_out = 0x7f01002b;
    public static int fragment_fast_out_extra_slow_in = 0x7f01003f;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010042;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010043;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010044;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010045;
    public static int m3_bottom_sheet_slide_in = 0x7f010046;
    public static int m3_bottom_sheet_slide_out = 0x7f010047;
    public static int m3_motion_fade_enter = 0x7f010048;
    public static int m3_motion_fade_exit = 0x7f010049;
    public static int m3_side_sheet_enter_from_left = 0x7f01004a;
    public static int m3_side_sheet_enter_from_right = 0x7f01004b;
    public static int m3_side_sheet_exit_to_left = 0x7f01004c;
    public static int m3_side_sheet_exit_to_right = 0x7f01004d;
    public static int mtrl_bottom_sheet_slide_in = 0x7f01004e;
    public static int mtrl_bottom_sheet_slide_out = 0x7f01004f;
    public static int mtrl_card_lowers_interpolator = 0x7f010050;

    private R$anim() {}
}
