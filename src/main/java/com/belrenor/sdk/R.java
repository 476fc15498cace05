package com.belrenor.sdk;

public final class R {
  public static final class color {
    public static int sdm_color_40000000 = 2131035490;
    
    public static int sdm_color_73000000 = 2131035491;
    
    public static int sdm_color_99000000 = 2131035492;
    
    public static int sdm_color_999999 = 2131035493;
    
    public static int sdm_color_cccccc = 2131035494;
    
    public static int sdm_color_confirm_dialog_continue = 2131035495;
    
    public static int sdm_color_confirm_dialog_line = 2131035496;
    
    public static int sdm_color_cta_text = 2131035497;
    
    public static int sdm_color_d9ffffff = 2131035498;
    
    public static int sdm_color_ff000000 = 2131035499;
    
    public static int sdm_color_red_packet_glod = 2131035500;
    
    public static int sdm_color_red_packet_glod2 = 2131035501;
    
    public static int sdm_color_reload_button = 2131035502;
    
    public static int sdm_color_spread = 2131035503;
    
    public static int sdm_confirm_dialog_0244e5 = 2131035504;
    
    public static int sdm_confirm_dialog_cccccc = 2131035505;
    
    public static int sdm_confirm_dialog_d8d8d8 = 2131035506;
    
    public static int sdm_confirm_dialog_d9000000 = 2131035507;
    
    public static int sdm_dailog_background_color = 2131035508;
    
    public static int sdm_splash_background_color = 2131035509;
    
    public static int sdm_splash_cta_color_single = 2131035510;
    
    private color() {}
  }
  
  public static final class dimen {
    public static int sdm_confirm_dialog_btn_height = 2131101475;
    
    public static int sdm_confirm_dialog_margin = 2131101476;
    
    public static int sdm_confirm_dialog_text_size_large = 2131101477;
    
    public static int sdm_confirm_dialog_text_size_normal = 2131101478;
    
    public static int sdm_myoffer_ad_choice_margin_bottom = 2131101479;
    
    public static int sdm_myoffer_ad_choice_margin_right = 2131101480;
    
    public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131101481;
    
    public static int sdm_myoffer_banner_ad_logo_height = 2131101482;
    
    public static int sdm_myoffer_banner_ad_logo_height_l = 2131101483;
    
    public static int sdm_myoffer_banner_ad_logo_height_s = 2131101484;
    
    public static int sdm_myoffer_banner_ad_logo_height_xs = 2131101485;
    
    public static int sdm_myoffer_banner_ad_logo_width = 2131101486;
    
    public static int sdm_myoffer_banner_ad_logo_width_l = 2131101487;
    
    public static int sdm_myoffer_banner_ad_logo_width_s = 2131101488;
    
    public static int sdm_myoffer_banner_ad_logo_width_xs = 2131101489;
    
    public static int sdm_myoffer_half_screen_button_size = 2131101490;
    
    public static int sdm_myoffer_half_screen_desc_size_landscape = 2131101491;
    
    public static int sdm_myoffer_half_screen_desc_size_portrait = 2131101492;
    
    public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131101493;
    
    public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131101494;
    
    public static int sdm_myoffer_half_screen_icon_size = 2131101495;
    
    public static int sdm_myoffer_half_screen_title_size_landscape = 2131101496;
    
    public static int sdm_myoffer_half_screen_title_size_portrait = 2131101497;
    
    public static int sdm_myoffer_landscape_banner_cta_max_width = 2131101498;
    
    public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131101499;
    
    public static int sdm_myoffer_normal_ad_logo_height = 2131101500;
    
    public static int sdm_myoffer_normal_ad_logo_width = 2131101501;
    
    public static int sdm_myoffer_panel_text_size_large = 2131101502;
    
    public static int sdm_myoffer_panel_text_size_middle = 2131101503;
    
    public static int sdm_myoffer_panel_text_size_small = 2131101504;
    
    public static int sdm_myoffer_splash_cta_height = 2131101505;
    
    public static int sdm_myoffer_splash_cta_padding_horizontal = 2131101506;
    
    public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131101507;
    
    public static int sdm_myoffer_splash_cta_text_size = 2131101508;
    
    public static int sdm_myoffer_spread_max_distance_large = 2131101509;
    
    public static int sdm_myoffer_spread_max_distance_normal = 2131101510;
    
    public static int sdm_myoffer_template_margin_bottom = 2131101511;
    
    public static int sdm_myoffer_template_margin_white = 2131101512;
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static int sdm_browser_close_icon = 2131166006;
    
    public static int sdm_browser_left_icon = 2131166007;
    
    public static int sdm_browser_refresh_icon = 2131166008;
    
    public static int sdm_browser_right_icon = 2131166009;
    
    public static int sdm_browser_unleft_icon = 2131166010;
    
    public static int sdm_browser_unright_icon = 2131166011;
    
    public static int sdm_confirm_dialog_btn_cta = 2131166012;
    
    public static int sdm_core_blue_corner_button_bg = 2131166013;
    
    public static int sdm_core_icon_close = 2131166014;
    
    public static int sdm_core_loading = 2131166015;
    
    public static int sdm_core_warn_icon = 2131166016;
    
    public static int sdm_myoffer_ad_logo = 2131166017;
    
    public static int sdm_myoffer_ad_logo_default = 2131166018;
    
    public static int sdm_myoffer_arrow_down_v2 = 2131166019;
    
    public static int sdm_myoffer_arrow_up = 2131166020;
    
    public static int sdm_myoffer_banner_close = 2131166021;
    
    public static int sdm_myoffer_base_close_icon = 2131166022;
    
    public static int sdm_myoffer_base_skip_icon = 2131166023;
    
    public static int sdm_myoffer_bg_ambience_border = 2131166024;
    
    public static int sdm_myoffer_bg_banner = 2131166025;
    
    public static int sdm_myoffer_bg_banner_ad_choice = 2131166026;
    
    public static int sdm_myoffer_bg_banner_native = 2131166027;
    
    public static int sdm_myoffer_bg_bottom_banner = 2131166028;
    
    public static int sdm_myoffer_bg_btn_cta_banner = 2131166029;
    
    public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131166030;
    
    public static int sdm_myoffer_bg_btn_player_action_36 = 2131166031;
    
    public static int sdm_myoffer_bg_button_radius_12 = 2131166032;
    
    public static int sdm_myoffer_bg_button_round_border_white = 2131166033;
    
    public static int sdm_myoffer_bg_circle_white = 2131166034;
    
    public static int sdm_myoffer_bg_feedback_button = 2131166035;
    
    public static int sdm_myoffer_bg_feedback_dialog = 2131166036;
    
    public static int sdm_myoffer_bg_feedback_submit = 2131166037;
    
    public static int sdm_myoffer_bg_feedback_submit_normal = 2131166038;
    
    public static int sdm_myoffer_bg_feedback_submit_pressed = 2131166039;
    
    public static int sdm_myoffer_bg_feedback_textview = 2131166040;
    
    public static int sdm_myoffer_bg_feedback_textview_color = 2131166041;
    
    public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131166042;
    
    public static int sdm_myoffer_bg_feedback_textview_normal = 2131166043;
    
    public static int sdm_myoffer_bg_feedback_textview_pressed = 2131166044;
    
    public static int sdm_myoffer_bg_red_radius_4 = 2131166045;
    
    public static int sdm_myoffer_bg_shake_border_thumb = 2131166046;
    
    public static int sdm_myoffer_bg_shake_native_border_thumb = 2131166047;
    
    public static int sdm_myoffer_bg_shake_thumb_hint = 2131166048;
    
    public static int sdm_myoffer_bg_single_pic_splash_shake = 2131166049;
    
    public static int sdm_myoffer_bg_splash_bottom = 2131166050;
    
    public static int sdm_myoffer_bg_splash_card_bottom = 2131166051;
    
    public static int sdm_myoffer_bg_splash_card_cta = 2131166052;
    
    public static int sdm_myoffer_bg_splash_card_top = 2131166053;
    
    public static int sdm_myoffer_bg_white_radius_14 = 2131166054;
    
    public static int sdm_myoffer_close_icon = 2131166055;
    
    public static int sdm_myoffer_dash_white_line = 2131166056;
    
    public static int sdm_myoffer_feedback_dialog_close = 2131166057;
    
    public static int sdm_myoffer_feedback_icon = 2131166058;
    
    public static int sdm_myoffer_finger_white_v1 = 2131166059;
    
    public static int sdm_myoffer_g2c_fullori_bg = 2131166060;
    
    public static int sdm_myoffer_g2c_fullori_corner_bg = 2131166061;
    
    public static int sdm_myoffer_g2c_fullori_finger = 2131166062;
    
    public static int sdm_myoffer_g2c_gesture_arrow = 2131166063;
    
    public static int sdm_myoffer_g2c_gesture_bg = 2131166064;
    
    public static int sdm_myoffer_g2c_gift_chop = 2131166065;
    
    public static int sdm_myoffer_g2c_jump_confirm_bg = 2131166066;
    
    public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131166067;
    
    public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131166068;
    
    public static int sdm_myoffer_g2c_lucky_bag_mask = 2131166069;
    
    public static int sdm_myoffer_g2c_question_dialog_bg = 2131166070;
    
    public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131166071;
    
    public static int sdm_myoffer_g2c_seek_bar_bg = 2131166072;
    
    public static int sdm_myoffer_g2c_slide_finger = 2131166073;
    
    public static int sdm_myoffer_g2c_white_line = 2131166074;
    
    public static int sdm_myoffer_g2c_white_line_2 = 2131166075;
    
    public static int sdm_myoffer_g2c_white_point = 2131166076;
    
    public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131166077;
    
    public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131166078;
    
    public static int sdm_myoffer_icon_close_with_border = 2131166079;
    
    public static int sdm_myoffer_icon_red_packet = 2131166080;
    
    public static int sdm_myoffer_invalid_button_shape = 2131166081;
    
    public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131166082;
    
    public static int sdm_myoffer_left_white_arrow = 2131166083;
    
    public static int sdm_myoffer_letter_bottom = 2131166084;
    
    public static int sdm_myoffer_loading = 2131166085;
    
    public static int sdm_myoffer_mask_half_shadow_bg = 2131166086;
    
    public static int sdm_myoffer_native_bg_desc = 2131166087;
    
    public static int sdm_myoffer_open_icon_gold = 2131166088;
    
    public static int sdm_myoffer_panel_textview_2 = 2131166089;
    
    public static int sdm_myoffer_panel_textview_banner = 2131166090;
    
    public static int sdm_myoffer_player_fail = 2131166091;
    
    public static int sdm_myoffer_player_replay = 2131166092;
    
    public static int sdm_myoffer_player_resume = 2131166093;
    
    public static int sdm_myoffer_red_packet_bottom_half = 2131166094;
    
    public static int sdm_myoffer_red_packet_cta_button = 2131166095;
    
    public static int sdm_myoffer_red_packet_ec_bottom = 2131166096;
    
    public static int sdm_myoffer_red_packet_ec_icon = 2131166097;
    
    public static int sdm_myoffer_red_packet_frame1 = 2131166098;
    
    public static int sdm_myoffer_red_packet_frame2 = 2131166099;
    
    public static int sdm_myoffer_red_packet_frame3 = 2131166100;
    
    public static int sdm_myoffer_red_packet_frame4 = 2131166101;
    
    public static int sdm_myoffer_red_packet_frame5 = 2131166102;
    
    public static int sdm_myoffer_red_packet_frame6 = 2131166103;
    
    public static int sdm_myoffer_red_packet_receive_page_top = 2131166104;
    
    public static int sdm_myoffer_reward_icon = 2131166105;
    
    public static int sdm_myoffer_right_arrow = 2131166106;
    
    public static int sdm_myoffer_rp_second_endcard_bg = 2131166107;
    
    public static int sdm_myoffer_second_endcard_bg = 2131166108;
    
    public static int sdm_myoffer_seek_bar_icon = 2131166109;
    
    public static int sdm_myoffer_shake_icon = 2131166110;
    
    public static int sdm_myoffer_skip_icon = 2131166111;
    
    public static int sdm_myoffer_slide_up_arrow_1 = 2131166112;
    
    public static int sdm_myoffer_slide_up_arrow_2 = 2131166113;
    
    public static int sdm_myoffer_slide_up_arrow_3 = 2131166114;
    
    public static int sdm_myoffer_splash_ad_label_bg = 2131166115;
    
    public static int sdm_myoffer_splash_bg_info = 2131166116;
    
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131166117;
    
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131166118;
    
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131166119;
    
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131166120;
    
    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131166121;
    
    public static int sdm_myoffer_splash_bg_shake_hint_text = 2131166122;
    
    public static int sdm_myoffer_splash_bg_skip = 2131166123;
    
    public static int sdm_myoffer_splash_star = 2131166124;
    
    public static int sdm_myoffer_splash_star_gray = 2131166125;
    
    public static int sdm_myoffer_video_mute_icon = 2131166126;
    
    public static int sdm_myoffer_video_mute_icon_s = 2131166127;
    
    public static int sdm_myoffer_video_mute_v2 = 2131166128;
    
    public static int sdm_myoffer_video_no_mute_v2 = 2131166129;
    
    public static int sdm_myoffer_webview_bg_reload_button = 2131166130;
    
    public static int sdm_myoffer_webview_reload_icon = 2131166131;
    
    public static int sdm_player_view_placeholder_icon = 2131166132;
    
    public static int sdm_reward_tips_icon = 2131166133;
    
    public static int sdm_reward_tips_icon_check = 2131166134;
    
    private drawable() {}
  }
  
  public static final class id {
    public static int sdm_base_media_ad_close = 2131232494;
    
    public static int sdm_base_media_view_content = 2131232495;
    
    public static int sdm_confirm_dialog_center_line = 2131232496;
    
    public static int sdm_confirm_dialog_center_line2 = 2131232497;
    
    public static int sdm_confirm_dialog_container = 2131232498;
    
    public static int sdm_confirm_dialog_desc = 2131232499;
    
    public static int sdm_confirm_dialog_download_now = 2131232500;
    
    public static int sdm_confirm_dialog_give_up = 2131232501;
    
    public static int sdm_confirm_dialog_icon = 2131232502;
    
    public static int sdm_confirm_dialog_permission_manage = 2131232503;
    
    public static int sdm_confirm_dialog_privacy_agreement = 2131232504;
    
    public static int sdm_confirm_dialog_publisher_name = 2131232505;
    
    public static int sdm_confirm_dialog_title = 2131232506;
    
    public static int sdm_confirm_dialog_version_name = 2131232507;
    
    public static int sdm_iv_left = 2131232508;
    
    public static int sdm_iv_left_01 = 2131232509;
    
    public static int sdm_iv_left_02 = 2131232510;
    
    public static int sdm_iv_left_03 = 2131232511;
    
    public static int sdm_iv_left_04 = 2131232512;
    
    public static int sdm_iv_left_bottom = 2131232513;
    
    public static int sdm_iv_left_top = 2131232514;
    
    public static int sdm_iv_right_01 = 2131232515;
    
    public static int sdm_iv_right_02 = 2131232516;
    
    public static int sdm_iv_right_03 = 2131232517;
    
    public static int sdm_iv_right_bottom = 2131232518;
    
    public static int sdm_iv_right_top = 2131232519;
    
    public static int sdm_ll_title_desc = 2131232520;
    
    public static int sdm_myoffer_ad_lable = 2131232521;
    
    public static int sdm_myoffer_ad_local_logo = 2131232522;
    
    public static int sdm_myoffer_ad_logo = 2131232523;
    
    public static int sdm_myoffer_ad_logo_container = 2131232524;
    
    public static int sdm_myoffer_banner_ad_desc = 2131232525;
    
    public static int sdm_myoffer_banner_ad_from = 2131232526;
    
    public static int sdm_myoffer_banner_ad_install_btn = 2131232527;
    
    public static int sdm_myoffer_banner_ad_install_btn_container = 2131232528;
    
    public static int sdm_myoffer_banner_ad_logo_container = 2131232529;
    
    public static int sdm_myoffer_banner_ad_title = 2131232530;
    
    public static int sdm_myoffer_banner_center_line = 2131232531;
    
    public static int sdm_myoffer_banner_center_line2 = 2131232532;
    
    public static int sdm_myoffer_banner_close = 2131232533;
    
    public static int sdm_myoffer_banner_desc = 2131232534;
    
    public static int sdm_myoffer_banner_icon = 2131232535;
    
    public static int sdm_myoffer_banner_icon_container = 2131232536;
    
    public static int sdm_myoffer_banner_root = 2131232537;
    
    public static int sdm_myoffer_banner_self_ad_logo = 2131232538;
    
    public static int sdm_myoffer_banner_self_ad_logo_label = 2131232539;
    
    public static int sdm_myoffer_banner_template_view = 2131232540;
    
    public static int sdm_myoffer_banner_view_for_anim_player_id = 2131232541;
    
    public static int sdm_myoffer_banner_view_id = 2131232542;
    
    public static int sdm_myoffer_banner_web = 2131232543;
    
    public static int sdm_myoffer_btn_close_ch_id = 2131232544;
    
    public static int sdm_myoffer_btn_close_header_view_id = 2131232545;
    
    public static int sdm_myoffer_btn_close_id = 2131232546;
    
    public static int sdm_myoffer_btn_countdown_close_id = 2131232547;
    
    public static int sdm_myoffer_btn_mute_id = 2131232548;
    
    public static int sdm_myoffer_button_group = 2131232549;
    
    public static int sdm_myoffer_center_line = 2131232550;
    
    public static int sdm_myoffer_center_line1 = 2131232551;
    
    public static int sdm_myoffer_center_line2 = 2131232552;
    
    public static int sdm_myoffer_center_line3 = 2131232553;
    
    public static int sdm_myoffer_confirm_continue = 2131232554;
    
    public static int sdm_myoffer_confirm_give_up = 2131232555;
    
    public static int sdm_myoffer_confirm_line_1 = 2131232556;
    
    public static int sdm_myoffer_confirm_line_2 = 2131232557;
    
    public static int sdm_myoffer_confirm_msg = 2131232558;
    
    public static int sdm_myoffer_count_down_view_id = 2131232559;
    
    public static int sdm_myoffer_cta_button_major = 2131232560;
    
    public static int sdm_myoffer_cta_button_minor = 2131232561;
    
    public static int sdm_myoffer_disclaimer = 2131232562;
    
    public static int sdm_myoffer_end_card_id = 2131232563;
    
    public static int sdm_myoffer_feedback_container = 2131232564;
    
    public static int sdm_myoffer_feedback_et = 2131232565;
    
    public static int sdm_myoffer_feedback_iv_close = 2131232566;
    
    public static int sdm_myoffer_feedback_ll_abnormal = 2131232567;
    
    public static int sdm_myoffer_feedback_ll_id = 2131232568;
    
    public static int sdm_myoffer_feedback_ll_nobg_id = 2131232569;
    
    public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131232570;
    
    public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131232571;
    
    public static int sdm_myoffer_feedback_privacy_web_container = 2131232572;
    
    public static int sdm_myoffer_feedback_tv_1 = 2131232573;
    
    public static int sdm_myoffer_feedback_tv_2 = 2131232574;
    
    public static int sdm_myoffer_feedback_tv_3 = 2131232575;
    
    public static int sdm_myoffer_feedback_tv_4 = 2131232576;
    
    public static int sdm_myoffer_feedback_tv_5 = 2131232577;
    
    public static int sdm_myoffer_feedback_tv_6 = 2131232578;
    
    public static int sdm_myoffer_feedback_tv_7 = 2131232579;
    
    public static int sdm_myoffer_feedback_tv_8 = 2131232580;
    
    public static int sdm_myoffer_feedback_tv_9 = 2131232581;
    
    public static int sdm_myoffer_feedback_tv_abnormal = 2131232582;
    
    public static int sdm_myoffer_feedback_tv_commit = 2131232583;
    
    public static int sdm_myoffer_feedback_tv_other_suggestion = 2131232584;
    
    public static int sdm_myoffer_feedback_tv_report_ad = 2131232585;
    
    public static int sdm_myoffer_feedback_tv_title = 2131232586;
    
    public static int sdm_myoffer_fl_invalid_btn = 2131232587;
    
    public static int sdm_myoffer_four_element_container = 2131232588;
    
    public static int sdm_myoffer_four_element_container_bg = 2131232589;
    
    public static int sdm_myoffer_four_element_container_subinfo = 2131232590;
    
    public static int sdm_myoffer_full_screen_top_banner_cta = 2131232591;
    
    public static int sdm_myoffer_full_screen_top_banner_desc = 2131232592;
    
    public static int sdm_myoffer_full_screen_top_banner_icon = 2131232593;
    
    public static int sdm_myoffer_full_screen_top_banner_title = 2131232594;
    
    public static int sdm_myoffer_full_screen_view_id = 2131232595;
    
    public static int sdm_myoffer_function_manage = 2131232596;
    
    public static int sdm_myoffer_g2c_click_text = 2131232597;
    
    public static int sdm_myoffer_g2c_ct_cta = 2131232598;
    
    public static int sdm_myoffer_g2c_ct_min = 2131232599;
    
    public static int sdm_myoffer_g2c_ct_sec = 2131232600;
    
    public static int sdm_myoffer_g2c_fullori_bg = 2131232601;
    
    public static int sdm_myoffer_g2c_fullori_container = 2131232602;
    
    public static int sdm_myoffer_g2c_fullori_finger = 2131232603;
    
    public static int sdm_myoffer_g2c_fullori_text = 2131232604;
    
    public static int sdm_myoffer_g2c_gift_chop = 2131232605;
    
    public static int sdm_myoffer_g2c_gift_group = 2131232606;
    
    public static int sdm_myoffer_g2c_hint_text = 2131232607;
    
    public static int sdm_myoffer_g2c_item_close_iv = 2131232608;
    
    public static int sdm_myoffer_g2c_item_container = 2131232609;
    
    public static int sdm_myoffer_g2c_item_finger = 2131232610;
    
    public static int sdm_myoffer_g2c_item_g2c_finger = 2131232611;
    
    public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131232612;
    
    public static int sdm_myoffer_g2c_item_gift_icon = 2131232613;
    
    public static int sdm_myoffer_g2c_item_line = 2131232614;
    
    public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131232615;
    
    public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131232616;
    
    public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131232617;
    
    public static int sdm_myoffer_g2c_item_point = 2131232618;
    
    public static int sdm_myoffer_g2c_item_ribbon = 2131232619;
    
    public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131232620;
    
    public static int sdm_myoffer_g2c_picvertify = 2131232621;
    
    public static int sdm_myoffer_g2c_picvertify_seekbar = 2131232622;
    
    public static int sdm_myoffer_g2c_question_answer1 = 2131232623;
    
    public static int sdm_myoffer_g2c_question_answer2 = 2131232624;
    
    public static int sdm_myoffer_g2c_question_title = 2131232625;
    
    public static int sdm_myoffer_g2c_slide_finger = 2131232626;
    
    public static int sdm_myoffer_g2c_slide_hint = 2131232627;
    
    public static int sdm_myoffer_g2c_white_line = 2131232628;
    
    public static int sdm_myoffer_guide2click_container = 2131232629;
    
    public static int sdm_myoffer_guide2click_mask = 2131232630;
    
    public static int sdm_myoffer_guide_to_click_finger = 2131232631;
    
    public static int sdm_myoffer_guide_to_click_hint = 2131232632;
    
    public static int sdm_myoffer_half_screen_view_id = 2131232633;
    
    public static int sdm_myoffer_header_panel_view_id = 2131232634;
    
    public static int sdm_myoffer_img_red_packet_header = 2131232635;
    
    public static int sdm_myoffer_include_4_element = 2131232636;
    
    public static int sdm_myoffer_include_invalid_button_full_screen = 2131232637;
    
    public static int sdm_myoffer_inctask_answer_hint = 2131232638;
    
    public static int sdm_myoffer_inctask_answer_right = 2131232639;
    
    public static int sdm_myoffer_inctask_answer_wrong = 2131232640;
    
    public static int sdm_myoffer_inctask_close_view = 2131232641;
    
    public static int sdm_myoffer_inctask_container = 2131232642;
    
    public static int sdm_myoffer_inctask_cta = 2131232643;
    
    public static int sdm_myoffer_inctask_desc = 2131232644;
    
    public static int sdm_myoffer_inctask_icon = 2131232645;
    
    public static int sdm_myoffer_inctask_right_hint = 2131232646;
    
    public static int sdm_myoffer_inctask_subtitle = 2131232647;
    
    public static int sdm_myoffer_inctask_title = 2131232648;
    
    public static int sdm_myoffer_invalid_btn = 2131232649;
    
    public static int sdm_myoffer_iv_banner_icon = 2131232650;
    
    public static int sdm_myoffer_letter_icon = 2131232651;
    
    public static int sdm_myoffer_letter_top = 2131232652;
    
    public static int sdm_myoffer_ll_ad_mute = 2131232653;
    
    public static int sdm_myoffer_ll_jump_confirm_container = 2131232654;
    
    public static int sdm_myoffer_ll_red_packet_price = 2131232655;
    
    public static int sdm_myoffer_ll_title_desc_container = 2131232656;
    
    public static int sdm_myoffer_ll_top_content = 2131232657;
    
    public static int sdm_myoffer_loading_id = 2131232658;
    
    public static int sdm_myoffer_main_resouce_container = 2131232659;
    
    public static int sdm_myoffer_media_ad_bg_blur = 2131232660;
    
    public static int sdm_myoffer_media_ad_container = 2131232661;
    
    public static int sdm_myoffer_media_ad_cta = 2131232662;
    
    public static int sdm_myoffer_media_ad_cta_container = 2131232663;
    
    public static int sdm_myoffer_media_ad_icon = 2131232664;
    
    public static int sdm_myoffer_media_ad_main_image = 2131232665;
    
    public static int sdm_myoffer_media_ad_main_image_container = 2131232666;
    
    public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131232667;
    
    public static int sdm_myoffer_media_ad_video_player = 2131232668;
    
    public static int sdm_myoffer_panel_cta_layout = 2131232669;
    
    public static int sdm_myoffer_panel_view_blank = 2131232670;
    
    public static int sdm_myoffer_permission_manage = 2131232671;
    
    public static int sdm_myoffer_player_view_container_id = 2131232672;
    
    public static int sdm_myoffer_player_view_cover_icon_id = 2131232673;
    
    public static int sdm_myoffer_player_view_cover_img_id = 2131232674;
    
    public static int sdm_myoffer_player_view_fail_id = 2131232675;
    
    public static int sdm_myoffer_player_view_id = 2131232676;
    
    public static int sdm_myoffer_player_view_progress_bar_id = 2131232677;
    
    public static int sdm_myoffer_player_view_replay_img_id = 2131232678;
    
    public static int sdm_myoffer_player_view_resume_img_id = 2131232679;
    
    public static int sdm_myoffer_privacy_agreement = 2131232680;
    
    public static int sdm_myoffer_publisher_name = 2131232681;
    
    public static int sdm_myoffer_red_packet_ad_bless = 2131232682;
    
    public static int sdm_myoffer_red_packet_ad_bless_2 = 2131232683;
    
    public static int sdm_myoffer_red_packet_ad_hint_link = 2131232684;
    
    public static int sdm_myoffer_red_packet_ad_icon = 2131232685;
    
    public static int sdm_myoffer_red_packet_ad_icon_2 = 2131232686;
    
    public static int sdm_myoffer_red_packet_ad_title = 2131232687;
    
    public static int sdm_myoffer_red_packet_ad_title_2 = 2131232688;
    
    public static int sdm_myoffer_red_packet_anim_open_icon = 2131232689;
    
    public static int sdm_myoffer_red_packet_cover = 2131232690;
    
    public static int sdm_myoffer_red_packet_cta = 2131232691;
    
    public static int sdm_myoffer_red_packet_half_bottombg = 2131232692;
    
    public static int sdm_myoffer_red_packet_half_topbg = 2131232693;
    
    public static int sdm_myoffer_red_packet_open_icon = 2131232694;
    
    public static int sdm_myoffer_red_packet_receive_page = 2131232695;
    
    public static int sdm_myoffer_rl = 2131232696;
    
    public static int sdm_myoffer_rl_root = 2131232697;
    
    public static int sdm_myoffer_rl_title = 2131232698;
    
    public static int sdm_myoffer_second_ec_ad_desc = 2131232699;
    
    public static int sdm_myoffer_second_ec_ad_icon = 2131232700;
    
    public static int sdm_myoffer_second_ec_ad_poster = 2131232701;
    
    public static int sdm_myoffer_second_ec_ad_title = 2131232702;
    
    public static int sdm_myoffer_second_ec_container = 2131232703;
    
    public static int sdm_myoffer_second_ec_cta = 2131232704;
    
    public static int sdm_myoffer_shake_border_view = 2131232705;
    
    public static int sdm_myoffer_shake_hint_text = 2131232706;
    
    public static int sdm_myoffer_shake_text_hint_img = 2131232707;
    
    public static int sdm_myoffer_shake_text_hint_title = 2131232708;
    
    public static int sdm_myoffer_simple_background = 2131232709;
    
    public static int sdm_myoffer_simple_main_image = 2131232710;
    
    public static int sdm_myoffer_special_cancel_text = 2131232711;
    
    public static int sdm_myoffer_special_countdown_text = 2131232712;
    
    public static int sdm_myoffer_splash_ad_bottom_bg = 2131232713;
    
    public static int sdm_myoffer_splash_ad_bottom_container = 2131232714;
    
    public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131232715;
    
    public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131232716;
    
    public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131232717;
    
    public static int sdm_myoffer_splash_ad_content_image_area = 2131232718;
    
    public static int sdm_myoffer_splash_ad_cta_layout = 2131232719;
    
    public static int sdm_myoffer_splash_ad_lable = 2131232720;
    
    public static int sdm_myoffer_splash_ad_lable_area = 2131232721;
    
    public static int sdm_myoffer_splash_ad_title = 2131232722;
    
    public static int sdm_myoffer_splash_ambience_bg = 2131232723;
    
    public static int sdm_myoffer_splash_bg = 2131232724;
    
    public static int sdm_myoffer_splash_cta_shake = 2131232725;
    
    public static int sdm_myoffer_splash_cta_text = 2131232726;
    
    public static int sdm_myoffer_splash_desc = 2131232727;
    
    public static int sdm_myoffer_splash_endcard_count_down_text = 2131232728;
    
    public static int sdm_myoffer_splash_endcard_cta = 2131232729;
    
    public static int sdm_myoffer_splash_endcard_desc = 2131232730;
    
    public static int sdm_myoffer_splash_endcard_header_container = 2131232731;
    
    public static int sdm_myoffer_splash_endcard_icon = 2131232732;
    
    public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131232733;
    
    public static int sdm_myoffer_splash_endcard_title = 2131232734;
    
    public static int sdm_myoffer_splash_endcard_top_bg = 2131232735;
    
    public static int sdm_myoffer_splash_icon = 2131232736;
    
    public static int sdm_myoffer_splash_root = 2131232737;
    
    public static int sdm_myoffer_splash_shake_border_img = 2131232738;
    
    public static int sdm_myoffer_splash_shake_hint_text = 2131232739;
    
    public static int sdm_myoffer_splash_skip = 2131232740;
    
    public static int sdm_myoffer_splash_skip_area = 2131232741;
    
    public static int sdm_myoffer_splash_web = 2131232742;
    
    public static int sdm_myoffer_template_bg_desc = 2131232743;
    
    public static int sdm_myoffer_title_desc = 2131232744;
    
    public static int sdm_myoffer_tv_banner_desc = 2131232745;
    
    public static int sdm_myoffer_tv_banner_desc2 = 2131232746;
    
    public static int sdm_myoffer_tv_banner_title = 2131232747;
    
    public static int sdm_myoffer_tv_countdown_text = 2131232748;
    
    public static int sdm_myoffer_tv_red_packet_number = 2131232749;
    
    public static int sdm_myoffer_tv_reward_tips_icon_id = 2131232750;
    
    public static int sdm_myoffer_tv_reward_tips_id = 2131232751;
    
    public static int sdm_myoffer_tv_reward_tips_ll_id = 2131232752;
    
    public static int sdm_myoffer_version_name = 2131232753;
    
    public static int sdm_myoffer_wave_anim_image = 2131232754;
    
    public static int sdm_myoffer_wave_anim_image2 = 2131232755;
    
    public static int sdm_tv_splash_shake_hint_icon = 2131232756;
    
    public static int sdm_tv_splash_shake_hint_text = 2131232757;
    
    public static int sdm_tv_splash_shake_view_hint_text = 2131232758;
    
    public static int sdm_tv_splash_shake_view_icon = 2131232759;
    
    public static int sdm_web_load_fail_refresh = 2131232760;
    
    public static int view_main = 2131233019;
    
    private id() {}
  }
  
  public static final class layout {
    public static int sdm_base_myoffer_media_ad_view = 2131427763;
    
    public static int sdm_confirm = 2131427764;
    
    public static int sdm_myoffer_banner_ad_layout_300x250 = 2131427765;
    
    public static int sdm_myoffer_banner_ad_layout_320x50 = 2131427766;
    
    public static int sdm_myoffer_banner_ad_layout_320x90 = 2131427767;
    
    public static int sdm_myoffer_banner_ad_layout_728x90 = 2131427768;
    
    public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131427769;
    
    public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131427770;
    
    public static int sdm_myoffer_banner_ad_layout_template = 2131427771;
    
    public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131427772;
    
    public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131427773;
    
    public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131427774;
    
    public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131427775;
    
    public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131427776;
    
    public static int sdm_myoffer_close_cta_button_layout = 2131427777;
    
    public static int sdm_myoffer_close_header_view = 2131427778;
    
    public static int sdm_myoffer_confirm_dialog = 2131427779;
    
    public static int sdm_myoffer_cta_button_layout = 2131427780;
    
    public static int sdm_myoffer_endcard_improve_red_packet = 2131427781;
    
    public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131427782;
    
    public static int sdm_myoffer_endcard_improve_second_endcard = 2131427783;
    
    public static int sdm_myoffer_feedback = 2131427784;
    
    public static int sdm_myoffer_feedback_button = 2131427785;
    
    public static int sdm_myoffer_feedback_land = 2131427786;
    
    public static int sdm_myoffer_full_screen = 2131427787;
    
    public static int sdm_myoffer_full_screen_top_panel = 2131427788;
    
    public static int sdm_myoffer_g2c_inner_count_down_view = 2131427789;
    
    public static int sdm_myoffer_g2c_v2_chop_once = 2131427790;
    
    public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131427791;
    
    public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131427792;
    
    public static int sdm_myoffer_g2c_v2_full_orientation = 2131427793;
    
    public static int sdm_myoffer_g2c_v2_gesture = 2131427794;
    
    public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131427795;
    
    public static int sdm_myoffer_g2c_v2_hint_text = 2131427796;
    
    public static int sdm_myoffer_g2c_v2_jump_confirm = 2131427797;
    
    public static int sdm_myoffer_g2c_v2_lucky_bag = 2131427798;
    
    public static int sdm_myoffer_g2c_v2_pic_vertify = 2131427799;
    
    public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131427800;
    
    public static int sdm_myoffer_g2c_v2_question_dialog = 2131427801;
    
    public static int sdm_myoffer_guide_to_click = 2131427802;
    
    public static int sdm_myoffer_guide_to_click_v2 = 2131427803;
    
    public static int sdm_myoffer_h5_template_half_screen = 2131427804;
    
    public static int sdm_myoffer_h5_template_splash = 2131427805;
    
    public static int sdm_myoffer_half_screen_empty_info = 2131427806;
    
    public static int sdm_myoffer_half_screen_horizontal = 2131427807;
    
    public static int sdm_myoffer_half_screen_letter_vertical = 2131427808;
    
    public static int sdm_myoffer_half_screen_vertical = 2131427809;
    
    public static int sdm_myoffer_include_4_element = 2131427810;
    
    public static int sdm_myoffer_include_4_element_banner = 2131427811;
    
    public static int sdm_myoffer_include_4_element_with_disclaimer = 2131427812;
    
    public static int sdm_myoffer_include_4_element_with_feedback = 2131427813;
    
    public static int sdm_myoffer_include_4_element_withbg = 2131427814;
    
    public static int sdm_myoffer_include_banner_video_play_fail = 2131427815;
    
    public static int sdm_myoffer_include_guide2click_container = 2131427816;
    
    public static int sdm_myoffer_include_guide2click_mask = 2131427817;
    
    public static int sdm_myoffer_include_invalid_button = 2131427818;
    
    public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131427819;
    
    public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131427820;
    
    public static int sdm_myoffer_include_video_play_fail = 2131427821;
    
    public static int sdm_myoffer_inctask_count_down_skip = 2131427822;
    
    public static int sdm_myoffer_inctask_qa = 2131427823;
    
    public static int sdm_myoffer_large_cta_button_layout = 2131427824;
    
    public static int sdm_myoffer_letter_full_screen = 2131427825;
    
    public static int sdm_myoffer_letter_top_layout = 2131427826;
    
    public static int sdm_myoffer_media_ad_view = 2131427827;
    
    public static int sdm_myoffer_native_player_view = 2131427828;
    
    public static int sdm_myoffer_panel_view_bottom_banner = 2131427829;
    
    public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131427830;
    
    public static int sdm_myoffer_panel_view_empty_info = 2131427831;
    
    public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131427832;
    
    public static int sdm_myoffer_panel_view_endcard_landscape = 2131427833;
    
    public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131427834;
    
    public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131427835;
    
    public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131427836;
    
    public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131427837;
    
    public static int sdm_myoffer_panel_view_horizontal = 2131427838;
    
    public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131427839;
    
    public static int sdm_myoffer_panel_view_letter = 2131427840;
    
    public static int sdm_myoffer_panel_view_vertical = 2131427841;
    
    public static int sdm_myoffer_panel_view_vertical_without_icon = 2131427842;
    
    public static int sdm_myoffer_scale_first = 2131427843;
    
    public static int sdm_myoffer_scale_second = 2131427844;
    
    public static int sdm_myoffer_scale_third = 2131427845;
    
    public static int sdm_myoffer_shake_border_thumb = 2131427846;
    
    public static int sdm_myoffer_shake_native_border_thumb = 2131427847;
    
    public static int sdm_myoffer_shake_text_hint = 2131427848;
    
    public static int sdm_myoffer_shake_text_hint_splash = 2131427849;
    
    public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131427850;
    
    public static int sdm_myoffer_shake_text_hint_white = 2131427851;
    
    public static int sdm_myoffer_simple_guide_to_click = 2131427852;
    
    public static int sdm_myoffer_simple_guide_to_click_cta = 2131427853;
    
    public static int sdm_myoffer_simple_guide_to_click_s = 2131427854;
    
    public static int sdm_myoffer_simple_media_ad_view = 2131427855;
    
    public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131427856;
    
    public static int sdm_myoffer_simple_player_media_ad_view = 2131427857;
    
    public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131427858;
    
    public static int sdm_myoffer_special_note = 2131427859;
    
    public static int sdm_myoffer_special_note_simple = 2131427860;
    
    public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131427861;
    
    public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131427862;
    
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131427863;
    
    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131427864;
    
    public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131427865;
    
    public static int sdm_myoffer_splash_ad_layout_single_land = 2131427866;
    
    public static int sdm_myoffer_splash_ad_layout_single_port = 2131427867;
    
    public static int sdm_myoffer_splash_endcard = 2131427868;
    
    public static int sdm_myoffer_splash_shake_button = 2131427869;
    
    public static int sdm_myoffer_splash_shake_hint_text = 2131427870;
    
    public static int sdm_myoffer_template_left_image = 2131427871;
    
    public static int sdm_myoffer_template_left_text = 2131427872;
    
    public static int sdm_myoffer_template_text_float = 2131427873;
    
    public static int sdm_myoffer_template_top_image = 2131427874;
    
    public static int sdm_myoffer_template_top_text = 2131427875;
    
    public static int sdm_myoffer_thirdparty_full_screen = 2131427876;
    
    public static int sdm_myoffer_web_banner_ad_layout = 2131427877;
    
    public static int sdm_myoffer_web_splash_ad_layout = 2131427878;
    
    public static int sdm_web_load_fail_refresh = 2131427879;
    
    private layout() {}
  }
  
  public static final class string {
    public static int sdm_basead_ad_text = 2131821434;
    
    public static int sdm_basead_click_empty = 2131821435;
    
    public static int sdm_basead_click_fail = 2131821436;
    
    public static int sdm_btn_cancel = 2131821437;
    
    public static int sdm_btn_install = 2131821438;
    
    public static int sdm_btn_install_tip = 2131821439;
    
    public static int sdm_btn_open = 2131821440;
    
    public static int sdm_btn_open_tip = 2131821441;
    
    public static int sdm_confirm_dialog_application_desc = 2131821442;
    
    public static int sdm_confirm_dialog_application_permission = 2131821443;
    
    public static int sdm_confirm_dialog_download_now = 2131821444;
    
    public static int sdm_confirm_dialog_give_up = 2131821445;
    
    public static int sdm_confirm_dialog_install_give_up = 2131821446;
    
    public static int sdm_confirm_dialog_privacy_agreement = 2131821447;
    
    public static int sdm_confirm_dialog_publisher = 2131821448;
    
    public static int sdm_confirm_dialog_version = 2131821449;
    
    public static int sdm_cta_download_finished = 2131821450;
    
    public static int sdm_cta_download_installed = 2131821451;
    
    public static int sdm_cta_download_paused = 2131821452;
    
    public static int sdm_cta_downloading = 2131821453;
    
    public static int sdm_location_allow = 2131821454;
    
    public static int sdm_location_ask_title = 2131821455;
    
    public static int sdm_location_deny = 2131821456;
    
    public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131821457;
    
    public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131821458;
    
    public static int sdm_myoffer_click_no_response = 2131821459;
    
    public static int sdm_myoffer_confirm_msg = 2131821460;
    
    public static int sdm_myoffer_continue = 2131821461;
    
    public static int sdm_myoffer_count_down_finish_rewarded = 2131821462;
    
    public static int sdm_myoffer_count_down_to_rewarded = 2131821463;
    
    public static int sdm_myoffer_cta_install_now = 2131821464;
    
    public static int sdm_myoffer_cta_learn_more = 2131821465;
    
    public static int sdm_myoffer_feedback_abnormal = 2131821466;
    
    public static int sdm_myoffer_feedback_black_white_screen = 2131821467;
    
    public static int sdm_myoffer_feedback_can_not_close = 2131821468;
    
    public static int sdm_myoffer_feedback_fraud_ads = 2131821469;
    
    public static int sdm_myoffer_feedback_hint = 2131821470;
    
    public static int sdm_myoffer_feedback_induce_click = 2131821471;
    
    public static int sdm_myoffer_feedback_not_interesting = 2131821472;
    
    public static int sdm_myoffer_feedback_plagiarism = 2131821473;
    
    public static int sdm_myoffer_feedback_report = 2131821474;
    
    public static int sdm_myoffer_feedback_submit = 2131821475;
    
    public static int sdm_myoffer_feedback_suggestion = 2131821476;
    
    public static int sdm_myoffer_feedback_text = 2131821477;
    
    public static int sdm_myoffer_feedback_video_freeze = 2131821478;
    
    public static int sdm_myoffer_feedback_violation_of_laws = 2131821479;
    
    public static int sdm_myoffer_feedback_vulgar_porn = 2131821480;
    
    public static int sdm_myoffer_g2c_chop_once_subtitle = 2131821481;
    
    public static int sdm_myoffer_g2c_chop_once_title = 2131821482;
    
    public static int sdm_myoffer_g2c_fuu_ori_hint = 2131821483;
    
    public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131821484;
    
    public static int sdm_myoffer_g2c_hint_text = 2131821485;
    
    public static int sdm_myoffer_g2c_inner_ct_cta = 2131821486;
    
    public static int sdm_myoffer_g2c_inner_ct_hint = 2131821487;
    
    public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131821488;
    
    public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131821489;
    
    public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131821490;
    
    public static int sdm_myoffer_g2c_inner_ct_title = 2131821491;
    
    public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131821492;
    
    public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131821493;
    
    public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131821494;
    
    public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131821495;
    
    public static int sdm_myoffer_g2c_lucky_bag_title = 2131821496;
    
    public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131821497;
    
    public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131821498;
    
    public static int sdm_myoffer_g2c_puzzle_v2_title = 2131821499;
    
    public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131821500;
    
    public static int sdm_myoffer_g2c_question_dialog_hint = 2131821501;
    
    public static int sdm_myoffer_g2c_question_dialog_title = 2131821502;
    
    public static int sdm_myoffer_g2c_seek_to_click = 2131821503;
    
    public static int sdm_myoffer_g2c_slide_to_click = 2131821504;
    
    public static int sdm_myoffer_g2c_slide_to_click2 = 2131821505;
    
    public static int sdm_myoffer_give_up = 2131821506;
    
    public static int sdm_myoffer_inctask_cts_completed = 2131821507;
    
    public static int sdm_myoffer_inctask_cts_completed_cta = 2131821508;
    
    public static int sdm_myoffer_inctask_cts_cta_text = 2131821509;
    
    public static int sdm_myoffer_inctask_cts_hint = 2131821510;
    
    public static int sdm_myoffer_inctask_cts_hint2 = 2131821511;
    
    public static int sdm_myoffer_inctask_cts_subtitle = 2131821512;
    
    public static int sdm_myoffer_inctask_cts_time = 2131821513;
    
    public static int sdm_myoffer_inctask_cts_title = 2131821514;
    
    public static int sdm_myoffer_inctask_qa_default_wrong = 2131821515;
    
    public static int sdm_myoffer_inctask_qa_subtitle = 2131821516;
    
    public static int sdm_myoffer_inctask_qa_title = 2131821517;
    
    public static int sdm_myoffer_inctask_qa_toast_right = 2131821518;
    
    public static int sdm_myoffer_inctask_qa_toast_wrong = 2131821519;
    
    public static int sdm_myoffer_intercept_web_file_download = 2131821520;
    
    public static int sdm_myoffer_minor_cta_text = 2131821521;
    
    public static int sdm_myoffer_next_step = 2131821522;
    
    public static int sdm_myoffer_panel_disclaimer = 2131821523;
    
    public static int sdm_myoffer_panel_funtion = 2131821524;
    
    public static int sdm_myoffer_panel_permission = 2131821525;
    
    public static int sdm_myoffer_panel_privacy = 2131821526;
    
    public static int sdm_myoffer_panel_version = 2131821527;
    
    public static int sdm_myoffer_red_packet_bless_text = 2131821528;
    
    public static int sdm_myoffer_red_packet_cta_text = 2131821529;
    
    public static int sdm_myoffer_red_packet_currency = 2131821530;
    
    public static int sdm_myoffer_red_packet_hint_link4_text = 2131821531;
    
    public static int sdm_myoffer_red_packet_hint_linkother_text = 2131821532;
    
    public static int sdm_myoffer_red_packet_title_text = 2131821533;
    
    public static int sdm_myoffer_reward_exit_confirm_continue = 2131821534;
    
    public static int sdm_myoffer_reward_exit_confirm_give_up = 2131821535;
    
    public static int sdm_myoffer_reward_exit_confirm_msg = 2131821536;
    
    public static int sdm_myoffer_reward_exit_tips_msg = 2131821537;
    
    public static int sdm_myoffer_reward_tips = 2131821538;
    
    public static int sdm_myoffer_reward_tips_rewarded = 2131821539;
    
    public static int sdm_myoffer_rp_second_endcard_title = 2131821540;
    
    public static int sdm_myoffer_rp_second_hint_link4_text = 2131821541;
    
    public static int sdm_myoffer_rp_second_hint_linkother_text = 2131821542;
    
    public static int sdm_myoffer_second_endcard_title = 2131821543;
    
    public static int sdm_myoffer_shake_desc = 2131821544;
    
    public static int sdm_myoffer_shake_full_title = 2131821545;
    
    public static int sdm_myoffer_shake_full_title_download_type = 2131821546;
    
    public static int sdm_myoffer_shake_simple_title = 2131821547;
    
    public static int sdm_myoffer_shake_simple_title2 = 2131821548;
    
    public static int sdm_myoffer_shake_title = 2131821549;
    
    public static int sdm_myoffer_slide_hint = 2131821550;
    
    public static int sdm_myoffer_special_note_cancel = 2131821551;
    
    public static int sdm_myoffer_special_note_delay_click = 2131821552;
    
    public static int sdm_myoffer_special_note_delay_click_simple = 2131821553;
    
    public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131821554;
    
    public static int sdm_myoffer_splash_asseblem_card_title = 2131821555;
    
    public static int sdm_myoffer_splash_bottom_hint = 2131821556;
    
    public static int sdm_myoffer_splash_bottom_hint2 = 2131821557;
    
    public static int sdm_myoffer_splash_skip_text = 2131821558;
    
    public static int sdm_myoffer_sub_close_default_skip_text = 2131821559;
    
    public static int sdm_myoffer_sub_close_default_text = 2131821560;
    
    public static int sdm_myoffer_sub_close_default_title = 2131821561;
    
    public static int sdm_myoffer_tap_for_detail = 2131821562;
    
    public static int sdm_myoffer_tap_for_detail2 = 2131821563;
    
    public static int sdm_myoffer_video_paly_fail_tips = 2131821564;
    
    public static int sdm_myoffer_webview_reload = 2131821565;
    
    public static int sdm_notification_click_to_install = 2131821566;
    
    public static int sdm_notification_click_to_open = 2131821567;
    
    public static int sdm_notification_click_to_retry = 2131821568;
    
    public static int sdm_notification_continue_to_download = 2131821569;
    
    public static int sdm_notification_in_download = 2131821570;
    
    public static int sdm_notification_in_download_or_pause = 2131821571;
    
    public static int sdm_notification_waiting_for_download = 2131821572;
    
    public static int sdm_notification_waiting_for_download_or_pause = 2131821573;
    
    public static int sdm_sample_dialog_confirm = 2131821574;
    
    public static int sdm_sample_dialog_download_app = 2131821575;
    
    public static int sdm_sample_dialog_give_up = 2131821576;
    
    public static int sdm_sample_dialog_install_app = 2131821577;
    
    public static int sdm_web_download_file_cancel = 2131821578;
    
    public static int sdm_web_download_file_confirm = 2131821579;
    
    public static int sdm_web_download_file_confirm_title = 2131821580;
    
    public static int sdm_web_land_page_dialog_stay = 2131821581;
    
    public static int sdm_web_land_page_dialog_title = 2131821582;
    
    public static int sdm_web_land_page_dialog_yes = 2131821583;
    
    public static int sdm_web_load_fail_hint = 2131821584;
    
    public static int sdm_web_load_fail_refresh = 2131821585;
    
    private string() {}
  }
  
  public static final class style {
    public static int sdm_myoffer_banner_close_view = 2131887451;
    
    public static int sdm_myoffer_banner_privacy_text_style = 2131887452;
    
    public static int sdm_myoffer_banner_versionname_text_style = 2131887453;
    
    public static int sdm_myoffer_feedback_dialog = 2131887454;
    
    public static int sdm_myoffer_feedback_textview_style = 2131887455;
    
    public static int sdm_myoffer_feedback_textview_style_land = 2131887456;
    
    public static int sdm_myoffer_feedback_title = 2131887457;
    
    public static int sdm_myoffer_half_screen = 2131887458;
    
    public static int sdm_myoffer_half_screen_fit_by_o = 2131887459;
    
    public static int sdm_myoffer_single_line = 2131887460;
    
    public static int sdm_myoffer_single_line_nofontpadding = 2131887461;
    
    public static int sdm_style_full_screen_translucent_dialog = 2131887462;
    
    public static int sdm_system_dialog = 2131887463;
    
    private style() {}
  }
  
  public static final class xml {
    public static int sdm_file_paths = 2132017171;
    
    private xml() {}
  }
  
  private R() {}
}
