/*
 * Holds forty-four named int identifiers, listed in alphabetical name order with strictly
 * ascending values. The values skip numbers in places, and none matches a value in
 * com.belroro.ads.R$drawable.
 */
package com.sydero.fashionDesign;

public final class R$drawable {
    /**
     * The fields are static but not final, so they are not compile-time constants. A switch cannot
     * use them as case labels, and readers get whatever value the field holds at run time.
     */
    public static int ic_arrow_left_black = 2131165539;
    public static int ic_arrow_right_gray = 2131165540;
    public static int ic_border = 2131165542;
    public static int ic_center_alignment = 2131165550;
    public static int ic_color = 2131165554;
    public static int ic_confirm = 2131165555;
    public static int ic_contrast = 2131165556;
    public static int ic_filter = 2131165561;
    /**
     * Some runs have no gaps, such as the three ic_gesture_handle_ fields at 2131165562 to
     * 2131165564. But ic_filter at 2131165561 and ic_gou_confirm at 2131165565 sit next to them
     * only because of alphabetical order.
     */
    public static int ic_gesture_handle_delete = 2131165562;
    public static int ic_gesture_handle_scale = 2131165563;
    public static int ic_gesture_handle_text_edit = 2131165564;
    public static int ic_gou_confirm = 2131165565;
    public static int ic_graffiti = 2131165566;
    public static int ic_graffiti_brush = 2131165567;
    public static int ic_graffiti_brush_color = 2131165568;
    public static int ic_graffiti_brush_size = 2131165569;
    public static int ic_graffiti_clear = 2131165570;
    public static int ic_graffiti_eraser = 2131165571;
    public static int ic_import_image = 2131165573;
    /**
     * The seven ic_layer_panel_ fields run from 2131165577 to 2131165583 with no gap, and
     * ic_left_alignment follows at 2131165584.
     */
    public static int ic_layer_panel_copy = 2131165577;
    public static int ic_layer_panel_delete = 2131165578;
    public static int ic_layer_panel_invisible = 2131165579;
    public static int ic_layer_panel_lock = 2131165580;
    public static int ic_layer_panel_unlock = 2131165581;
    public static int ic_layer_panel_visible = 2131165582;
    public static int ic_layer_panel_x_back = 2131165583;
    public static int ic_left_alignment = 2131165584;
    public static int ic_mask = 2131165588;
    public static int ic_photo_frames = 2131165594;
    public static int ic_redo = 2131165596;
    public static int ic_reset = 2131165597;
    public static int ic_right_alignment = 2131165598;
    public static int ic_scribbles = 2131165599;
    public static int ic_shape = 2131165602;
    public static int ic_stickers = 2131165604;
    public static int ic_storyboard = 2131165605;
    public static int ic_text = 2131165606;
    public static int ic_text_alignment = 2131165607;
    public static int ic_text_background_color = 2131165608;
    public static int ic_text_color = 2131165609;
    public static int ic_text_font = 2131165610;
    public static int ic_text_spacing = 2131165611;
    public static int ic_undo = 2131165612;
    public static int ic_x_gray = 2131165614;

    private R$drawable() {
    }
}
