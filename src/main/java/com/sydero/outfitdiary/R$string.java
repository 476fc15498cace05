/*
 * Holds one public static int identifier per string resource, looked up by field name wherever
 * text is needed. The fields are static but not final, so they are not compile-time constants:
 * each use reads the current field value, and none can serve as a switch case label. The private
 * constructor stops instances.
 */
package com.sydero.outfitdiary;

public final class R$string {
    /**
     * Calendar is the only capitalised name. Values rise down the list in the same order as the
     * names, with uppercase sorting before lowercase, and there are gaps between some neighbours.
     */
    public static int Calendar = 2131820544;
    public static int add_image = 2131820585;
    public static int add_missed_outfit_entry = 2131820586;
    public static int album = 2131820588;
    public static int already_set_as_cover = 2131820594;
    public static int append_image_error = 2131820633;
    public static int back = 2131820635;
    public static int can_add_more_images = 2131820795;
    public static int cancel = 2131820796;
    public static int complete = 2131820804;
    public static int confirm = 2131820805;
    public static int confirm_delete_prompt = 2131820806;
    public static int delete_failed_message = 2131820810;
    public static int delete_image = 2131820811;
    public static int delete_image_error = 2131820812;
    public static int delete_outfit_diary = 2131820813;
    public static int emoji = 2131820820;
    public static int emoji_load_failed_message = 2131820821;
    public static int emoji_save_failed_message = 2131820822;
    /**
     * Plain weekday names such as friday and monday sit apart from the outfit_diary_week_* set
     * further down. Both sets exist, so changing weekday text may mean editing two fields.
     */
    public static int friday = 2131820957;
    public static int image_already_cover = 2131820962;
    public static int image_appended = 2131820963;
    public static int image_deleted = 2131820964;
    public static int image_details_load_failed = 2131820965;
    public static int load_failed_message = 2131821029;
    public static int load_failed_try_again_later = 2131821030;
    public static int makeup_card_create_error = 2131821115;
    public static int makeup_card_sync_error = 2131821116;
    public static int matching_outfit_diary_not_found = 2131821117;
    /**
     * The number in this name is part of the identifier only; the field holds a resource id, not
     * the count of images allowed.
     */
    public static int max9_images_allowed = 2131821140;
    public static int monday = 2131821144;
    public static int no_diary = 2131821215;
    public static int no_emojis = 2131821216;
    public static int no_entry_today = 2131821217;
    public static int no_image_selected_message = 2131821218;
    public static int no_images_yet = 2131821219;
    public static int no_operable_image = 2131821220;
    public static int outfit_diary = 2131821224;
    public static int outfit_diary_append_image_required = 2131821225;
    public static int outfit_diary_content_length_limit = 2131821226;
    public static int outfit_diary_create_image_count_limit = 2131821227;
    public static int outfit_diary_emoji_asset_not_found = 2131821228;
    /**
     * The outfit_diary_emoji_* run from awkward to unwell has consecutive values, one field per
     * emoji label, separate from the shorter emoji and no_emojis fields.
     */
    public static int outfit_diary_emoji_awkward = 2131821229;
    public static int outfit_diary_emoji_cheerful = 2131821230;
    public static int outfit_diary_emoji_cool = 2131821231;
    public static int outfit_diary_emoji_crying = 2131821232;
    public static int outfit_diary_emoji_crying_hard = 2131821233;
    public static int outfit_diary_emoji_cute = 2131821234;
    public static int outfit_diary_emoji_happy = 2131821235;
    public static int outfit_diary_emoji_muted = 2131821236;
    public static int outfit_diary_emoji_oops = 2131821237;
    public static int outfit_diary_emoji_sad = 2131821238;
    public static int outfit_diary_emoji_smile = 2131821239;
    public static int outfit_diary_emoji_sweating = 2131821240;
    public static int outfit_diary_emoji_unwell = 2131821241;
    public static int outfit_diary_image_not_in_diary = 2131821242;
    /**
     * The not_found fields are distinct identifiers with different values, so picking one over
     * another selects different text.
     */
    public static int outfit_diary_not_found = 2131821243;
    public static int outfit_diary_photo = 2131821244;
    public static int outfit_diary_saved = 2131821245;
    public static int outfit_diary_target_diary_not_found = 2131821246;
    public static int outfit_diary_target_image_not_found = 2131821247;
    public static int outfit_diary_total_image_count_limit = 2131821248;
    public static int outfit_diary_week_friday = 2131821249;
    public static int outfit_diary_week_monday = 2131821250;
    public static int outfit_diary_week_saturday = 2131821251;
    public static int outfit_diary_week_sunday = 2131821252;
    public static int outfit_diary_week_thursday = 2131821253;
    public static int outfit_diary_week_tuesday = 2131821254;
    /**
     * week_unknown gives the week set an eighth entry beside the seven day names, sorted by name
     * between tuesday and wednesday.
     */
    public static int outfit_diary_week_unknown = 2131821255;
    public static int outfit_diary_week_wednesday = 2131821256;
    public static int outfit_image = 2131821257;
    public static int retry_on_click = 2131821431;
    public static int saturday = 2131821432;
    public static int save_failed_try_again_later = 2131821433;
    public static int set_as_cover = 2131821593;
    public static int set_as_cover_error = 2131821594;
    public static int sunday = 2131821602;
    public static int take_photo = 2131821605;
    public static int text_content_save_failed_message = 2131821607;
    public static int thursday = 2131821608;
    public static int time_line_des = 2131821610;
    public static int tint = 2131821611;
    public static int toast_save_tips = 2131821643;
    public static int tuesday = 2131821805;
    public static int un_lock_ootd = 2131821820;
    public static int upload_outfit = 2131821821;
    public static int upload_target_not_found = 2131821822;
    public static int upload_today_outfit = 2131821823;
    public static int wednesday = 2131821829;
    public static int week_and_year_text = 2131821830;
    public static int write_something = 2131821833;
    public static int write_todays_outfit_idea = 2131821834;
    /**
     * xx_month and xx_year end the list with the highest values.
     */
    public static int xx_month = 2131821840;
    public static int xx_year = 2131821841;

    private R$string() {
    }
}
