package com.jalrator.textile.common;

/**
 * All fields are static final int with literal values, so they are compile-time constants. The
 * compiler copies each number into every class that uses it. A changed value here does not reach
 * code built against the old one until that code is recompiled. Because they are constants, they
 * can also appear in switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * The values run from 79 to 501 with no gaps, one per name, and rise in the string order of the
   * names. Inserting a name anywhere shifts every later value by one. Any number stored outside
   * compiled code, such as in saved state or a file, would then point at a different name.
   */
  public static final class attr {
    /**
     * Numbering in this class starts at 79, not zero. A value is therefore not a position among
     * these names; the position counted from zero is the value minus 79, so actionBarDivider is at
     * 0 and boxStrokeColor at 422.
     */
    public static final int actionBarDivider = 79;
    public static final int actionBarItemBackground = 80;
    public static final int actionBarPopupTheme = 81;
    public static final int actionBarSize = 82;
    public static final int actionBarSplitStyle = 83;
    public static final int actionBarStyle = 84;
    public static final int actionBarTabBarStyle = 85;
    public static final int actionBarTabStyle = 86;
    public static final int actionBarTabTextStyle = 87;
    public static final int actionBarTheme = 88;
    public static final int actionBarWidgetTheme = 89;
    public static final int actionButtonStyle = 90;
    public static final int actionDropDownStyle = 91;
    public static final int actionLayout = 92;
    public static final int actionMenuTextAppearance = 93;
    public static final int actionMenuTextColor = 94;
    public static final int actionModeBackground = 95;
    public static final int actionModeCloseButtonStyle = 96;
    public static final int actionModeCloseContentDescription = 97;
    public static final int actionModeCloseDrawable = 98;
    public static final int actionModeCopyDrawable = 99;
    public static final int actionModeCutDrawable = 100;
    public static final int actionModeFindDrawable = 101;
    public static final int actionModePasteDrawable = 102;
    public static final int actionModePopupWindowStyle = 103;
    public static final int actionModeSelectAllDrawable = 104;
    public static final int actionModeShareDrawable = 105;
    public static final int actionModeSplitBackground = 106;
    public static final int actionModeStyle = 107;
    public static final int actionModeTheme = 108;
    public static final int actionModeWebSearchDrawable = 109;
    public static final int actionOverflowButtonStyle = 110;
    public static final int actionOverflowMenuStyle = 111;
    public static final int actionProviderClass = 112;
    public static final int actionTextColorAlpha = 113;
    public static final int actionViewClass = 114;
    public static final int activeIndicatorLabelPadding = 115;
    public static final int activityChooserViewStyle = 116;
    public static final int actualImageResource = 117;
    public static final int actualImageScaleType = 118;
    public static final int actualImageUri = 119;
    public static final int ad_marker_color = 120;
    public static final int ad_marker_width = 121;
    public static final int adapter = 122;
    public static final int addElevationShadow = 123;
    public static final int afterTextChangedCommand = 124;
    public static final int album_dropdown_count_color = 125;
    public static final int album_dropdown_title_color = 126;
    public static final int album_element_color = 127;
    public static final int album_emptyView = 128;
    public static final int album_emptyView_textColor = 129;
    public static final int album_thumbnail_placeholder = 130;
    public static final int alertDialogButtonGroupStyle = 131;
    public static final int alertDialogCenterButtons = 132;
    public static final int alertDialogStyle = 133;
    public static final int alertDialogTheme = 134;
    public static final int allowStacking = 135;
    public static final int alpha = 136;
    public static final int alphabeticModifiers = 137;
    public static final int altSrc = 138;
    public static final int animAlphaStart = 139;
    public static final int animDuration = 140;
    public static final int animateMenuItems = 141;
    public static final int animateNavigationIcon = 142;
    /**
     * animate_relativeTo (143) follows animateNavigationIcon (142) because an underscore sorts
     * after the capital N. This is the same rule used throughout the class.
     */
    public static final int animate_relativeTo = 143;
    public static final int animationMode = 144;
    public static final int appBarLayoutStyle = 145;
    public static final int applyMotionScene = 146;
    public static final int arcMode = 147;
    public static final int arrowHeadLength = 148;
    public static final int arrowShaftLength = 149;
    public static final int attributeName = 150;
    public static final int autoAdjustToWithinGrandparentBounds = 151;
    public static final int autoCompleteTextViewStyle = 152;
    public static final int autoShowKeyboard = 153;
    public static final int autoSizeMaxTextSize = 154;
    public static final int autoSizeMinTextSize = 155;
    public static final int autoSizePresetSizes = 156;
    public static final int autoSizeStepGranularity = 157;
    public static final int autoSizeTextType = 158;
    public static final int autoTransition = 159;
    /**
     * Names are ordered by character code. An underscore comes after capital letters and before
     * lowercase ones, so autoTransition (159) comes before auto_show (160).
     */
    public static final int auto_show = 160;
    /**
     * Capitals sort before lowercase letters. That places bContentText to bTitleText (161 to 167)
     * ahead of backHandlingEnabled (168), instead of among the other b names.
     */
    public static final int bContentText = 161;
    public static final int bImageUrl = 162;
    public static final int bIsChecked = 163;
    public static final int bPlaceholder = 164;
    public static final int bShowIcon = 165;
    public static final int bShowSwitchButton = 166;
    public static final int bTitleText = 167;
    public static final int backHandlingEnabled = 168;
    public static final int background = 169;
    public static final int backgroundColor = 170;
    public static final int backgroundImage = 171;
    public static final int backgroundInsetBottom = 172;
    public static final int backgroundInsetEnd = 173;
    public static final int backgroundInsetStart = 174;
    public static final int backgroundInsetTop = 175;
    public static final int backgroundOverlayColorAlpha = 176;
    public static final int backgroundSplit = 177;
    public static final int backgroundStacked = 178;
    public static final int backgroundTint = 179;
    public static final int backgroundTintMode = 180;
    public static final int badgeGravity = 181;
    public static final int badgeHeight = 182;
    public static final int badgeRadius = 183;
    public static final int badgeShapeAppearance = 184;
    public static final int badgeShapeAppearanceOverlay = 185;
    public static final int badgeStyle = 186;
    public static final int badgeText = 187;
    public static final int badgeTextAppearance = 188;
    public static final int badgeTextColor = 189;
    public static final int badgeVerticalPadding = 190;
    public static final int badgeWidePadding = 191;
    public static final int badgeWidth = 192;
    public static final int badgeWithTextHeight = 193;
    public static final int badgeWithTextRadius = 194;
    public static final int badgeWithTextShapeAppearance = 195;
    public static final int badgeWithTextShapeAppearanceOverlay = 196;
    public static final int badgeWithTextWidth = 197;
    public static final int barLength = 198;
    public static final int bar_height = 199;
    public static final int barrierAllowsGoneWidgets = 200;
    public static final int barrierDirection = 201;
    public static final int barrierMargin = 202;
    public static final int base_line_color = 203;
    public static final int beforeTextChangedCommand = 204;
    public static final int behavior_autoHide = 205;
    public static final int behavior_autoShrink = 206;
    public static final int behavior_draggable = 207;
    public static final int behavior_expandedOffset = 208;
    public static final int behavior_fitToContents = 209;
    public static final int behavior_halfExpandedRatio = 210;
    public static final int behavior_hideable = 211;
    public static final int behavior_overlapTop = 212;
    public static final int behavior_peekHeight = 213;
    public static final int behavior_saveFlags = 214;
    public static final int behavior_significantVelocityThreshold = 215;
    public static final int behavior_skipCollapsed = 216;
    public static final int bgBorderColor = 217;
    public static final int bgCloseColor = 218;
    public static final int bgOpenColor = 219;
    public static final int bl_activated_textColor = 220;
    public static final int bl_active_textColor = 221;
    public static final int bl_anim_auto_start = 222;
    public static final int bl_arrowDirection = 223;
    public static final int bl_arrowHeight = 224;
    public static final int bl_arrowPosition = 225;
    public static final int bl_arrowWidth = 226;
    public static final int bl_bubbleColor = 227;
    public static final int bl_checkable_drawable = 228;
    public static final int bl_checkable_gradient_angle = 229;
    public static final int bl_checkable_gradient_centerColor = 230;
    public static final int bl_checkable_gradient_centerX = 231;
    public static final int bl_checkable_gradient_centerY = 232;
    public static final int bl_checkable_gradient_endColor = 233;
    public static final int bl_checkable_gradient_gradientRadius = 234;
    public static final int bl_checkable_gradient_startColor = 235;
    public static final int bl_checkable_gradient_type = 236;
    public static final int bl_checkable_gradient_useLevel = 237;
    public static final int bl_checkable_solid_color = 238;
    public static final int bl_checkable_stroke_color = 239;
    public static final int bl_checkable_textColor = 240;
    public static final int bl_checked_button_drawable = 241;
    public static final int bl_checked_drawable = 242;
    public static final int bl_checked_gradient_angle = 243;
    public static final int bl_checked_gradient_centerColor = 244;
    public static final int bl_checked_gradient_centerX = 245;
    public static final int bl_checked_gradient_centerY = 246;
    public static final int bl_checked_gradient_endColor = 247;
    public static final int bl_checked_gradient_gradientRadius = 248;
    public static final int bl_checked_gradient_startColor = 249;
    public static final int bl_checked_gradient_type = 250;
    public static final int bl_checked_gradient_useLevel = 251;
    public static final int bl_checked_solid_color = 252;
    public static final int bl_checked_stroke_color = 253;
    public static final int bl_checked_textColor = 254;
    /**
     * bl_cornersRadius (255) and bl_corners_radius (260) are separate entries with different
     * values, even though the names differ only by an underscore.
     */
    public static final int bl_cornersRadius = 255;
    public static final int bl_corners_bottomLeftRadius = 256;
    public static final int bl_corners_bottomRadius = 257;
    public static final int bl_corners_bottomRightRadius = 258;
    public static final int bl_corners_leftRadius = 259;
    public static final int bl_corners_radius = 260;
    public static final int bl_corners_rightRadius = 261;
    public static final int bl_corners_topLeftRadius = 262;
    public static final int bl_corners_topRadius = 263;
    public static final int bl_corners_topRightRadius = 264;
    public static final int bl_duration = 265;
    public static final int bl_duration_item0 = 266;
    public static final int bl_duration_item1 = 267;
    /**
     * The values follow the names' string order, not the item number, so item10 (268) sits between
     * item1 (267) and item2 (273). Computing a value as item0 plus an index lands on the wrong
     * name: 266 + 2 = 268, which is item10, not item2.
     */
    public static final int bl_duration_item10 = 268;
    public static final int bl_duration_item11 = 269;
    public static final int bl_duration_item12 = 270;
    public static final int bl_duration_item13 = 271;
    public static final int bl_duration_item14 = 272;
    public static final int bl_duration_item2 = 273;
    public static final int bl_duration_item3 = 274;
    public static final int bl_duration_item4 = 275;
    public static final int bl_duration_item5 = 276;
    public static final int bl_duration_item6 = 277;
    public static final int bl_duration_item7 = 278;
    public static final int bl_duration_item8 = 279;
    public static final int bl_duration_item9 = 280;
    public static final int bl_enabled_drawable = 281;
    public static final int bl_enabled_gradient_angle = 282;
    public static final int bl_enabled_gradient_centerColor = 283;
    public static final int bl_enabled_gradient_centerX = 284;
    public static final int bl_enabled_gradient_centerY = 285;
    public static final int bl_enabled_gradient_endColor = 286;
    public static final int bl_enabled_gradient_gradientRadius = 287;
    public static final int bl_enabled_gradient_startColor = 288;
    public static final int bl_enabled_gradient_type = 289;
    public static final int bl_enabled_gradient_useLevel = 290;
    public static final int bl_enabled_solid_color = 291;
    public static final int bl_enabled_stroke_color = 292;
    public static final int bl_enabled_textColor = 293;
    public static final int bl_expanded_textColor = 294;
    public static final int bl_focused_activated = 295;
    public static final int bl_focused_drawable = 296;
    public static final int bl_focused_gradient_angle = 297;
    public static final int bl_focused_gradient_centerColor = 298;
    public static final int bl_focused_gradient_centerX = 299;
    public static final int bl_focused_gradient_centerY = 300;
    public static final int bl_focused_gradient_endColor = 301;
    public static final int bl_focused_gradient_gradientRadius = 302;
    public static final int bl_focused_gradient_startColor = 303;
    public static final int bl_focused_gradient_type = 304;
    public static final int bl_focused_gradient_useLevel = 305;
    public static final int bl_focused_hovered = 306;
    public static final int bl_focused_solid_color = 307;
    public static final int bl_focused_stroke_color = 308;
    public static final int bl_focused_textColor = 309;
    /**
     * These names sort the same way, so item0 is 310, item10 is 312 and item2 is 317. The item
     * number cannot be added to item0's value to reach an entry.
     */
    public static final int bl_frame_drawable_item0 = 310;
    public static final int bl_frame_drawable_item1 = 311;
    public static final int bl_frame_drawable_item10 = 312;
    public static final int bl_frame_drawable_item11 = 313;
    public static final int bl_frame_drawable_item12 = 314;
    public static final int bl_frame_drawable_item13 = 315;
    public static final int bl_frame_drawable_item14 = 316;
    public static final int bl_frame_drawable_item2 = 317;
    public static final int bl_frame_drawable_item3 = 318;
    public static final int bl_frame_drawable_item4 = 319;
    public static final int bl_frame_drawable_item5 = 320;
    public static final int bl_frame_drawable_item6 = 321;
    public static final int bl_frame_drawable_item7 = 322;
    public static final int bl_frame_drawable_item8 = 323;
    public static final int bl_frame_drawable_item9 = 324;
    public static final int bl_function = 325;
    public static final int bl_gradient_angle = 326;
    public static final int bl_gradient_centerColor = 327;
    public static final int bl_gradient_centerX = 328;
    public static final int bl_gradient_centerY = 329;
    public static final int bl_gradient_endColor = 330;
    public static final int bl_gradient_gradientRadius = 331;
    public static final int bl_gradient_startColor = 332;
    public static final int bl_gradient_type = 333;
    public static final int bl_gradient_useLevel = 334;
    /**
     * bl_multi_selector1 to 6 happen to be consecutive, so selector n is 334 + n; for example,
     * selector4 is 338. This only holds while no name sorts between them. A seventh to ninth entry
     * would keep the pattern, but a tenth would sort right after selector1 and move the rest.
     */
    public static final int bl_multi_selector1 = 335;
    public static final int bl_multi_selector2 = 336;
    public static final int bl_multi_selector3 = 337;
    public static final int bl_multi_selector4 = 338;
    public static final int bl_multi_selector5 = 339;
    public static final int bl_multi_selector6 = 340;
    public static final int bl_multi_text_selector1 = 341;
    public static final int bl_multi_text_selector2 = 342;
    public static final int bl_multi_text_selector3 = 343;
    public static final int bl_multi_text_selector4 = 344;
    public static final int bl_multi_text_selector5 = 345;
    public static final int bl_multi_text_selector6 = 346;
    public static final int bl_oneshot = 347;
    public static final int bl_padding_bottom = 348;
    public static final int bl_padding_left = 349;
    public static final int bl_padding_right = 350;
    public static final int bl_padding_top = 351;
    public static final int bl_position = 352;
    public static final int bl_pressed_color = 353;
    public static final int bl_pressed_drawable = 354;
    public static final int bl_pressed_gradient_angle = 355;
    public static final int bl_pressed_gradient_centerColor = 356;
    public static final int bl_pressed_gradient_centerX = 357;
    public static final int bl_pressed_gradient_centerY = 358;
    public static final int bl_pressed_gradient_endColor = 359;
    public static final int bl_pressed_gradient_gradientRadius = 360;
    public static final int bl_pressed_gradient_startColor = 361;
    public static final int bl_pressed_gradient_type = 362;
    public static final int bl_pressed_gradient_useLevel = 363;
    public static final int bl_pressed_solid_color = 364;
    public static final int bl_pressed_stroke_color = 365;
    public static final int bl_pressed_textColor = 366;
    public static final int bl_ripple_color = 367;
    public static final int bl_ripple_enable = 368;
    public static final int bl_selected_drawable = 369;
    public static final int bl_selected_gradient_angle = 370;
    public static final int bl_selected_gradient_centerColor = 371;
    public static final int bl_selected_gradient_centerX = 372;
    public static final int bl_selected_gradient_centerY = 373;
    public static final int bl_selected_gradient_endColor = 374;
    public static final int bl_selected_gradient_gradientRadius = 375;
    public static final int bl_selected_gradient_startColor = 376;
    public static final int bl_selected_gradient_type = 377;
    public static final int bl_selected_gradient_useLevel = 378;
    public static final int bl_selected_solid_color = 379;
    public static final int bl_selected_stroke_color = 380;
    public static final int bl_selected_textColor = 381;
    public static final int bl_shape = 382;
    public static final int bl_shape_alpha = 383;
    public static final int bl_size_height = 384;
    public static final int bl_size_width = 385;
    public static final int bl_solid_color = 386;
    /**
     * bl_strokeColor (387) and bl_stroke_color (389) are two separate entries, as are
     * bl_strokeWidth (388) and bl_stroke_width (393). Swapping one spelling for the other compiles
     * without error but refers to a different value.
     */
    public static final int bl_strokeColor = 387;
    public static final int bl_strokeWidth = 388;
    public static final int bl_stroke_color = 389;
    public static final int bl_stroke_dashGap = 390;
    public static final int bl_stroke_dashWidth = 391;
    public static final int bl_stroke_position = 392;
    public static final int bl_stroke_width = 393;
    public static final int bl_text_gradient_endColor = 394;
    public static final int bl_text_gradient_orientation = 395;
    public static final int bl_text_gradient_startColor = 396;
    public static final int bl_unActivated_textColor = 397;
    public static final int bl_unActive_textColor = 398;
    public static final int bl_unCheckable_drawable = 399;
    public static final int bl_unCheckable_gradient_angle = 400;
    public static final int bl_unCheckable_gradient_centerColor = 401;
    public static final int bl_unCheckable_gradient_centerX = 402;
    public static final int bl_unCheckable_gradient_centerY = 403;
    public static final int bl_unCheckable_gradient_endColor = 404;
    public static final int bl_unCheckable_gradient_gradientRadius = 405;
    public static final int bl_unCheckable_gradient_startColor = 406;
    public static final int bl_unCheckable_gradient_type = 407;
    public static final int bl_unCheckable_gradient_useLevel = 408;
    public static final int bl_unCheckable_solid_color = 409;
    public static final int bl_unCheckable_stroke_color = 410;
    public static final int bl_unCheckable_textColor = 411;
    public static final int bl_unChecked_button_drawable = 412;
    public static final int bl_unChecked_drawable = 413;
    public static final int bl_unChecked_gradient_angle = 414;
    public static final int bl_unChecked_gradient_centerColor = 415;
    public static final int bl_unChecked_gradient_centerX = 416;
    public static final int bl_unChecked_gradient_centerY = 417;
    public static final int bl_unChecked_gradient_endColor = 418;
    public static final int bl_unChecked_gradient_gradientRadius = 419;
    public static final int bl_unChecked_gradient_startColor = 420;
    public static final int bl_unChecked_gradient_type = 421;
    public static final int bl_unChecked_gradient_useLevel = 422;
    public static final int bl_unChecked_solid_color = 423;
    public static final int bl_unChecked_stroke_color = 424;
    public static final int bl_unChecked_textColor = 425;
    public static final int bl_unEnabled_drawable = 426;
    public static final int bl_unEnabled_gradient_angle = 427;
    public static final int bl_unEnabled_gradient_centerColor = 428;
    public static final int bl_unEnabled_gradient_centerX = 429;
    public static final int bl_unEnabled_gradient_centerY = 430;
    public static final int bl_unEnabled_gradient_endColor = 431;
    public static final int bl_unEnabled_gradient_gradientRadius = 432;
    public static final int bl_unEnabled_gradient_startColor = 433;
    public static final int bl_unEnabled_gradient_type = 434;
    public static final int bl_unEnabled_gradient_useLevel = 435;
    public static final int bl_unEnabled_solid_color = 436;
    public static final int bl_unEnabled_stroke_color = 437;
    public static final int bl_unEnabled_textColor = 438;
    public static final int bl_unExpanded_textColor = 439;
    public static final int bl_unFocused_activated = 440;
    public static final int bl_unFocused_drawable = 441;
    public static final int bl_unFocused_gradient_angle = 442;
    public static final int bl_unFocused_gradient_centerColor = 443;
    public static final int bl_unFocused_gradient_centerX = 444;
    public static final int bl_unFocused_gradient_centerY = 445;
    public static final int bl_unFocused_gradient_endColor = 446;
    public static final int bl_unFocused_gradient_gradientRadius = 447;
    public static final int bl_unFocused_gradient_startColor = 448;
    public static final int bl_unFocused_gradient_type = 449;
    public static final int bl_unFocused_gradient_useLevel = 450;
    public static final int bl_unFocused_hovered = 451;
    public static final int bl_unFocused_solid_color = 452;
    public static final int bl_unFocused_stroke_color = 453;
    public static final int bl_unFocused_textColor = 454;
    public static final int bl_unPressed_drawable = 455;
    public static final int bl_unPressed_gradient_angle = 456;
    public static final int bl_unPressed_gradient_centerColor = 457;
    public static final int bl_unPressed_gradient_centerX = 458;
    public static final int bl_unPressed_gradient_centerY = 459;
    public static final int bl_unPressed_gradient_endColor = 460;
    public static final int bl_unPressed_gradient_gradientRadius = 461;
    public static final int bl_unPressed_gradient_startColor = 462;
    public static final int bl_unPressed_gradient_type = 463;
    public static final int bl_unPressed_gradient_useLevel = 464;
    public static final int bl_unPressed_solid_color = 465;
    public static final int bl_unPressed_stroke_color = 466;
    public static final int bl_unPressed_textColor = 467;
    public static final int bl_unSelected_drawable = 468;
    public static final int bl_unSelected_gradient_angle = 469;
    public static final int bl_unSelected_gradient_centerColor = 470;
    public static final int bl_unSelected_gradient_centerX = 471;
    public static final int bl_unSelected_gradient_centerY = 472;
    public static final int bl_unSelected_gradient_endColor = 473;
    public static final int bl_unSelected_gradient_gradientRadius = 474;
    public static final int bl_unSelected_gradient_startColor = 475;
    public static final int bl_unSelected_gradient_type = 476;
    public static final int bl_unSelected_gradient_useLevel = 477;
    public static final int bl_unSelected_solid_color = 478;
    public static final int bl_unSelected_stroke_color = 479;
    public static final int bl_unSelected_textColor = 480;
    /**
     * bl_unpressed_color (481) comes after every bl_unSelected_* name, because lowercase letters
     * sort after capitals. It is not part of the bl_unPressed_* run at 455 to 467.
     */
    public static final int bl_unpressed_color = 481;
    public static final int borderWidth = 482;
    public static final int borderlessButtonStyle = 483;
    public static final int bottomAppBarStyle = 484;
    public static final int bottomInsetScrimEnabled = 485;
    public static final int bottomNavigationStyle = 486;
    public static final int bottomSheetDialogTheme = 487;
    public static final int bottomSheetDragHandleStyle = 488;
    public static final int bottomSheetStyle = 489;
    public static final int bottomToolbar_apply_textColor = 490;
    public static final int bottomToolbar_bg = 491;
    public static final int bottomToolbar_preview_textColor = 492;
    public static final int box = 493;
    public static final int boxBackgroundColor = 494;
    public static final int boxBackgroundMode = 495;
    public static final int boxCollapsedPaddingTop = 496;
    public static final int boxCornerRadiusBottomEnd = 497;
    public static final int boxCornerRadiusBottomStart = 498;
    public static final int boxCornerRadiusTopEnd = 499;
    public static final int boxCornerRadiusTopStart = 500;
    public static final int boxStrokeColor = 501;
  }

  /**
   * These values run from 1942 to 1948, one per name in string order. The range does not overlap
   * attr or color, so within the constants here a bool value can never be mistaken for one from
   * another class.
   */
  public static final class bool {
    /**
     * Every field in this class is a plain int, with no field-level type marking which kind it
     * belongs to. The nested class name is the only thing that distinguishes an attr value from a
     * bool or color value when passing them around.
     */
    public static final int abc_action_bar_embed_tabs = 1942;
    public static final int abc_allow_stacked_button_bar = 1943;
    public static final int abc_config_actionMenuItemAllCaps = 1944;
    public static final int abc_config_closeDialogWhenTouchOutside = 1945;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1946;
    public static final int default_underline_indicator_fades = 1947;
    public static final int mtrl_btn_textappearance_all_caps = 1948;
  }

  /**
   * These values run from 2970 to 2982 without gaps, in string order of the names. Adding a name
   * that sorts among them shifts every later value, just as it does in attr.
   */
  public static final class color {
    public static final int zhihu_bottom_toolbar_preview_text_disable = 2970;
    public static final int zhihu_capture = 2971;
    public static final int zhihu_check_original_radio_disable = 2972;
    /**
     * zhihu_item_checkCircle_backgroundColor (2973) and zhihu_item_checkCircle_borderColor (2974)
     * differ only after the shared checkCircle_ prefix, so they are easy to swap by mistake. They
     * are distinct values.
     */
    public static final int zhihu_item_checkCircle_backgroundColor = 2973;
    public static final int zhihu_item_checkCircle_borderColor = 2974;
    public static final int zhihu_item_placeholder = 2975;
    public static final int zhihu_page_bg = 2976;
    /**
     * Each of the three zhihu_preview_bottom_toolbar_apply names has its own value (2977, 2978,
     * 2979). A name that is a prefix of another is still a separate entry.
     */
    public static final int zhihu_preview_bottom_toolbar_apply = 2977;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 2978;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2979;
    public static final int zhihu_preview_bottom_toolbar_back_text = 2980;
    public static final int zhihu_primary = 2981;
    public static final int zhihu_primary_dark = 2982;
  }
}
