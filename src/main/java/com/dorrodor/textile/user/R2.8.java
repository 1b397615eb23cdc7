package com.dorrodor.textile.user;

/**
 * Holds only int constants, grouped by kind in nested classes. Each field is static final with a
 * literal initializer, so each is a compile-time constant: it can be used as a switch case label
 * or an annotation element, and javac copies its value into every class that reads it. A changed
 * value therefore does not reach a class compiled against the old one until that class is
 * recompiled too.
 */
public final class R2 {

    /**
     * 311 entries, from 0x19c4 to 0x1afa (0x1afa - 0x19c4 = 0x136 = 310, plus the first). Names
     * are in ascending character-code order and each value is one more than the one before. Adding
     * a name in order while keeping the run unbroken moves every later value up by one.
     */
    public static final class layout {
        /**
         * Starts one past the last integer constant (0x19c3 + 1 = 0x19c4), so integer and layout
         * together form one unbroken run from 0x197d to 0x1afa. No value in this file appears
         * twice. A new one must stay outside the ranges already taken, or two names compare equal,
         * and a switch using both as case labels fails to compile with a duplicate label.
         */
        public static final int abc_action_bar_title_item = 0x19c4;
        public static final int abc_action_bar_up_container = 0x19c5;
        public static final int abc_action_bar_view_list_nav_layout = 0x19c6;
        public static final int abc_action_menu_item_layout = 0x19c7;
        public static final int abc_action_menu_layout = 0x19c8;
        public static final int abc_action_mode_bar = 0x19c9;
        public static final int abc_action_mode_close_item_material = 0x19ca;
        public static final int abc_activity_chooser_view = 0x19cb;
        public static final int abc_activity_chooser_view_list_item = 0x19cc;
        public static final int abc_alert_dialog_button_bar_material = 0x19cd;
        public static final int abc_alert_dialog_material = 0x19ce;
        public static final int abc_alert_dialog_title_material = 0x19cf;
        public static final int abc_cascading_menu_item_layout = 0x19d0;
        public static final int abc_dialog_title_material = 0x19d1;
        public static final int abc_expanded_menu_layout = 0x19d2;
        public static final int abc_list_menu_item_checkbox = 0x19d3;
        public static final int abc_list_menu_item_icon = 0x19d4;
        public static final int abc_list_menu_item_layout = 0x19d5;
        public static final int abc_list_menu_item_radio = 0x19d6;
        public static final int abc_popup_menu_header_item_layout = 0x19d7;
        public static final int abc_popup_menu_item_layout = 0x19d8;
        public static final int abc_screen_content_include = 0x19d9;
        public static final int abc_screen_simple = 0x19da;
        public static final int abc_screen_simple_overlay_action_mode = 0x19db;
        public static final int abc_screen_toolbar = 0x19dc;
        public static final int abc_search_dropdown_item_icons_2line = 0x19dd;
        public static final int abc_search_view = 0x19de;
        public static final int abc_select_dialog_material = 0x19df;
        public static final int abc_tooltip = 0x19e0;
        public static final int activity_account_cancellation = 0x19e1;
        public static final int activity_cellular = 0x19e2;
        public static final int activity_cellular_demo = 0x19e3;
        public static final int activity_container = 0x19e4;
        public static final int activity_forget_password = 0x19e5;
        public static final int activity_h5 = 0x19e6;
        public static final int activity_login = 0x19e7;
        public static final int activity_login2 = 0x19e8;
        /**
         * A name sorts after any name that is its own prefix, so activity_login2 (0x19e8) precedes
         * activity_login2_fzb (0x19e9). The same rule puts count_view (0x1a06) before count_view2.
         */
        public static final int activity_login2_fzb = 0x19e9;
        public static final int activity_matisse = 0x19ea;
        public static final int activity_md_play = 0x19eb;
        public static final int activity_md_transparent_view = 0x19ec;
        public static final int activity_media_preview = 0x19ed;
        public static final int activity_preview_image = 0x19ee;
        public static final int activity_register = 0x19ef;
        public static final int activity_rtp_drive = 0x19f0;
        public static final int activity_scan_kit = 0x19f1;
        public static final int activity_select_login_account_list = 0x19f2;
        public static final int activity_update_password = 0x19f3;
        public static final int activity_update_pay_password = 0x19f4;
        public static final int activity_user_center = 0x19f5;
        public static final int activity_vehicle_detail = 0x19f6;
        public static final int activity_vehicle_list = 0x19f7;
        public static final int activity_video_monitoring = 0x19f8;
        public static final int activity_webview_h5 = 0x19f9;
        public static final int activity_weigher_device_list = 0x19fa;
        public static final int activity_xsq = 0x19fb;
        public static final int album_list_item = 0x19fc;
        public static final int alterprice_pop = 0x19fd;
        public static final int applog_activity_simulate = 0x19fe;
        public static final int battery_confirm_dialog = 0x19ff;
        public static final int bottom_select_popwindow = 0x1a00;
        public static final int bq_tab_layout = 0x1a01;
        public static final int cage_control_dialog = 0x1a02;
        public static final int confirm_dialog = 0x1a03;
        public static final int connect_bluetooth_activity = 0x1a04;
        public static final int count_down_view = 0x1a05;
        public static final int count_view = 0x1a06;
        public static final int count_view2 = 0x1a07;
        public static final int count_view3 = 0x1a08;
        public static final int cube_ptr_classic_default_header = 0x1a09;
        public static final int cube_ptr_simple_loading = 0x1a0a;
        public static final int custiom_bar_view = 0x1a0b;
        public static final int custom_dialog = 0x1a0c;
        public static final int custom_login_view = 0x1a0d;
        public static final int customactivityoncrash_default_error_activity = 0x1a0e;
        public static final int default_load_more_view = 0x1a0f;
        public static final int default_load_more_view_layout = 0x1a10;
        public static final int default_loading_view_state_empty = 0x1a11;
        public static final int default_loading_view_state_error = 0x1a12;
        public static final int default_loading_view_state_loading = 0x1a13;
        public static final int design_bottom_navigation_item = 0x1a14;
        public static final int design_bottom_sheet_dialog = 0x1a15;
        public static final int design_layout_snackbar = 0x1a16;
        public static final int design_layout_snackbar_include = 0x1a17;
        public static final int design_layout_tab_icon = 0x1a18;
        public static final int design_layout_tab_text = 0x1a19;
        public static final int design_menu_item_action_area = 0x1a1a;
        public static final int design_navigation_item = 0x1a1b;
        public static final int design_navigation_item_header = 0x1a1c;
        public static final int design_navigation_item_separator = 0x1a1d;
        public static final int design_navigation_item_subheader = 0x1a1e;
        public static final int design_navigation_menu = 0x1a1f;
        public static final int design_navigation_menu_item = 0x1a20;
        public static final int design_text_input_end_icon = 0x1a21;
        public static final int design_text_input_password_icon = 0x1a22;
        public static final int design_text_input_start_icon = 0x1a23;
        public static final int device_name = 0x1a24;
        public static final int dialog_alert_ok_cancel = 0x1a25;
        public static final int dialog_alert_ok_cancel_bottom = 0x1a26;
        public static final int dialog_bottom_map_navi = 0x1a27;
        public static final int dialog_bottom_power_sure_vehicle = 0x1a28;
        public static final int dialog_bottom_search_end = 0x1a29;
        public static final int dialog_bottom_select_md = 0x1a2a;
        public static final int dialog_bottom_switch_off_vehicle = 0x1a2b;
        public static final int dialog_bottom_switch_on_vehicle = 0x1a2c;
        public static final int dialog_cash_banks = 0x1a2d;
        public static final int dialog_confirm_ok_cancel = 0x1a2e;
        public static final int dialog_connect_md = 0x1a2f;
        public static final int dialog_disconnect_layout = 0x1a30;
        public static final int dialog_edit_discount = 0x1a31;
        public static final int dialog_load = 0x1a32;
        public static final int dialog_loading_layout = 0x1a33;
        public static final int dialog_loading_with_title = 0x1a34;
        public static final int dialog_open_md = 0x1a35;
        public static final int dialog_pay_password = 0x1a36;
        public static final int dialog_payment_document = 0x1a37;
        public static final int dialog_permission_memo = 0x1a38;
        public static final int dialog_privacy_state = 0x1a39;
        public static final int dialog_qr_code_return = 0x1a3a;
        public static final int dialog_refund_log = 0x1a3b;
        public static final int dialog_select_goods = 0x1a3c;
        public static final int dialog_share_image_order = 0x1a3d;
        public static final int dialog_un_tilied = 0x1a3e;
        public static final int dialog_update = 0x1a3f;
        public static final int dialog_view_pay = 0x1a40;
        public static final int dialog_view_register_safe_certification = 0x1a41;
        public static final int dialog_warn = 0x1a42;
        public static final int divider = 0x1a43;
        public static final int divider_vertical = 0x1a44;
        public static final int exo_list_divider = 0x1a45;
        public static final int exo_playback_control_view = 0x1a46;
        public static final int exo_player_control_view = 0x1a47;
        public static final int exo_player_view = 0x1a48;
        public static final int exo_simple_player_view = 0x1a49;
        public static final int exo_track_selection_dialog = 0x1a4a;
        public static final int fragment_media_selection = 0x1a4b;
        public static final int fragment_preview_item = 0x1a4c;
        public static final int gv_filter_image = 0x1a4d;
        public static final int home_tab_view = 0x1a4e;
        public static final int indexable_title = 0x1a4f;
        public static final int item_new_bluetooth = 0x1a50;
        public static final int item_paired_bluetooth = 0x1a51;
        public static final int item_printer_model = 0x1a52;
        public static final int layout_bottom_case = 0x1a53;
        public static final int layout_center_toast = 0x1a54;
        public static final int layout_send_code = 0x1a55;
        public static final int layout_switch_vehicle_item = 0x1a56;
        public static final int layout_top_case = 0x1a57;
        public static final int layout_vehicle_list_item = 0x1a58;
        public static final int layout_vehicle_list_loading_more = 0x1a59;
        public static final int loading_dialog = 0x1a5a;
        /**
         * m3_ names precede map_, material_ and md_ ones because '3' (0x33) sorts before any
         * lowercase letter.
         */
        public static final int m3_alert_dialog = 0x1a5b;
        public static final int m3_alert_dialog_actions = 0x1a5c;
        public static final int m3_alert_dialog_title = 0x1a5d;
        public static final int m3_auto_complete_simple_item = 0x1a5e;
        public static final int m3_side_sheet_dialog = 0x1a5f;
        public static final int map_bubble = 0x1a60;
        public static final int marker_vehicle = 0x1a61;
        public static final int material_chip_input_combo = 0x1a62;
        public static final int material_clock_display = 0x1a63;
        public static final int material_clock_display_divider = 0x1a64;
        public static final int material_clock_period_toggle = 0x1a65;
        public static final int material_clock_period_toggle_land = 0x1a66;
        public static final int material_clockface_textview = 0x1a67;
        public static final int material_clockface_view = 0x1a68;
        public static final int material_radial_view_group = 0x1a69;
        public static final int material_textinput_timepicker = 0x1a6a;
        public static final int material_time_chip = 0x1a6b;
        public static final int material_time_input = 0x1a6c;
        public static final int material_timepicker = 0x1a6d;
        public static final int material_timepicker_dialog = 0x1a6e;
        public static final int material_timepicker_textinput_display = 0x1a6f;
        public static final int md_dialog_basic = 0x1a70;
        public static final int md_dialog_basic_check = 0x1a71;
        public static final int md_dialog_colorchooser = 0x1a72;
        public static final int md_dialog_custom = 0x1a73;
        public static final int md_dialog_input = 0x1a74;
        public static final int md_dialog_input_check = 0x1a75;
        public static final int md_dialog_list = 0x1a76;
        public static final int md_dialog_list_check = 0x1a77;
        public static final int md_dialog_progress = 0x1a78;
        public static final int md_dialog_progress_indeterminate = 0x1a79;
        public static final int md_dialog_progress_indeterminate_horizontal = 0x1a7a;
        public static final int md_listitem = 0x1a7b;
        public static final int md_listitem_multichoice = 0x1a7c;
        public static final int md_listitem_singlechoice = 0x1a7d;
        public static final int md_preference_custom = 0x1a7e;
        public static final int md_simplelist_item = 0x1a7f;
        public static final int md_stub_actionbuttons = 0x1a80;
        public static final int md_stub_colorchooser_custom = 0x1a81;
        public static final int md_stub_colorchooser_grid = 0x1a82;
        public static final int md_stub_inputpref = 0x1a83;
        public static final int md_stub_progress = 0x1a84;
        public static final int md_stub_progress_indeterminate = 0x1a85;
        public static final int md_stub_progress_indeterminate_horizontal = 0x1a86;
        public static final int md_stub_titleframe = 0x1a87;
        public static final int md_stub_titleframe_lesspadding = 0x1a88;
        public static final int media_grid_content = 0x1a89;
        public static final int media_grid_item = 0x1a8a;
        public static final int more_menu_item = 0x1a8b;
        public static final int mtrl_alert_dialog = 0x1a8c;
        public static final int mtrl_alert_dialog_actions = 0x1a8d;
        public static final int mtrl_alert_dialog_title = 0x1a8e;
        public static final int mtrl_alert_select_dialog_item = 0x1a8f;
        public static final int mtrl_alert_select_dialog_multichoice = 0x1a90;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x1a91;
        public static final int mtrl_auto_complete_simple_item = 0x1a92;
        public static final int mtrl_calendar_day = 0x1a93;
        public static final int mtrl_calendar_day_of_week = 0x1a94;
        public static final int mtrl_calendar_days_of_week = 0x1a95;
        public static final int mtrl_calendar_horizontal = 0x1a96;
        public static final int mtrl_calendar_month = 0x1a97;
        public static final int mtrl_calendar_month_labeled = 0x1a98;
        public static final int mtrl_calendar_month_navigation = 0x1a99;
        public static final int mtrl_calendar_months = 0x1a9a;
        public static final int mtrl_calendar_vertical = 0x1a9b;
        public static final int mtrl_calendar_year = 0x1a9c;
        public static final int mtrl_layout_snackbar = 0x1a9d;
        public static final int mtrl_layout_snackbar_include = 0x1a9e;
        public static final int mtrl_navigation_rail_item = 0x1a9f;
        public static final int mtrl_picker_actions = 0x1aa0;
        public static final int mtrl_picker_dialog = 0x1aa1;
        public static final int mtrl_picker_fullscreen = 0x1aa2;
        public static final int mtrl_picker_header_dialog = 0x1aa3;
        public static final int mtrl_picker_header_fullscreen = 0x1aa4;
        public static final int mtrl_picker_header_selection_text = 0x1aa5;
        public static final int mtrl_picker_header_title_text = 0x1aa6;
        public static final int mtrl_picker_header_toggle = 0x1aa7;
        public static final int mtrl_picker_text_input_date = 0x1aa8;
        public static final int mtrl_picker_text_input_date_range = 0x1aa9;
        public static final int mtrl_search_bar = 0x1aaa;
        public static final int mtrl_search_view = 0x1aab;
        public static final int my_ptr_header = 0x1aac;
        public static final int navigation_item = 0x1aad;
        public static final int notification_action = 0x1aae;
        public static final int notification_action_tombstone = 0x1aaf;
        public static final int notification_media_action = 0x1ab0;
        public static final int notification_media_cancel_action = 0x1ab1;
        public static final int notification_template_big_media = 0x1ab2;
        public static final int notification_template_big_media_custom = 0x1ab3;
        public static final int notification_template_big_media_narrow = 0x1ab4;
        public static final int notification_template_big_media_narrow_custom = 0x1ab5;
        public static final int notification_template_custom_big = 0x1ab6;
        public static final int notification_template_icon_group = 0x1ab7;
        public static final int notification_template_lines = 0x1ab8;
        public static final int notification_template_lines_media = 0x1ab9;
        public static final int notification_template_media = 0x1aba;
        public static final int notification_template_media_custom = 0x1abb;
        public static final int notification_template_part_chronometer = 0x1abc;
        public static final int notification_template_part_time = 0x1abd;
        public static final int open_back_side_door_view_item = 0x1abe;
        public static final int open_battery_door_view_item = 0x1abf;
        public static final int open_roof_side_door_view_dialog = 0x1ac0;
        public static final int open_roof_side_door_view_item = 0x1ac1;
        public static final int page_account_predeposit = 0x1ac2;
        public static final int pay_type_item = 0x1ac3;
        public static final int photo_capture_item = 0x1ac4;
        public static final int popwindow_content_view = 0x1ac5;
        public static final int printer_setting_dialog = 0x1ac6;
        public static final int recyclerview = 0x1ac7;
        public static final int sample_video_land = 0x1ac8;
        public static final int sample_video_normal = 0x1ac9;
        public static final int scankit_dialog_layout = 0x1aca;
        public static final int scankit_layout = 0x1acb;
        public static final int scankit_zxl_capture = 0x1acc;
        public static final int scankit_zxl_capture_customed = 0x1acd;
        public static final int search_key_view = 0x1ace;
        public static final int select_dialog_item_material = 0x1acf;
        public static final int select_dialog_multichoice_material = 0x1ad0;
        public static final int select_dialog_singlechoice_material = 0x1ad1;
        public static final int select_login_account_item_view = 0x1ad2;
        public static final int sort_button = 0x1ad3;
        public static final int sub_layout_loading = 0x1ad4;
        public static final int sub_top_bar = 0x1ad5;
        public static final int support_simple_spinner_dropdown_item = 0x1ad6;
        public static final int takephoto_act = 0x1ad7;
        public static final int takephoto_frag = 0x1ad8;
        public static final int takephoto_publish_camera_fragment = 0x1ad9;
        public static final int title_bar_image_menu = 0x1ada;
        public static final int title_bar_text_menu = 0x1adb;
        public static final int tooltip = 0x1adc;
        public static final int ucrop_activity_photobox = 0x1add;
        public static final int ucrop_aspect_ratio = 0x1ade;
        public static final int ucrop_controls = 0x1adf;
        public static final int ucrop_layout_rotate_wheel = 0x1ae0;
        public static final int ucrop_layout_scale_wheel = 0x1ae1;
        public static final int ucrop_view = 0x1ae2;
        public static final int video_brightness = 0x1ae3;
        public static final int video_layout_ad = 0x1ae4;
        public static final int video_layout_custom = 0x1ae5;
        public static final int video_layout_normal = 0x1ae6;
        public static final int video_layout_sample_ad = 0x1ae7;
        public static final int video_layout_standard = 0x1ae8;
        public static final int video_progress_dialog = 0x1ae9;
        public static final int video_volume_dialog = 0x1aea;
        public static final int view_ble_drive = 0x1aeb;
        public static final int view_bottom_dialog = 0x1aec;
        public static final int view_common_bottom_layout = 0x1aed;
        public static final int view_input_password = 0x1aee;
        public static final int view_more_menu = 0x1aef;
        public static final int view_more_popup = 0x1af0;
        public static final int view_more_popup_item = 0x1af1;
        public static final int view_pay_main = 0x1af2;
        public static final int view_right_text = 0x1af3;
        public static final int view_vehicle_battery_status_dual = 0x1af4;
        public static final int view_vehicle_battery_status_single = 0x1af5;
        /**
         * '_' (0x5f) sorts before 'a' (0x61), so z_loading_view_* (0x1af6-0x1af8) come before
         * zalert_popwindow (0x1af9).
         */
        public static final int z_loading_view_empty = 0x1af6;
        public static final int z_loading_view_error = 0x1af7;
        public static final int z_loading_view_loading = 0x1af8;
        public static final int zalert_popwindow = 0x1af9;
        /**
         * Highest value in the file. A name sorting after zxl_capture would take 0x1afb to keep
         * the run consecutive.
         */
        public static final int zxl_capture = 0x1afa;
    }

    /**
     * 71 entries, 0x197d through 0x19c3 (0x19c3 - 0x197d = 0x46 = 70, plus the first). A value
     * here comes from the name's place in the sorted run, not from its meaning.
     * design_snackbar_text_max_lines is 0x1985 because eight names sort ahead of it (0x197d + 8).
     */
    public static final class integer {
        /**
         * Order is case-sensitive by character code. abc_config_activityDefaultDur precedes
         * abc_config_activityShortDur because 'D' (0x44) comes before 'S' (0x53).
         */
        public static final int abc_config_activityDefaultDur = 0x197d;
        public static final int abc_config_activityShortDur = 0x197e;
        public static final int app_bar_elevation_anim_duration = 0x197f;
        public static final int bottom_sheet_slide_duration = 0x1980;
        public static final int cancel_button_image_alpha = 0x1981;
        public static final int config_tooltipAnimTime = 0x1982;
        public static final int default_underline_indicator_fade_delay = 0x1983;
        public static final int default_underline_indicator_fade_length = 0x1984;
        public static final int design_snackbar_text_max_lines = 0x1985;
        public static final int design_tab_indicator_anim_duration_ms = 0x1986;
        public static final int hide_password_duration = 0x1987;
        /**
         * m3_ entries (0x1988-0x19a4) sort ahead of material_ (0x19a5) and mtrl_ (0x19ac) because
         * a digit sorts before any letter.
         */
        public static final int m3_badge_max_number = 0x1988;
        public static final int m3_btn_anim_delay_ms = 0x1989;
        public static final int m3_btn_anim_duration_ms = 0x198a;
        public static final int m3_card_anim_delay_ms = 0x198b;
        public static final int m3_card_anim_duration_ms = 0x198c;
        public static final int m3_chip_anim_duration = 0x198d;
        public static final int m3_sys_motion_duration_extra_long1 = 0x198e;
        public static final int m3_sys_motion_duration_extra_long2 = 0x198f;
        public static final int m3_sys_motion_duration_extra_long3 = 0x1990;
        public static final int m3_sys_motion_duration_extra_long4 = 0x1991;
        public static final int m3_sys_motion_duration_long1 = 0x1992;
        public static final int m3_sys_motion_duration_long2 = 0x1993;
        public static final int m3_sys_motion_duration_long3 = 0x1994;
        public static final int m3_sys_motion_duration_long4 = 0x1995;
        public static final int m3_sys_motion_duration_medium1 = 0x1996;
        public static final int m3_sys_motion_duration_medium2 = 0x1997;
        public static final int m3_sys_motion_duration_medium3 = 0x1998;
        public static final int m3_sys_motion_duration_medium4 = 0x1999;
        public static final int m3_sys_motion_duration_short1 = 0x199a;
        public static final int m3_sys_motion_duration_short2 = 0x199b;
        public static final int m3_sys_motion_duration_short3 = 0x199c;
        public static final int m3_sys_motion_duration_short4 = 0x199d;
        public static final int m3_sys_motion_path = 0x199e;
        public static final int m3_sys_shape_corner_extra_large_corner_family = 0x199f;
        public static final int m3_sys_shape_corner_extra_small_corner_family = 0x19a0;
        public static final int m3_sys_shape_corner_full_corner_family = 0x19a1;
        public static final int m3_sys_shape_corner_large_corner_family = 0x19a2;
        public static final int m3_sys_shape_corner_medium_corner_family = 0x19a3;
        public static final int m3_sys_shape_corner_small_corner_family = 0x19a4;
        public static final int material_motion_duration_long_1 = 0x19a5;
        public static final int material_motion_duration_long_2 = 0x19a6;
        public static final int material_motion_duration_medium_1 = 0x19a7;
        public static final int material_motion_duration_medium_2 = 0x19a8;
        public static final int material_motion_duration_short_1 = 0x19a9;
        public static final int material_motion_duration_short_2 = 0x19aa;
        public static final int material_motion_path = 0x19ab;
        public static final int mtrl_badge_max_character_count = 0x19ac;
        public static final int mtrl_btn_anim_delay_ms = 0x19ad;
        public static final int mtrl_btn_anim_duration_ms = 0x19ae;
        public static final int mtrl_calendar_header_orientation = 0x19af;
        public static final int mtrl_calendar_selection_text_lines = 0x19b0;
        public static final int mtrl_calendar_year_selector_span = 0x19b1;
        public static final int mtrl_card_anim_delay_ms = 0x19b2;
        public static final int mtrl_card_anim_duration_ms = 0x19b3;
        public static final int mtrl_chip_anim_duration = 0x19b4;
        public static final int mtrl_switch_thumb_motion_duration = 0x19b5;
        public static final int mtrl_switch_thumb_post_morphing_duration = 0x19b6;
        public static final int mtrl_switch_thumb_pre_morphing_duration = 0x19b7;
        public static final int mtrl_switch_thumb_pressed_duration = 0x19b8;
        public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x19b9;
        public static final int mtrl_switch_thumb_viewport_size = 0x19ba;
        public static final int mtrl_switch_track_viewport_height = 0x19bb;
        public static final int mtrl_switch_track_viewport_width = 0x19bc;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x19bd;
        public static final int mtrl_view_gone = 0x19be;
        public static final int mtrl_view_invisible = 0x19bf;
        public static final int mtrl_view_visible = 0x19c0;
        public static final int show_password_duration = 0x19c1;
        public static final int status_bar_notification_info_maxnum = 0x19c2;
        public static final int ucrop_progress_loading_anim_time = 0x19c3;
    }

    /**
     * 46 entries, 0x1500 to 0x152d (0x2d = 45, plus the first). These values sit below both other
     * groups, and 0x152e-0x197c is not taken by any constant in this file. Every name starting
     * with an uppercase letter (0x1500-0x1519) comes before every lowercase one, because uppercase
     * letters have lower character codes.
     */
    public static final class id {
        public static final int ALT = 0x1500;
        public static final int BOTTOM_END = 0x1501;
        public static final int BOTTOM_START = 0x1502;
        public static final int CTRL = 0x1503;
        /**
         * Divider1 to Divider6 take six consecutive values (0x1504-0x1509). Down follows at 0x150a
         * because 'o' sorts after 'i'.
         */
        public static final int Divider1 = 0x1504;
        public static final int Divider2 = 0x1505;
        public static final int Divider3 = 0x1506;
        public static final int Divider4 = 0x1507;
        public static final int Divider5 = 0x1508;
        public static final int Divider6 = 0x1509;
        public static final int Down = 0x150a;
        public static final int FUNCTION = 0x150b;
        public static final int META = 0x150c;
        public static final int NO_DEBUG = 0x150d;
        public static final int None = 0x150e;
        public static final int SHIFT = 0x150f;
        public static final int SHOW_ALL = 0x1510;
        public static final int SHOW_PATH = 0x1511;
        public static final int SHOW_PROGRESS = 0x1512;
        public static final int SYM = 0x1513;
        public static final int SendCodeView = 0x1514;
        public static final int SwitchFlavorSpinner = 0x1515;
        public static final int TOP_END = 0x1516;
        public static final int TOP_START = 0x1517;
        public static final int Up = 0x1518;
        public static final int UpAndDown = 0x1519;
        /**
         * First lowercase name. 'a' follows every uppercase letter, so this is 0x151a, right after
         * UpAndDown at 0x1519. '_' sorts before 'b', which puts a_back_img_out ahead of
         * abd_reconnect_ble.
         */
        public static final int a_back_img_out = 0x151a;
        public static final int abd_reconnect_ble = 0x151b;
        public static final int accelerate = 0x151c;
        public static final int accessibility_action_clickable_span = 0x151d;
        public static final int accessibility_custom_action_0 = 0x151e;
        public static final int accessibility_custom_action_1 = 0x151f;
        /**
         * Numeric suffixes sort as text, not as numbers, so _10 through _19 fall between _1 and
         * _2. The suffix does not predict the value: _10 is 0x1520, while _2 is 0x152a.
         */
        public static final int accessibility_custom_action_10 = 0x1520;
        public static final int accessibility_custom_action_11 = 0x1521;
        public static final int accessibility_custom_action_12 = 0x1522;
        public static final int accessibility_custom_action_13 = 0x1523;
        public static final int accessibility_custom_action_14 = 0x1524;
        public static final int accessibility_custom_action_15 = 0x1525;
        public static final int accessibility_custom_action_16 = 0x1526;
        public static final int accessibility_custom_action_17 = 0x1527;
        public static final int accessibility_custom_action_18 = 0x1528;
        public static final int accessibility_custom_action_19 = 0x1529;
        /**
         * Comes after _19 (0x1529) and before _20 (0x152b). A new _3 would sort after _22 and take
         * 0x152e, pushing nothing else in this group.
         */
        public static final int accessibility_custom_action_2 = 0x152a;
        public static final int accessibility_custom_action_20 = 0x152b;
        public static final int accessibility_custom_action_21 = 0x152c;
        public static final int accessibility_custom_action_22 = 0x152d;
    }

}
