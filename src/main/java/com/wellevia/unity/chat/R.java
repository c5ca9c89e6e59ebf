package com.wellevia.unity.chat;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int lib_fatigue_certify_edit_info_background = 2131034119;

    public static final int lib_fatigue_cdkey_input_bg = 2131034115;

    public static final int lib_fatigue_cdkey_icon_close = 2131034114;

    public static final int lib_fatigue_cdkey__icon_timeout = 2131034113;

    public static final int lib_zxing_pc = 2131034145;

    public static final int lib_zxing_scan_code_left_bottom = 2131034150;

    public static final int lib_zxing_scan_code_left_top = 2131034151;

    public static final int lib_zxing_scan_code_right_bottom = 2131034152;

    public static final int lib_zxing_scan_code_right_top = 2131034153;

    public static final int lib_zxing_scan_line = 2131034154;

    public static final int lib_zxing_scan_tick = 2131034155;

    public static final int lib_zxing_logo = 2131034144;

    public static final int lib_zxing_redbutton_normal = 2131034146;

    public static final int lib_zxing_redbutton_press = 2131034147;

    public static final int lib_zxing_white_with_corner_background = 2131034156;

    public static final int lib_zxing_button_search_selector = 2131034142;

    public static final int lib_zxing_input_box_bg = 2131034143;

    public static final int lib_fatigue_certify_edit_clear_delete = 2131034118;

    public static final int lib_fatigue_loading_icon = 2131034120;

    public static final int lib_tip_top_forward_selector = 2131034139;

    public static final int lib_tip_top_goback_selector = 2131034140;

    public static final int lib_tip_top_return_selector = 2131034141;

    public static final int lib_tip_button_blue_background = 2131034124;

    public static final int lib_tip_net_error = 2131034137;

    public static final int lib_tip_button_blue_normal = 2131034125;

    public static final int lib_tip_button_blue_pressed = 2131034126;

    public static final int lib_tip_button_white_normal = 2131034127;

    public static final int lib_tip_button_white_selector = 2131034129;

    public static final int lib_tip_progress_horizontal = 2131034138;

    public static final int lib_tip_button_white_pressed = 2131034128;

    public static final int lib_fatigue_cdkey_loading = 2131034116;

    public static final int lib_tip_background_white = 2131034123;

    public static final int lib_tip_arrow_left = 2131034122;

    public static final int lib_tip_forward_pressed = 2131034134;

    public static final int lib_fatigue_cdkey_loading_src = 2131034117;

    public static final int lib_tip_forward_normal = 2131034133;

    public static final int lib_tip_goback_pressed = 2131034136;

    public static final int lib_tip_goback_normal = 2131034135;
  }

  public static final class raw {
    private raw() {}

    public static final int zxing_beep = 2131296257;
  }

  public static final class string {
    private string() {}

    public static final int lib_tip_serve_terms_disagree = 2131361810;

    public static final int Lib_tip_net_error_try_again = 2131361798;

    public static final int Lib_tip_net_error_tip = 2131361797;

    public static final int tip_network_util_1 = 2131361826;

    public static final int lib_tip_serve_terms_agree = 2131361809;

    public static final int lib_tip_serve_terms_tips = 2131361811;

    public static final int mx_cache_dir_permission_error = 2131361812;

    public static final int mx_db_dir_permission_error = 2131361813;

    public static final int mx_failed = 2131361814;

    public static final int mx_http_init_failed = 2131361815;

    public static final int mx_init_failed = 2131361816;

    public static final int mx_invalid_cache_dir = 2131361817;

    public static final int mx_invalid_db_dir = 2131361818;

    public static final int mx_invalid_log_dir = 2131361819;

    public static final int mx_log_dir_permission_Error = 2131361820;

    public static final int mx_log_init_failed = 2131361821;

    public static final int mx_login_failed = 2131361822;

    public static final int mx_null_callback = 2131361823;

    public static final int mx_null_device_id = 2131361824;

    public static final int mx_send_message_failed = 2131361825;
  }

  public static final class color {
    private color() {}

    public static final int lib_tip_text_blue = 2130903047;

    public static final int zxing_custom_possible_result_points = 2130903080;

    public static final int lib_tip_white = 2130903048;

    public static final int zxing_custom_viewfinder_laser = 2130903082;

    public static final int zxing_status_text = 2130903086;

    public static final int zxing_custom_viewfinder_mask = 2130903083;

    public static final int zxing_transparent = 2130903087;

    public static final int zxing_custom_result_view = 2130903081;

    public static final int zxing_possible_result_points = 2130903084;

    public static final int zxing_viewfinder_laser = 2130903088;

    public static final int zxing_result_view = 2130903085;

    public static final int zxing_viewfinder_mask = 2130903089;
  }

  public static final class anim {
    private anim() {}

    public static final int lib_tip_slide_up_in = 0x7f010002;

    public static final int lib_fatigue_cdkey_out = 0x7f010001;

    public static final int lib_fatigue_cdkey_in = 0x7f010000;
  }

  public static final class id {
    private id() {}

    public static final int lib_common_btn = 0x7f060046;

    public static final int lib_fatigue_cdkey_input_edit = 2131099726;

    public static final int lib_fatigue_cdkey_confirm_button = 2131099723;

    public static final int lib_control_layout = 2131099721;

    public static final int lib_top_delete_layout  = 0x7f06006c;

    public static final int zxing_prewiew_size_ready = 2131099918;

    public static final int zxing_barcode_scanner = 2131099911;

    public static final int lib_certify_tv_msg = 2131099717;

    public static final int lib_fatigue_cdkey_info_text = 2131099725;

    public static final int bottom_layout = 2131099693;

    public static final int zxing_camera_error = 2131099913;

    public static final int lib_tip_divider_solid_line = 0x7f06005f;

    public static final int zxing_barcode_surface = 2131099912;

    public static final int lib_refresh_layout = 0x7f06005c;

    public static final int Lib_tip_net_error_layout = 2131099651;

    public static final int lib_refresh = 2131099739;

    public static final int zxing_possible_result_points = 2131099917;

    public static final int zxing_viewfinder_view = 2131099919;

    public static final int lib_go_forward_layout = 2131099738;

    public static final int lib_tip_serveTerms_disagreeButton = 0x7f060063;

    public static final int barcode_scanner = 2131099692;

    public static final int lib_certify_input_confirm_button = 2131099712;

    public static final int lib_top_open_browser_delete = 0x7f06006d;

    public static final int lib_go_forward = 2131099737;

    public static final int lib_go_back = 2131099735;

    public static final int lib_fatigue_message = 2131099731;

    public static final int lib_fatigue_cdkey_loading = 2131099728;

    public static final int lib_top_delete = 2131099755;

    public static final int lib_fatigue_cdkey_divider = 2131099724;

    public static final int lib_tip_serveTerms_agreeButton = 2131099746;

    public static final int lib_fatigue_cdkey_title = 2131099730;

    public static final int lib_fatigue_progress_icon = 2131099732;

    public static final int zxing_back_button = 2131099910;

    public static final int lib_tip_webview_control = 2131099751;

    public static final int lib_certify_input_name_edit = 2131099714;

    public static final int lib_tip_textview = 2131099748;

    public static final int lib_tip_webview = 2131099750;

    public static final int lib_common_title = 0x7f060048;

    public static final int Lib_tip_net_error_tip = 2131099652;

    public static final int lib_fatigue_cdkey_timeout_img = 2131099729;

    public static final int lib_stop_layout = 2131099742;

    public static final int lib_fatigue_stop_layout = 2131099734;

    public static final int lib_certify_input_info_tips = 0x7f060041;

    public static final int lib_tip_title_text = 2131099749;

    public static final int Lib_tip_net_error_try_again = 2131099653;

    public static final int lib_fatigue_cdkey_close = 2131099722;

    public static final int zxing_decode = 2131099914;

    public static final int lib_stop = 2131099741;

    public static final int lib_tip_webview_goback = 2131099752;

    public static final int lib_top_open_browser_layout = 2131099758;

    public static final int zxing_decode_succeeded = 2131099916;

    public static final int lib_certify_input_card_num_edit = 2131099711;

    public static final int lib_fatigue_stop_icon = 2131099733;

    public static final int lib_go_back_layout = 2131099736;

    public static final int lib_common_content = 0x7f060047;

    public static final int lib_fatigue_cdkey_layout = 2131099727;

    public static final int lib_user_term_window = 2131099760;

    public static final int zxing_decode_failed = 2131099915;

    public static final int lib_tip_webview_progressbar = 2131099753;

    public static final int lib_certify_negativeButton = 2131099715;

    public static final int lib_certify_positiveButton = 2131099716;

    public static final int lib_tip_webview_title = 2131099754;

    public static final int lib_user_term_root = 2131099759;

    public static final int lib_zxing_change_account = 2131099762;

    public static final int lib_zxing_divider_solid_line = 2131099763;

    public static final int lib_zxing_login_game_name = 2131099764;

    public static final int lib_zxing_login_layout = 2131099765;

    public static final int lib_zxing_login_type = 2131099766;

    public static final int lib_zxing_login_username = 2131099767;

    public static final int lib_zxing_phone_account_tips = 2131099768;

    public static final int lib_zxing_scan_goback = 2131099769;

    public static final int lib_zxing_scan_title = 2131099770;

    public static final int lib_zxing_title_layout = 2131099771;
  }

  public static final class layout {
    private layout() {}

    public static final int lib_fatigue_certify_alert_dialog = 2131165187;

    public static final int lib_function_sdk_user_term = 2131165190;

    public static final int lib_zxing_qr_code_confirm = 2131165196;

    public static final int lib_zxing_qr_code_scan = 2131165198;

    public static final int lib_auto_one_sdk_user_term = 2131165185;

    public static final int lib_fatigue_cdkey_input_dialog = 2131165186;

    public static final int lib_fatigue_dialog_loading = 2131165189;

    public static final int lib_tip_fragment_webview = 2131165191;

    public static final int lib_fatigue_certify_input_real_name_info = 2131165188;

    public static final int lib_tip_fragment_webview_serve_terms = 2131165192;

    public static final int lib_tip_webview_control_layout = 2131165193;
  }

  public static final class style {
    private style() {}

    public static final int LibTipDialog_NoAnimationDialog = 2131427335;

    public static final int LibZxingCommonDialog = 2131427338;

    public static final int LibZxingAccountTextStyle = 2131427337;

    public static final int LibZxingScanDialog = 2131427339;

    public static final int LibTipDialog_EnterAnimationDialog = 2131427334;

    public static final int LibTipProgressBar_Horizontal = 2131427336;

    public static final int LibFatigueCdkeyDialog_EnterAnimationDialog = 2131427333;
  }
}
