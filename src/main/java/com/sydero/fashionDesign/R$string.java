/*
 * Holds 148 named int identifiers in alphabetical name order. Their values form two gap-free runs:
 * the fashion_design_ and fashion_editor_ fields take 2131820828 through 2131820952, and the
 * puzzle_page_ fields take 2131821405 through 2131821427. With the current values, a field's value
 * equals its run's first value plus its zero-based position in that run. Because these are fixed
 * numbers, inserting a field in alphabetical place needs a value not already used here.
 */
package com.sydero.fashionDesign;

/**
 * The fields are not final, so they are not constant expressions. Code that compares against them
 * must use equality tests rather than switch case labels, and it reads the value the field holds
 * at run time.
 */
public final class R$string {
    /**
     * The fourteen fashion_design_home_ fields run from 2131820828 to 2131820841.
     * fashion_design_home_title sorts last of them and takes 2131820828 + 13.
     */
    public static int fashion_design_home_carousel_content_description = 2131820828;
    public static int fashion_design_home_clothing_type_crew_neck_sweatshirt = 2131820829;
    public static int fashion_design_home_clothing_type_hooded_sweatshirt = 2131820830;
    public static int fashion_design_home_clothing_type_men_tshirt = 2131820831;
    public static int fashion_design_home_clothing_type_preview_content_description = 2131820832;
    public static int fashion_design_home_clothing_type_selector_title = 2131820833;
    public static int fashion_design_home_clothing_type_women_tshirt = 2131820834;
    public static int fashion_design_home_start_design = 2131820835;
    public static int fashion_design_home_template_empty = 2131820836;
    public static int fashion_design_home_template_image_content_description = 2131820837;
    public static int fashion_design_home_template_load_failure = 2131820838;
    public static int fashion_design_home_template_loading = 2131820839;
    public static int fashion_design_home_template_section_title = 2131820840;
    public static int fashion_design_home_title = 2131820841;
    /**
     * Nine fashion_design_template_type_ fields continue the run at 2131820842 through 2131820850,
     * in alphabetical order from american_retro to youth.
     */
    public static int fashion_design_template_type_american_retro = 2131820842;
    public static int fashion_design_template_type_anime = 2131820843;
    public static int fashion_design_template_type_campus = 2131820844;
    public static int fashion_design_template_type_couples = 2131820845;
    public static int fashion_design_template_type_creative = 2131820846;
    public static int fashion_design_template_type_cute = 2131820847;
    public static int fashion_design_template_type_family = 2131820848;
    public static int fashion_design_template_type_fashion = 2131820849;
    public static int fashion_design_template_type_youth = 2131820850;
    /**
     * The fashion_editor_catalog_ fields start at 2131820851. In the filter group, filter_original
     * takes 2131820862, right after invert_colors, because the order follows the name alone.
     */
    public static int fashion_editor_catalog_filter_bilateral_blur = 2131820851;
    public static int fashion_editor_catalog_filter_box_blur = 2131820852;
    public static int fashion_editor_catalog_filter_brightness = 2131820853;
    public static int fashion_editor_catalog_filter_bulge_distortion = 2131820854;
    public static int fashion_editor_catalog_filter_color_balance = 2131820855;
    public static int fashion_editor_catalog_filter_color_space = 2131820856;
    public static int fashion_editor_catalog_filter_contrast = 2131820857;
    public static int fashion_editor_catalog_filter_crosshatch = 2131820858;
    public static int fashion_editor_catalog_filter_dilation = 2131820859;
    public static int fashion_editor_catalog_filter_grayscale = 2131820860;
    public static int fashion_editor_catalog_filter_invert_colors = 2131820861;
    public static int fashion_editor_catalog_filter_original = 2131820862;
    /**
     * garment_05 sorts ahead of garment_hoodie because digits sort before letters, which gives it
     * 2131820863.
     */
    public static int fashion_editor_catalog_garment_05 = 2131820863;
    public static int fashion_editor_catalog_garment_hoodie = 2131820864;
    public static int fashion_editor_catalog_garment_short_sleeve_men = 2131820865;
    public static int fashion_editor_catalog_garment_short_sleeve_women = 2131820866;
    public static int fashion_editor_catalog_garment_sweatshirt = 2131820867;
    public static int fashion_editor_catalog_garment_title = 2131820868;
    public static int fashion_editor_catalog_paint_brush_dashed = 2131820869;
    public static int fashion_editor_catalog_paint_brush_normal = 2131820870;
    public static int fashion_editor_catalog_paint_brush_title = 2131820871;
    public static int fashion_editor_catalog_shape_title = 2131820872;
    public static int fashion_editor_catalog_text_style_title = 2131820873;
    /**
     * The seven fashion_editor_dialog_ fields take 2131820874 through 2131820880.
     */
    public static int fashion_editor_dialog_cancel = 2131820874;
    public static int fashion_editor_dialog_confirm = 2131820875;
    public static int fashion_editor_dialog_delete_layer_content = 2131820876;
    public static int fashion_editor_dialog_exit_added_layer_content = 2131820877;
    public static int fashion_editor_dialog_exit_unsaved_content = 2131820878;
    public static int fashion_editor_dialog_reset_content = 2131820879;
    public static int fashion_editor_dialog_title_prompt = 2131820880;
    /**
     * The two fashion_editor_filter_preview_ fields, 2131820881 and 2131820882, sit between the
     * dialog_ and floating_ groups.
     */
    public static int fashion_editor_filter_preview_loading = 2131820881;
    public static int fashion_editor_filter_preview_no_sticker = 2131820882;
    /**
     * The four fashion_editor_floating_function_ fields, 2131820883 to 2131820886, sort ahead of
     * fashion_editor_floating_save at 2131820887 because function precedes save alphabetically.
     */
    public static int fashion_editor_floating_function_contrast = 2131820883;
    public static int fashion_editor_floating_function_redo = 2131820884;
    public static int fashion_editor_floating_function_reset = 2131820885;
    public static int fashion_editor_floating_function_undo = 2131820886;
    public static int fashion_editor_floating_save = 2131820887;
    /**
     * Eight fashion_editor_function_ fields, from color through text, fill 2131820888 to
     * 2131820895.
     */
    public static int fashion_editor_function_color = 2131820888;
    public static int fashion_editor_function_filter = 2131820889;
    public static int fashion_editor_function_graffiti = 2131820890;
    public static int fashion_editor_function_import_images = 2131820891;
    public static int fashion_editor_function_mask = 2131820892;
    public static int fashion_editor_function_shape = 2131820893;
    public static int fashion_editor_function_stickers = 2131820894;
    public static int fashion_editor_function_text = 2131820895;
    /**
     * The fashion_editor_graffiti_ group spans 2131820896 to 2131820904. brush_empty and the two
     * size labels come before the five function_ fields, and panel_title closes the group.
     */
    public static int fashion_editor_graffiti_brush_empty = 2131820896;
    public static int fashion_editor_graffiti_brush_size_label = 2131820897;
    public static int fashion_editor_graffiti_eraser_size_label = 2131820898;
    public static int fashion_editor_graffiti_function_brush = 2131820899;
    public static int fashion_editor_graffiti_function_brush_color = 2131820900;
    public static int fashion_editor_graffiti_function_brush_size = 2131820901;
    public static int fashion_editor_graffiti_function_clear = 2131820902;
    public static int fashion_editor_graffiti_function_eraser = 2131820903;
    public static int fashion_editor_graffiti_panel_title = 2131820904;
    /**
     * Thirteen fashion_editor_layer_panel_ fields take 2131820905 through 2131820917.
     * Content-description fields mix with label fields because the order follows the full name.
     */
    public static int fashion_editor_layer_panel_close_button_content_description = 2131820905;
    public static int fashion_editor_layer_panel_copy_icon_content_description = 2131820906;
    public static int fashion_editor_layer_panel_delete_icon_content_description = 2131820907;
    public static int fashion_editor_layer_panel_empty = 2131820908;
    public static int fashion_editor_layer_panel_image_layer = 2131820909;
    public static int fashion_editor_layer_panel_invisible_icon_content_description = 2131820910;
    public static int fashion_editor_layer_panel_locked_icon_content_description = 2131820911;
    public static int fashion_editor_layer_panel_main_image_layer = 2131820912;
    public static int fashion_editor_layer_panel_sticker_layer = 2131820913;
    public static int fashion_editor_layer_panel_text_layer = 2131820914;
    public static int fashion_editor_layer_panel_title = 2131820915;
    public static int fashion_editor_layer_panel_unlocked_icon_content_description = 2131820916;
    public static int fashion_editor_layer_panel_visible_icon_content_description = 2131820917;
    /**
     * The mask_ and message_ fields, 2131820918 to 2131820928, sit together because mask sorts
     * before message.
     */
    public static int fashion_editor_mask_none_preview = 2131820918;
    public static int fashion_editor_mask_none_title = 2131820919;
    public static int fashion_editor_mask_preview_load_failure = 2131820920;
    public static int fashion_editor_message_catalog_load_failure = 2131820921;
    public static int fashion_editor_message_empty_text = 2131820922;
    public static int fashion_editor_message_filter_requires_sticker_selection = 2131820923;
    public static int fashion_editor_message_locked_layer_reorder = 2131820924;
    public static int fashion_editor_message_mask_requires_main_image = 2131820925;
    public static int fashion_editor_message_paint_sticker_render_failure = 2131820926;
    public static int fashion_editor_message_paint_sticker_requires_stroke = 2131820927;
    public static int fashion_editor_message_template_color_change_unsupported = 2131820928;
    /**
     * The seven fashion_editor_route_ fields, 2131820929 to 2131820935, and the two
     * screen_save_to_album_ fields after them keep the run unbroken.
     */
    public static int fashion_editor_route_crop_failure = 2131820929;
    public static int fashion_editor_route_crop_result_read_failure = 2131820930;
    public static int fashion_editor_route_export_failure = 2131820931;
    public static int fashion_editor_route_image_import_failure = 2131820932;
    public static int fashion_editor_route_open_camera_failure = 2131820933;
    public static int fashion_editor_route_open_crop_failure = 2131820934;
    public static int fashion_editor_route_template_asset_load_failure = 2131820935;
    public static int fashion_editor_screen_save_to_album_draft_failure = 2131820936;
    public static int fashion_editor_screen_save_to_album_success = 2131820937;
    /**
     * The sticker_ fields take 2131820938 to 2131820940. The text_ fields then run to 2131820952,
     * the last value of the first run, which fashion_editor_text_spacing_width_label holds.
     */
    public static int fashion_editor_sticker_empty = 2131820938;
    public static int fashion_editor_sticker_more = 2131820939;
    public static int fashion_editor_sticker_title = 2131820940;
    public static int fashion_editor_text_color_none = 2131820941;
    public static int fashion_editor_text_font_empty = 2131820942;
    public static int fashion_editor_text_font_preview_default = 2131820943;
    public static int fashion_editor_text_function_alignment = 2131820944;
    public static int fashion_editor_text_function_background_color = 2131820945;
    public static int fashion_editor_text_function_font = 2131820946;
    public static int fashion_editor_text_function_text_color = 2131820947;
    public static int fashion_editor_text_function_text_spacing = 2131820948;
    public static int fashion_editor_text_input_placeholder = 2131820949;
    public static int fashion_editor_text_panel_title = 2131820950;
    public static int fashion_editor_text_spacing_horizontal_label = 2131820951;
    public static int fashion_editor_text_spacing_width_label = 2131820952;
    /**
     * The puzzle_page_ run starts well past the first run: 2131821405 minus 2131820952 is 453, so
     * the 452 values between them belong to no field here. com.belroro.ads.R$string.jump, at
     * 2131820969, is one of those values.
     */
    public static int puzzle_page_hint_default = 2131821405;
    public static int puzzle_page_hint_selected_piece = 2131821406;
    public static int puzzle_page_image_source_camera = 2131821407;
    public static int puzzle_page_image_source_cancel = 2131821408;
    public static int puzzle_page_image_source_gallery = 2131821409;
    public static int puzzle_page_message_export_failure = 2131821410;
    public static int puzzle_page_message_image_read_failure = 2131821411;
    public static int puzzle_page_message_open_camera_failure = 2131821412;
    public static int puzzle_page_message_select_storyboard_first = 2131821413;
    public static int puzzle_page_panel_border_title = 2131821414;
    public static int puzzle_page_panel_photo_frame_title = 2131821415;
    public static int puzzle_page_panel_storyboard_title = 2131821416;
    public static int puzzle_page_phone_frame_label = 2131821417;
    /**
     * puzzle_page_piece_image_label takes 2131821418, which is 2131821405 + 13, as the fourteenth
     * puzzle_page_ field.
     */
    public static int puzzle_page_piece_image_label = 2131821418;
    public static int puzzle_page_piece_placeholder_label = 2131821419;
    public static int puzzle_page_puzzle_frame_label = 2131821420;
    public static int puzzle_page_template_label = 2131821421;
    public static int puzzle_page_title_bar_back_content_description = 2131821422;
    public static int puzzle_page_title_bar_save_content_description = 2131821423;
    public static int puzzle_page_title_bar_title = 2131821424;
    /**
     * The three puzzle_page_tool_ fields close the class at 2131821425 through 2131821427, the
     * highest values in it.
     */
    public static int puzzle_page_tool_border = 2131821425;
    public static int puzzle_page_tool_photo_frame = 2131821426;
    public static int puzzle_page_tool_storyboard = 2131821427;

    /**
     * The constructor is private, so no instance is created and the fields are read through the
     * class.
     */
    private R$string() {
    }
}
