package com.dorrodor.textile.user;

/**
 * Resource ids as compile-time constants, one nested class per resource type. Each value is a
 * literal in a static final int, so Java inlines it into every class that reads it and it can be a
 * switch case label or an annotation argument. If any value here changes, every class that uses it
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Ids are consecutive, one per entry, in ascending order with no holes, and entries are sorted
   * by name. Adding or removing a name shifts the id of every later entry by one. Anything that
   * saved one of these numbers outside the build will then point at a different drawable.
   */
  public static final class drawable {
    /**
     * The first drawable id is 0x1413 and the last is 0x14ff at zxl_torch_selector. That gives
     * 0x14ff - 0x1413 + 1 = 237 entries. Every value must stay unique within this class, or two
     * case labels in one switch would collide and fail to compile.
     */
    public static final int selector_circle_blue_gray = 0x1413;
    public static final int selector_down_img = 0x1414;
    public static final int selector_filter_type_select = 0x1415;
    public static final int selector_left_img = 0x1416;
    public static final int selector_password = 0x1417;
    public static final int selector_put_in_view_price_filter_bg = 0x1418;
    public static final int selector_remember_password = 0x1419;
    public static final int selector_remember_password_fzb = 0x141a;
    public static final int selector_right_img = 0x141b;
    public static final int selector_scan_setting_text_select_bg = 0x141c;
    public static final int selector_shop_tab_mine = 0x141d;
    public static final int selector_tab_mine = 0x141e;
    public static final int selector_up_img = 0x141f;
    /**
     * Names are sorted character by character, not by word or number. Here the digits 2 and 6 come
     * before "_bg" because digits sort before letters.
     */
    public static final int shape_262626_corners_4 = 0x1420;
    public static final int shape_bg_back_stoke = 0x1421;
    public static final int shape_bg_power_selector = 0x1422;
    public static final int shape_bg_power_stoke = 0x1423;
    public static final int shape_bg_power_stoke_able = 0x1424;
    public static final int shape_bottom_dialog_bg = 0x1425;
    public static final int shape_button_cancel24_bg = 0x1426;
    public static final int shape_button_cancel_bg = 0x1427;
    public static final int shape_button_confirm24_bg = 0x1428;
    public static final int shape_button_confirm_bg = 0x1429;
    public static final int shape_button_confirm_unclick_bg = 0x142a;
    public static final int shape_button_start_bg = 0x142b;
    public static final int shape_cabinet_pop_toast = 0x142c;
    public static final int shape_cage_control_bg = 0x142d;
    public static final int shape_cage_control_check_bg = 0x142e;
    public static final int shape_cage_control_open_bg = 0x142f;
    public static final int shape_map_navi_dialog = 0x1430;
    public static final int shape_md_bg = 0x1431;
    public static final int shape_monitot_video_retry_bg = 0x1432;
    public static final int shape_open_roof_side_door_view_item_bg = 0x1433;
    public static final int shape_park_container_bg = 0x1434;
    public static final int shape_park_name_bg = 0x1435;
    public static final int shape_power_status_bg = 0x1436;
    public static final int shape_power_text_c8c9d5_bg = 0x1437;
    public static final int shape_power_text_eef3ff_bg = 0x1438;
    public static final int shape_power_text_f2fbf3_bg = 0x1439;
    public static final int shape_power_text_fff8ec_bg = 0x143a;
    /**
     * This name is kept exactly as spelled, because the name is what ties the entry to its
     * resource. It sorts ahead of every shape_rectangle_ entry because "rectang" + 'e' comes
     * before "rectang" + 'l'. Correcting the spelling would move it and renumber the entries
     * around it.
     */
    public static final int shape_rectange_0000_5_stroke_e8e9ed = 0x143b;
    public static final int shape_rectangle_0000_10_solid_f5f5f5 = 0x143c;
    public static final int shape_rectangle_0000_10_solid_ffffff = 0x143d;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001 = 0x143e;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac = 0x143f;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41 = 0x1440;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23 = 0x1441;
    /**
     * The number after 0000_ is compared as text, not as a value. 10, 14, 15 and 16 appear in the
     * order their characters give.
     */
    public static final int shape_rectangle_0000_14_linear_gradient_ff5555_ff3838 = 0x1442;
    public static final int shape_rectangle_0000_15_solid_4a94fd = 0x1443;
    public static final int shape_rectangle_0000_15_solid_999999 = 0x1444;
    public static final int shape_rectangle_0000_16_solid_f2f2f2 = 0x1445;
    public static final int shape_rectangle_0000_16_stroke_fc4260_1_sloid_1afc4260 = 0x1446;
    /**
     * The shape_rectangle_0000_20_ entries (0x1447 to 0x144a) come before shape_rectangle_0000_2_
     * (from 0x144b). This is because '0' sorts before '_', even though 2 is smaller than 20 as a
     * number.
     */
    public static final int shape_rectangle_0000_20_solid_1100e2 = 0x1447;
    public static final int shape_rectangle_0000_20_solid_f8f9fa_common = 0x1448;
    public static final int shape_rectangle_0000_20_solid_fc4064_fc5c1c = 0x1449;
    public static final int shape_rectangle_0000_20_stroke_ffffff_2_sloid_018001 = 0x144a;
    public static final int shape_rectangle_0000_2_solid_fc4260 = 0x144b;
    public static final int shape_rectangle_0000_2_stock_ff3939_1 = 0x144c;
    public static final int shape_rectangle_0000_2_stroke_f0f0f0_1_sloid_3975f6 = 0x144d;
    public static final int shape_rectangle_0000_2_stroke_f8f9fa = 0x144e;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_00c208 = 0x144f;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_333333 = 0x1450;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_3975f6 = 0x1451;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_999999 = 0x1452;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_f8f8f8 = 0x1453;
    public static final int shape_rectangle_0000_2_stroke_ffffff_1_sloid_ff2d51 = 0x1454;
    /**
     * The same character ordering places 30 after the whole 2_ group and before 5 and 8, with 99
     * last.
     */
    public static final int shape_rectangle_0000_30_solid_ff5555_ff3838 = 0x1455;
    public static final int shape_rectangle_0000_30_solid_ffffff_common = 0x1456;
    public static final int shape_rectangle_0000_5_solid_057dff = 0x1457;
    public static final int shape_rectangle_0000_5_solid_e6e6e6 = 0x1458;
    public static final int shape_rectangle_0000_5_solid_f5f5f5 = 0x1459;
    public static final int shape_rectangle_0000_5_solid_f7f7f7 = 0x145a;
    public static final int shape_rectangle_0000_5_stroke_f8f8f8_1_sloid_ffffff = 0x145b;
    public static final int shape_rectangle_0000_5_stroke_fc4260_1_sloid_ffffff = 0x145c;
    public static final int shape_rectangle_0000_5_stroke_ff2d51_1_sloid_ffe8ec = 0x145d;
    public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_057dff = 0x145e;
    public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_62af62 = 0x145f;
    public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc = 0x1460;
    public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_fc4260 = 0x1461;
    public static final int shape_rectangle_0000_5_stroke_ffffff_1_sloid_ffe8ec = 0x1462;
    public static final int shape_rectangle_0000_5_stroke_main_1 = 0x1463;
    public static final int shape_rectangle_0000_8_solid_f8f8f8 = 0x1464;
    public static final int shape_rectangle_0000_8_solid_ffffff = 0x1465;
    public static final int shape_rectangle_0000_99_solid_057dff = 0x1466;
    public static final int shape_rectangle_0000_99_stroke_ffffff_1_sloid_dcdcdc = 0x1467;
    public static final int shape_rectangle_0000_99_stroke_ffffff_1_sloid_ffe8ec = 0x1468;
    /**
     * The 0011 and 1100 groups follow all the 0000 groups because these prefixes are also compared
     * as text.
     */
    public static final int shape_rectangle_0011_10_solid_ffffff = 0x1469;
    public static final int shape_rectangle_0011_16_solid_f8f8f8 = 0x146a;
    public static final int shape_rectangle_0011_16_stroke_f8f8f8_1_sloid_ffffff = 0x146b;
    public static final int shape_rectangle_1100_10_solid_fc4064_fc5c1c = 0x146c;
    public static final int shape_switch_vehicle_bg = 0x146d;
    public static final int shape_switch_vehicle_close_bg = 0x146e;
    public static final int shape_switch_vehicle_fail = 0x146f;
    public static final int shape_switch_vehicle_init = 0x1470;
    public static final int shape_switch_vehicle_open_bg = 0x1471;
    public static final int shape_switch_vehicle_success = 0x1472;
    public static final int shape_task_button_bg = 0x1473;
    public static final int shape_task_status_2fc41e_bg = 0x1474;
    public static final int shape_task_status_596fff_bg = 0x1475;
    public static final int shape_task_status_b7b7c5_bg = 0x1476;
    public static final int shape_task_status_f4b100_bg = 0x1477;
    public static final int shape_task_status_ff6d24_bg = 0x1478;
    public static final int shape_text_door_tip_bg = 0x1479;
    public static final int shape_vehicle_all_detail_bg = 0x147a;
    public static final int shape_vehicle_detail_bg = 0x147b;
    public static final int shape_vehicle_status_icon_0 = 0x147c;
    public static final int shape_vehicle_status_icon_1 = 0x147d;
    public static final int shape_vehicle_status_icon_3_7 = 0x147e;
    public static final int shape_vehicle_status_icon_4 = 0x147f;
    public static final int shape_vehicle_status_icon_5 = 0x1480;
    /**
     * The ssdk_oks_classic_ block runs from 0x1481 to 0x14c1, which is 65 entries. Adding a
     * platform icon in this block shifts every id after it, including the video_ and zxl_ entries.
     */
    public static final int ssdk_oks_classic_accountkit = 0x1481;
    public static final int ssdk_oks_classic_alipay = 0x1482;
    public static final int ssdk_oks_classic_alipaymoments = 0x1483;
    public static final int ssdk_oks_classic_bluetooth = 0x1484;
    public static final int ssdk_oks_classic_check_checked = 0x1485;
    public static final int ssdk_oks_classic_check_default = 0x1486;
    public static final int ssdk_oks_classic_cmcc = 0x1487;
    public static final int ssdk_oks_classic_dingding = 0x1488;
    public static final int ssdk_oks_classic_douban = 0x1489;
    public static final int ssdk_oks_classic_douyin = 0x148a;
    public static final int ssdk_oks_classic_dropbox = 0x148b;
    public static final int ssdk_oks_classic_email = 0x148c;
    public static final int ssdk_oks_classic_evernote = 0x148d;
    public static final int ssdk_oks_classic_facebook = 0x148e;
    public static final int ssdk_oks_classic_facebookmessenger = 0x148f;
    public static final int ssdk_oks_classic_flickr = 0x1490;
    public static final int ssdk_oks_classic_foursquare = 0x1491;
    public static final int ssdk_oks_classic_googleplus = 0x1492;
    public static final int ssdk_oks_classic_hwaccount = 0x1493;
    public static final int ssdk_oks_classic_instagram = 0x1494;
    public static final int ssdk_oks_classic_instapaper = 0x1495;
    public static final int ssdk_oks_classic_kaixin = 0x1496;
    public static final int ssdk_oks_classic_kakaostory = 0x1497;
    public static final int ssdk_oks_classic_kakaotalk = 0x1498;
    public static final int ssdk_oks_classic_kuaishou = 0x1499;
    public static final int ssdk_oks_classic_laiwang = 0x149a;
    public static final int ssdk_oks_classic_laiwangmoments = 0x149b;
    public static final int ssdk_oks_classic_line = 0x149c;
    public static final int ssdk_oks_classic_linkedin = 0x149d;
    public static final int ssdk_oks_classic_littleredbook = 0x149e;
    public static final int ssdk_oks_classic_meipai = 0x149f;
    public static final int ssdk_oks_classic_mingdao = 0x14a0;
    public static final int ssdk_oks_classic_oasis = 0x14a1;
    public static final int ssdk_oks_classic_pinterest = 0x14a2;
    /**
     * platform_cell_back sorts before the two platfrom_ names because 'o' comes before 'r'. Those
     * names are kept as spelled for the same reason as shape_rectange_ above.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 0x14a3;
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x14a4;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x14a5;
    public static final int ssdk_oks_classic_pocket = 0x14a6;
    public static final int ssdk_oks_classic_progressbar = 0x14a7;
    public static final int ssdk_oks_classic_qq = 0x14a8;
    public static final int ssdk_oks_classic_qzone = 0x14a9;
    public static final int ssdk_oks_classic_reddit = 0x14aa;
    public static final int ssdk_oks_classic_renren = 0x14ab;
    public static final int ssdk_oks_classic_shortmessage = 0x14ac;
    public static final int ssdk_oks_classic_sinaweibo = 0x14ad;
    public static final int ssdk_oks_classic_snapchat = 0x14ae;
    public static final int ssdk_oks_classic_telecom = 0x14af;
    public static final int ssdk_oks_classic_telegram = 0x14b0;
    public static final int ssdk_oks_classic_tencentweibo = 0x14b1;
    public static final int ssdk_oks_classic_tiktok = 0x14b2;
    public static final int ssdk_oks_classic_tumblr = 0x14b3;
    public static final int ssdk_oks_classic_twitter = 0x14b4;
    public static final int ssdk_oks_classic_vkontakte = 0x14b5;
    public static final int ssdk_oks_classic_watermelonvideo = 0x14b6;
    public static final int ssdk_oks_classic_wechat = 0x14b7;
    public static final int ssdk_oks_classic_wechatfavorite = 0x14b8;
    public static final int ssdk_oks_classic_wechatmoments = 0x14b9;
    public static final int ssdk_oks_classic_wework = 0x14ba;
    public static final int ssdk_oks_classic_whatsapp = 0x14bb;
    public static final int ssdk_oks_classic_xmaccount = 0x14bc;
    public static final int ssdk_oks_classic_yinxiang = 0x14bd;
    public static final int ssdk_oks_classic_yixin = 0x14be;
    public static final int ssdk_oks_classic_yixinmoments = 0x14bf;
    public static final int ssdk_oks_classic_youdao = 0x14c0;
    public static final int ssdk_oks_classic_youtube = 0x14c1;
    /**
     * ssdk_oks_ptr_ptr sorts after every ssdk_oks_classic_ name because 'p' comes after 'c'. It
     * takes the next id, 0x14c2, directly after the classic block.
     */
    public static final int ssdk_oks_ptr_ptr = 0x14c2;
    public static final int test_level_drawable = 0x14c3;
    public static final int toast_bg = 0x14c4;
    public static final int tooltip_frame_dark = 0x14c5;
    public static final int tooltip_frame_light = 0x14c6;
    public static final int ucrop_ic_angle = 0x14c7;
    public static final int ucrop_ic_crop = 0x14c8;
    public static final int ucrop_ic_cross = 0x14c9;
    public static final int ucrop_ic_done = 0x14ca;
    public static final int ucrop_ic_next = 0x14cb;
    public static final int ucrop_ic_reset = 0x14cc;
    public static final int ucrop_ic_rotate = 0x14cd;
    public static final int ucrop_ic_scale = 0x14ce;
    public static final int ucrop_shadow_upside = 0x14cf;
    public static final int ucrop_vector_ic_crop = 0x14d0;
    public static final int ucrop_vector_loader = 0x14d1;
    public static final int ucrop_vector_loader_animated = 0x14d2;
    public static final int ui_bg_selector = 0x14d3;
    public static final int ui_transparent_bg_selector = 0x14d4;
    public static final int unlock = 0x14d5;
    public static final int verification_edit_bg_focus = 0x14d6;
    public static final int verification_edit_bg_normal = 0x14d7;
    public static final int video_back = 0x14d8;
    public static final int video_backward_icon = 0x14d9;
    public static final int video_brightness_6_white_36dp = 0x14da;
    public static final int video_click_error_selector = 0x14db;
    public static final int video_click_pause_selector = 0x14dc;
    public static final int video_click_play_selector = 0x14dd;
    public static final int video_dialog_progress = 0x14de;
    public static final int video_dialog_progress_bg = 0x14df;
    public static final int video_enlarge = 0x14e0;
    public static final int video_error_normal = 0x14e1;
    public static final int video_error_pressed = 0x14e2;
    public static final int video_forward_icon = 0x14e3;
    public static final int video_jump_btn_bg = 0x14e4;
    public static final int video_loading = 0x14e5;
    public static final int video_loading_bg = 0x14e6;
    public static final int video_pause_normal = 0x14e7;
    public static final int video_pause_pressed = 0x14e8;
    public static final int video_play_normal = 0x14e9;
    public static final int video_play_pressed = 0x14ea;
    public static final int video_progress = 0x14eb;
    public static final int video_seek_progress = 0x14ec;
    public static final int video_seek_thumb = 0x14ed;
    public static final int video_seek_thumb_normal = 0x14ee;
    public static final int video_seek_thumb_pressed = 0x14ef;
    public static final int video_shrink = 0x14f0;
    public static final int video_small_close = 0x14f1;
    public static final int video_title_bg = 0x14f2;
    public static final int video_volume_icon = 0x14f3;
    public static final int video_volume_progress_bg = 0x14f4;
    /**
     * The double underscore in vpi__ is part of the name and is kept as spelled. '_' sorts before
     * the letters that follow it, so vpi__tab_indicator comes first in this group.
     */
    public static final int vpi__tab_indicator = 0x14f5;
    public static final int vpi__tab_selected_focused_holo = 0x14f6;
    public static final int vpi__tab_selected_holo = 0x14f7;
    public static final int vpi__tab_selected_pressed_holo = 0x14f8;
    public static final int vpi__tab_unselected_focused_holo = 0x14f9;
    public static final int vpi__tab_unselected_holo = 0x14fa;
    public static final int vpi__tab_unselected_pressed_holo = 0x14fb;
    /**
     * The z_ and zxl_ names close the list. z_ comes first because '_' sorts before 'x'.
     */
    public static final int z_loading_progress_bar_drawable = 0x14fc;
    public static final int zxl_torch_off = 0x14fd;
    public static final int zxl_torch_on = 0x14fe;
    /**
     * This is the highest drawable id. A new name that sorts after zxl_torch_selector would take
     * 0x1500 and leave every existing id unchanged.
     */
    public static final int zxl_torch_selector = 0x14ff;
  }

  /**
   * Same layout as drawable: sorted names with consecutive ids. The dimen ids (0xbb5 to 0xc2e) and
   * drawable ids (0x1413 to 0x14ff) do not overlap, so a number found in one class cannot also
   * name an entry in the other.
   */
  public static final class dimen {
    /**
     * The first dimen id is 0xbb5 and the last is 0xc2e at common_page_margin_42. That gives 0xc2e
     * - 0xbb5 + 1 = 122 entries.
     */
    public static final int abc_action_bar_content_inset_material = 0xbb5;
    public static final int abc_action_bar_content_inset_with_nav = 0xbb6;
    public static final int abc_action_bar_default_height_material = 0xbb7;
    public static final int abc_action_bar_default_padding_end_material = 0xbb8;
    public static final int abc_action_bar_default_padding_start_material = 0xbb9;
    public static final int abc_action_bar_elevation_material = 0xbba;
    public static final int abc_action_bar_icon_vertical_padding_material = 0xbbb;
    public static final int abc_action_bar_overflow_padding_end_material = 0xbbc;
    public static final int abc_action_bar_overflow_padding_start_material = 0xbbd;
    public static final int abc_action_bar_progress_bar_size = 0xbbe;
    public static final int abc_action_bar_stacked_max_height = 0xbbf;
    public static final int abc_action_bar_stacked_tab_max_width = 0xbc0;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0xbc1;
    public static final int abc_action_bar_subtitle_top_margin_material = 0xbc2;
    public static final int abc_action_button_min_height_material = 0xbc3;
    public static final int abc_action_button_min_width_material = 0xbc4;
    public static final int abc_action_button_min_width_overflow_material = 0xbc5;
    public static final int abc_alert_dialog_button_bar_height = 0xbc6;
    public static final int abc_alert_dialog_button_dimen = 0xbc7;
    public static final int abc_button_inset_horizontal_material = 0xbc8;
    public static final int abc_button_inset_vertical_material = 0xbc9;
    public static final int abc_button_padding_horizontal_material = 0xbca;
    public static final int abc_button_padding_vertical_material = 0xbcb;
    public static final int abc_cascading_menus_min_smallest_width = 0xbcc;
    public static final int abc_config_prefDialogWidth = 0xbcd;
    public static final int abc_control_corner_material = 0xbce;
    public static final int abc_control_inset_material = 0xbcf;
    public static final int abc_control_padding_material = 0xbd0;
    public static final int abc_dialog_corner_radius_material = 0xbd1;
    public static final int abc_dialog_fixed_height_major = 0xbd2;
    public static final int abc_dialog_fixed_height_minor = 0xbd3;
    public static final int abc_dialog_fixed_width_major = 0xbd4;
    public static final int abc_dialog_fixed_width_minor = 0xbd5;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0xbd6;
    public static final int abc_dialog_list_padding_top_no_title = 0xbd7;
    public static final int abc_dialog_list_padding_vertical_material = 0xbd8;
    public static final int abc_dialog_min_width_major = 0xbd9;
    public static final int abc_dialog_min_width_minor = 0xbda;
    public static final int abc_dialog_padding_material = 0xbdb;
    public static final int abc_dialog_padding_top_material = 0xbdc;
    public static final int abc_dialog_title_divider_material = 0xbdd;
    /**
     * These two names carry alpha in their names but sit here as dimen entries. They are numbered
     * like every other dimen.
     */
    public static final int abc_disabled_alpha_material_dark = 0xbde;
    public static final int abc_disabled_alpha_material_light = 0xbdf;
    public static final int abc_dropdownitem_icon_width = 0xbe0;
    public static final int abc_dropdownitem_text_padding_left = 0xbe1;
    public static final int abc_dropdownitem_text_padding_right = 0xbe2;
    public static final int abc_edit_text_inset_bottom_material = 0xbe3;
    public static final int abc_edit_text_inset_horizontal_material = 0xbe4;
    public static final int abc_edit_text_inset_top_material = 0xbe5;
    public static final int abc_floating_window_z = 0xbe6;
    public static final int abc_list_item_height_large_material = 0xbe7;
    public static final int abc_list_item_height_material = 0xbe8;
    public static final int abc_list_item_height_small_material = 0xbe9;
    public static final int abc_list_item_padding_horizontal_material = 0xbea;
    public static final int abc_panel_menu_list_width = 0xbeb;
    public static final int abc_progress_bar_height_material = 0xbec;
    public static final int abc_search_view_preferred_height = 0xbed;
    public static final int abc_search_view_preferred_width = 0xbee;
    public static final int abc_seekbar_track_background_height_material = 0xbef;
    public static final int abc_seekbar_track_progress_height_material = 0xbf0;
    public static final int abc_select_dialog_padding_start_material = 0xbf1;
    public static final int abc_star_big = 0xbf2;
    public static final int abc_star_medium = 0xbf3;
    public static final int abc_star_small = 0xbf4;
    public static final int abc_switch_padding = 0xbf5;
    public static final int abc_text_size_body_1_material = 0xbf6;
    public static final int abc_text_size_body_2_material = 0xbf7;
    public static final int abc_text_size_button_material = 0xbf8;
    public static final int abc_text_size_caption_material = 0xbf9;
    public static final int abc_text_size_display_1_material = 0xbfa;
    public static final int abc_text_size_display_2_material = 0xbfb;
    public static final int abc_text_size_display_3_material = 0xbfc;
    public static final int abc_text_size_display_4_material = 0xbfd;
    public static final int abc_text_size_headline_material = 0xbfe;
    public static final int abc_text_size_large_material = 0xbff;
    /**
     * The step from 0xbff to 0xc00 is the normal hex carry, not a gap. The ids stay consecutive
     * across it.
     */
    public static final int abc_text_size_medium_material = 0xc00;
    public static final int abc_text_size_menu_header_material = 0xc01;
    public static final int abc_text_size_menu_material = 0xc02;
    public static final int abc_text_size_small_material = 0xc03;
    public static final int abc_text_size_subhead_material = 0xc04;
    public static final int abc_text_size_subtitle_material_toolbar = 0xc05;
    public static final int abc_text_size_title_material = 0xc06;
    public static final int abc_text_size_title_material_toolbar = 0xc07;
    /**
     * After the abc_ block the names continue in plain alphabetical order: album, appcompat,
     * brightness, cardview, circular, clock, common.
     */
    public static final int album_item_height = 0xc08;
    public static final int appcompat_dialog_background_inset = 0xc09;
    public static final int brightness_icon = 0xc0a;
    public static final int cardview_compat_inset_shadow = 0xc0b;
    public static final int cardview_default_elevation = 0xc0c;
    public static final int cardview_default_radius = 0xc0d;
    public static final int circular_progress_border = 0xc0e;
    public static final int clock_face_margin_start = 0xc0f;
    /**
     * The name with no number sorts before its numbered forms because it is a prefix of them. It
     * gets 0xc10, and common_page_margin_10 follows at 0xc11.
     */
    public static final int common_page_margin = 0xc10;
    /**
     * The number in these names is not an offset into the ids. common_page_margin_10 is 0xc11 and
     * common_page_margin_37 is 0xc2c. There is no fixed formula from the suffix to the id, and the
     * next entry shows why.
     */
    public static final int common_page_margin_10 = 0xc11;
    public static final int common_page_margin_11 = 0xc12;
    public static final int common_page_margin_12 = 0xc13;
    public static final int common_page_margin_13 = 0xc14;
    public static final int common_page_margin_14 = 0xc15;
    public static final int common_page_margin_15 = 0xc16;
    public static final int common_page_margin_16 = 0xc17;
    public static final int common_page_margin_17 = 0xc18;
    public static final int common_page_margin_18 = 0xc19;
    public static final int common_page_margin_19 = 0xc1a;
    public static final int common_page_margin_20 = 0xc1b;
    public static final int common_page_margin_21 = 0xc1c;
    public static final int common_page_margin_22 = 0xc1d;
    public static final int common_page_margin_23 = 0xc1e;
    public static final int common_page_margin_24 = 0xc1f;
    public static final int common_page_margin_25 = 0xc20;
    public static final int common_page_margin_26 = 0xc21;
    public static final int common_page_margin_27 = 0xc22;
    public static final int common_page_margin_28 = 0xc23;
    public static final int common_page_margin_29 = 0xc24;
    public static final int common_page_margin_30 = 0xc25;
    public static final int common_page_margin_31 = 0xc26;
    public static final int common_page_margin_32 = 0xc27;
    public static final int common_page_margin_33 = 0xc28;
    public static final int common_page_margin_34 = 0xc29;
    public static final int common_page_margin_35 = 0xc2a;
    public static final int common_page_margin_36 = 0xc2b;
    public static final int common_page_margin_37 = 0xc2c;
    /**
     * The names skip from 37 to 41, but the ids do not: common_page_margin_37 is 0xc2c and
     * common_page_margin_41 is 0xc2d. Adding 38, 39 or 40 would give the new entry 0xc2d and push
     * 41 and 42 up by one each.
     */
    public static final int common_page_margin_41 = 0xc2d;
    /**
     * This is the highest dimen id. A name sorting after common_page_margin_42 would take 0xc2f,
     * and no existing id would move.
     */
    public static final int common_page_margin_42 = 0xc2e;
  }
}
