package com.dorrodor.textile.user;

/**
 * Holds only int constants, grouped by resource kind in nested classes, with no state and no
 * methods. Every field is static final with a literal initializer, so each one is a compile-time
 * constant. javac copies the number into every class that reads it, so a changed value here only
 * reaches those classes once they are recompiled as well.
 */
public final class R2 {
  /**
   * Each nested class is a separate namespace for one kind of resource. The same field name can
   * therefore appear in two groups without a clash, and the qualifying class, not the field name,
   * says which kind an id belongs to.
   */
  public static final class menu {
    /**
     * The ids in this file form one unbroken ascending run. It starts here at 0x1afb and continues
     * through menu, then plurals, then string, and no two fields share a value, so an id on its
     * own points to exactly one field across all three groups.
     */
    public static final int ucrop_menu_activity = 0x1afb;
  }

  /**
   * These entries are distinct from the string group below even where a name repeats; see
   * error_over_count.
   */
  public static final class plurals {
    /**
     * Shares its name with string.error_over_count (0x1b7c) but not its value; the two differ by
     * 0x1b7c - 0x1afc = 0x80 = 128. An unqualified use picks whichever group is imported or named,
     * and taking the wrong one yields a valid id of the other kind rather than a compile error.
     */
    public static final int error_over_count = 0x1afc;

    /**
     * Not the same entry as string.mtrl_badge_numberless_content_description (0x1bf5), which has a
     * different name and value.
     */
    public static final int mtrl_badge_content_description = 0x1afd;
  }

  /**
   * The largest group. Fields are sorted by name, and each value is one more than the one before.
   * The run goes from 0x1afe to 0x1c9f, which is 0x1c9f - 0x1afe + 1 = 0x1a2 = 418 entries.
   */
  public static final class string {
    /**
     * Because values follow name order, adding a field in the middle while keeping the run
     * unbroken shifts every value after it by one. Any number copied elsewhere as a literal,
     * rather than read through the field, would then land on the neighbouring entry.
     */
    public static final int abc_action_bar_home_description = 0x1afe;

    public static final int abc_action_bar_home_description_format = 0x1aff;

    public static final int abc_action_bar_home_subtitle_description_format = 0x1b00;

    public static final int abc_action_bar_up_description = 0x1b01;

    public static final int abc_action_menu_overflow_description = 0x1b02;

    public static final int abc_action_mode_done = 0x1b03;

    public static final int abc_activity_chooser_view_see_all = 0x1b04;

    public static final int abc_activitychooserview_choose_application = 0x1b05;

    public static final int abc_capital_off = 0x1b06;

    public static final int abc_capital_on = 0x1b07;

    public static final int abc_font_family_body_1_material = 0x1b08;

    public static final int abc_font_family_body_2_material = 0x1b09;

    public static final int abc_font_family_button_material = 0x1b0a;

    public static final int abc_font_family_caption_material = 0x1b0b;

    public static final int abc_font_family_display_1_material = 0x1b0c;

    public static final int abc_font_family_display_2_material = 0x1b0d;

    public static final int abc_font_family_display_3_material = 0x1b0e;

    public static final int abc_font_family_display_4_material = 0x1b0f;

    public static final int abc_font_family_headline_material = 0x1b10;

    public static final int abc_font_family_menu_material = 0x1b11;

    public static final int abc_font_family_subhead_material = 0x1b12;

    public static final int abc_font_family_title_material = 0x1b13;

    public static final int abc_menu_alt_shortcut_label = 0x1b14;

    public static final int abc_menu_ctrl_shortcut_label = 0x1b15;

    public static final int abc_menu_delete_shortcut_label = 0x1b16;

    public static final int abc_menu_enter_shortcut_label = 0x1b17;

    public static final int abc_menu_function_shortcut_label = 0x1b18;

    public static final int abc_menu_meta_shortcut_label = 0x1b19;

    public static final int abc_menu_shift_shortcut_label = 0x1b1a;

    public static final int abc_menu_space_shortcut_label = 0x1b1b;

    public static final int abc_menu_sym_shortcut_label = 0x1b1c;

    public static final int abc_prepend_shortcut_label = 0x1b1d;

    public static final int abc_search_hint = 0x1b1e;

    public static final int abc_searchview_description_clear = 0x1b1f;

    public static final int abc_searchview_description_query = 0x1b20;

    public static final int abc_searchview_description_search = 0x1b21;

    public static final int abc_searchview_description_submit = 0x1b22;

    public static final int abc_searchview_description_voice = 0x1b23;

    public static final int abc_shareactionprovider_share_with = 0x1b24;

    public static final int abc_shareactionprovider_share_with_application = 0x1b25;

    public static final int abc_toolbar_collapse_description = 0x1b26;

    public static final int accessibility_service_desc = 0x1b27;

    public static final int accessibility_service_name = 0x1b28;

    public static final int accessibility_service_name_fzb = 0x1b29;

    public static final int account = 0x1b2a;

    public static final int account_cancellation = 0x1b2b;

    public static final int account_cancellation_content1 = 0x1b2c;

    public static final int account_cancellation_content2 = 0x1b2d;

    public static final int activity_title_add_address = 0x1b2e;

    public static final int activity_title_browse = 0x1b2f;

    public static final int activity_title_edit_address = 0x1b30;

    public static final int activity_title_my_message = 0x1b31;

    public static final int activity_title_red_packet = 0x1b32;

    public static final int agree_cancellation = 0x1b33;

    public static final int agreement = 0x1b34;

    public static final int agreement_fzb = 0x1b35;

    public static final int album_name_all = 0x1b36;

    public static final int alipay_no_pay_tips = 0x1b37;

    public static final int amap_map_name = 0x1b38;

    public static final int app_name = 0x1b39;

    public static final int appbar_scrolling_view_behavior = 0x1b3a;

    public static final int auto_focusing = 0x1b3b;

    public static final int baidu_map_name = 0x1b3c;

    public static final int bottom_sheet_behavior = 0x1b3d;

    public static final int bottomsheet_action_collapse = 0x1b3e;

    public static final int bottomsheet_action_expand = 0x1b3f;

    public static final int bottomsheet_action_expand_halfway = 0x1b40;

    public static final int bottomsheet_drag_handle_clicked = 0x1b41;

    public static final int bottomsheet_drag_handle_content_description = 0x1b42;

    public static final int btn_save_image = 0x1b43;

    public static final int btn_scanning_code = 0x1b44;

    public static final int button_apply = 0x1b45;

    public static final int button_apply_default = 0x1b46;

    public static final int button_back = 0x1b47;

    public static final int button_ok = 0x1b48;

    public static final int button_original = 0x1b49;

    public static final int button_preview = 0x1b4a;

    public static final int button_sure = 0x1b4b;

    public static final int button_sure_default = 0x1b4c;

    public static final int cage_close = 0x1b4d;

    public static final int cage_control = 0x1b4e;

    public static final int cage_control_tips = 0x1b4f;

    public static final int cage_open = 0x1b50;

    public static final int cage_stop = 0x1b51;

    public static final int camera_permission_denied_dialog_feedback = 0x1b52;

    public static final int camera_permission_denied_dialog_title = 0x1b53;

    public static final int cancel = 0x1b54;

    public static final int cancel_task = 0x1b55;

    public static final int cash_bank_name_ali = 0x1b56;

    public static final int character_counter_content_description = 0x1b57;

    public static final int character_counter_overflowed_content_description = 0x1b58;

    public static final int character_counter_pattern = 0x1b59;

    public static final int check_code_phone_tip = 0x1b5a;

    public static final int choose_battery_door = 0x1b5b;

    public static final int choose_cabinet_door = 0x1b5c;

    public static final int clear_text_end_icon_content_description = 0x1b5d;

    public static final int confirm = 0x1b5e;

    public static final int control_vehicle = 0x1b5f;

    public static final int cube_ptr_hours_ago = 0x1b60;

    public static final int cube_ptr_last_update = 0x1b61;

    public static final int cube_ptr_minutes_ago = 0x1b62;

    public static final int cube_ptr_pull_down = 0x1b63;

    public static final int cube_ptr_pull_down_to_refresh = 0x1b64;

    public static final int cube_ptr_refresh_complete = 0x1b65;

    public static final int cube_ptr_refreshing = 0x1b66;

    public static final int cube_ptr_release_to_refresh = 0x1b67;

    public static final int cube_ptr_seconds_ago = 0x1b68;

    public static final int customactivityoncrash_error_activity_close_app = 0x1b69;

    public static final int customactivityoncrash_error_activity_error_details = 0x1b6a;

    public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x1b6b;

    public static final int customactivityoncrash_error_activity_error_details_close = 0x1b6c;

    public static final int customactivityoncrash_error_activity_error_details_copied = 0x1b6d;

    public static final int customactivityoncrash_error_activity_error_details_copy = 0x1b6e;

    public static final int customactivityoncrash_error_activity_error_details_title = 0x1b6f;

    public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x1b70;

    public static final int customactivityoncrash_error_activity_restart_app = 0x1b71;

    public static final int dialog_alert_cancel = 0x1b72;

    public static final int dialog_alert_ok = 0x1b73;

    public static final int dialog_alert_title = 0x1b74;

    public static final int dialog_loading = 0x1b75;

    public static final int empty_text = 0x1b76;

    public static final int error_a11y_label = 0x1b77;

    public static final int error_file_type = 0x1b78;

    public static final int error_gif = 0x1b79;

    public static final int error_icon_content_description = 0x1b7a;

    public static final int error_no_video_activity = 0x1b7b;

    /**
     * A separate constant from plurals.error_over_count (0x1afc). The two ints differ, so both can
     * appear as case labels in one switch without a duplicate-case error, but only in their
     * qualified forms.
     */
    public static final int error_over_count = 0x1b7c;

    public static final int error_over_count_default = 0x1b7d;

    public static final int error_over_original_count = 0x1b7e;

    public static final int error_over_original_size = 0x1b7f;

    public static final int error_over_quality = 0x1b80;

    public static final int error_type_conflict = 0x1b81;

    public static final int error_under_quality = 0x1b82;

    public static final int exit_count_down = 0x1b83;

    public static final int exo_controls_fastforward_description = 0x1b84;

    public static final int exo_controls_fullscreen_description = 0x1b85;

    public static final int exo_controls_next_description = 0x1b86;

    public static final int exo_controls_pause_description = 0x1b87;

    public static final int exo_controls_play_description = 0x1b88;

    public static final int exo_controls_previous_description = 0x1b89;

    public static final int exo_controls_repeat_all_description = 0x1b8a;

    public static final int exo_controls_repeat_off_description = 0x1b8b;

    public static final int exo_controls_repeat_one_description = 0x1b8c;

    public static final int exo_controls_rewind_description = 0x1b8d;

    public static final int exo_controls_shuffle_description = 0x1b8e;

    public static final int exo_controls_stop_description = 0x1b8f;

    public static final int exo_download_completed = 0x1b90;

    public static final int exo_download_description = 0x1b91;

    public static final int exo_download_downloading = 0x1b92;

    public static final int exo_download_failed = 0x1b93;

    public static final int exo_download_notification_channel_name = 0x1b94;

    public static final int exo_download_removing = 0x1b95;

    public static final int exo_item_list = 0x1b96;

    public static final int exo_track_bitrate = 0x1b97;

    public static final int exo_track_mono = 0x1b98;

    public static final int exo_track_resolution = 0x1b99;

    public static final int exo_track_selection_auto = 0x1b9a;

    public static final int exo_track_selection_none = 0x1b9b;

    public static final int exo_track_selection_title_audio = 0x1b9c;

    public static final int exo_track_selection_title_text = 0x1b9d;

    public static final int exo_track_selection_title_video = 0x1b9e;

    public static final int exo_track_stereo = 0x1b9f;

    public static final int exo_track_surround = 0x1ba0;

    public static final int exo_track_surround_5_point_1 = 0x1ba1;

    public static final int exo_track_surround_7_point_1 = 0x1ba2;

    public static final int exo_track_unknown = 0x1ba3;

    public static final int exposed_dropdown_menu_content_description = 0x1ba4;

    public static final int fab_transformation_scrim_behavior = 0x1ba5;

    public static final int fab_transformation_sheet_behavior = 0x1ba6;

    public static final int fast_can_not_take_over = 0x1ba7;

    public static final int filter_saveimage = 0x1ba8;

    public static final int forget_password = 0x1ba9;

    public static final int guide_on_text = 0x1baa;

    public static final int hide_bottom_view_on_scroll_behavior = 0x1bab;

    public static final int hint_account = 0x1bac;

    public static final int hint_bind_phone = 0x1bad;

    public static final int hint_check_code = 0x1bae;

    public static final int hint_msg_error_load = 0x1baf;

    public static final int hint_password = 0x1bb0;

    public static final int hint_password_length = 0x1bb1;

    public static final int hint_password_new = 0x1bb2;

    public static final int hint_phone = 0x1bb3;

    public static final int hint_user_name = 0x1bb4;

    public static final int icon_content_description = 0x1bb5;

    public static final int ijkplayer_dummy = 0x1bb6;

    public static final int item_view_role_description = 0x1bb7;

    public static final int jump_ad = 0x1bb8;

    public static final int label_select_picture = 0x1bb9;

    public static final int list_empty = 0x1bba;

    public static final int list_more_end = 0x1bbb;

    public static final int list_more_error = 0x1bbc;

    public static final int list_more_loading = 0x1bbd;

    public static final int loading = 0x1bbe;

    public static final int login = 0x1bbf;

    public static final int login_now = 0x1bc0;

    public static final int login_title = 0x1bc1;

    public static final int login_title_fzb = 0x1bc2;

    public static final int logout_account = 0x1bc3;

    /**
     * Sorting is by character code, so "m3_" comes before "material_" because the digit 3 sorts
     * ahead of any letter. Keep that rule in mind when placing new names.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x1bc4;

    public static final int m3_ref_typeface_brand_medium = 0x1bc5;

    public static final int m3_ref_typeface_brand_regular = 0x1bc6;

    public static final int m3_ref_typeface_plain_medium = 0x1bc7;

    public static final int m3_ref_typeface_plain_regular = 0x1bc8;

    public static final int m3_sys_motion_easing_emphasized = 0x1bc9;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x1bca;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x1bcb;

    public static final int m3_sys_motion_easing_emphasized_path_data = 0x1bcc;

    public static final int m3_sys_motion_easing_legacy = 0x1bcd;

    public static final int m3_sys_motion_easing_legacy_accelerate = 0x1bce;

    public static final int m3_sys_motion_easing_legacy_decelerate = 0x1bcf;

    public static final int m3_sys_motion_easing_linear = 0x1bd0;

    public static final int m3_sys_motion_easing_standard = 0x1bd1;

    public static final int m3_sys_motion_easing_standard_accelerate = 0x1bd2;

    public static final int m3_sys_motion_easing_standard_decelerate = 0x1bd3;

    public static final int material_clock_display_divider = 0x1bd4;

    public static final int material_clock_toggle_content_description = 0x1bd5;

    public static final int material_hour_24h_suffix = 0x1bd6;

    public static final int material_hour_selection = 0x1bd7;

    public static final int material_hour_suffix = 0x1bd8;

    public static final int material_minute_selection = 0x1bd9;

    public static final int material_minute_suffix = 0x1bda;

    public static final int material_motion_easing_accelerated = 0x1bdb;

    public static final int material_motion_easing_decelerated = 0x1bdc;

    public static final int material_motion_easing_emphasized = 0x1bdd;

    public static final int material_motion_easing_linear = 0x1bde;

    public static final int material_motion_easing_standard = 0x1bdf;

    public static final int material_slider_range_end = 0x1be0;

    public static final int material_slider_range_start = 0x1be1;

    public static final int material_slider_value = 0x1be2;

    public static final int material_timepicker_am = 0x1be3;

    public static final int material_timepicker_clock_mode_description = 0x1be4;

    public static final int material_timepicker_hour = 0x1be5;

    public static final int material_timepicker_minute = 0x1be6;

    public static final int material_timepicker_pm = 0x1be7;

    public static final int material_timepicker_select_time = 0x1be8;

    public static final int material_timepicker_text_input_mode_description = 0x1be9;

    public static final int md_aeb_text = 0x1bea;

    public static final int md_back_label = 0x1beb;

    public static final int md_cancel_label = 0x1bec;

    public static final int md_choose_label = 0x1bed;

    public static final int md_custom_label = 0x1bee;

    public static final int md_done_label = 0x1bef;

    public static final int md_error_label = 0x1bf0;

    public static final int md_presets_label = 0x1bf1;

    public static final int md_storage_perm_error = 0x1bf2;

    public static final int md_type_ble = 0x1bf3;

    public static final int md_type_net = 0x1bf4;

    public static final int mtrl_badge_numberless_content_description = 0x1bf5;

    public static final int mtrl_checkbox_button_icon_path_checked = 0x1bf6;

    public static final int mtrl_checkbox_button_icon_path_group_name = 0x1bf7;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x1bf8;

    public static final int mtrl_checkbox_button_icon_path_name = 0x1bf9;

    public static final int mtrl_checkbox_button_path_checked = 0x1bfa;

    public static final int mtrl_checkbox_button_path_group_name = 0x1bfb;

    public static final int mtrl_checkbox_button_path_name = 0x1bfc;

    public static final int mtrl_checkbox_button_path_unchecked = 0x1bfd;

    public static final int mtrl_checkbox_state_description_checked = 0x1bfe;

    public static final int mtrl_checkbox_state_description_indeterminate = 0x1bff;

    /**
     * The run crosses from 0x1bff to 0x1c00 here without a gap. The count steps in hex, and
     * nothing resets at a round number.
     */
    public static final int mtrl_checkbox_state_description_unchecked = 0x1c00;

    public static final int mtrl_chip_close_icon_content_description = 0x1c01;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x1c02;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x1c03;

    public static final int mtrl_picker_a11y_next_month = 0x1c04;

    public static final int mtrl_picker_a11y_prev_month = 0x1c05;

    public static final int mtrl_picker_announce_current_range_selection = 0x1c06;

    public static final int mtrl_picker_announce_current_selection = 0x1c07;

    public static final int mtrl_picker_announce_current_selection_none = 0x1c08;

    public static final int mtrl_picker_cancel = 0x1c09;

    public static final int mtrl_picker_confirm = 0x1c0a;

    public static final int mtrl_picker_date_header_selected = 0x1c0b;

    public static final int mtrl_picker_date_header_title = 0x1c0c;

    public static final int mtrl_picker_date_header_unselected = 0x1c0d;

    public static final int mtrl_picker_day_of_week_column_header = 0x1c0e;

    public static final int mtrl_picker_end_date_description = 0x1c0f;

    public static final int mtrl_picker_invalid_format = 0x1c10;

    public static final int mtrl_picker_invalid_format_example = 0x1c11;

    public static final int mtrl_picker_invalid_format_use = 0x1c12;

    public static final int mtrl_picker_invalid_range = 0x1c13;

    public static final int mtrl_picker_navigate_to_current_year_description = 0x1c14;

    public static final int mtrl_picker_navigate_to_year_description = 0x1c15;

    public static final int mtrl_picker_out_of_range = 0x1c16;

    public static final int mtrl_picker_range_header_only_end_selected = 0x1c17;

    public static final int mtrl_picker_range_header_only_start_selected = 0x1c18;

    public static final int mtrl_picker_range_header_selected = 0x1c19;

    public static final int mtrl_picker_range_header_title = 0x1c1a;

    public static final int mtrl_picker_range_header_unselected = 0x1c1b;

    public static final int mtrl_picker_save = 0x1c1c;

    public static final int mtrl_picker_start_date_description = 0x1c1d;

    public static final int mtrl_picker_text_input_date_hint = 0x1c1e;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x1c1f;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x1c20;

    public static final int mtrl_picker_text_input_day_abbr = 0x1c21;

    public static final int mtrl_picker_text_input_month_abbr = 0x1c22;

    public static final int mtrl_picker_text_input_year_abbr = 0x1c23;

    public static final int mtrl_picker_today_description = 0x1c24;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x1c25;

    public static final int mtrl_picker_toggle_to_day_selection = 0x1c26;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x1c27;

    public static final int mtrl_picker_toggle_to_year_selection = 0x1c28;

    public static final int mtrl_switch_thumb_group_name = 0x1c29;

    public static final int mtrl_switch_thumb_path_checked = 0x1c2a;

    public static final int mtrl_switch_thumb_path_morphing = 0x1c2b;

    public static final int mtrl_switch_thumb_path_name = 0x1c2c;

    public static final int mtrl_switch_thumb_path_pressed = 0x1c2d;

    public static final int mtrl_switch_thumb_path_unchecked = 0x1c2e;

    public static final int mtrl_switch_track_decoration_path = 0x1c2f;

    public static final int mtrl_switch_track_path = 0x1c30;

    public static final int mtrl_timepicker_cancel = 0x1c31;

    public static final int mtrl_timepicker_confirm = 0x1c32;

    public static final int new_folder = 0x1c33;

    public static final int no_data = 0x1c34;

    public static final int no_net = 0x1c35;

    public static final int no_url = 0x1c36;

    public static final int opening_door = 0x1c37;

    public static final int password = 0x1c38;

    public static final int password_toggle_content_description = 0x1c39;

    public static final int path_password_eye = 0x1c3a;

    public static final int path_password_eye_mask_strike_through = 0x1c3b;

    public static final int path_password_eye_mask_visible = 0x1c3c;

    public static final int path_password_strike_through = 0x1c3d;

    public static final int pay_failure_tips = 0x1c3e;

    public static final int permission_rationale_message = 0x1c3f;

    public static final int permission_rationale_title = 0x1c40;

    public static final int phone_permission_denied_dialog_feedback = 0x1c41;

    public static final int phone_permission_denied_dialog_title = 0x1c42;

    public static final int photo_grid_capture = 0x1c43;

    public static final int please_input_password = 0x1c44;

    public static final int reconnect = 0x1c45;

    public static final int refund_amount = 0x1c46;

    public static final int refund_info = 0x1c47;

    public static final int register = 0x1c48;

    public static final int save_local_ing = 0x1c49;

    public static final int scankit_confirm = 0x1c4a;

    public static final int scankit_light = 0x1c4b;

    public static final int scankit_light_off = 0x1c4c;

    public static final int scankit_no_code_tip = 0x1c4d;

    public static final int scankit_scan_tip = 0x1c4e;

    public static final int scankit_title = 0x1c4f;

    public static final int search_menu_title = 0x1c50;

    public static final int searchbar_scrolling_view_behavior = 0x1c51;

    public static final int searchview_clear_text_content_description = 0x1c52;

    public static final int searchview_navigation_content_description = 0x1c53;

    public static final int share_pic_tip = 0x1c54;

    public static final int share_pic_tip2 = 0x1c55;

    public static final int share_pic_tip2_fzb = 0x1c56;

    public static final int side_sheet_accessibility_pane_title = 0x1c57;

    public static final int side_sheet_behavior = 0x1c58;

    public static final int speed_limit = 0x1c59;

    public static final int speed_mode = 0x1c5a;

    public static final int ssdk_oks_cancel = 0x1c5b;

    public static final int ssdk_oks_confirm = 0x1c5c;

    public static final int ssdk_oks_contacts = 0x1c5d;

    public static final int ssdk_oks_multi_share = 0x1c5e;

    public static final int ssdk_oks_pull_to_refresh = 0x1c5f;

    public static final int ssdk_oks_refreshing = 0x1c60;

    public static final int ssdk_oks_release_to_refresh = 0x1c61;

    public static final int ssdk_oks_share = 0x1c62;

    public static final int ssdk_oks_share_canceled = 0x1c63;

    public static final int ssdk_oks_share_completed = 0x1c64;

    public static final int ssdk_oks_share_failed = 0x1c65;

    public static final int ssdk_oks_sharing = 0x1c66;

    public static final int start_task = 0x1c67;

    public static final int status_bar_notification_info_overflow = 0x1c68;

    public static final int sure = 0x1c69;

    public static final int sure_reset = 0x1c6a;

    public static final int text_add_address = 0x1c6b;

    public static final int text_bind_phone = 0x1c6c;

    public static final int text_default_address = 0x1c6d;

    public static final int text_del_address = 0x1c6e;

    public static final int text_download_image = 0x1c6f;

    public static final int text_edit = 0x1c70;

    public static final int text_hint_ble_md = 0x1c71;

    public static final int text_hint_guide_md = 0x1c72;

    public static final int text_login_account = 0x1c73;

    public static final int text_login_sms = 0x1c74;

    public static final int text_logout = 0x1c75;

    public static final int text_selected_img_num = 0x1c76;

    public static final int text_send_code = 0x1c77;

    public static final int text_send_code_again = 0x1c78;

    public static final int text_update_password = 0x1c79;

    public static final int text_update_password2 = 0x1c7a;

    public static final int text_update_pay_password = 0x1c7b;

    public static final int text_update_phone = 0x1c7c;

    public static final int tip_ahijack_notify = 0x1c7d;

    public static final int tip_ahijack_notify_title = 0x1c7e;

    public static final int tip_ahijack_toast = 0x1c7f;

    public static final int tip_arrangement = 0x1c80;

    public static final int tip_arrangement2 = 0x1c81;

    public static final int tip_can_cash = 0x1c82;

    public static final int tip_confirm_del_address = 0x1c83;

    public static final int tip_default_address_must = 0x1c84;

    public static final int tip_delete_default_address_must = 0x1c85;

    public static final int tip_error_retry = 0x1c86;

    public static final int tip_h5_error = 0x1c87;

    public static final int tip_input_account = 0x1c88;

    public static final int tip_input_code = 0x1c89;

    public static final int tip_input_password = 0x1c8a;

    public static final int tip_login_suc = 0x1c8b;

    public static final int tip_phone_empty = 0x1c8c;

    public static final int tip_phone_error = 0x1c8d;

    public static final int tip_refund_amount = 0x1c8e;

    /**
     * "tips" sorts after every "tip_..." name because '_' (0x5f) comes before 's' (0x73). The
     * values here still rise by one from the previous field.
     */
    public static final int tips = 0x1c8f;

    public static final int tips_not_wifi = 0x1c90;

    public static final int tips_not_wifi_cancel = 0x1c91;

    public static final int tips_not_wifi_confirm = 0x1c92;

    public static final int title_favotite_goods = 0x1c93;

    public static final int title_favotite_store = 0x1c94;

    public static final int toast_cannot_retrieve_cropped_image = 0x1c95;

    public static final int toast_cannot_retrieve_selected_image = 0x1c96;

    public static final int toast_unexpected_error = 0x1c97;

    public static final int ucrop_error_input_data_is_absent = 0x1c98;

    public static final int ucrop_label_edit_photo = 0x1c99;

    public static final int ucrop_label_original = 0x1c9a;

    public static final int ucrop_menu_crop = 0x1c9b;

    public static final int ucrop_mutate_exception_hint = 0x1c9c;

    public static final int vehicle_detail = 0x1c9d;

    public static final int vehicle_list = 0x1c9e;

    /**
     * Highest id in the file. A field sorting after this one would take 0x1ca0 to keep the run
     * unbroken, and no other group here uses that value.
     */
    public static final int wx_no_pay_tips = 0x1c9f;
  }
}
