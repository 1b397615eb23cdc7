package com.jalrator.textile.common;

/**
 * Holds the resource identifier constants for the nested id and drawable classes.
 */
public final class R2 {

        /**
         * Every field in this class is a static final int with a literal initializer, so each is a
         * compile-time constant. Java copies the value into every class that reads it when that
         * class is compiled. A class compiled against an older value keeps the older value until
         * it is recompiled itself. These constants can also serve as switch case labels and
         * annotation element values, which a computed or non-final field could not.
         */
        public static final class drawable {

                /**
                 * A value can be checked from its position in the run. abc_btn_colored_material is
                 * the eighth entry, so it is 4784 + 7 = 4791.
                 */
                public static final int abc_ab_share_pack_mtrl_alpha = 4784;

                public static final int abc_action_bar_item_background_material = 4785;

                public static final int abc_btn_borderless_material = 4786;

                public static final int abc_btn_check_material = 4787;

                public static final int abc_btn_check_material_anim = 4788;

                public static final int abc_btn_check_to_on_mtrl_000 = 4789;

                public static final int abc_btn_check_to_on_mtrl_015 = 4790;

                public static final int abc_btn_colored_material = 4791;

                public static final int abc_btn_default_mtrl_shape = 4792;

                public static final int abc_btn_radio_material = 4793;

                public static final int abc_btn_radio_material_anim = 4794;

                public static final int abc_btn_radio_to_on_mtrl_000 = 4795;

                public static final int abc_btn_radio_to_on_mtrl_015 = 4796;

                public static final int abc_btn_switch_to_on_mtrl_00001 = 4797;

                public static final int abc_btn_switch_to_on_mtrl_00012 = 4798;

                public static final int abc_cab_background_internal_bg = 4799;

                public static final int abc_cab_background_top_material = 4800;

                public static final int abc_cab_background_top_mtrl_alpha = 4801;

                public static final int abc_control_background_material = 4802;

                public static final int abc_dialog_material_background = 4803;

                public static final int abc_edit_text_material = 4804;

                public static final int abc_ic_ab_back_material = 4805;

                public static final int abc_ic_arrow_drop_right_black_24dp = 4806;

                public static final int abc_ic_clear_material = 4807;

                public static final int abc_ic_commit_search_api_mtrl_alpha = 4808;

                public static final int abc_ic_go_search_api_material = 4809;

                public static final int abc_ic_menu_copy_mtrl_am_alpha = 4810;

                public static final int abc_ic_menu_cut_mtrl_alpha = 4811;

                public static final int abc_ic_menu_overflow_material = 4812;

                public static final int abc_ic_menu_paste_mtrl_am_alpha = 4813;

                public static final int abc_ic_menu_selectall_mtrl_alpha = 4814;

                public static final int abc_ic_menu_share_mtrl_alpha = 4815;

                public static final int abc_ic_search_api_material = 4816;

                public static final int abc_ic_star_black_16dp = 4817;

                public static final int abc_ic_star_black_36dp = 4818;

                public static final int abc_ic_star_black_48dp = 4819;

                public static final int abc_ic_star_half_black_16dp = 4820;

                public static final int abc_ic_star_half_black_36dp = 4821;

                public static final int abc_ic_star_half_black_48dp = 4822;

                public static final int abc_ic_voice_search_api_material = 4823;

                public static final int abc_item_background_holo_dark = 4824;

                public static final int abc_item_background_holo_light = 4825;

                public static final int abc_list_divider_material = 4826;

                public static final int abc_list_divider_mtrl_alpha = 4827;

                public static final int abc_list_focused_holo = 4828;

                public static final int abc_list_longpressed_holo = 4829;

                public static final int abc_list_pressed_holo_dark = 4830;

                public static final int abc_list_pressed_holo_light = 4831;

                public static final int abc_list_selector_background_transition_holo_dark = 4832;

                public static final int abc_list_selector_background_transition_holo_light = 4833;

                public static final int abc_list_selector_disabled_holo_dark = 4834;

                public static final int abc_list_selector_disabled_holo_light = 4835;

                public static final int abc_list_selector_holo_dark = 4836;

                public static final int abc_list_selector_holo_light = 4837;

                public static final int abc_menu_hardkey_panel_mtrl_mult = 4838;

                public static final int abc_popup_background_mtrl_mult = 4839;

                public static final int abc_ratingbar_indicator_material = 4840;

                public static final int abc_ratingbar_material = 4841;

                public static final int abc_ratingbar_small_material = 4842;

                public static final int abc_scrubber_control_off_mtrl_alpha = 4843;

                public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4844;

                public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4845;

                public static final int abc_scrubber_primary_mtrl_alpha = 4846;

                public static final int abc_scrubber_track_mtrl_alpha = 4847;

                public static final int abc_seekbar_thumb_material = 4848;

                public static final int abc_seekbar_tick_mark_material = 4849;

                public static final int abc_seekbar_track_material = 4850;

                public static final int abc_spinner_mtrl_am_alpha = 4851;

                /**
                 * This is the last drawable entry, 4852 = 4784 + 68, which makes 69 entries with
                 * no gap. The drawable range ends here and the id range starts at 5947, so 4853
                 * through 5946 belong to neither class. No value here equals any value in id.
                 */
                public static final int abc_spinner_textfield_background_material = 4852;
        }

        /**
         * This class holds 427 entries running from 5947 to 6373 without a gap: 6373 - 5947 + 1 =
         * 427.
         */
        public static final class id {

                /**
                 * Values rise by exactly one per declaration, in declaration order. Inserting a
                 * new name while keeping the run unbroken moves every later value up by one.
                 * Inserting it without renumbering gives it a value another name already holds.
                 */
                public static final int mtrl_picker_header_toggle = 5947;

                public static final int mtrl_picker_text_input_date = 5948;

                public static final int mtrl_picker_text_input_range_end = 5949;

                public static final int mtrl_picker_text_input_range_start = 5950;

                public static final int mtrl_picker_title_text = 5951;

                public static final int mtrl_view_tag_bottom_padding = 5952;

                public static final int multiply = 5953;

                public static final int navigation_bar_item_active_indicator_view = 5954;

                public static final int navigation_bar_item_icon_container = 5955;

                public static final int navigation_bar_item_icon_view = 5956;

                public static final int navigation_bar_item_labels_group = 5957;

                public static final int navigation_bar_item_large_label_view = 5958;

                public static final int navigation_bar_item_small_label_view = 5959;

                public static final int navigation_header_container = 5960;

                public static final int net_md_rl = 5961;

                public static final int network_error_layout = 5962;

                public static final int never = 5963;

                public static final int no_front_ll = 5964;

                public static final int none = 5965;

                public static final int normal = 5966;

                public static final int notification_background = 5967;

                public static final int notification_main_column = 5968;

                public static final int notification_main_column_container = 5969;

                public static final int number = 5970;

                public static final int off = 5971;

                public static final int on = 5972;

                public static final int onAttachStateChangeListener = 5973;

                public static final int onDateChanged = 5974;

                public static final int open_search_bar_text_view = 5975;

                public static final int open_search_view_background = 5976;

                public static final int open_search_view_clear_button = 5977;

                public static final int open_search_view_content_container = 5978;

                public static final int open_search_view_divider = 5979;

                public static final int open_search_view_dummy_toolbar = 5980;

                public static final int open_search_view_edit_text = 5981;

                public static final int open_search_view_header_container = 5982;

                public static final int open_search_view_root = 5983;

                public static final int open_search_view_scrim = 5984;

                public static final int open_search_view_search_prefix = 5985;

                public static final int open_search_view_status_bar_spacer = 5986;

                public static final int open_search_view_toolbar = 5987;

                public static final int open_search_view_toolbar_container = 5988;

                public static final int original = 5989;

                public static final int originalLayout = 5990;

                public static final int outline = 5991;

                public static final int outward = 5992;

                public static final int oval = 5993;

                public static final int overlay_layout_params_backup = 5994;

                public static final int overlay_view = 5995;

                public static final int packed = 5996;

                public static final int pager = 5997;

                public static final int paired_devices = 5998;

                public static final int parallax = 5999;

                public static final int parent = 6000;

                public static final int parentMatrix = 6001;

                public static final int parentPanel = 6002;

                /**
                 * Names are in plain character-code order, which is case-sensitive. Capitals sort
                 * before the underscore, and the underscore before lower-case letters, so
                 * parentRelative (6003) precedes parent_matrix (6004). Placing a new name by
                 * dictionary order puts it in the wrong spot in the run.
                 */
                public static final int parentRelative = 6003;

                /**
                 * parent_matrix (6004) and parentMatrix (6001) are separate constants with
                 * different values. Using one in place of the other refers to a different id.
                 */
                public static final int parent_matrix = 6004;

                public static final int park_name_tv = 6005;

                public static final int password_toggle = 6006;

                public static final int path = 6007;

                public static final int pathRelative = 6008;

                public static final int percent = 6009;

                public static final int phone_layout = 6010;

                public static final int pin = 6011;

                /**
                 * The gap-free run lets an id be located by offset from the first entry. For
                 * example, plus_tv is 6012 - 5947 = 65 places after mtrl_picker_header_toggle.
                 */
                public static final int plus_tv = 6012;

                public static final int pop_window_layout = 6013;

                public static final int position = 6014;

                public static final int postLayout = 6015;

                public static final int power_loading_iv = 6016;

                public static final int press_switch_iv = 6017;

                public static final int pressed = 6018;

                public static final int preview_layout = 6019;

                public static final int progress = 6020;

                public static final int progress_bar = 6021;

                public static final int progress_bar_vehicle_list = 6022;

                public static final int progress_circular = 6023;

                public static final int progress_horizontal = 6024;

                public static final int ptr_classic_header_rotate_view = 6025;

                public static final int ptr_classic_header_rotate_view_header_last_update = 6026;

                public static final int ptr_classic_header_rotate_view_header_text = 6027;

                public static final int ptr_classic_header_rotate_view_header_title = 6028;

                public static final int ptr_classic_header_rotate_view_progressbar = 6029;

                public static final int quit = 6030;

                public static final int radial = 6031;

                public static final int radio = 6032;

                public static final int rb_speed_1 = 6033;

                public static final int rb_speed_2 = 6034;

                public static final int rb_speed_3 = 6035;

                public static final int rcv_vehicle_list = 6036;

                public static final int rectangle = 6037;

                public static final int rectangles = 6038;

                public static final int recycler_view = 6039;

                /**
                 * recyclerview (6040) and recycler_view (6039) differ only by an underscore and in
                 * value by one, so a typo here still compiles and silently picks the neighbouring
                 * id.
                 */
                public static final int recyclerview = 6040;

                public static final int red_dot = 6041;

                public static final int refresh_vehicle_list = 6042;

                public static final int report_drawn = 6043;

                public static final int reset_pop = 6044;

                public static final int restart_preview = 6045;

                public static final int return_scan_result = 6046;

                public static final int reverseSawtooth = 6047;

                public static final int rg_speed_mode = 6048;

                public static final int right = 6049;

                public static final int rightToLeft = 6050;

                public static final int right_icon = 6051;

                public static final int right_side = 6052;

                public static final int rim = 6053;

                public static final int ring = 6054;

                public static final int rl_layout = 6055;

                public static final int rl_load = 6056;

                public static final int rl_more = 6057;

                public static final int rl_root_web = 6058;

                public static final int rl_title = 6059;

                public static final int root = 6060;

                public static final int rotate_scroll_wheel = 6061;

                public static final int rounded = 6062;

                public static final int row_index_key = 6063;

                public static final int runningTransitions = 6064;

                public static final int rv_menus = 6065;

                public static final int save_image_matrix = 6066;

                public static final int save_non_transition_alpha = 6067;

                public static final int save_overlay_view = 6068;

                public static final int save_scale_type = 6069;

                public static final int sawtooth = 6070;

                public static final int scale = 6071;

                public static final int scale_scroll_wheel = 6072;

                public static final int scan_title = 6073;

                /**
                 * The scankit_ entries have plain-named counterparts with different values: quit
                 * 6030, restart_preview 6045 and return_scan_result 6046 against 6078, 6079 and
                 * 6080. The two forms are not interchangeable.
                 */
                public static final int scankit_decode = 6074;

                public static final int scankit_decode_failed = 6075;

                public static final int scankit_decode_succeeded = 6076;

                public static final int scankit_launch_product_query = 6077;

                public static final int scankit_quit = 6078;

                public static final int scankit_restart_preview = 6079;

                public static final int scankit_return_scan_result = 6080;

                public static final int scene_layoutid_cache = 6081;

                public static final int screen = 6082;

                public static final int scrollIndicatorDown = 6083;

                public static final int scrollIndicatorUp = 6084;

                public static final int scrollView = 6085;

                public static final int scrollable = 6086;

                public static final int search_badge = 6087;

                public static final int search_bar = 6088;

                public static final int search_button = 6089;

                public static final int search_close_btn = 6090;

                public static final int search_edit_frame = 6091;

                public static final int search_go_btn = 6092;

                public static final int search_mag_icon = 6093;

                public static final int search_plate = 6094;

                public static final int search_src_text = 6095;

                public static final int search_voice_btn = 6096;

                public static final int select_dialog_listview = 6097;

                public static final int selected = 6098;

                public static final int selected_album = 6099;

                public static final int selection_type = 6100;

                public static final int sequential = 6101;

                public static final int shadow = 6102;

                public static final int shortcut = 6103;

                public static final int showCustom = 6104;

                public static final int showHome = 6105;

                public static final int showTitle = 6106;

                public static final int show_distance_time = 6107;

                public static final int show_speed_ll = 6108;

                public static final int shutdown_vehicle_view_ll = 6109;

                public static final int sin = 6110;

                public static final int single_battery_ll = 6111;

                public static final int single_battery_tv = 6112;

                public static final int single_battery_view = 6113;

                public static final int single_door_ll = 6114;

                public static final int single_door_rv = 6115;

                public static final int size = 6116;

                public static final int slide = 6117;

                public static final int smallLabel = 6118;

                public static final int small_close = 6119;

                public static final int small_id = 6120;

                public static final int smart = 6121;

                public static final int snackbar_action = 6122;

                public static final int snackbar_text = 6123;

                public static final int spacer = 6124;

                public static final int special_effects_controller_view_tag = 6125;

                public static final int speed_dot_tv = 6126;

                public static final int speed_int_tv = 6127;

                public static final int spherical_view = 6128;

                public static final int spline = 6129;

                public static final int split_action_bar = 6130;

                public static final int spread = 6131;

                public static final int spread_inside = 6132;

                public static final int square = 6133;

                public static final int src_atop = 6134;

                public static final int src_in = 6135;

                public static final int src_over = 6136;

                public static final int staggered = 6137;

                public static final int standard = 6138;

                public static final int standard_bottom_sheet = 6139;

                public static final int start = 6140;

                public static final int startHorizontal = 6141;

                public static final int startToEnd = 6142;

                public static final int startVertical = 6143;

                public static final int state_aspect_ratio = 6144;

                public static final int state_rotate = 6145;

                public static final int state_scale = 6146;

                public static final int staticLayout = 6147;

                /**
                 * staticLayout (6147) and staticPostLayout (6148) are adjacent. The same holds for
                 * postLayout (6015) against its neighbours, so reordering any name breaks the
                 * one-step rule for all names after it.
                 */
                public static final int staticPostLayout = 6148;

                public static final int status_bar_latest_event_content = 6149;

                public static final int statusbarutil_fake_status_bar_view = 6150;

                public static final int statusbarutil_translucent_view = 6151;

                public static final int stop = 6152;

                public static final int stretch = 6153;

                public static final int sub_title = 6154;

                public static final int submenuarrow = 6155;

                public static final int submit_area = 6156;

                public static final int sure_btn = 6157;

                public static final int surfaceView = 6158;

                public static final int surfaceViewBack = 6159;

                public static final int surfaceViewCenter = 6160;

                public static final int surfaceViewLeft = 6161;

                public static final int surfaceViewRight = 6162;

                public static final int surface_container = 6163;

                /**
                 * surface_view (6164) is not the same constant as surfaceView (6158), which sorts
                 * earlier because 'V' precedes '_'.
                 */
                public static final int surface_view = 6164;

                public static final int sweep = 6165;

                public static final int tabMode = 6166;

                public static final int tab_base_line = 6167;

                public static final int tab_container = 6168;

                public static final int tag_accessibility_actions = 6169;

                public static final int tag_accessibility_clickable_spans = 6170;

                public static final int tag_accessibility_heading = 6171;

                public static final int tag_accessibility_pane_title = 6172;

                public static final int tag_id_popup = 6173;

                public static final int tag_on_apply_window_listener = 6174;

                public static final int tag_on_receive_content_listener = 6175;

                public static final int tag_on_receive_content_mime_types = 6176;

                public static final int tag_screen_reader_focusable = 6177;

                public static final int tag_state_description = 6178;

                public static final int tag_transition_group = 6179;

                public static final int tag_unhandled_key_event_manager = 6180;

                public static final int tag_unhandled_key_listeners = 6181;

                public static final int tag_window_insets_animation_callback = 6182;

                public static final int task_address_tv = 6183;

                public static final int task_background_rl = 6184;

                public static final int task_hint_title_tv = 6185;

                public static final int task_record_ll = 6186;

                public static final int task_status_tv = 6187;

                public static final int temperature_ll = 6188;

                public static final int temperature_number_tv = 6189;

                public static final int text = 6190;

                /**
                 * text1, text2 and text3 are consecutive (6191, 6192, 6193). Digits sort before
                 * capitals, which is why they come ahead of textSpacerNoButtons (6194).
                 */
                public static final int text1 = 6191;

                public static final int text2 = 6192;

                public static final int text3 = 6193;

                public static final int textSpacerNoButtons = 6194;

                public static final int textSpacerNoTitle = 6195;

                public static final int textWatcher = 6196;

                public static final int text_input_end_icon = 6197;

                public static final int text_input_error_icon = 6198;

                /**
                 * text_input_password_toggle (6199) and password_toggle (6006) hold different
                 * values.
                 */
                public static final int text_input_password_toggle = 6199;

                public static final int text_input_start_icon = 6200;

                public static final int text_tip = 6201;

                public static final int text_view_rotate = 6202;

                public static final int text_view_scale = 6203;

                /**
                 * textinput_counter follows text_view_scale because 'i' has a higher character
                 * code than '_'. As a result the textinput_ group (6204 to 6209) sits apart from
                 * the text_input_ group (6197 to 6200), and the two groups share no values.
                 */
                public static final int textinput_counter = 6204;

                public static final int textinput_error = 6205;

                public static final int textinput_helper_text = 6206;

                public static final int textinput_placeholder = 6207;

                public static final int textinput_prefix_text = 6208;

                public static final int textinput_suffix_text = 6209;

                public static final int texture_view = 6210;

                public static final int thumb = 6211;

                public static final int time = 6212;

                public static final int tip_text = 6213;

                public static final int tips = 6214;

                public static final int tips_tv = 6215;

                public static final int title = 6216;

                public static final int titleDividerNoCustom = 6217;

                public static final int title_bar_more_menu = 6218;

                public static final int title_scan = 6219;

                public static final int title_template = 6220;

                public static final int together = 6221;

                public static final int toolbar = 6222;

                public static final int toolbar_title = 6223;

                public static final int top = 6224;

                public static final int topPanel = 6225;

                public static final int top_control_mode_ll = 6226;

                public static final int top_control_mode_tv = 6227;

                public static final int top_park_name_tv = 6228;

                public static final int top_show_speed_ll = 6229;

                public static final int top_speed_dot_tv = 6230;

                public static final int top_speed_int_tv = 6231;

                public static final int top_toolbar = 6232;

                public static final int top_vehicle_code_tv = 6233;

                public static final int top_vehicle_speed_zero_tv = 6234;

                public static final int top_vehicle_vin_id_tv = 6235;

                public static final int total = 6236;

                public static final int touch_outside = 6237;

                public static final int transitionAlpha = 6238;

                public static final int transitionName = 6239;

                public static final int transitionPosition = 6240;

                public static final int transitionTransform = 6241;

                public static final int transition_current_scene = 6242;

                public static final int transition_layout_save = 6243;

                /**
                 * transition_position (6244) and transitionPosition (6240) are distinct, as are
                 * transition_transform (6246) and transitionTransform (6241). The underscore
                 * spelling sorts after every camel-case name with the same prefix.
                 */
                public static final int transition_position = 6244;

                /**
                 * transition_scene_layoutid_cache (6245) is a different constant from
                 * scene_layoutid_cache (6081), even though one name ends with the other.
                 */
                public static final int transition_scene_layoutid_cache = 6245;

                public static final int transition_transform = 6246;

                public static final int triangle = 6247;

                public static final int tv_aeb_on = 6248;

                public static final int tv_amount_payable = 6249;

                public static final int tv_annotation = 6250;

                public static final int tv_battery_door_name = 6251;

                public static final int tv_cage_title = 6252;

                public static final int tv_cancel = 6253;

                public static final int tv_cellular_test_status = 6254;

                public static final int tv_close = 6255;

                public static final int tv_confirm = 6256;

                public static final int tv_content = 6257;

                public static final int tv_content_tips = 6258;

                public static final int tv_copy = 6259;

                public static final int tv_count = 6260;

                public static final int tv_current = 6261;

                public static final int tv_door_name = 6262;

                public static final int tv_door_state = 6263;

                public static final int tv_door_tip = 6264;

                public static final int tv_duration = 6265;

                public static final int tv_goods_num = 6266;

                public static final int tv_icon = 6267;

                public static final int tv_index = 6268;

                public static final int tv_line1 = 6269;

                public static final int tv_line2 = 6270;

                public static final int tv_loading_title = 6271;

                public static final int tv_max_count = 6272;

                public static final int tv_max_speed = 6273;

                public static final int tv_memo = 6274;

                public static final int tv_more_num = 6275;

                public static final int tv_msg_num = 6276;

                public static final int tv_name = 6277;

                public static final int tv_name_pop = 6278;

                public static final int tv_num = 6279;

                public static final int tv_ok = 6280;

                public static final int tv_pay_state = 6281;

                public static final int tv_pay_time = 6282;

                public static final int tv_pay_way = 6283;

                public static final int tv_price = 6284;

                public static final int tv_printer_close = 6285;

                public static final int tv_printer_ori = 6286;

                public static final int tv_printer_test = 6287;

                public static final int tv_receive_payment_way = 6288;

                public static final int tv_refresh = 6289;

                public static final int tv_scanning = 6290;

                public static final int tv_serial_number = 6291;

                public static final int tv_share_tip = 6292;

                public static final int tv_sku = 6293;

                public static final int tv_spu = 6294;

                public static final int tv_stock_order_number = 6295;

                public static final int tv_stock_order_time = 6296;

                public static final int tv_store_name = 6297;

                public static final int tv_sub_title = 6298;

                public static final int tv_sure = 6299;

                public static final int tv_text = 6300;

                public static final int tv_time = 6301;

                public static final int tv_tip = 6302;

                /**
                 * tv_title (6303) and title (6216) are separate constants, as are tv_sub_title
                 * (6298) and sub_title (6154).
                 */
                public static final int tv_title = 6303;

                public static final int tv_title_tips = 6304;

                public static final int tv_toast_message = 6305;

                public static final int tv_top_tip = 6306;

                public static final int tv_user_phone = 6307;

                public static final int tv_vehicle_battery_status_dual_1 = 6308;

                public static final int tv_vehicle_battery_status_dual_2 = 6309;

                public static final int tv_vehicle_battery_status_single = 6310;

                public static final int tv_vehicle_list_item_address = 6311;

                public static final int tv_vehicle_list_item_distance = 6312;

                public static final int tv_vehicle_list_item_name = 6313;

                public static final int tv_vehicle_list_item_status = 6314;

                public static final int tv_vehicle_list_item_vin_id = 6315;

                public static final int tv_vehicle_list_item_wifi_status = 6316;

                public static final int ucrop = 6317;

                public static final int ucrop_frame = 6318;

                public static final int ucrop_photobox = 6319;

                public static final int unchecked = 6320;

                public static final int uniform = 6321;

                public static final int unlabeled = 6322;

                public static final int up = 6323;

                public static final int useLogo = 6324;

                public static final int v_bg = 6325;

                public static final int v_camera = 6326;

                public static final int v_clipreveal = 6327;

                public static final int v_title_line = 6328;

                public static final int v_vehicle_battery_status_single_body = 6329;

                public static final int vehicle_code_tv = 6330;

                public static final int vehicle_image_iv = 6331;

                public static final int vehicle_is_online_tv = 6332;

                public static final int vehicle_speed_zero_tv = 6333;

                public static final int vehicle_vin_id_tv = 6334;

                public static final int vertical = 6335;

                public static final int vertical_divider = 6336;

                public static final int video_duration = 6337;

                public static final int video_loading_view_ll = 6338;

                public static final int video_play_button = 6339;

                public static final int view_offset_helper = 6340;

                public static final int view_ori = 6341;

                public static final int view_overlay = 6342;

                public static final int view_pager = 6343;

                public static final int view_reset = 6344;

                public static final int view_tree_lifecycle_owner = 6345;

                public static final int view_tree_on_back_pressed_dispatcher_owner = 6346;

                public static final int view_tree_saved_state_registry_owner = 6347;

                public static final int view_tree_view_model_store_owner = 6348;

                public static final int view_vehicle_list_item_battery_progress_background = 6349;

                public static final int view_vehicle_list_item_battery_progress_foreground = 6350;

                public static final int view_vehicle_list_item_battery_status = 6351;

                public static final int viewfinderView = 6352;

                public static final int visible = 6353;

                public static final int visible_removing_fragment_view_tag = 6354;

                public static final int volume_progressbar = 6355;

                public static final int web_view = 6356;

                public static final int wheel_view = 6357;

                public static final int when_playing = 6358;

                public static final int widget_container = 6359;

                public static final int wifi_iv = 6360;

                public static final int wifi_ll = 6361;

                public static final int wifi_strength_tv = 6362;

                public static final int withText = 6363;

                public static final int with_icon = 6364;

                public static final int withinBounds = 6365;

                public static final int wrap = 6366;

                /**
                 * wrap (6366) and wrap_content (6367) come before the wrapper_ entries because '_'
                 * sorts below 'p'.
                 */
                public static final int wrap_content = 6367;

                public static final int wrapper_controls = 6368;

                public static final int wrapper_reset_rotate = 6369;

                public static final int wrapper_rotate_by_angle = 6370;

                public static final int wrapper_states = 6371;

                public static final int ziv_qr_code = 6372;

                /**
                 * zoom has the highest value in this class, 6373. That is 426 steps above
                 * mtrl_picker_header_toggle, which matches 427 consecutive entries.
                 */
                public static final int zoom = 6373;
        }
}
