package com.dorrodor.textile.user;

/**
 * Every field here is a compile-time constant, so javac copies its value into each class that
 * reads it. If a value changes, every class that uses it must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {
  /**
   * Values rise strictly from the first field to the last, so no two fields share a value. Keep it
   * that way when adding fields, since two constants with one value cannot both label cases of the
   * same switch.
   */
  public static final class styleable {
    public static final int Snackbar_snackbarButtonStyle = 10207;

    public static final int Snackbar_snackbarStyle = 10208;

    public static final int Snackbar_snackbarTextViewStyle = 10209;

    /**
     * The values are not gapless. No field in this class holds 10210 through 10213, so a field's
     * value cannot be worked out from its position. For example, Snackbar_snackbarStyle is 10208,
     * but SnackbarLayout_backgroundTint, two fields later, is 10214 rather than 10210.
     */
    public static final int SnackbarLayout_backgroundTint = 10214;

    public static final int SnackbarLayout_backgroundTintMode = 10215;

    /**
     * Transform_android_elevation is 10459, a separate field from this one. The elevation names in
     * the two groups do not share a value.
     */
    public static final int SnackbarLayout_elevation = 10216;

    public static final int SnackbarLayout_maxActionInlineWidth = 10217;

    /**
     * TextInputLayout_shapeAppearance is 10402 and TextInputLayout_shapeAppearanceOverlay is
     * 10403. Each group's shape fields have their own values.
     */
    public static final int SnackbarLayout_shapeAppearance = 10218;

    public static final int SnackbarLayout_shapeAppearanceOverlay = 10219;

    public static final int SortButton_sortButtonArrow = 10220;

    public static final int SortButton_sortButtonText = 10221;

    public static final int SortButton_sortButtonTextColor = 10222;

    public static final int SortButton_sortButtonTextSize = 10223;

    public static final int Spinner_android_dropDownWidth = 10224;

    public static final int Spinner_android_entries = 10225;

    public static final int Spinner_android_popupBackground = 10226;

    public static final int Spinner_android_prompt = 10227;

    public static final int Spinner_dropDownResource = 10228;

    public static final int Spinner_itemDatas = 10229;

    public static final int Spinner_onItemSelectedCommand = 10230;

    /**
     * Toolbar_popupTheme is 10438, so the popupTheme attribute has a different value in each group
     * that declares it.
     */
    public static final int Spinner_popupTheme = 10231;

    public static final int Spinner_resource = 10232;

    public static final int Spinner_valueReply = 10233;

    public static final int State_android_id = 10234;

    public static final int State_constraints = 10235;

    public static final int StateListDrawable_android_constantSize = 10236;

    public static final int StateListDrawable_android_dither = 10237;

    public static final int StateListDrawable_android_enterFadeDuration = 10238;

    public static final int StateListDrawable_android_exitFadeDuration = 10239;

    public static final int StateListDrawable_android_variablePadding = 10240;

    public static final int StateListDrawable_android_visible = 10241;

    public static final int StateListDrawableItem_android_drawable = 10242;

    public static final int StateSet_defaultState = 10243;

    public static final int SwipeRefreshLayout_onRefreshCommand = 10244;

    public static final int SwipeRefreshLayout_refreshing = 10245;

    public static final int Switch_onCheckedChangeCommand = 10246;

    public static final int Switch_switchState = 10247;

    public static final int SwitchButton_sb_background = 10248;

    public static final int SwitchButton_sb_border_width = 10249;

    public static final int SwitchButton_sb_button_color = 10250;

    public static final int SwitchButton_sb_checked = 10251;

    public static final int SwitchButton_sb_checked_color = 10252;

    public static final int SwitchButton_sb_checkline_color = 10253;

    public static final int SwitchButton_sb_checkline_width = 10254;

    public static final int SwitchButton_sb_effect_duration = 10255;

    public static final int SwitchButton_sb_enable_effect = 10256;

    public static final int SwitchButton_sb_shadow_color = 10257;

    public static final int SwitchButton_sb_shadow_effect = 10258;

    public static final int SwitchButton_sb_shadow_offset = 10259;

    public static final int SwitchButton_sb_shadow_radius = 10260;

    public static final int SwitchButton_sb_show_indicator = 10261;

    public static final int SwitchButton_sb_uncheck_color = 10262;

    public static final int SwitchButton_sb_uncheckcircle_color = 10263;

    public static final int SwitchButton_sb_uncheckcircle_radius = 10264;

    public static final int SwitchButton_sb_uncheckcircle_width = 10265;

    public static final int SwitchCompat_android_textOff = 10266;

    public static final int SwitchCompat_android_textOn = 10267;

    public static final int SwitchCompat_android_thumb = 10268;

    public static final int SwitchCompat_showText = 10269;

    public static final int SwitchCompat_splitTrack = 10270;

    public static final int SwitchCompat_switchMinWidth = 10271;

    /**
     * SwitchView_switchPadding is 10287, a separate constant with the same attribute part. Only
     * the group prefix tells them apart, so neither name can be shortened to the part after the
     * first underscore.
     */
    public static final int SwitchCompat_switchPadding = 10272;

    public static final int SwitchCompat_switchTextAppearance = 10273;

    public static final int SwitchCompat_thumbTextPadding = 10274;

    public static final int SwitchCompat_thumbTint = 10275;

    public static final int SwitchCompat_thumbTintMode = 10276;

    public static final int SwitchCompat_track = 10277;

    public static final int SwitchCompat_trackTint = 10278;

    public static final int SwitchCompat_trackTintMode = 10279;

    public static final int SwitchMaterial_useMaterialThemeColors = 10280;

    public static final int SwitchView_bgBorderColor = 10281;

    public static final int SwitchView_bgCloseColor = 10282;

    public static final int SwitchView_bgOpenColor = 10283;

    public static final int SwitchView_leftColor = 10284;

    public static final int SwitchView_rightColor = 10285;

    public static final int SwitchView_setChecked = 10286;

    public static final int SwitchView_switchPadding = 10287;

    public static final int SwitchView_textLeft = 10288;

    public static final int SwitchView_textLeftColor = 10289;

    public static final int SwitchView_textRight = 10290;

    public static final int SwitchView_textRightColor = 10291;

    public static final int SwitchView_time = 10292;

    public static final int TabItem_android_icon = 10293;

    public static final int TabItem_android_layout = 10294;

    public static final int TabItem_android_text = 10295;

    public static final int TabLayout_tabBackground = 10296;

    public static final int TabLayout_tabContentStart = 10297;

    public static final int TabLayout_tabGravity = 10298;

    public static final int TabLayout_tabIconTint = 10299;

    public static final int TabLayout_tabIconTintMode = 10300;

    public static final int TabLayout_tabIndicator = 10301;

    public static final int TabLayout_tabIndicatorAnimationDuration = 10302;

    public static final int TabLayout_tabIndicatorAnimationMode = 10303;

    public static final int TabLayout_tabIndicatorColor = 10304;

    public static final int TabLayout_tabIndicatorFullWidth = 10305;

    public static final int TabLayout_tabIndicatorGravity = 10306;

    public static final int TabLayout_tabIndicatorHeight = 10307;

    public static final int TabLayout_tabInlineLabel = 10308;

    public static final int TabLayout_tabMaxWidth = 10309;

    public static final int TabLayout_tabMinWidth = 10310;

    public static final int TabLayout_tabMode = 10311;

    public static final int TabLayout_tabPadding = 10312;

    public static final int TabLayout_tabPaddingBottom = 10313;

    public static final int TabLayout_tabPaddingEnd = 10314;

    public static final int TabLayout_tabPaddingStart = 10315;

    public static final int TabLayout_tabPaddingTop = 10316;

    public static final int TabLayout_tabRippleColor = 10317;

    public static final int TabLayout_tabSelectedTextAppearance = 10318;

    public static final int TabLayout_tabSelectedTextColor = 10319;

    public static final int TabLayout_tabTextAppearance = 10320;

    public static final int TabLayout_tabTextColor = 10321;

    public static final int TabLayout_tabUnboundedRipple = 10322;

    public static final int TextAppearance_android_fontFamily = 10323;

    public static final int TextAppearance_android_shadowColor = 10324;

    public static final int TextAppearance_android_shadowDx = 10325;

    public static final int TextAppearance_android_shadowDy = 10326;

    public static final int TextAppearance_android_shadowRadius = 10327;

    public static final int TextAppearance_android_textColor = 10328;

    public static final int TextAppearance_android_textColorHint = 10329;

    public static final int TextAppearance_android_textColorLink = 10330;

    public static final int TextAppearance_android_textFontWeight = 10331;

    public static final int TextAppearance_android_textSize = 10332;

    public static final int TextAppearance_android_textStyle = 10333;

    public static final int TextAppearance_android_typeface = 10334;

    /**
     * This plain fontFamily is 10335, while TextAppearance_android_fontFamily is 10323. The two
     * are distinct fields in the same group.
     */
    public static final int TextAppearance_fontFamily = 10335;

    public static final int TextAppearance_fontVariationSettings = 10336;

    public static final int TextAppearance_textAllCaps = 10337;

    public static final int TextAppearance_textLocale = 10338;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10339;

    public static final int TextInputLayout_android_enabled = 10340;

    public static final int TextInputLayout_android_hint = 10341;

    public static final int TextInputLayout_android_maxEms = 10342;

    public static final int TextInputLayout_android_maxWidth = 10343;

    public static final int TextInputLayout_android_minEms = 10344;

    public static final int TextInputLayout_android_minWidth = 10345;

    /**
     * TextAppearance_android_textColorHint is 10329, a different constant from this
     * TextInputLayout one at 10346.
     */
    public static final int TextInputLayout_android_textColorHint = 10346;

    public static final int TextInputLayout_boxBackgroundColor = 10347;

    public static final int TextInputLayout_boxBackgroundMode = 10348;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 10349;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10350;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 10351;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 10352;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 10353;

    public static final int TextInputLayout_boxStrokeColor = 10354;

    public static final int TextInputLayout_boxStrokeErrorColor = 10355;

    public static final int TextInputLayout_boxStrokeWidth = 10356;

    public static final int TextInputLayout_boxStrokeWidthFocused = 10357;

    public static final int TextInputLayout_counterEnabled = 10358;

    public static final int TextInputLayout_counterMaxLength = 10359;

    public static final int TextInputLayout_counterOverflowTextAppearance = 10360;

    public static final int TextInputLayout_counterOverflowTextColor = 10361;

    public static final int TextInputLayout_counterTextAppearance = 10362;

    public static final int TextInputLayout_counterTextColor = 10363;

    /**
     * cursorColor and cursorErrorColor sit next to each other at 10364 and 10365. A neighbouring
     * field's value is not a safe way to derive one, because the gap after 10209 shows the
     * sequence can skip.
     */
    public static final int TextInputLayout_cursorColor = 10364;

    public static final int TextInputLayout_cursorErrorColor = 10365;

    public static final int TextInputLayout_endIconCheckable = 10366;

    public static final int TextInputLayout_endIconContentDescription = 10367;

    public static final int TextInputLayout_endIconDrawable = 10368;

    public static final int TextInputLayout_endIconMinSize = 10369;

    public static final int TextInputLayout_endIconMode = 10370;

    public static final int TextInputLayout_endIconScaleType = 10371;

    public static final int TextInputLayout_endIconTint = 10372;

    public static final int TextInputLayout_endIconTintMode = 10373;

    public static final int TextInputLayout_errorAccessibilityLiveRegion = 10374;

    public static final int TextInputLayout_errorContentDescription = 10375;

    public static final int TextInputLayout_errorEnabled = 10376;

    public static final int TextInputLayout_errorIconDrawable = 10377;

    public static final int TextInputLayout_errorIconTint = 10378;

    public static final int TextInputLayout_errorIconTintMode = 10379;

    public static final int TextInputLayout_errorTextAppearance = 10380;

    public static final int TextInputLayout_errorTextColor = 10381;

    public static final int TextInputLayout_expandedHintEnabled = 10382;

    public static final int TextInputLayout_helperText = 10383;

    public static final int TextInputLayout_helperTextEnabled = 10384;

    public static final int TextInputLayout_helperTextTextAppearance = 10385;

    public static final int TextInputLayout_helperTextTextColor = 10386;

    public static final int TextInputLayout_hintAnimationEnabled = 10387;

    public static final int TextInputLayout_hintEnabled = 10388;

    public static final int TextInputLayout_hintTextAppearance = 10389;

    public static final int TextInputLayout_hintTextColor = 10390;

    public static final int TextInputLayout_passwordToggleContentDescription = 10391;

    public static final int TextInputLayout_passwordToggleDrawable = 10392;

    public static final int TextInputLayout_passwordToggleEnabled = 10393;

    public static final int TextInputLayout_passwordToggleTint = 10394;

    public static final int TextInputLayout_passwordToggleTintMode = 10395;

    public static final int TextInputLayout_placeholderText = 10396;

    public static final int TextInputLayout_placeholderTextAppearance = 10397;

    public static final int TextInputLayout_placeholderTextColor = 10398;

    public static final int TextInputLayout_prefixText = 10399;

    public static final int TextInputLayout_prefixTextAppearance = 10400;

    public static final int TextInputLayout_prefixTextColor = 10401;

    public static final int TextInputLayout_shapeAppearance = 10402;

    public static final int TextInputLayout_shapeAppearanceOverlay = 10403;

    public static final int TextInputLayout_startIconCheckable = 10404;

    public static final int TextInputLayout_startIconContentDescription = 10405;

    public static final int TextInputLayout_startIconDrawable = 10406;

    public static final int TextInputLayout_startIconMinSize = 10407;

    public static final int TextInputLayout_startIconScaleType = 10408;

    public static final int TextInputLayout_startIconTint = 10409;

    public static final int TextInputLayout_startIconTintMode = 10410;

    public static final int TextInputLayout_suffixText = 10411;

    public static final int TextInputLayout_suffixTextAppearance = 10412;

    public static final int TextInputLayout_suffixTextColor = 10413;

    /**
     * The four TextView fields run 10414 to 10417 in alphabetical order of their attribute part.
     * This is the same ordering that holds inside every group in this class.
     */
    public static final int TextView_afterTextChangedCommand = 10414;

    public static final int TextView_beforeTextChangedCommand = 10415;

    public static final int TextView_onTextChangedCommand = 10416;

    public static final int TextView_textChanged = 10417;

    public static final int ThemeEnforcement_android_textAppearance = 10418;

    public static final int ThemeEnforcement_enforceMaterialTheme = 10419;

    public static final int ThemeEnforcement_enforceTextAppearance = 10420;

    public static final int Toolbar_android_gravity = 10421;

    public static final int Toolbar_android_minHeight = 10422;

    public static final int Toolbar_buttonGravity = 10423;

    public static final int Toolbar_collapseContentDescription = 10424;

    public static final int Toolbar_collapseIcon = 10425;

    public static final int Toolbar_contentInsetEnd = 10426;

    public static final int Toolbar_contentInsetEndWithActions = 10427;

    public static final int Toolbar_contentInsetLeft = 10428;

    public static final int Toolbar_contentInsetRight = 10429;

    public static final int Toolbar_contentInsetStart = 10430;

    public static final int Toolbar_contentInsetStartWithNavigation = 10431;

    public static final int Toolbar_logo = 10432;

    public static final int Toolbar_logoDescription = 10433;

    public static final int Toolbar_maxButtonHeight = 10434;

    public static final int Toolbar_menu = 10435;

    public static final int Toolbar_navigationContentDescription = 10436;

    public static final int Toolbar_navigationIcon = 10437;

    public static final int Toolbar_popupTheme = 10438;

    public static final int Toolbar_subtitle = 10439;

    public static final int Toolbar_subtitleTextAppearance = 10440;

    public static final int Toolbar_subtitleTextColor = 10441;

    public static final int Toolbar_title = 10442;

    public static final int Toolbar_titleMargin = 10443;

    public static final int Toolbar_titleMarginBottom = 10444;

    public static final int Toolbar_titleMarginEnd = 10445;

    public static final int Toolbar_titleMarginStart = 10446;

    public static final int Toolbar_titleMarginTop = 10447;

    public static final int Toolbar_titleMargins = 10448;

    public static final int Toolbar_titleTextAppearance = 10449;

    public static final int Toolbar_titleTextColor = 10450;

    public static final int Tooltip_android_layout_margin = 10451;

    public static final int Tooltip_android_minHeight = 10452;

    public static final int Tooltip_android_minWidth = 10453;

    public static final int Tooltip_android_padding = 10454;

    public static final int Tooltip_android_text = 10455;

    public static final int Tooltip_android_textAppearance = 10456;

    public static final int Tooltip_android_textColor = 10457;

    /**
     * Three groups carry a backgroundTint field with three different values: SnackbarLayout at
     * 10214, Tooltip here at 10458 and ViewBackgroundHelper at 10518.
     */
    public static final int Tooltip_backgroundTint = 10458;

    public static final int Transform_android_elevation = 10459;

    public static final int Transform_android_rotation = 10460;

    public static final int Transform_android_rotationX = 10461;

    public static final int Transform_android_rotationY = 10462;

    public static final int Transform_android_scaleX = 10463;

    public static final int Transform_android_scaleY = 10464;

    public static final int Transform_android_transformPivotX = 10465;

    public static final int Transform_android_transformPivotY = 10466;

    public static final int Transform_android_translationX = 10467;

    public static final int Transform_android_translationY = 10468;

    public static final int Transform_android_translationZ = 10469;

    /**
     * Transition_duration is 10476 and Transition_interpolator is 10477. Both are separate from
     * Transition_android_duration (10470) and Transition_android_interpolator (10472), so the
     * android_ and plain forms are not interchangeable.
     */
    public static final int Transition_android_duration = 10470;

    public static final int Transition_android_id = 10471;

    public static final int Transition_android_interpolator = 10472;

    public static final int Transition_autoTransition = 10473;

    public static final int Transition_constraintSetEnd = 10474;

    public static final int Transition_constraintSetStart = 10475;

    public static final int Transition_duration = 10476;

    public static final int Transition_interpolator = 10477;

    public static final int Transition_layoutDuringTransition = 10478;

    public static final int Transition_matchOrder = 10479;

    public static final int Transition_motionInterpolator = 10480;

    public static final int Transition_pathMotionArc = 10481;

    public static final int Transition_staggered = 10482;

    public static final int Transition_startDelay = 10483;

    public static final int Transition_transitionDisable = 10484;

    public static final int Transition_transitionFlags = 10485;

    public static final int TransitionManager_fromScene = 10486;

    public static final int TransitionManager_toScene = 10487;

    public static final int TransitionManager_transition = 10488;

    public static final int TransitionSet_transitionOrdering = 10489;

    public static final int TransitionTarget_excludeClass = 10490;

    public static final int TransitionTarget_excludeId = 10491;

    public static final int TransitionTarget_excludeName = 10492;

    public static final int TransitionTarget_targetClass = 10493;

    public static final int TransitionTarget_targetId = 10494;

    public static final int TransitionTarget_targetName = 10495;

    public static final int UnderlinePageIndicator_android_background = 10496;

    public static final int UnderlinePageIndicator_fadeDelay = 10497;

    public static final int UnderlinePageIndicator_fadeLength = 10498;

    public static final int UnderlinePageIndicator_fades = 10499;

    public static final int UnderlinePageIndicator_selectedColor = 10500;

    public static final int Variant_constraints = 10501;

    public static final int Variant_region_heightLessThan = 10502;

    public static final int Variant_region_heightMoreThan = 10503;

    public static final int Variant_region_widthLessThan = 10504;

    public static final int Variant_region_widthMoreThan = 10505;

    public static final int View_android_focusable = 10506;

    /**
     * View_theme further down is 10516, a separate constant from this one. The android_ infix is
     * part of the name and marks a distinct field, not an alias.
     */
    public static final int View_android_theme = 10507;

    public static final int View_currentView = 10508;

    public static final int View_isThrottleFirst = 10509;

    public static final int View_onClickCommand = 10510;

    public static final int View_onFocusChangeCommand = 10511;

    public static final int View_onLongClickCommand = 10512;

    public static final int View_onTouchCommand = 10513;

    public static final int View_paddingEnd = 10514;

    public static final int View_paddingStart = 10515;

    public static final int View_theme = 10516;

    public static final int ViewBackgroundHelper_android_background = 10517;

    public static final int ViewBackgroundHelper_backgroundTint = 10518;

    public static final int ViewBackgroundHelper_backgroundTintMode = 10519;

    /**
     * ViewGroup_itemView is 10520 and ViewPager_itemView is 10523. Only the group prefix separates
     * these two constants.
     */
    public static final int ViewGroup_itemView = 10520;

    public static final int ViewGroup_observableList = 10521;

    public static final int ViewPager_adapter = 10522;

    public static final int ViewPager_itemView = 10523;

    public static final int ViewPager_items = 10524;

    public static final int ViewPager_onPageScrollStateChangedCommand = 10525;

    public static final int ViewPager_onPageScrolledCommand = 10526;

    public static final int ViewPager_onPageSelectedCommand = 10527;

    public static final int ViewPager_pageTitles = 10528;

    /**
     * ViewPager2 is its own group, distinct from ViewPager. Its single field, 10529, follows the
     * last ViewPager field, 10528.
     */
    public static final int ViewPager2_android_orientation = 10529;

    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 10530;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 10531;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 10532;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 10533;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 10534;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 10535;

    public static final int ViewStubCompat_android_id = 10536;

    public static final int ViewStubCompat_android_inflatedId = 10537;

    public static final int ViewStubCompat_android_layout = 10538;

    public static final int ViewfinderView_cornerColor = 10539;

    public static final int ViewfinderView_cornerRectHeight = 10540;

    public static final int ViewfinderView_cornerRectWidth = 10541;

    public static final int ViewfinderView_frameColor = 10542;

    public static final int ViewfinderView_frameHeight = 10543;

    public static final int ViewfinderView_frameLineWidth = 10544;

    public static final int ViewfinderView_frameRatio = 10545;

    public static final int ViewfinderView_frameWidth = 10546;

    public static final int ViewfinderView_gridColumn = 10547;

    public static final int ViewfinderView_gridHeight = 10548;

    public static final int ViewfinderView_labelText = 10549;

    public static final int ViewfinderView_labelTextColor = 10550;

    public static final int ViewfinderView_labelTextLocation = 10551;

    public static final int ViewfinderView_labelTextPadding = 10552;

    public static final int ViewfinderView_labelTextSize = 10553;

    public static final int ViewfinderView_laserColor = 10554;

    public static final int ViewfinderView_laserStyle = 10555;

    public static final int ViewfinderView_maskColor = 10556;

    public static final int ViewfinderView_resultPointColor = 10557;

    /**
     * The scankit_ fields pair with the unprefixed ViewfinderView fields, but no fixed offset
     * links each pair. cornerColor is 10539 against 10558 (19 apart), while frameColor is 10542
     * against 10559 (17 apart). Each number must be read from its own field.
     */
    public static final int ViewfinderView_scankit_cornerColor = 10558;

    public static final int ViewfinderView_scankit_frameColor = 10559;

    public static final int ViewfinderView_scankit_frameHeight = 10560;

    public static final int ViewfinderView_scankit_frameWidth = 10561;

    public static final int ViewfinderView_scankit_gridColumn = 10562;

    public static final int ViewfinderView_scankit_gridHeight = 10563;

    public static final int ViewfinderView_scankit_labelText = 10564;

    public static final int ViewfinderView_scankit_labelTextColor = 10565;

    public static final int ViewfinderView_scankit_labelTextLocation = 10566;

    public static final int ViewfinderView_scankit_labelTextPadding = 10567;

    public static final int ViewfinderView_scankit_labelTextSize = 10568;

    public static final int ViewfinderView_scankit_laserColor = 10569;

    public static final int ViewfinderView_scankit_laserStyle = 10570;

    public static final int ViewfinderView_scankit_maskColor = 10571;

    public static final int ViewfinderView_scankit_resultPointColor = 10572;

    public static final int ViewfinderView_scankit_showResultPoint = 10573;

    public static final int ViewfinderView_scankit_titleColor = 10574;

    public static final int ViewfinderView_scankit_titleSize = 10575;

    /**
     * This is the highest value in the class. The 366 fields here cover 10207 to 10576, which is
     * 370 values less the four skipped after 10209.
     */
    public static final int ViewfinderView_scannerAnimationDelay = 10576;
  }
}
