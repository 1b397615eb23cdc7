package com.jalrator.textile.common;

/**
 * Holds resource id constants grouped into nested classes; the class is final with only static
 * members, so nothing can extend it. Every field is a static final int set from a literal, which
 * makes it a compile-time constant. That lets these names appear in switch case labels and
 * annotation values. It also means each referencing class keeps its own copy of the number. If a
 * value here changes, every class that reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Entries here are sorted by field name in plain character-code order, and values rise by
     * exactly one per entry with no gaps or repeats. The block runs from 0x000028a9 (10409) to
     * 0x000029dc (10716), which is 10716 - 10409 + 1 = 308 entries for 308 fields. To keep this
     * layout, adding or removing a name in the middle means renumbering every later entry. Two
     * names sharing a value would be indistinguishable to any code that switches on it.
     */
    public static final class styleable {
        /**
         * Names beginning with background_ form one contiguous run, from 0x000028a9 up to
         * 0x00002954 at background_selector_pre_21_bl_unSelected_stroke_color. That gives 0x2954 -
         * 0x28a9 + 1 = 172 entries.
         */
        public static final int background_bl_focused_gradient_useLevel = 0x000028a9;
        public static final int background_bl_focused_solid_color = 0x000028aa;
        public static final int background_bl_focused_stroke_color = 0x000028ab;
        public static final int background_bl_gradient_angle = 0x000028ac;
        public static final int background_bl_gradient_centerColor = 0x000028ad;
        public static final int background_bl_gradient_centerX = 0x000028ae;
        public static final int background_bl_gradient_centerY = 0x000028af;
        public static final int background_bl_gradient_endColor = 0x000028b0;
        public static final int background_bl_gradient_gradientRadius = 0x000028b1;
        public static final int background_bl_gradient_startColor = 0x000028b2;
        public static final int background_bl_gradient_type = 0x000028b3;
        public static final int background_bl_gradient_useLevel = 0x000028b4;
        public static final int background_bl_padding_bottom = 0x000028b5;
        public static final int background_bl_padding_left = 0x000028b6;
        public static final int background_bl_padding_right = 0x000028b7;
        public static final int background_bl_padding_top = 0x000028b8;
        public static final int background_bl_pressed_gradient_angle = 0x000028b9;
        public static final int background_bl_pressed_gradient_centerColor = 0x000028ba;
        public static final int background_bl_pressed_gradient_centerX = 0x000028bb;
        public static final int background_bl_pressed_gradient_centerY = 0x000028bc;
        public static final int background_bl_pressed_gradient_endColor = 0x000028bd;
        public static final int background_bl_pressed_gradient_gradientRadius = 0x000028be;
        public static final int background_bl_pressed_gradient_startColor = 0x000028bf;
        public static final int background_bl_pressed_gradient_type = 0x000028c0;
        public static final int background_bl_pressed_gradient_useLevel = 0x000028c1;
        public static final int background_bl_pressed_solid_color = 0x000028c2;
        public static final int background_bl_pressed_stroke_color = 0x000028c3;
        public static final int background_bl_ripple_color = 0x000028c4;
        public static final int background_bl_ripple_enable = 0x000028c5;
        public static final int background_bl_selected_gradient_angle = 0x000028c6;
        public static final int background_bl_selected_gradient_centerColor = 0x000028c7;
        public static final int background_bl_selected_gradient_centerX = 0x000028c8;
        public static final int background_bl_selected_gradient_centerY = 0x000028c9;
        public static final int background_bl_selected_gradient_endColor = 0x000028ca;
        public static final int background_bl_selected_gradient_gradientRadius = 0x000028cb;
        public static final int background_bl_selected_gradient_startColor = 0x000028cc;
        public static final int background_bl_selected_gradient_type = 0x000028cd;
        public static final int background_bl_selected_gradient_useLevel = 0x000028ce;
        public static final int background_bl_selected_solid_color = 0x000028cf;
        public static final int background_bl_selected_stroke_color = 0x000028d0;
        public static final int background_bl_shape = 0x000028d1;
        public static final int background_bl_shape_alpha = 0x000028d2;
        public static final int background_bl_size_height = 0x000028d3;
        public static final int background_bl_size_width = 0x000028d4;
        public static final int background_bl_solid_color = 0x000028d5;
        public static final int background_bl_stroke_color = 0x000028d6;
        public static final int background_bl_stroke_dashGap = 0x000028d7;
        public static final int background_bl_stroke_dashWidth = 0x000028d8;
        public static final int background_bl_stroke_position = 0x000028d9;
        public static final int background_bl_stroke_width = 0x000028da;
        public static final int background_bl_unCheckable_gradient_angle = 0x000028db;
        public static final int background_bl_unCheckable_gradient_centerColor = 0x000028dc;
        public static final int background_bl_unCheckable_gradient_centerX = 0x000028dd;
        public static final int background_bl_unCheckable_gradient_centerY = 0x000028de;
        public static final int background_bl_unCheckable_gradient_endColor = 0x000028df;
        public static final int background_bl_unCheckable_gradient_gradientRadius = 0x000028e0;
        public static final int background_bl_unCheckable_gradient_startColor = 0x000028e1;
        public static final int background_bl_unCheckable_gradient_type = 0x000028e2;
        public static final int background_bl_unCheckable_gradient_useLevel = 0x000028e3;
        public static final int background_bl_unCheckable_solid_color = 0x000028e4;
        public static final int background_bl_unCheckable_stroke_color = 0x000028e5;
        public static final int background_bl_unChecked_gradient_angle = 0x000028e6;
        public static final int background_bl_unChecked_gradient_centerColor = 0x000028e7;
        public static final int background_bl_unChecked_gradient_centerX = 0x000028e8;
        public static final int background_bl_unChecked_gradient_centerY = 0x000028e9;
        public static final int background_bl_unChecked_gradient_endColor = 0x000028ea;
        public static final int background_bl_unChecked_gradient_gradientRadius = 0x000028eb;
        public static final int background_bl_unChecked_gradient_startColor = 0x000028ec;
        public static final int background_bl_unChecked_gradient_type = 0x000028ed;
        public static final int background_bl_unChecked_gradient_useLevel = 0x000028ee;
        public static final int background_bl_unChecked_solid_color = 0x000028ef;
        public static final int background_bl_unChecked_stroke_color = 0x000028f0;
        public static final int background_bl_unEnabled_gradient_angle = 0x000028f1;
        public static final int background_bl_unEnabled_gradient_centerColor = 0x000028f2;
        public static final int background_bl_unEnabled_gradient_centerX = 0x000028f3;
        public static final int background_bl_unEnabled_gradient_centerY = 0x000028f4;
        public static final int background_bl_unEnabled_gradient_endColor = 0x000028f5;
        public static final int background_bl_unEnabled_gradient_gradientRadius = 0x000028f6;
        public static final int background_bl_unEnabled_gradient_startColor = 0x000028f7;
        public static final int background_bl_unEnabled_gradient_type = 0x000028f8;
        public static final int background_bl_unEnabled_gradient_useLevel = 0x000028f9;
        public static final int background_bl_unEnabled_solid_color = 0x000028fa;
        public static final int background_bl_unEnabled_stroke_color = 0x000028fb;
        public static final int background_bl_unFocused_gradient_angle = 0x000028fc;
        public static final int background_bl_unFocused_gradient_centerColor = 0x000028fd;
        public static final int background_bl_unFocused_gradient_centerX = 0x000028fe;
        public static final int background_bl_unFocused_gradient_centerY = 0x000028ff;
        public static final int background_bl_unFocused_gradient_endColor = 0x00002900;
        public static final int background_bl_unFocused_gradient_gradientRadius = 0x00002901;
        public static final int background_bl_unFocused_gradient_startColor = 0x00002902;
        public static final int background_bl_unFocused_gradient_type = 0x00002903;
        public static final int background_bl_unFocused_gradient_useLevel = 0x00002904;
        public static final int background_bl_unFocused_solid_color = 0x00002905;
        public static final int background_bl_unFocused_stroke_color = 0x00002906;
        public static final int background_bl_unPressed_gradient_angle = 0x00002907;
        public static final int background_bl_unPressed_gradient_centerColor = 0x00002908;
        public static final int background_bl_unPressed_gradient_centerX = 0x00002909;
        public static final int background_bl_unPressed_gradient_centerY = 0x0000290a;
        public static final int background_bl_unPressed_gradient_endColor = 0x0000290b;
        public static final int background_bl_unPressed_gradient_gradientRadius = 0x0000290c;
        public static final int background_bl_unPressed_gradient_startColor = 0x0000290d;
        public static final int background_bl_unPressed_gradient_type = 0x0000290e;
        public static final int background_bl_unPressed_gradient_useLevel = 0x0000290f;
        public static final int background_bl_unPressed_solid_color = 0x00002910;
        public static final int background_bl_unPressed_stroke_color = 0x00002911;
        public static final int background_bl_unSelected_gradient_angle = 0x00002912;
        public static final int background_bl_unSelected_gradient_centerColor = 0x00002913;
        public static final int background_bl_unSelected_gradient_centerX = 0x00002914;
        public static final int background_bl_unSelected_gradient_centerY = 0x00002915;
        public static final int background_bl_unSelected_gradient_endColor = 0x00002916;
        public static final int background_bl_unSelected_gradient_gradientRadius = 0x00002917;
        public static final int background_bl_unSelected_gradient_startColor = 0x00002918;
        public static final int background_bl_unSelected_gradient_type = 0x00002919;
        public static final int background_bl_unSelected_gradient_useLevel = 0x0000291a;
        public static final int background_bl_unSelected_solid_color = 0x0000291b;
        public static final int background_bl_unSelected_stroke_color = 0x0000291c;
        /**
         * Because ordering is by name, background_button_drawable_ sorts after every
         * background_bl_ entry, so its ids follow on directly from 0x0000291c.
         */
        public static final int background_button_drawable_bl_checked_button_drawable = 0x0000291d;
        public static final int background_button_drawable_bl_unChecked_button_drawable = 0x0000291e;
        /**
         * These suffixes only go from 1 to 6, so text order and numeric order agree. Here
         * selector1 + k does equal selector(k+1), from 0x0000291f to 0x00002924. That holds only
         * while no suffix reaches 10.
         */
        public static final int background_multi_selector_bl_multi_selector1 = 0x0000291f;
        public static final int background_multi_selector_bl_multi_selector2 = 0x00002920;
        public static final int background_multi_selector_bl_multi_selector3 = 0x00002921;
        public static final int background_multi_selector_bl_multi_selector4 = 0x00002922;
        public static final int background_multi_selector_bl_multi_selector5 = 0x00002923;
        public static final int background_multi_selector_bl_multi_selector6 = 0x00002924;
        /**
         * The same applies to this run: text_selector1 through text_selector6 map to 0x00002925
         * through 0x0000292a in order.
         */
        public static final int background_multi_selector_text_bl_multi_text_selector1 = 0x00002925;
        public static final int background_multi_selector_text_bl_multi_text_selector2 = 0x00002926;
        public static final int background_multi_selector_text_bl_multi_text_selector3 = 0x00002927;
        public static final int background_multi_selector_text_bl_multi_text_selector4 = 0x00002928;
        public static final int background_multi_selector_text_bl_multi_text_selector5 = 0x00002929;
        public static final int background_multi_selector_text_bl_multi_text_selector6 = 0x0000292a;
        public static final int background_press_bl_pressed_color = 0x0000292b;
        public static final int background_press_bl_unpressed_color = 0x0000292c;
        public static final int background_selector_bl_checkable_drawable = 0x0000292d;
        public static final int background_selector_bl_checked_drawable = 0x0000292e;
        public static final int background_selector_bl_enabled_drawable = 0x0000292f;
        public static final int background_selector_bl_focused_activated = 0x00002930;
        public static final int background_selector_bl_focused_drawable = 0x00002931;
        public static final int background_selector_bl_focused_hovered = 0x00002932;
        public static final int background_selector_bl_pressed_drawable = 0x00002933;
        public static final int background_selector_bl_selected_drawable = 0x00002934;
        public static final int background_selector_bl_unCheckable_drawable = 0x00002935;
        public static final int background_selector_bl_unChecked_drawable = 0x00002936;
        public static final int background_selector_bl_unEnabled_drawable = 0x00002937;
        public static final int background_selector_bl_unFocused_activated = 0x00002938;
        public static final int background_selector_bl_unFocused_drawable = 0x00002939;
        public static final int background_selector_bl_unFocused_hovered = 0x0000293a;
        public static final int background_selector_bl_unPressed_drawable = 0x0000293b;
        public static final int background_selector_bl_unSelected_drawable = 0x0000293c;
        public static final int background_selector_pre_21_bl_checkable_solid_color = 0x0000293d;
        public static final int background_selector_pre_21_bl_checkable_stroke_color = 0x0000293e;
        public static final int background_selector_pre_21_bl_checked_solid_color = 0x0000293f;
        public static final int background_selector_pre_21_bl_checked_stroke_color = 0x00002940;
        public static final int background_selector_pre_21_bl_enabled_solid_color = 0x00002941;
        public static final int background_selector_pre_21_bl_enabled_stroke_color = 0x00002942;
        public static final int background_selector_pre_21_bl_focused_solid_color = 0x00002943;
        public static final int background_selector_pre_21_bl_focused_stroke_color = 0x00002944;
        public static final int background_selector_pre_21_bl_pressed_solid_color = 0x00002945;
        public static final int background_selector_pre_21_bl_pressed_stroke_color = 0x00002946;
        public static final int background_selector_pre_21_bl_selected_solid_color = 0x00002947;
        public static final int background_selector_pre_21_bl_selected_stroke_color = 0x00002948;
        public static final int background_selector_pre_21_bl_unCheckable_solid_color = 0x00002949;
        public static final int background_selector_pre_21_bl_unCheckable_stroke_color = 0x0000294a;
        public static final int background_selector_pre_21_bl_unChecked_solid_color = 0x0000294b;
        public static final int background_selector_pre_21_bl_unChecked_stroke_color = 0x0000294c;
        public static final int background_selector_pre_21_bl_unEnabled_solid_color = 0x0000294d;
        public static final int background_selector_pre_21_bl_unEnabled_stroke_color = 0x0000294e;
        public static final int background_selector_pre_21_bl_unFocused_solid_color = 0x0000294f;
        public static final int background_selector_pre_21_bl_unFocused_stroke_color = 0x00002950;
        public static final int background_selector_pre_21_bl_unPressed_solid_color = 0x00002951;
        public static final int background_selector_pre_21_bl_unPressed_stroke_color = 0x00002952;
        public static final int background_selector_pre_21_bl_unSelected_solid_color = 0x00002953;
        public static final int background_selector_pre_21_bl_unSelected_stroke_color = 0x00002954;
        /**
         * The bl_anim_ run spans 0x00002955 to 0x00002975, which is 33 entries. It sits between
         * background_selector_pre_21_ and bl_other_ only because of name order.
         */
        public static final int bl_anim_bl_anim_auto_start = 0x00002955;
        public static final int bl_anim_bl_duration = 0x00002956;
        /**
         * Numbered suffixes sort as text, not as numbers: item0, item1, item10 through item14,
         * then item2 through item9. So an item's id cannot be computed as item0 plus its index.
         * For example, 0x00002957 + 2 = 0x00002959 is item10, while item2 is 0x0000295e, which is
         * item0 + 7.
         */
        public static final int bl_anim_bl_duration_item0 = 0x00002957;
        public static final int bl_anim_bl_duration_item1 = 0x00002958;
        public static final int bl_anim_bl_duration_item10 = 0x00002959;
        public static final int bl_anim_bl_duration_item11 = 0x0000295a;
        public static final int bl_anim_bl_duration_item12 = 0x0000295b;
        public static final int bl_anim_bl_duration_item13 = 0x0000295c;
        public static final int bl_anim_bl_duration_item14 = 0x0000295d;
        public static final int bl_anim_bl_duration_item2 = 0x0000295e;
        public static final int bl_anim_bl_duration_item3 = 0x0000295f;
        public static final int bl_anim_bl_duration_item4 = 0x00002960;
        public static final int bl_anim_bl_duration_item5 = 0x00002961;
        public static final int bl_anim_bl_duration_item6 = 0x00002962;
        public static final int bl_anim_bl_duration_item7 = 0x00002963;
        public static final int bl_anim_bl_duration_item8 = 0x00002964;
        public static final int bl_anim_bl_duration_item9 = 0x00002965;
        /**
         * The same text ordering applies here: item0 is 0x00002966, item10 is 0x00002968, and
         * item2 is 0x0000296d. Any loop over items 0 to 14 has to look each name up rather than
         * add an offset.
         */
        public static final int bl_anim_bl_frame_drawable_item0 = 0x00002966;
        public static final int bl_anim_bl_frame_drawable_item1 = 0x00002967;
        public static final int bl_anim_bl_frame_drawable_item10 = 0x00002968;
        public static final int bl_anim_bl_frame_drawable_item11 = 0x00002969;
        public static final int bl_anim_bl_frame_drawable_item12 = 0x0000296a;
        public static final int bl_anim_bl_frame_drawable_item13 = 0x0000296b;
        public static final int bl_anim_bl_frame_drawable_item14 = 0x0000296c;
        public static final int bl_anim_bl_frame_drawable_item2 = 0x0000296d;
        public static final int bl_anim_bl_frame_drawable_item3 = 0x0000296e;
        public static final int bl_anim_bl_frame_drawable_item4 = 0x0000296f;
        public static final int bl_anim_bl_frame_drawable_item5 = 0x00002970;
        public static final int bl_anim_bl_frame_drawable_item6 = 0x00002971;
        public static final int bl_anim_bl_frame_drawable_item7 = 0x00002972;
        public static final int bl_anim_bl_frame_drawable_item8 = 0x00002973;
        public static final int bl_anim_bl_frame_drawable_item9 = 0x00002974;
        public static final int bl_anim_bl_oneshot = 0x00002975;
        public static final int bl_other_bl_function = 0x00002976;
        public static final int bl_other_bl_position = 0x00002977;
        /**
         * bl_text_ entries sort as endColor, orientation, startColor, so the start and end colour
         * ids are not adjacent.
         */
        public static final int bl_text_bl_text_gradient_endColor = 0x00002978;
        public static final int bl_text_bl_text_gradient_orientation = 0x00002979;
        public static final int bl_text_bl_text_gradient_startColor = 0x0000297a;
        public static final int download_download_bg_line_color = 0x0000297b;
        public static final int download_download_bg_line_width = 0x0000297c;
        public static final int download_download_line_color = 0x0000297d;
        public static final int download_download_line_width = 0x0000297e;
        public static final int download_download_text_color = 0x0000297f;
        public static final int download_download_text_size = 0x00002980;
        public static final int maxHeight_RecyclerView_maxHeight = 0x00002981;
        public static final int pickerview_wheelview_dividerColor = 0x00002982;
        public static final int pickerview_wheelview_dividerWidth = 0x00002983;
        public static final int pickerview_wheelview_gravity = 0x00002984;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00002985;
        public static final int pickerview_wheelview_selectBgColor = 0x00002986;
        public static final int pickerview_wheelview_textColorCenter = 0x00002987;
        public static final int pickerview_wheelview_textColorOut = 0x00002988;
        public static final int pickerview_wheelview_textSize = 0x00002989;
        public static final int play_play_bg_line_color = 0x0000298a;
        public static final int play_play_bg_line_width = 0x0000298b;
        public static final int play_play_line_color = 0x0000298c;
        public static final int play_play_line_width = 0x0000298d;
        public static final int progressbutton_progressbutton_buttonCornerRadius = 0x0000298e;
        public static final int progressbutton_progressbutton_buttonNormalColor = 0x0000298f;
        public static final int progressbutton_progressbutton_buttonPressedColor = 0x00002990;
        public static final int progressbutton_progressbutton_progressBgColor = 0x00002991;
        public static final int progressbutton_progressbutton_progressColor = 0x00002992;
        public static final int progressbutton_progressbutton_showProgressNum = 0x00002993;
        /**
         * The stl_SmartTabLayout_ entries form one contiguous run of 29, from 0x00002994 to
         * 0x000029b0, in name order.
         */
        public static final int stl_SmartTabLayout_stl_clickable = 0x00002994;
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 0x00002995;
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 0x00002996;
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 0x00002997;
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 0x00002998;
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 0x00002999;
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 0x0000299a;
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 0x0000299b;
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 0x0000299c;
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 0x0000299d;
        public static final int stl_SmartTabLayout_stl_dividerColor = 0x0000299e;
        public static final int stl_SmartTabLayout_stl_dividerColors = 0x0000299f;
        public static final int stl_SmartTabLayout_stl_dividerThickness = 0x000029a0;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 0x000029a1;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0x000029a2;
        public static final int stl_SmartTabLayout_stl_indicatorColor = 0x000029a3;
        public static final int stl_SmartTabLayout_stl_indicatorColors = 0x000029a4;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 0x000029a5;
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 0x000029a6;
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 0x000029a7;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 0x000029a8;
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 0x000029a9;
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 0x000029aa;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 0x000029ab;
        public static final int stl_SmartTabLayout_stl_overlineColor = 0x000029ac;
        public static final int stl_SmartTabLayout_stl_overlineThickness = 0x000029ad;
        public static final int stl_SmartTabLayout_stl_titleOffset = 0x000029ae;
        public static final int stl_SmartTabLayout_stl_underlineColor = 0x000029af;
        public static final int stl_SmartTabLayout_stl_underlineThickness = 0x000029b0;
        /**
         * The text_selector_bl_ run spans 0x000029b1 to 0x000029c2, which is 18 entries. Because
         * the order is by characters, activated (0x000029b1) comes before active (0x000029b2).
         */
        public static final int text_selector_bl_activated_textColor = 0x000029b1;
        public static final int text_selector_bl_active_textColor = 0x000029b2;
        public static final int text_selector_bl_checkable_textColor = 0x000029b3;
        public static final int text_selector_bl_checked_textColor = 0x000029b4;
        public static final int text_selector_bl_enabled_textColor = 0x000029b5;
        public static final int text_selector_bl_expanded_textColor = 0x000029b6;
        public static final int text_selector_bl_focused_textColor = 0x000029b7;
        public static final int text_selector_bl_pressed_textColor = 0x000029b8;
        public static final int text_selector_bl_selected_textColor = 0x000029b9;
        public static final int text_selector_bl_unActivated_textColor = 0x000029ba;
        public static final int text_selector_bl_unActive_textColor = 0x000029bb;
        public static final int text_selector_bl_unCheckable_textColor = 0x000029bc;
        public static final int text_selector_bl_unChecked_textColor = 0x000029bd;
        public static final int text_selector_bl_unEnabled_textColor = 0x000029be;
        public static final int text_selector_bl_unExpanded_textColor = 0x000029bf;
        public static final int text_selector_bl_unFocused_textColor = 0x000029c0;
        public static final int text_selector_bl_unPressed_textColor = 0x000029c1;
        public static final int text_selector_bl_unSelected_textColor = 0x000029c2;
        /**
         * Uppercase letters order by character code, so ucrop_AspectRatioTextView_ comes before
         * ucrop_UCropView_ because A comes before U.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x000029c3;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x000029c4;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x000029c5;
        /**
         * The ucrop_UCropView_ run spans 0x000029c6 to 0x000029d2, which is 13 entries.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x000029c6;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x000029c7;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x000029c8;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 0x000029c9;
        public static final int ucrop_UCropView_ucrop_frame_color = 0x000029ca;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x000029cb;
        public static final int ucrop_UCropView_ucrop_grid_color = 0x000029cc;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 0x000029cd;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 0x000029ce;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x000029cf;
        public static final int ucrop_UCropView_ucrop_show_frame = 0x000029d0;
        public static final int ucrop_UCropView_ucrop_show_grid = 0x000029d1;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x000029d2;
        /**
         * The vericationCodeInput_ name is used exactly as spelled. Its ten entries run from
         * 0x000029d3 to the block's last value, 0x000029dc. Any new name sorting after it would
         * extend the block past 0x000029dc.
         */
        public static final int vericationCodeInput_box = 0x000029d3;
        public static final int vericationCodeInput_box_bg_focus = 0x000029d4;
        public static final int vericationCodeInput_box_bg_normal = 0x000029d5;
        public static final int vericationCodeInput_child_h_padding = 0x000029d6;
        public static final int vericationCodeInput_child_height = 0x000029d7;
        public static final int vericationCodeInput_child_text_size = 0x000029d8;
        public static final int vericationCodeInput_child_v_padding = 0x000029d9;
        public static final int vericationCodeInput_child_width = 0x000029da;
        public static final int vericationCodeInput_inputType = 0x000029db;
        public static final int vericationCodeInput_padding = 0x000029dc;
    }
    /**
     * Style ids use a separate range from 0x00001bb3 (7091) to 0x00001bcd (7117), which is 27
     * entries for 27 fields. The whole range lies below styleable's first value of 0x000028a9, so
     * no style id equals a styleable id. The same rules apply as in styleable: name order, a step
     * of one, and no repeats.
     */
    public static final class style {
        /**
         * Names are compared character by character, so uppercase initials decide the order first.
         * That is why ActivityTransparentStyle is first and every Base_ entry follows every
         * Animation_ and AppTheme_ entry.
         */
        public static final int ActivityTransparentStyle = 0x00001bb3;
        public static final int AlertDialog_AppCompat = 0x00001bb4;
        public static final int AlertDialog_AppCompat_Light = 0x00001bb5;
        public static final int AlphaAnim = 0x00001bb6;
        public static final int Animation_AppCompat_Dialog = 0x00001bb7;
        public static final int Animation_AppCompat_DropDownUp = 0x00001bb8;
        public static final int Animation_AppCompat_Tooltip = 0x00001bb9;
        public static final int Animation_Design_BottomSheetDialog = 0x00001bba;
        /**
         * A digit sorts before an uppercase letter, so the Material3 names (0x00001bbb to
         * 0x00001bbe) come before MaterialComponents (0x00001bbf).
         */
        public static final int Animation_Material3_BottomSheetDialog = 0x00001bbb;
        public static final int Animation_Material3_SideSheetDialog = 0x00001bbc;
        public static final int Animation_Material3_SideSheetDialog_Left = 0x00001bbd;
        public static final int Animation_Material3_SideSheetDialog_Right = 0x00001bbe;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x00001bbf;
        public static final int AppTheme_Base = 0x00001bc0;
        /**
         * A name that is a prefix of another sorts first. So Base_AlertDialog_AppCompat is
         * 0x00001bc1 and its _Light variant is 0x00001bc2.
         */
        public static final int Base_AlertDialog_AppCompat = 0x00001bc1;
        public static final int Base_AlertDialog_AppCompat_Light = 0x00001bc2;
        public static final int Base_Animation_AppCompat_Dialog = 0x00001bc3;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x00001bc4;
        public static final int Base_Animation_AppCompat_Tooltip = 0x00001bc5;
        public static final int Base_CardView = 0x00001bc6;
        /**
         * B (0x42) has a lower character code than underscore (0x5F). So
         * DialogWindowTitleBackground_AppCompat gets 0x00001bc7, ahead of
         * DialogWindowTitle_AppCompat at 0x00001bc8, even though the latter is the shorter name.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x00001bc7;
        public static final int Base_DialogWindowTitle_AppCompat = 0x00001bc8;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00001bc9;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00001bca;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x00001bcb;
        public static final int Base_TextAppearance_AppCompat = 0x00001bcc;
        /**
         * This is the highest style value. A new name sorting after
         * Base_TextAppearance_AppCompat_Body1 would take 0x00001bce and stay below the styleable
         * range.
         */
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x00001bcd;
    }

}
