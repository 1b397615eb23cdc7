package com.dorrodor.textile.user;

/**
 * Every member is a compile-time constant, so javac copies the literal value into each class that
 * reads it. Changing a value here does not affect classes compiled against the old value until
 * they are rebuilt too.
 */
public final class R2 {

    /**
     * Each name joins the owning style group and the attribute with an underscore. An android_
     * part marks an attribute from the platform namespace, as with AppCompatImageView_android_src
     * next to AppCompatImageView_srcCompat. Because the fields are static final, they can serve as
     * switch case labels and annotation values. No two values shown are equal, so any of them can
     * share one switch. A repeated value would make such a switch fail to compile.
     */
    public static final class styleable {
        /**
         * This constant is listed before the ActionBar_ group, but its value is 8588, one past
         * ActionBar_titleTextStyle (8587). Adding one to the line above does not give its value.
         */
        public static final int ActionBarLayout_android_layout_gravity = 8588;
        /**
         * The ActionBar_ constants run without a gap from 8559 to 8587, which is 29 values in
         * listing order.
         */
        public static final int ActionBar_background = 8559;
        public static final int ActionBar_backgroundSplit = 8560;
        public static final int ActionBar_backgroundStacked = 8561;
        public static final int ActionBar_contentInsetEnd = 8562;
        public static final int ActionBar_contentInsetEndWithActions = 8563;
        public static final int ActionBar_contentInsetLeft = 8564;
        public static final int ActionBar_contentInsetRight = 8565;
        public static final int ActionBar_contentInsetStart = 8566;
        public static final int ActionBar_contentInsetStartWithNavigation = 8567;
        public static final int ActionBar_customNavigationLayout = 8568;
        public static final int ActionBar_displayOptions = 8569;
        public static final int ActionBar_divider = 8570;
        public static final int ActionBar_elevation = 8571;
        public static final int ActionBar_height = 8572;
        public static final int ActionBar_hideOnContentScroll = 8573;
        public static final int ActionBar_homeAsUpIndicator = 8574;
        public static final int ActionBar_homeLayout = 8575;
        public static final int ActionBar_icon = 8576;
        public static final int ActionBar_indeterminateProgressStyle = 8577;
        public static final int ActionBar_itemPadding = 8578;
        public static final int ActionBar_logo = 8579;
        public static final int ActionBar_navigationMode = 8580;
        public static final int ActionBar_popupTheme = 8581;
        public static final int ActionBar_progressBarPadding = 8582;
        public static final int ActionBar_progressBarStyle = 8583;
        public static final int ActionBar_subtitle = 8584;
        public static final int ActionBar_subtitleTextStyle = 8585;
        public static final int ActionBar_title = 8586;
        public static final int ActionBar_titleTextStyle = 8587;
        /**
         * Numbering continues at 8589, straight after ActionBarLayout_android_layout_gravity
         * (8588), not after the ActionBar_ line printed just above.
         */
        public static final int ActionMenuItemView_android_minWidth = 8589;
        public static final int ActionMode_background = 8590;
        public static final int ActionMode_backgroundSplit = 8591;
        public static final int ActionMode_closeItemLayout = 8592;
        public static final int ActionMode_height = 8593;
        public static final int ActionMode_subtitleTextStyle = 8594;
        public static final int ActionMode_titleTextStyle = 8595;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 8596;
        public static final int ActivityChooserView_initialActivityCount = 8597;
        public static final int AdapterView_adapter = 8598;
        public static final int AdapterView_dropDownItemView = 8599;
        public static final int AdapterView_itemIds = 8600;
        public static final int AdapterView_itemIsEnabled = 8601;
        public static final int AdapterView_itemView = 8602;
        public static final int AdapterView_items = 8603;
        public static final int AdapterView_onLoadMoreCommand = 8604;
        public static final int AdapterView_onScrollChangeCommand = 8605;
        public static final int AdapterView_onScrollStateChangedCommand = 8606;
        public static final int AddFloatingActionButton_fab_plusIconColor = 8607;
        public static final int AlertDialog_android_layout = 8608;
        public static final int AlertDialog_buttonIconDimen = 8609;
        public static final int AlertDialog_buttonPanelSideLayout = 8610;
        public static final int AlertDialog_listItemLayout = 8611;
        public static final int AlertDialog_listLayout = 8612;
        public static final int AlertDialog_multiChoiceItemLayout = 8613;
        public static final int AlertDialog_showTitle = 8614;
        public static final int AlertDialog_singleChoiceItemLayout = 8615;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 8616;
        public static final int AnimatedStateListDrawableCompat_android_dither = 8617;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 8618;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 8619;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 8620;
        public static final int AnimatedStateListDrawableCompat_android_visible = 8621;
        public static final int AnimatedStateListDrawableItem_android_drawable = 8622;
        public static final int AnimatedStateListDrawableItem_android_id = 8623;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 8624;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 8625;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 8626;
        public static final int AnimatedStateListDrawableTransition_android_toId = 8627;
        /**
         * Listing order does not follow numeric order here. These three AppBarLayout_Layout_
         * values, 8641 to 8643, are listed first. Numerically, though, they come after the
         * AppBarLayout_ values (8628 to 8636) and the AppBarLayoutStates_ values (8637 to 8640). A
         * constant's value cannot be inferred from its neighbours in the listing.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 8641;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 8642;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 8643;
        /**
         * The AppBarLayout_ attributes start at 8628, one past
         * AnimatedStateListDrawableTransition_android_toId (8627), even though the
         * AppBarLayout_Layout_ lines come between them.
         */
        public static final int AppBarLayout_android_background = 8628;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 8629;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 8630;
        public static final int AppBarLayout_elevation = 8631;
        public static final int AppBarLayout_expanded = 8632;
        public static final int AppBarLayout_liftOnScroll = 8633;
        public static final int AppBarLayout_liftOnScrollColor = 8634;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 8635;
        public static final int AppBarLayout_statusBarForeground = 8636;
        /**
         * The AppBarLayoutStates_ values, 8637 to 8640, fill the gap between
         * AppBarLayout_statusBarForeground (8636) and AppBarLayout_Layout_layout_scrollEffect
         * (8641).
         */
        public static final int AppBarLayoutStates_state_collapsed = 8637;
        public static final int AppBarLayoutStates_state_collapsible = 8638;
        public static final int AppBarLayoutStates_state_liftable = 8639;
        public static final int AppBarLayoutStates_state_lifted = 8640;
        /**
         * From here to the end, listing order and numeric order agree again. Each line is one more
         * than the line before, from 8644 through 8881.
         */
        public static final int AppCompatImageView_android_src = 8644;
        public static final int AppCompatImageView_srcCompat = 8645;
        public static final int AppCompatImageView_tint = 8646;
        public static final int AppCompatImageView_tintMode = 8647;
        public static final int AppCompatSeekBar_android_thumb = 8648;
        public static final int AppCompatSeekBar_tickMark = 8649;
        public static final int AppCompatSeekBar_tickMarkTint = 8650;
        public static final int AppCompatSeekBar_tickMarkTintMode = 8651;
        public static final int AppCompatTextHelper_android_drawableBottom = 8652;
        public static final int AppCompatTextHelper_android_drawableEnd = 8653;
        public static final int AppCompatTextHelper_android_drawableLeft = 8654;
        public static final int AppCompatTextHelper_android_drawableRight = 8655;
        public static final int AppCompatTextHelper_android_drawableStart = 8656;
        public static final int AppCompatTextHelper_android_drawableTop = 8657;
        public static final int AppCompatTextHelper_android_textAppearance = 8658;
        public static final int AppCompatTextView_android_textAppearance = 8659;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 8660;
        public static final int AppCompatTextView_autoSizeMinTextSize = 8661;
        public static final int AppCompatTextView_autoSizePresetSizes = 8662;
        public static final int AppCompatTextView_autoSizeStepGranularity = 8663;
        public static final int AppCompatTextView_autoSizeTextType = 8664;
        public static final int AppCompatTextView_drawableBottomCompat = 8665;
        public static final int AppCompatTextView_drawableEndCompat = 8666;
        public static final int AppCompatTextView_drawableLeftCompat = 8667;
        public static final int AppCompatTextView_drawableRightCompat = 8668;
        public static final int AppCompatTextView_drawableStartCompat = 8669;
        public static final int AppCompatTextView_drawableTint = 8670;
        public static final int AppCompatTextView_drawableTintMode = 8671;
        public static final int AppCompatTextView_drawableTopCompat = 8672;
        public static final int AppCompatTextView_emojiCompatEnabled = 8673;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 8674;
        public static final int AppCompatTextView_fontFamily = 8675;
        public static final int AppCompatTextView_fontVariationSettings = 8676;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 8677;
        public static final int AppCompatTextView_lineHeight = 8678;
        public static final int AppCompatTextView_textAllCaps = 8679;
        public static final int AppCompatTextView_textLocale = 8680;
        public static final int AppCompatTheme_actionBarDivider = 8681;
        public static final int AppCompatTheme_actionBarItemBackground = 8682;
        public static final int AppCompatTheme_actionBarPopupTheme = 8683;
        public static final int AppCompatTheme_actionBarSize = 8684;
        public static final int AppCompatTheme_actionBarSplitStyle = 8685;
        public static final int AppCompatTheme_actionBarStyle = 8686;
        public static final int AppCompatTheme_actionBarTabBarStyle = 8687;
        public static final int AppCompatTheme_actionBarTabStyle = 8688;
        public static final int AppCompatTheme_actionBarTabTextStyle = 8689;
        public static final int AppCompatTheme_actionBarTheme = 8690;
        public static final int AppCompatTheme_actionBarWidgetTheme = 8691;
        public static final int AppCompatTheme_actionButtonStyle = 8692;
        public static final int AppCompatTheme_actionDropDownStyle = 8693;
        public static final int AppCompatTheme_actionMenuTextAppearance = 8694;
        public static final int AppCompatTheme_actionMenuTextColor = 8695;
        public static final int AppCompatTheme_actionModeBackground = 8696;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 8697;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 8698;
        public static final int AppCompatTheme_actionModeCloseDrawable = 8699;
        public static final int AppCompatTheme_actionModeCopyDrawable = 8700;
        public static final int AppCompatTheme_actionModeCutDrawable = 8701;
        public static final int AppCompatTheme_actionModeFindDrawable = 8702;
        public static final int AppCompatTheme_actionModePasteDrawable = 8703;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 8704;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 8705;
        public static final int AppCompatTheme_actionModeShareDrawable = 8706;
        public static final int AppCompatTheme_actionModeSplitBackground = 8707;
        public static final int AppCompatTheme_actionModeStyle = 8708;
        public static final int AppCompatTheme_actionModeTheme = 8709;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 8710;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 8711;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 8712;
        public static final int AppCompatTheme_activityChooserViewStyle = 8713;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 8714;
        public static final int AppCompatTheme_alertDialogCenterButtons = 8715;
        public static final int AppCompatTheme_alertDialogStyle = 8716;
        public static final int AppCompatTheme_alertDialogTheme = 8717;
        public static final int AppCompatTheme_android_windowAnimationStyle = 8718;
        public static final int AppCompatTheme_android_windowIsFloating = 8719;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 8720;
        public static final int AppCompatTheme_borderlessButtonStyle = 8721;
        public static final int AppCompatTheme_buttonBarButtonStyle = 8722;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 8723;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 8724;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 8725;
        public static final int AppCompatTheme_buttonBarStyle = 8726;
        public static final int AppCompatTheme_buttonStyle = 8727;
        public static final int AppCompatTheme_buttonStyleSmall = 8728;
        public static final int AppCompatTheme_checkboxStyle = 8729;
        public static final int AppCompatTheme_checkedTextViewStyle = 8730;
        public static final int AppCompatTheme_colorAccent = 8731;
        public static final int AppCompatTheme_colorBackgroundFloating = 8732;
        public static final int AppCompatTheme_colorButtonNormal = 8733;
        public static final int AppCompatTheme_colorControlActivated = 8734;
        public static final int AppCompatTheme_colorControlHighlight = 8735;
        public static final int AppCompatTheme_colorControlNormal = 8736;
        public static final int AppCompatTheme_colorError = 8737;
        public static final int AppCompatTheme_colorPrimary = 8738;
        public static final int AppCompatTheme_colorPrimaryDark = 8739;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 8740;
        public static final int AppCompatTheme_controlBackground = 8741;
        public static final int AppCompatTheme_dialogCornerRadius = 8742;
        public static final int AppCompatTheme_dialogPreferredPadding = 8743;
        public static final int AppCompatTheme_dialogTheme = 8744;
        public static final int AppCompatTheme_dividerHorizontal = 8745;
        public static final int AppCompatTheme_dividerVertical = 8746;
        public static final int AppCompatTheme_dropDownListViewStyle = 8747;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 8748;
        public static final int AppCompatTheme_editTextBackground = 8749;
        public static final int AppCompatTheme_editTextColor = 8750;
        public static final int AppCompatTheme_editTextStyle = 8751;
        public static final int AppCompatTheme_homeAsUpIndicator = 8752;
        public static final int AppCompatTheme_imageButtonStyle = 8753;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 8754;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 8755;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 8756;
        public static final int AppCompatTheme_listDividerAlertDialog = 8757;
        public static final int AppCompatTheme_listMenuViewStyle = 8758;
        public static final int AppCompatTheme_listPopupWindowStyle = 8759;
        public static final int AppCompatTheme_listPreferredItemHeight = 8760;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 8761;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 8762;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 8763;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 8764;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 8765;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 8766;
        public static final int AppCompatTheme_panelBackground = 8767;
        public static final int AppCompatTheme_panelMenuListTheme = 8768;
        public static final int AppCompatTheme_panelMenuListWidth = 8769;
        public static final int AppCompatTheme_popupMenuStyle = 8770;
        public static final int AppCompatTheme_popupWindowStyle = 8771;
        public static final int AppCompatTheme_radioButtonStyle = 8772;
        public static final int AppCompatTheme_ratingBarStyle = 8773;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 8774;
        public static final int AppCompatTheme_ratingBarStyleSmall = 8775;
        public static final int AppCompatTheme_searchViewStyle = 8776;
        public static final int AppCompatTheme_seekBarStyle = 8777;
        public static final int AppCompatTheme_selectableItemBackground = 8778;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 8779;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 8780;
        public static final int AppCompatTheme_spinnerStyle = 8781;
        public static final int AppCompatTheme_switchStyle = 8782;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 8783;
        public static final int AppCompatTheme_textAppearanceListItem = 8784;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 8785;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 8786;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 8787;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 8788;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 8789;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 8790;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 8791;
        public static final int AppCompatTheme_textColorSearchUrl = 8792;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 8793;
        public static final int AppCompatTheme_toolbarStyle = 8794;
        public static final int AppCompatTheme_tooltipForegroundColor = 8795;
        public static final int AppCompatTheme_tooltipFrameBackground = 8796;
        public static final int AppCompatTheme_viewInflaterClass = 8797;
        public static final int AppCompatTheme_windowActionBar = 8798;
        public static final int AppCompatTheme_windowActionBarOverlay = 8799;
        public static final int AppCompatTheme_windowActionModeOverlay = 8800;
        public static final int AppCompatTheme_windowFixedHeightMajor = 8801;
        public static final int AppCompatTheme_windowFixedHeightMinor = 8802;
        public static final int AppCompatTheme_windowFixedWidthMajor = 8803;
        public static final int AppCompatTheme_windowFixedWidthMinor = 8804;
        public static final int AppCompatTheme_windowMinWidthMajor = 8805;
        public static final int AppCompatTheme_windowMinWidthMinor = 8806;
        public static final int AppCompatTheme_windowNoTitle = 8807;
        public static final int ArcMotion_maximumAngle = 8808;
        public static final int ArcMotion_minimumHorizontalAngle = 8809;
        public static final int ArcMotion_minimumVerticalAngle = 8810;
        public static final int AspectRatioFrameLayout_resize_mode = 8811;
        public static final int Badge_autoAdjustToWithinGrandparentBounds = 8812;
        public static final int Badge_backgroundColor = 8813;
        public static final int Badge_badgeGravity = 8814;
        public static final int Badge_badgeHeight = 8815;
        public static final int Badge_badgeRadius = 8816;
        public static final int Badge_badgeShapeAppearance = 8817;
        public static final int Badge_badgeShapeAppearanceOverlay = 8818;
        public static final int Badge_badgeText = 8819;
        public static final int Badge_badgeTextAppearance = 8820;
        public static final int Badge_badgeTextColor = 8821;
        public static final int Badge_badgeVerticalPadding = 8822;
        public static final int Badge_badgeWidePadding = 8823;
        public static final int Badge_badgeWidth = 8824;
        public static final int Badge_badgeWithTextHeight = 8825;
        public static final int Badge_badgeWithTextRadius = 8826;
        public static final int Badge_badgeWithTextShapeAppearance = 8827;
        public static final int Badge_badgeWithTextShapeAppearanceOverlay = 8828;
        public static final int Badge_badgeWithTextWidth = 8829;
        public static final int Badge_horizontalOffset = 8830;
        public static final int Badge_horizontalOffsetWithText = 8831;
        public static final int Badge_largeFontVerticalOffsetAdjustment = 8832;
        public static final int Badge_maxCharacterCount = 8833;
        public static final int Badge_maxNumber = 8834;
        public static final int Badge_number = 8835;
        public static final int Badge_offsetAlignmentMode = 8836;
        public static final int Badge_verticalOffset = 8837;
        public static final int Badge_verticalOffsetWithText = 8838;
        public static final int BaseProgressIndicator_android_indeterminate = 8839;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 8840;
        public static final int BaseProgressIndicator_indicatorColor = 8841;
        public static final int BaseProgressIndicator_minHideDelay = 8842;
        public static final int BaseProgressIndicator_showAnimationBehavior = 8843;
        public static final int BaseProgressIndicator_showDelay = 8844;
        public static final int BaseProgressIndicator_trackColor = 8845;
        public static final int BaseProgressIndicator_trackCornerRadius = 8846;
        public static final int BaseProgressIndicator_trackThickness = 8847;
        public static final int BottomAppBar_addElevationShadow = 8848;
        public static final int BottomAppBar_backgroundTint = 8849;
        public static final int BottomAppBar_elevation = 8850;
        public static final int BottomAppBar_fabAlignmentMode = 8851;
        public static final int BottomAppBar_fabAlignmentModeEndMargin = 8852;
        public static final int BottomAppBar_fabAnchorMode = 8853;
        public static final int BottomAppBar_fabAnimationMode = 8854;
        public static final int BottomAppBar_fabCradleMargin = 8855;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 8856;
        public static final int BottomAppBar_fabCradleVerticalOffset = 8857;
        public static final int BottomAppBar_hideOnScroll = 8858;
        public static final int BottomAppBar_menuAlignmentMode = 8859;
        public static final int BottomAppBar_navigationIconTint = 8860;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 8861;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 8862;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 8863;
        public static final int BottomAppBar_removeEmbeddedFabElevation = 8864;
        public static final int BottomNavigationView_android_minHeight = 8865;
        public static final int BottomNavigationView_compatShadowEnabled = 8866;
        public static final int BottomNavigationView_elevation = 8867;
        public static final int BottomNavigationView_itemBackground = 8868;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 8869;
        public static final int BottomNavigationView_itemIconTint = 8870;
        public static final int BottomNavigationView_itemTextColor = 8871;
        public static final int BottomNavigationView_menu = 8872;
        public static final int BottomNavigationView_shapeAppearance = 8873;
        public static final int BottomNavigationView_shapeAppearanceOverlay = 8874;
        public static final int BottomSheetBehavior_Layout_android_elevation = 8875;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 8876;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 8877;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 8878;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 8879;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 8880;
        /**
         * This is the highest value in the class, 8881. A constant added to this group needs a
         * value not already taken, or it can no longer sit in the same switch as the one it
         * duplicates.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 8881;
    }
}
