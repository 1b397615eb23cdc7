/*
 * Declares named int constants and no behavior: there are no methods, no instance fields and no
 * state that changes. R2 sorts the constants into nested classes by category name. Each is a
 * static final int set from a literal, so a reading class compiles the number into its own code
 * and sees a new value only after it is recompiled itself. The categories' value ranges do not
 * overlap; they climb from anim at 1 through array, attr, bool, color, dimen, drawable, id,
 * integer, layout, menu, plurals, string and style to styleable, which ends at 10576. A second id
 * run follows at 20001 to 20057. Within a category the numbers mostly rise in the ASCII order of
 * the names, not in line order.
 */
package com.dorrodor.textile.user;

/**
 * R2 is final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing, because every member is a static constant
 * or a nested class. Code reaches a value through the nested class name, and that qualifier
 * matters. R2.plurals.error_over_count is 0x1afc (6908) while R2.string.error_over_count is 0x1b7c
 * (7036). Likewise R2.attr.theme is 1787 while R2.color.theme is 2930.
 */
public final class R2 {

    /**
     * styleable holds the largest block in R2, with values 8559 to 9513 and then 10207 to 10576.
     * Values are handed out group by group, in the ASCII order of the group prefix and then of the
     * suffix. That is why ActionBar_background (8559) is lower than
     * ActionBarLayout_android_layout_gravity (8588) even though it is listed second. The class
     * does not end where the indentation shrinks before Snackbar_snackbarButtonStyle. It ends at
     * the brace after ViewfinderView_scannerAnimationDelay, so every constant from Snackbar_
     * through ViewfinderView_ also belongs to R2.styleable.
     */
    public static final class styleable {
        /**
         * This constant is listed first but holds 8588, one above the last ActionBar_ value
         * (ActionBar_titleTextStyle, 8587), because the prefix ActionBar sorts before
         * ActionBarLayout. The suffix android_layout_gravity recurs as
         * CoordinatorLayout_Layout_android_layout_gravity at 9359 and as
         * FlowLayout_Layout_android_layout_gravity at 9464. The three are separate constants and
         * cannot stand in for one another.
         */
        public static final int ActionBarLayout_android_layout_gravity = 8588;
        /**
         * The ActionBar_ run fills 8559 to 8587 in suffix order, so a longer name sits just after
         * its shorter prefix. For example, contentInsetEnd is 8562 and contentInsetEndWithActions
         * is 8563. Toolbar_ repeats the six inset names at 10426 to 10431, always 1864 higher.
         * That gap belongs to those six names only: ActionBar_title is 8586 and Toolbar_title is
         * 10442, 1856 apart.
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
        /**
         * ActionBar_elevation (8571) is one of several elevation constants, each with its own
         * number. The others are AppBarLayout_elevation 8631, BottomAppBar_elevation 8850,
         * BottomNavigationView_elevation 8867, DrawerLayout_elevation 9406,
         * ExtendedFloatingActionButton_elevation 9419, FloatingActionButton_elevation 9432 and
         * SnackbarLayout_elevation 10216. Code that needs one must name its own group, because
         * nothing here maps one of them onto another.
         */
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
        /**
         * ActionBar_popupTheme is 8581. Spinner_popupTheme (10231) and Toolbar_popupTheme (10438)
         * share the suffix but not the number, and AppCompatTheme_actionBarPopupTheme at 8683 is
         * another separate entry.
         */
        public static final int ActionBar_popupTheme = 8581;
        public static final int ActionBar_progressBarPadding = 8582;
        public static final int ActionBar_progressBarStyle = 8583;
        public static final int ActionBar_subtitle = 8584;
        public static final int ActionBar_subtitleTextStyle = 8585;
        public static final int ActionBar_title = 8586;
        public static final int ActionBar_titleTextStyle = 8587;
        /**
         * ActionMenuItemView_android_minWidth is alone in its group at 8589. It sits between
         * ActionBarLayout (8588) and ActionMode (8590) because the prefixes sort as ActionBar,
         * ActionBarLayout, ActionMenuItemView, ActionMode, with 'e' before 'o' after the shared
         * "ActionM". The same suffix appears at CardView 8911, TextInputLayout 10345 and Tooltip
         * 10453.
         */
        public static final int ActionMenuItemView_android_minWidth = 8589;
        /**
         * ActionMode_ reuses five ActionBar_ suffixes (background, backgroundSplit, height,
         * subtitleTextStyle, titleTextStyle) and adds closeItemLayout, at 8590 to 8595. The shared
         * suffixes never share numbers: ActionBar_background is 8559 against ActionMode_background
         * 8590, and ActionBar_height is 8572 against ActionMode_height 8593.
         */
        public static final int ActionMode_background = 8590;
        public static final int ActionMode_backgroundSplit = 8591;
        public static final int ActionMode_closeItemLayout = 8592;
        public static final int ActionMode_height = 8593;
        public static final int ActionMode_subtitleTextStyle = 8594;
        public static final int ActionMode_titleTextStyle = 8595;
        /**
         * ActivityChooserView_ holds 8596 and 8597. AdapterView_ follows at 8598 because
         * "Activity" sorts before "Adapter", with 'c' coming before 'd'.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 8596;
        public static final int ActivityChooserView_initialActivityCount = 8597;
        /**
         * AdapterView_ runs from 8598 to 8606. AdapterView_adapter (8598) and ViewPager_adapter
         * (10522) share their suffix with attr adapter (128), yet the three numbers are unrelated.
         * A styleable entry and the attr entry of the same name are never interchangeable. The
         * same holds for AdapterView_items at 8603 and ViewPager_items at 10524.
         */
        public static final int AdapterView_adapter = 8598;
        public static final int AdapterView_dropDownItemView = 8599;
        /**
         * itemIds (8600) comes before itemIsEnabled (8601) because 'd' sorts before 's'. itemView
         * (8602) comes before items (8603) because uppercase 'V' sorts before lowercase 's'. The
         * suffix itemView also appears as ViewGroup_itemView 10520 and ViewPager_itemView 10523.
         */
        public static final int AdapterView_itemIds = 8600;
        public static final int AdapterView_itemIsEnabled = 8601;
        public static final int AdapterView_itemView = 8602;
        public static final int AdapterView_items = 8603;
        public static final int AdapterView_onLoadMoreCommand = 8604;
        public static final int AdapterView_onScrollChangeCommand = 8605;
        public static final int AdapterView_onScrollStateChangedCommand = 8606;
        /**
         * AddFloatingActionButton_fab_plusIconColor stands alone at 8607.
         * FloatingActionsMenu_fab_addButtonPlusIconColor at 9455 has a similar-looking name but is
         * a separate constant with its own number.
         */
        public static final int AddFloatingActionButton_fab_plusIconColor = 8607;
        /**
         * AlertDialog_ spans 8608 to 8615 and opens with its single android_ entry.
         * AlertDialog_showTitle is 8614 while attr showTitle is 1585, the same split between a
         * group entry and the attr entry that runs through the whole file.
         */
        public static final int AlertDialog_android_layout = 8608;
        public static final int AlertDialog_buttonIconDimen = 8609;
        public static final int AlertDialog_buttonPanelSideLayout = 8610;
        public static final int AlertDialog_listItemLayout = 8611;
        public static final int AlertDialog_listLayout = 8612;
        public static final int AlertDialog_multiChoiceItemLayout = 8613;
        public static final int AlertDialog_showTitle = 8614;
        public static final int AlertDialog_singleChoiceItemLayout = 8615;
        /**
         * Three AnimatedStateListDrawable groups sit back to back: Compat at 8616 to 8621, Item at
         * 8622 and 8623, and Transition at 8624 to 8627. The six Compat suffixes recur in
         * StateListDrawable_ at 10236 to 10241 in the same order, each 1620 higher. For example,
         * android_visible is 8621 here and 10241 there.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 8616;
        public static final int AnimatedStateListDrawableCompat_android_dither = 8617;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 8618;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 8619;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 8620;
        public static final int AnimatedStateListDrawableCompat_android_visible = 8621;
        /**
         * The suffix android_drawable gives three separate numbers across these groups:
         * AnimatedStateListDrawableItem 8622, AnimatedStateListDrawableTransition 8624 and
         * StateListDrawableItem 10242. Reading one in place of another picks a different entry.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 8622;
        public static final int AnimatedStateListDrawableItem_android_id = 8623;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 8624;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 8625;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 8626;
        public static final int AnimatedStateListDrawableTransition_android_toId = 8627;
        /**
         * AppBarLayout_Layout_ is listed before the rest of AppBarLayout but holds the highest
         * numbers of the three AppBarLayout groups, 8641 to 8643. In ASCII the prefixes order as
         * AppBarLayout (8628 to 8636), then AppBarLayoutStates (8637 to 8640), then
         * AppBarLayout_Layout, since 'S' (83) comes before '_' (95).
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 8641;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 8642;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 8643;
        /**
         * AppBarLayout_ starts at 8628 with its three android_ suffixes, then elevation at 8631.
         * The lift entries climb one at a time as each longer name follows its prefix:
         * liftOnScroll 8633, liftOnScrollColor 8634, liftOnScrollTargetViewId 8635.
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
         * AppBarLayoutStates_ holds four state names at 8637 to 8640. attr holds the same names as
         * state_collapsed 1632, state_collapsible 1633, state_liftable 1637 and state_lifted 1638.
         * The gap is 7005 for the first two and 7002 for the last two, because attr places
         * state_dragged, state_error and state_indeterminate between them.
         */
        public static final int AppBarLayoutStates_state_collapsed = 8637;
        public static final int AppBarLayoutStates_state_collapsible = 8638;
        public static final int AppBarLayoutStates_state_liftable = 8639;
        public static final int AppBarLayoutStates_state_lifted = 8640;
        /**
         * AppCompatImageView_ takes 8644 to 8647. Its tint (8646) and tintMode (8647) differ from
         * attr tint (1811) and attr tintMode (1812), so a lookup keyed by one cannot be read with
         * the other.
         */
        public static final int AppCompatImageView_android_src = 8644;
        public static final int AppCompatImageView_srcCompat = 8645;
        public static final int AppCompatImageView_tint = 8646;
        public static final int AppCompatImageView_tintMode = 8647;
        /**
         * AppCompatSeekBar_ holds 8648 to 8651. Its three tick entries are tickMark 8649,
         * tickMarkTint 8650 and tickMarkTintMode 8651. attr holds the same names at 1804, 1805 and
         * 1806, a steady gap of 6845 across those three.
         */
        public static final int AppCompatSeekBar_android_thumb = 8648;
        public static final int AppCompatSeekBar_tickMark = 8649;
        public static final int AppCompatSeekBar_tickMarkTint = 8650;
        public static final int AppCompatSeekBar_tickMarkTintMode = 8651;
        /**
         * AppCompatTextHelper_ holds 8652 to 8658: six android_drawable sides, then
         * android_textAppearance. Its last value, 8658, is exactly one below
         * AppCompatTextView_android_textAppearance at 8659. An edit that is off by one would
         * quietly swap two constants with near-identical names.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 8652;
        public static final int AppCompatTextHelper_android_drawableEnd = 8653;
        public static final int AppCompatTextHelper_android_drawableLeft = 8654;
        public static final int AppCompatTextHelper_android_drawableRight = 8655;
        public static final int AppCompatTextHelper_android_drawableStart = 8656;
        public static final int AppCompatTextHelper_android_drawableTop = 8657;
        public static final int AppCompatTextHelper_android_textAppearance = 8658;
        /**
         * AppCompatTextView_ spans 8659 to 8680. Its five autoSize entries (8660 to 8664) match
         * attr autoSizeMaxTextSize (160) through autoSizeTextType (164) in the same order. The gap
         * of 8500 holds only for those five.
         */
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
        /**
         * AppCompatTextView_fontFamily (8675) and TextAppearance_fontFamily (10335) share a
         * suffix, as do their fontVariationSettings entries at 8676 and 10336. Each group keeps
         * its own copy of these names.
         */
        public static final int AppCompatTextView_fontFamily = 8675;
        public static final int AppCompatTextView_fontVariationSettings = 8676;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 8677;
        public static final int AppCompatTextView_lineHeight = 8678;
        /**
         * textAllCaps (8679) and textLocale (8680) end this group. The same two names appear as
         * TextAppearance_ at 10337 and 10338 and as attr at 1730 and 1783, which gives three
         * distinct numbers for each name.
         */
        public static final int AppCompatTextView_textAllCaps = 8679;
        public static final int AppCompatTextView_textLocale = 8680;
        /**
         * AppCompatTheme_ is the longest run in the first part of styleable, 8681 to 8807. Its
         * opening names match the start of attr, but not at one fixed gap. actionBarDivider is 85
         * in attr and 8681 here, a gap of 8596. actionMenuTextAppearance is 99 in attr and 8694
         * here, a gap of 8595, because attr has actionLayout at 98 with no match in this group.
         */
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
        /**
         * The two android_ entries of this group, 8718 and 8719, do not sit at its start. ASCII
         * order puts "android_" between alertDialogTheme (8717) and autoCompleteTextViewStyle
         * (8720). A group's android_ entries are therefore not always its lowest values; Chip_
         * puts them first only because no other Chip suffix begins with 'a'.
         */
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
        /**
         * The color entries run from colorAccent at 8731 to colorSwitchThumbNormal at 8740 in name
         * order. colorPrimary (8738) comes before colorPrimaryDark (8739) because the longer name
         * follows its prefix.
         */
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
        /**
         * AppCompatTheme_homeAsUpIndicator is 8752 and ActionBar_homeAsUpIndicator is 8574. The
         * two constants with this suffix are distinct.
         */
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
        /**
         * AppCompatTheme_switchStyle is 8782 while attr switchStyle is 1693. The attr entry sits
         * among the other switch names in attr, not next to its styleable counterpart.
         */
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
        /**
         * The ten window entries at 8798 to 8807 line up with attr windowActionBar (1921) through
         * windowNoTitle (1930) in the same order, a gap of 6877 for each of the ten. That gap
         * belongs to this block alone; earlier in the same group actionBarDivider differs from its
         * attr twin by 8596.
         */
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
        /**
         * ArcMotion_ holds 8808 to 8810. AspectRatioFrameLayout_resize_mode follows alone at 8811,
         * the last group whose prefix begins with 'A' before Badge_ starts at 8812.
         */
        public static final int ArcMotion_maximumAngle = 8808;
        public static final int ArcMotion_minimumHorizontalAngle = 8809;
        public static final int ArcMotion_minimumVerticalAngle = 8810;
        public static final int AspectRatioFrameLayout_resize_mode = 8811;
        /**
         * Badge_ spans 8812 to 8838, twenty-seven entries with no break. Several suffixes reappear
         * in attr at other numbers. Badge_badgeGravity is 8814 against attr badgeGravity 187, a
         * gap of 8627. Badge_badgeWithTextWidth is 8829 against attr 203, a gap of 8626, because
         * attr also holds badgeStyle at 192.
         */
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
        /**
         * Each offset name here is followed by its WithText form: horizontalOffset 8830 and
         * horizontalOffsetWithText 8831, verticalOffset 8837 and verticalOffsetWithText 8838. attr
         * holds the vertical pair at 1895 and 1896.
         */
        public static final int Badge_horizontalOffset = 8830;
        public static final int Badge_horizontalOffsetWithText = 8831;
        public static final int Badge_largeFontVerticalOffsetAdjustment = 8832;
        public static final int Badge_maxCharacterCount = 8833;
        /**
         * maxCharacterCount (8833), maxNumber (8834) and number (8835) are adjacent values with
         * related names. A one-step slip lands on a neighbouring entry, not on an error.
         */
        public static final int Badge_maxNumber = 8834;
        public static final int Badge_number = 8835;
        public static final int Badge_offsetAlignmentMode = 8836;
        public static final int Badge_verticalOffset = 8837;
        public static final int Badge_verticalOffsetWithText = 8838;
        /**
         * BaseProgressIndicator_ holds 8839 to 8847. Its track names are trackColor 8845,
         * trackCornerRadius 8846 and trackThickness 8847. attr has them at 1846, 1849 and 1854, so
         * no single offset links the two sets.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 8839;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 8840;
        public static final int BaseProgressIndicator_indicatorColor = 8841;
        public static final int BaseProgressIndicator_minHideDelay = 8842;
        public static final int BaseProgressIndicator_showAnimationBehavior = 8843;
        public static final int BaseProgressIndicator_showDelay = 8844;
        public static final int BaseProgressIndicator_trackColor = 8845;
        public static final int BaseProgressIndicator_trackCornerRadius = 8846;
        public static final int BaseProgressIndicator_trackThickness = 8847;
        /**
         * BottomAppBar_ spans 8848 to 8864. fabAlignmentMode (8851) is followed by
         * fabAlignmentModeEndMargin (8852) and then fabAnchorMode (8853). The three padding inset
         * names at 8861 to 8863 also occur in BottomSheetBehavior_Layout_ at 8892 to 8894, where a
         * fourth name, paddingTopSystemWindowInsets, follows at 8895.
         */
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
        /**
         * BottomNavigationView_ runs from 8865 to 8874 and opens with android_minHeight. That
         * suffix also appears in CardView (8910), Constraint (9035), ConstraintLayout_Layout
         * (9154), ConstraintSet (9257), Toolbar (10422) and Tooltip (10452), each with its own
         * value.
         */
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
        /**
         * BottomSheetBehavior_Layout_ spans 8875 to 8898 with no break in numbering. The blank
         * lines after behavior_fitToContents (8881) do not end the group;
         * behavior_halfExpandedRatio carries on at 8882.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 8875;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 8876;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 8877;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 8878;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 8879;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 8880;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 8881;
    

        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 8882;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 8883;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 8884;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 8885;
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 8886;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 8887;
        /**
         * gestureInsetBottomIgnored (8888) sorts after every behavior_ entry because 'g' follows
         * 'b'. The margin and padding inset names then take 8889 to 8895 in name order.
         */
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 8888;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 8889;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 8890;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 8891;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 8892;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 8893;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 8894;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 8895;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 8896;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 8897;
        /**
         * shouldRemoveExpandedCorners closes the group at 8898. attr holds the same name at 1576.
         */
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 8898;

        /**
         * BubbleLayout_ carries eight bl_-prefixed suffixes at 8899 to 8906. The bl_ prefix keeps
         * names such as bl_strokeColor apart from attr strokeColor (1672) and attr strokeWidth
         * (1673).
         */
        public static final int BubbleLayout_bl_arrowDirection = 8899;
        public static final int BubbleLayout_bl_arrowHeight = 8900;
        public static final int BubbleLayout_bl_arrowPosition = 8901;
        public static final int BubbleLayout_bl_arrowWidth = 8902;
        public static final int BubbleLayout_bl_bubbleColor = 8903;
        public static final int BubbleLayout_bl_cornersRadius = 8904;
        public static final int BubbleLayout_bl_strokeColor = 8905;
        public static final int BubbleLayout_bl_strokeWidth = 8906;

        /**
         * ButtonBarLayout_allowStacking stands alone at 8907, while attr allowStacking is 141.
         */
        public static final int ButtonBarLayout_allowStacking = 8907;

        /**
         * Capability_ holds queryPatterns at 8908 and shortcutMatchRequired at 8909. attr holds
         * shortcutMatchRequired at 1575.
         */
        public static final int Capability_queryPatterns = 8908;
        public static final int Capability_shortcutMatchRequired = 8909;

        /**
         * CardView_ spans 8910 to 8922. contentPadding (8918) comes before its four side variants,
         * Bottom, Left, Right and Top, at 8919 to 8922, following ASCII order.
         */
        public static final int CardView_android_minHeight = 8910;
        public static final int CardView_android_minWidth = 8911;
        public static final int CardView_cardBackgroundColor = 8912;
        public static final int CardView_cardCornerRadius = 8913;
        public static final int CardView_cardElevation = 8914;
        public static final int CardView_cardMaxElevation = 8915;
        public static final int CardView_cardPreventCornerOverlap = 8916;
        public static final int CardView_cardUseCompatPadding = 8917;
        public static final int CardView_contentPadding = 8918;
        public static final int CardView_contentPaddingBottom = 8919;
        public static final int CardView_contentPaddingLeft = 8920;
        public static final int CardView_contentPaddingRight = 8921;
        public static final int CardView_contentPaddingTop = 8922;

        /**
         * ChangeBounds_resizeClip is alone at 8923. ChangeTransform_ follows with reparent at 8924
         * and reparentWithOverlay at 8925.
         */
        public static final int ChangeBounds_resizeClip = 8923;

        public static final int ChangeTransform_reparent = 8924;
        public static final int ChangeTransform_reparentWithOverlay = 8925;

        /**
         * CheckedTextView_ holds four check mark entries at 8926 to 8929. They mirror the four
         * CompoundButton_ entries at 9018 to 9021 in order (android_ form, Compat, Tint,
         * TintMode), with a steady gap of 92 between each pair.
         */
        public static final int CheckedTextView_android_checkMark = 8926;
        public static final int CheckedTextView_checkMarkCompat = 8927;
        public static final int CheckedTextView_checkMarkTint = 8928;
        public static final int CheckedTextView_checkMarkTintMode = 8929;

        /**
         * Chip_ spans 8930 to 8971. Its seven android_ entries come first, at 8930 to 8936,
         * because no other Chip suffix begins with a letter before 'a'.
         */
        public static final int Chip_android_checkable = 8930;
        public static final int Chip_android_ellipsize = 8931;
        public static final int Chip_android_maxWidth = 8932;
        public static final int Chip_android_text = 8933;
        public static final int Chip_android_textAppearance = 8934;
        public static final int Chip_android_textColor = 8935;
        public static final int Chip_android_textSize = 8936;
        /**
         * The icon families each start with the bare name, followed by its longer forms:
         * checkedIcon at 8937 to 8940, chipIcon at 8944 to 8948, and closeIcon at 8955 to 8961.
         */
        public static final int Chip_checkedIcon = 8937;
        public static final int Chip_checkedIconEnabled = 8938;
        public static final int Chip_checkedIconTint = 8939;
        public static final int Chip_checkedIconVisible = 8940;
        public static final int Chip_chipBackgroundColor = 8941;
        public static final int Chip_chipCornerRadius = 8942;
        public static final int Chip_chipEndPadding = 8943;
        public static final int Chip_chipIcon = 8944;
        public static final int Chip_chipIconEnabled = 8945;
        public static final int Chip_chipIconSize = 8946;
        public static final int Chip_chipIconTint = 8947;
        public static final int Chip_chipIconVisible = 8948;
        public static final int Chip_chipMinHeight = 8949;
        public static final int Chip_chipMinTouchTargetSize = 8950;
        public static final int Chip_chipStartPadding = 8951;
        public static final int Chip_chipStrokeColor = 8952;
        public static final int Chip_chipStrokeWidth = 8953;
        public static final int Chip_chipSurfaceColor = 8954;
        public static final int Chip_closeIcon = 8955;
        public static final int Chip_closeIconEnabled = 8956;
        public static final int Chip_closeIconEndPadding = 8957;
        public static final int Chip_closeIconSize = 8958;
        public static final int Chip_closeIconStartPadding = 8959;
        public static final int Chip_closeIconTint = 8960;
        public static final int Chip_closeIconVisible = 8961;
        /**
         * Chip_ensureMinTouchTargetSize is 8962, while
         * FloatingActionButton_ensureMinTouchTargetSize is 9433.
         */
        public static final int Chip_ensureMinTouchTargetSize = 8962;
        /**
         * hideMotionSpec (8963) and showMotionSpec (8969) recur as pairs in
         * ExtendedFloatingActionButton_ (9422, 9423) and FloatingActionButton_ (9443, 9450). attr
         * also holds showMotionSpec at 1581, which gives four separate numbers for that one name.
         */
        public static final int Chip_hideMotionSpec = 8963;
        public static final int Chip_iconEndPadding = 8964;
        public static final int Chip_iconStartPadding = 8965;
        /**
         * Chip_rippleColor is 8966. FloatingActionButton_rippleColor is 9447 and
         * TabLayout_tabRippleColor is 10317.
         */
        public static final int Chip_rippleColor = 8966;
        /**
         * In each of the six groups that carry shapeAppearance, its Overlay entry is exactly one
         * higher. The pairs are BottomNavigationView 8873/8874, BottomSheetBehavior_Layout
         * 8896/8897, Chip 8967/8968, FloatingActionButton 9448/9449, SnackbarLayout 10218/10219
         * and TextInputLayout 10402/10403.
         */
        public static final int Chip_shapeAppearance = 8967;
        public static final int Chip_shapeAppearanceOverlay = 8968;
        public static final int Chip_showMotionSpec = 8969;
        public static final int Chip_textEndPadding = 8970;
        public static final int Chip_textStartPadding = 8971;

        /**
         * ChipGroup_ takes 8972 to 8978, directly after Chip_'s 8971, because the prefix Chip
         * sorts before ChipGroup. singleLine (8977) and singleSelection (8978) appear in attr as
         * 1598 and 1599.
         */
        public static final int ChipGroup_checkedChip = 8972;
        public static final int ChipGroup_chipSpacing = 8973;
        public static final int ChipGroup_chipSpacingHorizontal = 8974;
        public static final int ChipGroup_chipSpacingVertical = 8975;
        public static final int ChipGroup_selectionRequired = 8976;
        public static final int ChipGroup_singleLine = 8977;
        public static final int ChipGroup_singleSelection = 8978;

        /**
         * CircularProgressIndicator_ holds 8979 to 8981 in name order: indicatorDirectionCircular,
         * indicatorInset, indicatorSize.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 8979;
        public static final int CircularProgressIndicator_indicatorInset = 8980;
        public static final int CircularProgressIndicator_indicatorSize = 8981;

        /**
         * ClockFaceView_ holds 8982 and 8983, and ClockHandView_ follows with 8984 to 8986, since
         * "Face" sorts before "Hand".
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 8982;
        public static final int ClockFaceView_clockNumberTextColor = 8983;

        public static final int ClockHandView_clockHandColor = 8984;
        public static final int ClockHandView_materialCircleRadius = 8985;
        public static final int ClockHandView_selectorSize = 8986;

        /**
         * CollapsingToolbarLayout_ spans 8987 to 9010. Its title entry gives one more distinct
         * number to a common name: CollapsingToolbarLayout_title 9005, ActionBar_title 8586,
         * Toolbar_title 10442 and attr title 1814.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8987;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8988;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 8989;
        public static final int CollapsingToolbarLayout_contentScrim = 8990;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 8991;
        /**
         * expandedTitleMargin (8992) is followed by its Bottom, End, Start and Top forms at 8993
         * to 8996. Toolbar_ orders its title margins the same way, but puts the plural
         * titleMargins last.
         */
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 8992;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8993;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8994;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8995;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8996;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8997;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 8998;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 8999;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 9000;
        public static final int CollapsingToolbarLayout_maxLines = 9001;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 9002;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9003;
        public static final int CollapsingToolbarLayout_statusBarScrim = 9004;
        public static final int CollapsingToolbarLayout_title = 9005;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 9006;
        public static final int CollapsingToolbarLayout_titleEnabled = 9007;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 9008;
        public static final int CollapsingToolbarLayout_titleTextEllipsize = 9009;
        /**
         * toolbarId closes the group at 9010, while attr holds toolbarId at 1832.
         */
        public static final int CollapsingToolbarLayout_toolbarId = 9010;

        /**
         * CollapsingToolbarLayout_Layout_ takes 9011 and 9012, directly after toolbarId (9010). A
         * prefix with _Layout appended sorts after its base name.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9011;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9012;

        /**
         * ColorStateListItem_ holds 9013 to 9017. The bare alpha comes first because "al" sorts
         * before "an", and lStar comes last because 'l' follows 'a'. attr alpha is 142.
         */
        public static final int ColorStateListItem_alpha = 9013;
        public static final int ColorStateListItem_android_alpha = 9014;
        public static final int ColorStateListItem_android_color = 9015;
        public static final int ColorStateListItem_android_lStar = 9016;
        public static final int ColorStateListItem_lStar = 9017;

        /**
         * CompoundButton_ fills 9018 to 9021, the last group below the Constraint_ run at 9022.
         */
        public static final int CompoundButton_android_button = 9018;
        public static final int CompoundButton_buttonCompat = 9019;
        public static final int CompoundButton_buttonTint = 9020;
        public static final int CompoundButton_buttonTintMode = 9021;

        /**
         * ConstraintEditText_ is listed before Constraint_ but holds 9132 to 9150, directly above
         * Constraint_visibilityMode at 9131, because the bare prefix Constraint sorts first. All
         * nineteen suffixes in this group carry the cet_ prefix.
         */
        public static final int ConstraintEditText_cet_et_bg = 9132;
        public static final int ConstraintEditText_cet_et_cursorVisible = 9133;
        public static final int ConstraintEditText_cet_et_drawablePadding = 9134;
        public static final int ConstraintEditText_cet_et_focusable = 9135;
        public static final int ConstraintEditText_cet_et_hint_text = 9136;
        public static final int ConstraintEditText_cet_et_hint_text_size = 9137;
        public static final int ConstraintEditText_cet_et_left_drawable = 9138;
        public static final int ConstraintEditText_cet_et_marginLeft = 9139;
        public static final int ConstraintEditText_cet_et_marginRight = 9140;
        public static final int ConstraintEditText_cet_et_paddingLeft = 9141;
        public static final int ConstraintEditText_cet_et_text = 9142;
        public static final int ConstraintEditText_cet_et_text_color = 9143;
        public static final int ConstraintEditText_cet_et_text_hint_color = 9144;
        public static final int ConstraintEditText_cet_et_text_size = 9145;
        public static final int ConstraintEditText_cet_iv_height = 9146;
        public static final int ConstraintEditText_cet_iv_marginRight = 9147;
        public static final int ConstraintEditText_cet_iv_padding = 9148;
        public static final int ConstraintEditText_cet_iv_src = 9149;
        public static final int ConstraintEditText_cet_iv_width = 9150;

        /**
         * ConstraintLayout_Layout_ spans 9151 to 9241, directly above ConstraintEditText_'s 9150.
         * Its fourteen android_ entries come first, at 9151 to 9164, followed by the barrier,
         * chain, constraint, flow and layout names.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 9151;
        public static final int ConstraintLayout_Layout_android_maxHeight = 9152;
        public static final int ConstraintLayout_Layout_android_maxWidth = 9153;
        public static final int ConstraintLayout_Layout_android_minHeight = 9154;
        public static final int ConstraintLayout_Layout_android_minWidth = 9155;
        public static final int ConstraintLayout_Layout_android_orientation = 9156;
        public static final int ConstraintLayout_Layout_android_padding = 9157;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 9158;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 9159;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 9160;
        public static final int ConstraintLayout_Layout_android_paddingRight = 9161;
        public static final int ConstraintLayout_Layout_android_paddingStart = 9162;
        public static final int ConstraintLayout_Layout_android_paddingTop = 9163;
        public static final int ConstraintLayout_Layout_android_visibility = 9164;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9165;
        public static final int ConstraintLayout_Layout_barrierDirection = 9166;
        public static final int ConstraintLayout_Layout_barrierMargin = 9167;
        public static final int ConstraintLayout_Layout_chainUseRtl = 9168;
        public static final int ConstraintLayout_Layout_constraintSet = 9169;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 9170;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 9171;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 9172;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 9173;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 9174;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 9175;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 9176;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 9177;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 9178;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 9179;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 9180;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 9181;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 9182;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 9183;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 9184;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 9185;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 9186;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 9187;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 9188;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 9189;
        /**
         * layoutDescription (9190) comes before every layout_ entry because 'D' (68) sorts before
         * '_' (95). layout_constrainedHeight therefore starts at 9191.
         */
        public static final int ConstraintLayout_Layout_layoutDescription = 9190;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 9191;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 9192;
        /**
         * Each side's constraints start with its creator entry, followed by its toXOf targets.
         * Baseline has one target, at 9193 and 9194, and Bottom has two, at 9195 to 9197.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9193;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9194;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 9195;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9196;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9197;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 9198;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 9199;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 9200;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9201;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9202;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9203;
        /**
         * The three guide entries constraintGuide_begin, _end and _percent sit together at 9204 to
         * 9206.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 9204;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 9205;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 9206;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 9207;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 9208;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 9209;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 9210;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9211;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9212;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9213;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 9214;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9215;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9216;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9217;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9218;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9219;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9220;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9221;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 9222;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 9223;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9224;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9225;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 9226;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9227;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 9228;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 9229;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 9230;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 9231;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 9232;
        /**
         * layout_editor_absoluteX (9233) and absoluteY (9234) sit here. The same names are 9117
         * and 9118 in Constraint_ and 9342 and 9343 in ConstraintSet_.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9233;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9234;
        /**
         * The six goneMargin sides follow in ASCII order at 9235 to 9240: Bottom, End, Left,
         * Right, Start, Top.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9235;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9236;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9237;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9238;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9239;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9240;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9241;

        /**
         * ConstraintLayout_placeholder_ holds 9242 and 9243. It follows ConstraintLayout_Layout_
         * because 'L' (76) sorts before 'p' (112), and ConstraintSet_ picks up at 9244.
         */
        public static final int ConstraintLayout_placeholder_content = 9242;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9243;

        /**
         * ConstraintSet_ spans 9244 to 9355 and shares many suffixes with Constraint_ (9022 to
         * 9131), but not at a fixed gap. android_alpha is 9244 against 9022, a gap of 222.
         * android_rotation is 9262 against 9038, a gap of 224, because ConstraintSet_ also holds
         * the two pivot entries at 9260 and 9261.
         */
        public static final int ConstraintSet_android_alpha = 9244;
        public static final int ConstraintSet_android_elevation = 9245;
        public static final int ConstraintSet_android_id = 9246;
        public static final int ConstraintSet_android_layout_height = 9247;
        public static final int ConstraintSet_android_layout_marginBottom = 9248;
        public static final int ConstraintSet_android_layout_marginEnd = 9249;
        public static final int ConstraintSet_android_layout_marginLeft = 9250;
        public static final int ConstraintSet_android_layout_marginRight = 9251;
        public static final int ConstraintSet_android_layout_marginStart = 9252;
        public static final int ConstraintSet_android_layout_marginTop = 9253;
        public static final int ConstraintSet_android_layout_width = 9254;
        public static final int ConstraintSet_android_maxHeight = 9255;
        public static final int ConstraintSet_android_maxWidth = 9256;
        public static final int ConstraintSet_android_minHeight = 9257;
        public static final int ConstraintSet_android_minWidth = 9258;
        public static final int ConstraintSet_android_orientation = 9259;
        /**
         * android_pivotX (9260) and android_pivotY (9261) have no Constraint_ twin. Every shared
         * suffix after them is two further apart than those before them.
         */
        public static final int ConstraintSet_android_pivotX = 9260;
        public static final int ConstraintSet_android_pivotY = 9261;
        public static final int ConstraintSet_android_rotation = 9262;
        public static final int ConstraintSet_android_rotationX = 9263;
        public static final int ConstraintSet_android_rotationY = 9264;
        public static final int ConstraintSet_android_scaleX = 9265;
        public static final int ConstraintSet_android_scaleY = 9266;
        public static final int ConstraintSet_android_transformPivotX = 9267;
        public static final int ConstraintSet_android_transformPivotY = 9268;
        public static final int ConstraintSet_android_translationX = 9269;
        public static final int ConstraintSet_android_translationY = 9270;
        public static final int ConstraintSet_android_translationZ = 9271;
        public static final int ConstraintSet_android_visibility = 9272;
        public static final int ConstraintSet_animate_relativeTo = 9273;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 9274;
        public static final int ConstraintSet_barrierDirection = 9275;
        public static final int ConstraintSet_barrierMargin = 9276;
        public static final int ConstraintSet_chainUseRtl = 9277;
        public static final int ConstraintSet_constraint_referenced_ids = 9278;
        public static final int ConstraintSet_constraint_referenced_tags = 9279;
        /**
         * deriveConstraintsFrom (9280) is a third ConstraintSet_-only entry. From here on the gap
         * to Constraint_ is 225, as drawPath shows: 9281 here, 9056 there.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 9280;
        public static final int ConstraintSet_drawPath = 9281;
        public static final int ConstraintSet_flow_firstHorizontalBias = 9282;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 9283;
        public static final int ConstraintSet_flow_firstVerticalBias = 9284;
        public static final int ConstraintSet_flow_firstVerticalStyle = 9285;
        public static final int ConstraintSet_flow_horizontalAlign = 9286;
        public static final int ConstraintSet_flow_horizontalBias = 9287;
        public static final int ConstraintSet_flow_horizontalGap = 9288;
        public static final int ConstraintSet_flow_horizontalStyle = 9289;
        public static final int ConstraintSet_flow_lastHorizontalBias = 9290;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 9291;
        public static final int ConstraintSet_flow_lastVerticalBias = 9292;
        public static final int ConstraintSet_flow_lastVerticalStyle = 9293;
        public static final int ConstraintSet_flow_maxElementsWrap = 9294;
        public static final int ConstraintSet_flow_verticalAlign = 9295;
        public static final int ConstraintSet_flow_verticalBias = 9296;
        public static final int ConstraintSet_flow_verticalGap = 9297;
    


        /**
         * After the blank lines the run carries on unbroken, with flow_verticalStyle at 9298
         * following flow_verticalGap at 9297. From here each constant sits on its own line with a
         * blank line below it, a layout change with no effect on the values.
         */
        public static final int ConstraintSet_flow_verticalStyle = 9298;

        public static final int ConstraintSet_flow_wrapMode = 9299;

        /**
         * ConstraintSet_ has no layoutDescription, so its layout_ entries follow flow_wrapMode
         * (9299) directly. layout_constrainedHeight is 9300 here and 9075 in Constraint_, the same
         * gap of 225.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 9300;

        public static final int ConstraintSet_layout_constrainedWidth = 9301;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 9302;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9303;

        public static final int ConstraintSet_layout_constraintBottom_creator = 9304;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9305;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9306;

        public static final int ConstraintSet_layout_constraintCircle = 9307;

        public static final int ConstraintSet_layout_constraintCircleAngle = 9308;

        public static final int ConstraintSet_layout_constraintCircleRadius = 9309;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 9310;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9311;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9312;

        public static final int ConstraintSet_layout_constraintGuide_begin = 9313;

        public static final int ConstraintSet_layout_constraintGuide_end = 9314;

        public static final int ConstraintSet_layout_constraintGuide_percent = 9315;

        public static final int ConstraintSet_layout_constraintHeight_default = 9316;

        public static final int ConstraintSet_layout_constraintHeight_max = 9317;

        public static final int ConstraintSet_layout_constraintHeight_min = 9318;

        public static final int ConstraintSet_layout_constraintHeight_percent = 9319;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 9320;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9321;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 9322;

        public static final int ConstraintSet_layout_constraintLeft_creator = 9323;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9324;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9325;

        public static final int ConstraintSet_layout_constraintRight_creator = 9326;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9327;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 9328;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 9329;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 9330;

        public static final int ConstraintSet_layout_constraintTag = 9331;

        public static final int ConstraintSet_layout_constraintTop_creator = 9332;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9333;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 9334;

        public static final int ConstraintSet_layout_constraintVertical_bias = 9335;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9336;

        public static final int ConstraintSet_layout_constraintVertical_weight = 9337;

        public static final int ConstraintSet_layout_constraintWidth_default = 9338;

        public static final int ConstraintSet_layout_constraintWidth_max = 9339;

        public static final int ConstraintSet_layout_constraintWidth_min = 9340;

        public static final int ConstraintSet_layout_constraintWidth_percent = 9341;

        public static final int ConstraintSet_layout_editor_absoluteX = 9342;

        public static final int ConstraintSet_layout_editor_absoluteY = 9343;

        public static final int ConstraintSet_layout_goneMarginBottom = 9344;

        public static final int ConstraintSet_layout_goneMarginEnd = 9345;

        public static final int ConstraintSet_layout_goneMarginLeft = 9346;

        public static final int ConstraintSet_layout_goneMarginRight = 9347;

        public static final int ConstraintSet_layout_goneMarginStart = 9348;

        public static final int ConstraintSet_layout_goneMarginTop = 9349;

        /**
         * The motion and transition entries at 9350 to 9355 keep the gap of 225 to their
         * Constraint_ twins at 9125 to 9130. They are unrelated to Transition_pathMotionArc
         * (10481) and to attr transitionEasing (1859) and transitionPathRotate (1862).
         */
        public static final int ConstraintSet_motionProgress = 9350;

        public static final int ConstraintSet_motionStagger = 9351;

        public static final int ConstraintSet_pathMotionArc = 9352;

        public static final int ConstraintSet_pivotAnchor = 9353;

        public static final int ConstraintSet_transitionEasing = 9354;

        public static final int ConstraintSet_transitionPathRotate = 9355;

        /**
         * Constraint_ is listed after ConstraintSet_, yet it holds the lowest numbers of the
         * Constraint groups, 9022 to 9131, because its bare prefix sorts first. It opens with the
         * same android_ suffixes as ConstraintSet_, minus the pivot pair.
         */
        public static final int Constraint_android_alpha = 9022;

        public static final int Constraint_android_elevation = 9023;

        public static final int Constraint_android_id = 9024;

        public static final int Constraint_android_layout_height = 9025;

        public static final int Constraint_android_layout_marginBottom = 9026;

        public static final int Constraint_android_layout_marginEnd = 9027;

        public static final int Constraint_android_layout_marginLeft = 9028;

        public static final int Constraint_android_layout_marginRight = 9029;

        public static final int Constraint_android_layout_marginStart = 9030;

        public static final int Constraint_android_layout_marginTop = 9031;

        public static final int Constraint_android_layout_width = 9032;

        public static final int Constraint_android_maxHeight = 9033;

        public static final int Constraint_android_maxWidth = 9034;

        public static final int Constraint_android_minHeight = 9035;

        public static final int Constraint_android_minWidth = 9036;

        public static final int Constraint_android_orientation = 9037;

        /**
         * android_rotation (9038) follows android_orientation (9037) directly here. In
         * ConstraintSet_ the two pivot entries sit between them, which is where the gap between
         * the groups grows from 222 to 224.
         */
        public static final int Constraint_android_rotation = 9038;

        public static final int Constraint_android_rotationX = 9039;

        public static final int Constraint_android_rotationY = 9040;

        public static final int Constraint_android_scaleX = 9041;

        public static final int Constraint_android_scaleY = 9042;

        public static final int Constraint_android_transformPivotX = 9043;

        public static final int Constraint_android_transformPivotY = 9044;

        public static final int Constraint_android_translationX = 9045;

        public static final int Constraint_android_translationY = 9046;

        public static final int Constraint_android_translationZ = 9047;

        public static final int Constraint_android_visibility = 9048;

        /**
         * animate_relativeTo is 9049 here, 9273 in ConstraintSet_ and 149 in attr.
         */
        public static final int Constraint_animate_relativeTo = 9049;

        public static final int Constraint_barrierAllowsGoneWidgets = 9050;

        public static final int Constraint_barrierDirection = 9051;

        public static final int Constraint_barrierMargin = 9052;

        public static final int Constraint_chainUseRtl = 9053;

        public static final int Constraint_constraint_referenced_ids = 9054;

        public static final int Constraint_constraint_referenced_tags = 9055;

        public static final int Constraint_drawPath = 9056;

        public static final int Constraint_flow_firstHorizontalBias = 9057;

        public static final int Constraint_flow_firstHorizontalStyle = 9058;

        public static final int Constraint_flow_firstVerticalBias = 9059;

        public static final int Constraint_flow_firstVerticalStyle = 9060;

        public static final int Constraint_flow_horizontalAlign = 9061;

        public static final int Constraint_flow_horizontalBias = 9062;

        public static final int Constraint_flow_horizontalGap = 9063;

        public static final int Constraint_flow_horizontalStyle = 9064;

        public static final int Constraint_flow_lastHorizontalBias = 9065;

        public static final int Constraint_flow_lastHorizontalStyle = 9066;

        public static final int Constraint_flow_lastVerticalBias = 9067;

        public static final int Constraint_flow_lastVerticalStyle = 9068;

        public static final int Constraint_flow_maxElementsWrap = 9069;

        public static final int Constraint_flow_verticalAlign = 9070;

        public static final int Constraint_flow_verticalBias = 9071;

        public static final int Constraint_flow_verticalGap = 9072;

        public static final int Constraint_flow_verticalStyle = 9073;

        /**
         * flow_wrapMode is 9074. Like ConstraintSet_, this group has no layoutDescription, so
         * layout_constrainedHeight follows at 9075.
         */
        public static final int Constraint_flow_wrapMode = 9074;

        public static final int Constraint_layout_constrainedHeight = 9075;

        public static final int Constraint_layout_constrainedWidth = 9076;

        public static final int Constraint_layout_constraintBaseline_creator = 9077;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 9078;

        public static final int Constraint_layout_constraintBottom_creator = 9079;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 9080;

        public static final int Constraint_layout_constraintBottom_toTopOf = 9081;

        public static final int Constraint_layout_constraintCircle = 9082;

        public static final int Constraint_layout_constraintCircleAngle = 9083;

        public static final int Constraint_layout_constraintCircleRadius = 9084;

        public static final int Constraint_layout_constraintDimensionRatio = 9085;

        public static final int Constraint_layout_constraintEnd_toEndOf = 9086;

        public static final int Constraint_layout_constraintEnd_toStartOf = 9087;

        public static final int Constraint_layout_constraintGuide_begin = 9088;

        public static final int Constraint_layout_constraintGuide_end = 9089;

        public static final int Constraint_layout_constraintGuide_percent = 9090;

        public static final int Constraint_layout_constraintHeight_default = 9091;

        public static final int Constraint_layout_constraintHeight_max = 9092;

        public static final int Constraint_layout_constraintHeight_min = 9093;

        public static final int Constraint_layout_constraintHeight_percent = 9094;

        public static final int Constraint_layout_constraintHorizontal_bias = 9095;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 9096;

        public static final int Constraint_layout_constraintHorizontal_weight = 9097;

        public static final int Constraint_layout_constraintLeft_creator = 9098;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 9099;

        public static final int Constraint_layout_constraintLeft_toRightOf = 9100;

        public static final int Constraint_layout_constraintRight_creator = 9101;

        public static final int Constraint_layout_constraintRight_toLeftOf = 9102;

        public static final int Constraint_layout_constraintRight_toRightOf = 9103;

        public static final int Constraint_layout_constraintStart_toEndOf = 9104;

        public static final int Constraint_layout_constraintStart_toStartOf = 9105;

        public static final int Constraint_layout_constraintTag = 9106;

        public static final int Constraint_layout_constraintTop_creator = 9107;

        public static final int Constraint_layout_constraintTop_toBottomOf = 9108;

        public static final int Constraint_layout_constraintTop_toTopOf = 9109;

        public static final int Constraint_layout_constraintVertical_bias = 9110;

        public static final int Constraint_layout_constraintVertical_chainStyle = 9111;

        public static final int Constraint_layout_constraintVertical_weight = 9112;

        public static final int Constraint_layout_constraintWidth_default = 9113;

        public static final int Constraint_layout_constraintWidth_max = 9114;

        public static final int Constraint_layout_constraintWidth_min = 9115;

        public static final int Constraint_layout_constraintWidth_percent = 9116;

        public static final int Constraint_layout_editor_absoluteX = 9117;

        public static final int Constraint_layout_editor_absoluteY = 9118;

        public static final int Constraint_layout_goneMarginBottom = 9119;

        public static final int Constraint_layout_goneMarginEnd = 9120;

        public static final int Constraint_layout_goneMarginLeft = 9121;

        public static final int Constraint_layout_goneMarginRight = 9122;

        public static final int Constraint_layout_goneMarginStart = 9123;

        public static final int Constraint_layout_goneMarginTop = 9124;

        /**
         * The motion entries run from 9125 to 9130, each 225 below its ConstraintSet_ twin.
         */
        public static final int Constraint_motionProgress = 9125;

        public static final int Constraint_motionStagger = 9126;

        public static final int Constraint_pathMotionArc = 9127;

        public static final int Constraint_pivotAnchor = 9128;

        public static final int Constraint_transitionEasing = 9129;

        public static final int Constraint_transitionPathRotate = 9130;

        /**
         * visibilityMode (9131) is the top of Constraint_ and has no ConstraintSet_ twin. attr
         * visibilityMode is 1899.
         */
        public static final int Constraint_visibilityMode = 9131;

        /**
         * ControlDistributeLinearLayout_distribute_event stands alone at 9356, just after
         * ConstraintSet_'s 9355. "Cons" sorts before "Cont", which in turn sorts before "Coor".
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 9356;

        /**
         * CoordinatorLayout_Layout_ is listed first but holds 9359 to 9365, above
         * CoordinatorLayout_keylines (9357) and CoordinatorLayout_statusBarBackground (9358),
         * because the prefix with _Layout sorts after its base.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 9359;

        public static final int CoordinatorLayout_Layout_layout_anchor = 9360;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9361;

        public static final int CoordinatorLayout_Layout_layout_behavior = 9362;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9363;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 9364;

        public static final int CoordinatorLayout_Layout_layout_keyline = 9365;

        /**
         * keylines (9357) and statusBarBackground (9358) are the two CoordinatorLayout_ entries.
         * attr holds statusBarBackground at 1640.
         */
        public static final int CoordinatorLayout_keylines = 9357;

        public static final int CoordinatorLayout_statusBarBackground = 9358;

        /**
         * CustomAttribute_ holds 9366 to 9374 and opens with attributeName, which attr holds at
         * 156. The custom value names follow in ASCII order.
         */
        public static final int CustomAttribute_attributeName = 9366;

        public static final int CustomAttribute_customBoolean = 9367;

        public static final int CustomAttribute_customColorDrawableValue = 9368;

        public static final int CustomAttribute_customColorValue = 9369;

        public static final int CustomAttribute_customDimension = 9370;

        public static final int CustomAttribute_customFloatValue = 9371;

        public static final int CustomAttribute_customIntegerValue = 9372;

        public static final int CustomAttribute_customPixelDimension = 9373;

        public static final int CustomAttribute_customStringValue = 9374;

        /**
         * CustomBarView_ holds seven b-prefixed names at 9375 to 9381. attr has the same seven
         * names in the same order at 167 to 173, a gap of 9208 for each.
         */
        public static final int CustomBarView_bContentText = 9375;

        public static final int CustomBarView_bImageUrl = 9376;

        public static final int CustomBarView_bIsChecked = 9377;

        public static final int CustomBarView_bPlaceholder = 9378;

        public static final int CustomBarView_bShowIcon = 9379;

        public static final int CustomBarView_bShowSwitchButton = 9380;

        public static final int CustomBarView_bTitleText = 9381;

        /**
         * DefaultTimeBar_ spans 9382 to 9394 with snake_case suffixes. Several recur in attr at
         * unrelated numbers: ad_marker_color is 9382 here and 126 there, touch_target_height is
         * 9393 and 1844, and unplayed_color is 9394 and 1885.
         */
        public static final int DefaultTimeBar_ad_marker_color = 9382;

        public static final int DefaultTimeBar_ad_marker_width = 9383;

        public static final int DefaultTimeBar_bar_height = 9384;

        public static final int DefaultTimeBar_buffered_color = 9385;

        /**
         * played_ad_marker_color (9386) comes before played_color (9387) because "played_a" sorts
         * before "played_c".
         */
        public static final int DefaultTimeBar_played_ad_marker_color = 9386;

        public static final int DefaultTimeBar_played_color = 9387;

        public static final int DefaultTimeBar_scrubber_color = 9388;

        public static final int DefaultTimeBar_scrubber_disabled_size = 9389;

        public static final int DefaultTimeBar_scrubber_dragged_size = 9390;

        public static final int DefaultTimeBar_scrubber_drawable = 9391;

        public static final int DefaultTimeBar_scrubber_enabled_size = 9392;

        public static final int DefaultTimeBar_touch_target_height = 9393;

        public static final int DefaultTimeBar_unplayed_color = 9394;

        /**
         * DesignTheme_ holds 9395 to 9397. textColorError is 9397 here and 1770 in attr.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 9395;

        public static final int DesignTheme_bottomSheetStyle = 9396;

        public static final int DesignTheme_textColorError = 9397;

        /**
         * DrawerArrowToggle_ spans 9398 to 9405. Its suffixes sit in attr at scattered numbers:
         * arrowHeadLength 154, arrowShaftLength 155, barLength 204, spinBars 1616 and thickness
         * 1788, so each pair has a different gap.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 9398;

        public static final int DrawerArrowToggle_arrowShaftLength = 9399;

        public static final int DrawerArrowToggle_barLength = 9400;

        public static final int DrawerArrowToggle_color = 9401;

        public static final int DrawerArrowToggle_drawableSize = 9402;

        public static final int DrawerArrowToggle_gapBetweenBars = 9403;

        public static final int DrawerArrowToggle_spinBars = 9404;

        public static final int DrawerArrowToggle_thickness = 9405;

        /**
         * DrawerLayout_elevation stands alone at 9406, after DrawerArrowToggle_, because 'A' sorts
         * before 'L'.
         */
        public static final int DrawerLayout_elevation = 9406;

        /**
         * ExpandableLayout_ holds android_orientation at 9407, then three el_ entries at 9408 to
         * 9410.
         */
        public static final int ExpandableLayout_android_orientation = 9407;

        public static final int ExpandableLayout_el_duration = 9408;

        public static final int ExpandableLayout_el_expanded = 9409;

        public static final int ExpandableLayout_el_parallax = 9410;

        /**
         * ExpandableTextView_ spans 9411 to 9417. animAlphaStart and animDuration appear in attr
         * as 145 and 146.
         */
        public static final int ExpandableTextView_animAlphaStart = 9411;

        public static final int ExpandableTextView_animDuration = 9412;

        public static final int ExpandableTextView_collapseDrawable = 9413;

        public static final int ExpandableTextView_collapseText = 9414;

        public static final int ExpandableTextView_expandDrawable = 9415;

        public static final int ExpandableTextView_expandText = 9416;

        public static final int ExpandableTextView_maxCollapsedLines = 9417;

        /**
         * The two ExtendedFloatingActionButton_Behavior_Layout_ entries are listed first but hold
         * 9425 and 9426, above the rest of the group at 9418 to 9424.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9425;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9426;

        /**
         * ExtendedFloatingActionButton_ holds 9418 to 9424 in name order, from collapsedSize to
         * shrinkMotionSpec. attr holds shrinkMotionSpec at 1589.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 9418;

        public static final int ExtendedFloatingActionButton_elevation = 9419;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 9420;

        public static final int ExtendedFloatingActionButton_extendStrategy = 9421;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 9422;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 9423;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9424;

        /**
         * Fade_fadingMode sits at 9427, between the Extended group's 9426 and
         * FloatingActionButton_'s 9428. "Extended" sorts before "Fade", and "Fade" sorts before
         * "Floating" because 'a' comes before 'l'.
         */
        public static final int Fade_fadingMode = 9427;

        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is listed first but holds 9452,
         * above the whole FloatingActionButton_ run. Its counterpart in the Extended group is
         * 9425.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9452;

        /**
         * FloatingActionButton_ spans 9428 to 9451, from android_enabled up to useCompatPadding.
         */
        public static final int FloatingActionButton_android_enabled = 9428;

        public static final int FloatingActionButton_backgroundTint = 9429;

        public static final int FloatingActionButton_backgroundTintMode = 9430;

        public static final int FloatingActionButton_borderWidth = 9431;

        public static final int FloatingActionButton_elevation = 9432;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 9433;

        /**
         * fabCustomSize (9434) and fabSize (9435) come before the fab_ entries because 'C' and 'S'
         * sort before '_'. fabSize (9435) and fab_size (9440) are two separate constants whose
         * names differ only by case and an underscore.
         */
        public static final int FloatingActionButton_fabCustomSize = 9434;

        public static final int FloatingActionButton_fabSize = 9435;

        /**
         * The fab_ entries take 9436 to 9442. FloatingActionsMenu_'s fab_addButton entries, at
         * 9453 onward, are a separate run.
         */
        public static final int FloatingActionButton_fab_colorDisabled = 9436;

        public static final int FloatingActionButton_fab_colorNormal = 9437;

        public static final int FloatingActionButton_fab_colorPressed = 9438;

        public static final int FloatingActionButton_fab_icon = 9439;

        public static final int FloatingActionButton_fab_size = 9440;

        public static final int FloatingActionButton_fab_stroke_visible = 9441;

        public static final int FloatingActionButton_fab_title = 9442;

        public static final int FloatingActionButton_hideMotionSpec = 9443;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9444;

        public static final int FloatingActionButton_maxImageSize = 9445;

        public static final int FloatingActionButton_pressedTranslationZ = 9446;

        public static final int FloatingActionButton_rippleColor = 9447;

        public static final int FloatingActionButton_shapeAppearance = 9448;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 9449;

        public static final int FloatingActionButton_showMotionSpec = 9450;

        public static final int FloatingActionButton_useCompatPadding = 9451;

        /**
         * FloatingActionsMenu_ holds 9453 to 9460. It follows FloatingActionButton_ because, after
         * "FloatingAction", 'B' (66) sorts before 's' (115).
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 9453;

        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 9454;

        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 9455;

        public static final int FloatingActionsMenu_fab_addButtonSize = 9456;

        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 9457;

        public static final int FloatingActionsMenu_fab_expandDirection = 9458;

        public static final int FloatingActionsMenu_fab_labelStyle = 9459;

        public static final int FloatingActionsMenu_fab_labelsPosition = 9460;

        /**
         * FlowLayout_Layout_android_layout_gravity is listed first but holds 9464, above
         * FlowLayout_'s own three entries at 9461 to 9463.
         */
        public static final int FlowLayout_Layout_android_layout_gravity = 9464;

        public static final int FlowLayout_android_gravity = 9461;

        public static final int FlowLayout_itemSpacing = 9462;

        public static final int FlowLayout_lineSpacing = 9463;

        /**
         * FontFamilyFont_ is listed before FontFamily_ but holds 9472 to 9481, above FontFamily_'s
         * 9465 to 9471. Each bare suffix sits exactly five above its android_ twin, for example
         * android_font 9472 and font 9477. attr ttcIndex is 1868.
         */
        public static final int FontFamilyFont_android_font = 9472;

        public static final int FontFamilyFont_android_fontStyle = 9473;

        public static final int FontFamilyFont_android_fontVariationSettings = 9474;

        public static final int FontFamilyFont_android_fontWeight = 9475;

        public static final int FontFamilyFont_android_ttcIndex = 9476;

        public static final int FontFamilyFont_font = 9477;

        public static final int FontFamilyFont_fontStyle = 9478;

        public static final int FontFamilyFont_fontVariationSettings = 9479;

        public static final int FontFamilyFont_fontWeight = 9480;

        public static final int FontFamilyFont_ttcIndex = 9481;

        /**
         * FontFamily_ holds seven fontProvider entries at 9465 to 9471 in name order.
         */
        public static final int FontFamily_fontProviderAuthority = 9465;

        public static final int FontFamily_fontProviderCerts = 9466;

        public static final int FontFamily_fontProviderFetchStrategy = 9467;

        public static final int FontFamily_fontProviderFetchTimeout = 9468;

        public static final int FontFamily_fontProviderPackage = 9469;

        public static final int FontFamily_fontProviderQuery = 9470;

        public static final int FontFamily_fontProviderSystemFontFamily = 9471;

        /**
         * ForegroundLinearLayout_ holds 9482 to 9484: android_foreground,
         * android_foregroundGravity, then foregroundInsidePadding.
         */
        public static final int ForegroundLinearLayout_android_foreground = 9482;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 9483;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 9484;

        /**
         * Fragment_ holds 9485 to 9487 and FragmentContainerView_ holds 9488 and 9489.
         * android_name and android_tag each get two numbers. android_id recurs in Constraint
         * (9024), ConstraintSet (9246), State (10234), Transition (10471) and ViewStubCompat
         * (10536).
         */
        public static final int Fragment_android_id = 9485;

        public static final int Fragment_android_name = 9486;

        public static final int Fragment_android_tag = 9487;

        public static final int FragmentContainerView_android_name = 9488;

        public static final int FragmentContainerView_android_tag = 9489;

        /**
         * GenericDraweeHierarchy_ spans 9490 to 9513, and each ScaleType entry follows the image
         * name it pairs with. attr holds actualImageScaleType at 124 and backgroundImage at 177,
         * against 9490 and 9491 here.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 9490;

        public static final int GenericDraweeHierarchy_backgroundImage = 9491;

        public static final int GenericDraweeHierarchy_fadeDuration = 9492;

        public static final int GenericDraweeHierarchy_failureImage = 9493;

        public static final int GenericDraweeHierarchy_failureImageScaleType = 9494;

        public static final int GenericDraweeHierarchy_overlayImage = 9495;

        public static final int GenericDraweeHierarchy_placeholderImage = 9496;

        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 9497;

        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 9498;

        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9499;

        public static final int GenericDraweeHierarchy_progressBarImage = 9500;

        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 9501;

        public static final int GenericDraweeHierarchy_retryImage = 9502;

        public static final int GenericDraweeHierarchy_retryImageScaleType = 9503;

        /**
         * The round entries show ASCII order between cases. roundAsCircle through
         * roundWithOverlayColor take 9504 to 9509. roundedCornerRadius follows at 9510 because 'W'
         * (87) sorts before 'e' (101), and the roundingBorder names take 9511 to 9513 because 'e'
         * sorts before 'i'.
         */
        public static final int GenericDraweeHierarchy_roundAsCircle = 9504;

        public static final int GenericDraweeHierarchy_roundBottomLeft = 9505;

        public static final int GenericDraweeHierarchy_roundBottomRight = 9506;

        public static final int GenericDraweeHierarchy_roundTopLeft = 9507;

        public static final int GenericDraweeHierarchy_roundTopRight = 9508;

        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 9509;

        public static final int GenericDraweeHierarchy_roundedCornerRadius = 9510;

        public static final int GenericDraweeHierarchy_roundingBorderColor = 9511;

        public static final int GenericDraweeHierarchy_roundingBorderPadding = 9512;

        /**
         * roundingBorderWidth, at 9513, is the last value before the numbering resumes at 10207 on
         * Snackbar_snackbarButtonStyle.
         */
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 9513;

  

    /**
     * The indentation drops here, but styleable is still open, so every constant from this line to
     * ViewfinderView_scannerAnimationDelay belongs to R2.styleable. Snackbar_ holds 10207 to
     * 10209. attr holds the same three names at 1608 to 1610, a gap of 8599.
     */
    public static final int Snackbar_snackbarButtonStyle = 10207;

    public static final int Snackbar_snackbarStyle = 10208;

    public static final int Snackbar_snackbarTextViewStyle = 10209;

    /**
     * SnackbarLayout_ runs from 10214 to 10219. No constant in R2 holds 10210 to 10213, so the
     * last Snackbar_ value and the first SnackbarLayout_ value are five apart rather than one.
     */
    public static final int SnackbarLayout_backgroundTint = 10214;

    public static final int SnackbarLayout_backgroundTintMode = 10215;

    public static final int SnackbarLayout_elevation = 10216;

    public static final int SnackbarLayout_maxActionInlineWidth = 10217;

    public static final int SnackbarLayout_shapeAppearance = 10218;

    public static final int SnackbarLayout_shapeAppearanceOverlay = 10219;

    /**
     * SortButton_ holds 10220 to 10223, and attr holds the same four names at 1611 to 1614, a
     * steady gap of 8609.
     */
    public static final int SortButton_sortButtonArrow = 10220;

    public static final int SortButton_sortButtonText = 10221;

    public static final int SortButton_sortButtonTextColor = 10222;

    public static final int SortButton_sortButtonTextSize = 10223;

    /**
     * Spinner_ spans 10224 to 10233, with its four android_ entries first. Spinner_popupTheme is
     * 10231, separate from ActionBar_popupTheme (8581) and Toolbar_popupTheme (10438).
     */
    public static final int Spinner_android_dropDownWidth = 10224;

    public static final int Spinner_android_entries = 10225;

    public static final int Spinner_android_popupBackground = 10226;

    public static final int Spinner_android_prompt = 10227;

    public static final int Spinner_dropDownResource = 10228;

    public static final int Spinner_itemDatas = 10229;

    public static final int Spinner_onItemSelectedCommand = 10230;

    public static final int Spinner_popupTheme = 10231;

    public static final int Spinner_resource = 10232;

    public static final int Spinner_valueReply = 10233;

    /**
     * State_ holds 10234 and 10235. State_constraints (10235) and Variant_constraints (10501) are
     * separate constants.
     */
    public static final int State_android_id = 10234;

    public static final int State_constraints = 10235;

    /**
     * StateListDrawable_ holds 10236 to 10241. StateListDrawableItem_android_drawable (10242) and
     * StateSet_defaultState (10243) follow immediately, in ASCII order of their prefixes.
     */
    public static final int StateListDrawable_android_constantSize = 10236;

    public static final int StateListDrawable_android_dither = 10237;

    public static final int StateListDrawable_android_enterFadeDuration = 10238;

    public static final int StateListDrawable_android_exitFadeDuration = 10239;

    public static final int StateListDrawable_android_variablePadding = 10240;

    public static final int StateListDrawable_android_visible = 10241;

    public static final int StateListDrawableItem_android_drawable = 10242;

    public static final int StateSet_defaultState = 10243;

    /**
     * SwipeRefreshLayout_ holds onRefreshCommand at 10244 and refreshing at 10245.
     */
    public static final int SwipeRefreshLayout_onRefreshCommand = 10244;

    public static final int SwipeRefreshLayout_refreshing = 10245;

    /**
     * Switch_ holds 10246 and 10247. attr switchState is 1692.
     */
    public static final int Switch_onCheckedChangeCommand = 10246;

    public static final int Switch_switchState = 10247;

    /**
     * SwitchButton_ spans 10248 to 10265, eighteen sb_-prefixed entries in name order.
     */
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

    /**
     * SwitchCompat_ spans 10266 to 10279. Its switchPadding (10272) differs from
     * SwitchView_switchPadding (10287) and attr switchPadding (1691). Its thumbTint (10275) and
     * track (10277) likewise differ from attr thumbTint (1799) and attr track (1845).
     */
    public static final int SwitchCompat_android_textOff = 10266;

    public static final int SwitchCompat_android_textOn = 10267;

    public static final int SwitchCompat_android_thumb = 10268;

    public static final int SwitchCompat_showText = 10269;

    public static final int SwitchCompat_splitTrack = 10270;

    public static final int SwitchCompat_switchMinWidth = 10271;

    public static final int SwitchCompat_switchPadding = 10272;

    public static final int SwitchCompat_switchTextAppearance = 10273;

    public static final int SwitchCompat_thumbTextPadding = 10274;

    public static final int SwitchCompat_thumbTint = 10275;

    public static final int SwitchCompat_thumbTintMode = 10276;

    public static final int SwitchCompat_track = 10277;

    public static final int SwitchCompat_trackTint = 10278;

    public static final int SwitchCompat_trackTintMode = 10279;

    /**
     * SwitchMaterial_useMaterialThemeColors stands alone at 10280, while attr holds the same name
     * at 1889.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 10280;

    /**
     * SwitchView_ spans 10281 to 10292. Its textLeft (10288), textRight (10290) and time (10292)
     * appear in attr as 1781, 1784 and 1810.
     */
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

    /**
     * TabItem_ holds three android_ entries at 10293 to 10295. android_text also appears as
     * Chip_android_text (8933) and Tooltip_android_text (10455).
     */
    public static final int TabItem_android_icon = 10293;

    public static final int TabItem_android_layout = 10294;

    public static final int TabItem_android_text = 10295;

    /**
     * TabLayout_ spans 10296 to 10322 and tracks attr's tab names with a shrinking gap.
     * tabBackground through tabRippleColor sit 8601 above attr. tabSelectedTextAppearance and
     * tabSelectedTextColor sit 8600 above, and the last three sit 8599 above, because attr also
     * holds tabSecondaryStyle (1717) and tabStyle (1720).
     */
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

    /**
     * tabRippleColor is 10317 against attr 1716, a gap of 8601. The next entry,
     * tabSelectedTextAppearance at 10318, is only 8600 above attr's 1718.
     */
    public static final int TabLayout_tabRippleColor = 10317;

    public static final int TabLayout_tabSelectedTextAppearance = 10318;

    public static final int TabLayout_tabSelectedTextColor = 10319;

    public static final int TabLayout_tabTextAppearance = 10320;

    public static final int TabLayout_tabTextColor = 10321;

    public static final int TabLayout_tabUnboundedRipple = 10322;

    /**
     * TextAppearance_ holds 10323 to 10338. Its twelve android_ entries come first (10323 to
     * 10334), followed by fontFamily, fontVariationSettings, textAllCaps and textLocale.
     */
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

    public static final int TextAppearance_fontFamily = 10335;

    public static final int TextAppearance_fontVariationSettings = 10336;

    public static final int TextAppearance_textAllCaps = 10337;

    public static final int TextAppearance_textLocale = 10338;

    /**
     * TextInputEditText_textInputLayoutFocusedRectEnabled stands alone at 10339, while attr holds
     * the same name at 1776.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10339;

    /**
     * TextInputLayout_ spans 10340 to 10413, the longest run after the jump to 10207. Its seven
     * android_ entries take 10340 to 10346.
     */
    public static final int TextInputLayout_android_enabled = 10340;

    public static final int TextInputLayout_android_hint = 10341;

    public static final int TextInputLayout_android_maxEms = 10342;

    public static final int TextInputLayout_android_maxWidth = 10343;

    public static final int TextInputLayout_android_minEms = 10344;

    public static final int TextInputLayout_android_minWidth = 10345;

    public static final int TextInputLayout_android_textColorHint = 10346;

    /**
     * The box entries run from 10347 to 10357. The four corner radii sort as BottomEnd,
     * BottomStart, TopEnd, TopStart, not in the order the corners are usually read.
     */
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

    /**
     * The counter entries run from 10358 to 10363. counterEnabled and counterMaxLength come before
     * the appearance and color names.
     */
    public static final int TextInputLayout_counterEnabled = 10358;

    public static final int TextInputLayout_counterMaxLength = 10359;

    public static final int TextInputLayout_counterOverflowTextAppearance = 10360;

    public static final int TextInputLayout_counterOverflowTextColor = 10361;

    public static final int TextInputLayout_counterTextAppearance = 10362;

    public static final int TextInputLayout_counterTextColor = 10363;

    public static final int TextInputLayout_cursorColor = 10364;

    public static final int TextInputLayout_cursorErrorColor = 10365;

    /**
     * endIcon has eight entries (10366 to 10373), while startIcon has seven (10404 to 10410),
     * lacking a Mode entry. The pairs are 38 apart up to MinSize and 37 apart from ScaleType
     * onward: endIconScaleType is 10371 and startIconScaleType is 10408.
     */
    public static final int TextInputLayout_endIconCheckable = 10366;

    public static final int TextInputLayout_endIconContentDescription = 10367;

    public static final int TextInputLayout_endIconDrawable = 10368;

    public static final int TextInputLayout_endIconMinSize = 10369;

    public static final int TextInputLayout_endIconMode = 10370;

    public static final int TextInputLayout_endIconScaleType = 10371;

    public static final int TextInputLayout_endIconTint = 10372;

    public static final int TextInputLayout_endIconTintMode = 10373;

    /**
     * The error entries run from 10374 to 10381, from errorAccessibilityLiveRegion to
     * errorTextColor.
     */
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

    /**
     * The five passwordToggle entries sit together at 10391 to 10395.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 10391;

    public static final int TextInputLayout_passwordToggleDrawable = 10392;

    public static final int TextInputLayout_passwordToggleEnabled = 10393;

    public static final int TextInputLayout_passwordToggleTint = 10394;

    public static final int TextInputLayout_passwordToggleTintMode = 10395;

    /**
     * placeholderText (10396), prefixText (10399) and suffixText (10411) each head a trio made of
     * the text, its appearance and its color.
     */
    public static final int TextInputLayout_placeholderText = 10396;

    public static final int TextInputLayout_placeholderTextAppearance = 10397;

    public static final int TextInputLayout_placeholderTextColor = 10398;

    public static final int TextInputLayout_prefixText = 10399;

    public static final int TextInputLayout_prefixTextAppearance = 10400;

    public static final int TextInputLayout_prefixTextColor = 10401;

    public static final int TextInputLayout_shapeAppearance = 10402;

    public static final int TextInputLayout_shapeAppearanceOverlay = 10403;

    /**
     * The seven startIcon entries (10404 to 10410) match attr's startIcon names at 1624 to 1630, a
     * steady gap of 8780.
     */
    public static final int TextInputLayout_startIconCheckable = 10404;

    public static final int TextInputLayout_startIconContentDescription = 10405;

    public static final int TextInputLayout_startIconDrawable = 10406;

    public static final int TextInputLayout_startIconMinSize = 10407;

    public static final int TextInputLayout_startIconScaleType = 10408;

    public static final int TextInputLayout_startIconTint = 10409;

    public static final int TextInputLayout_startIconTintMode = 10410;

    /**
     * suffixText, suffixTextAppearance and suffixTextColor (10411 to 10413) sit 8726 above their
     * attr twins at 1685 to 1687.
     */
    public static final int TextInputLayout_suffixText = 10411;

    public static final int TextInputLayout_suffixTextAppearance = 10412;

    public static final int TextInputLayout_suffixTextColor = 10413;

    /**
     * TextView_ holds 10414 to 10417. afterTextChangedCommand appears in attr at 130 and
     * textChanged at 1768.
     */
    public static final int TextView_afterTextChangedCommand = 10414;

    public static final int TextView_beforeTextChangedCommand = 10415;

    public static final int TextView_onTextChangedCommand = 10416;

    public static final int TextView_textChanged = 10417;

    /**
     * ThemeEnforcement_ holds 10418 to 10420, with android_textAppearance first.
     */
    public static final int ThemeEnforcement_android_textAppearance = 10418;

    public static final int ThemeEnforcement_enforceMaterialTheme = 10419;

    public static final int ThemeEnforcement_enforceTextAppearance = 10420;

    /**
     * Toolbar_ spans 10421 to 10450 and opens with android_gravity and android_minHeight.
     */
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

    /**
     * The titleMargin family (10443 to 10448) sits 8625 above attr's 1818 to 1823. titleMargins
     * comes last because 'T' (84) in titleMarginTop sorts before 's' (115).
     */
    public static final int Toolbar_titleMargin = 10443;

    public static final int Toolbar_titleMarginBottom = 10444;

    public static final int Toolbar_titleMarginEnd = 10445;

    public static final int Toolbar_titleMarginStart = 10446;

    public static final int Toolbar_titleMarginTop = 10447;

    public static final int Toolbar_titleMargins = 10448;

    /**
     * titleTextAppearance (10449) and titleTextColor (10450) sit only 8624 above attr's 1825 and
     * 1826, because attr holds titlePositionInterpolator at 1824 between them.
     */
    public static final int Toolbar_titleTextAppearance = 10449;

    public static final int Toolbar_titleTextColor = 10450;

    /**
     * Tooltip_ holds 10451 to 10458. backgroundTint is 10458 here and 185 in attr.
     */
    public static final int Tooltip_android_layout_margin = 10451;

    public static final int Tooltip_android_minHeight = 10452;

    public static final int Tooltip_android_minWidth = 10453;

    public static final int Tooltip_android_padding = 10454;

    public static final int Tooltip_android_text = 10455;

    public static final int Tooltip_android_textAppearance = 10456;

    public static final int Tooltip_android_textColor = 10457;

    public static final int Tooltip_backgroundTint = 10458;

    /**
     * Transform_ holds eleven android_ suffixes at 10459 to 10469. All eleven also occur in
     * Constraint_ at other numbers; elevation, for example, is 9023 there.
     */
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
     * Transition_ spans 10470 to 10485 and carries both forms of two names. android_duration is
     * 10470 and duration is 10476; android_interpolator is 10472 and interpolator is 10477.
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

    /**
     * TransitionManager_ holds 10486 to 10488 and TransitionSet_transitionOrdering sits at 10489.
     * attr holds toScene at 1829 and transitionOrdering at 1861.
     */
    public static final int TransitionManager_fromScene = 10486;

    public static final int TransitionManager_toScene = 10487;

    public static final int TransitionManager_transition = 10488;

    public static final int TransitionSet_transitionOrdering = 10489;

    /**
     * TransitionTarget_ holds three exclude entries and then three target entries at 10490 to
     * 10495. The target names sit 8769 above attr targetClass, targetId and targetName (1724 to
     * 1726).
     */
    public static final int TransitionTarget_excludeClass = 10490;

    public static final int TransitionTarget_excludeId = 10491;

    public static final int TransitionTarget_excludeName = 10492;

    public static final int TransitionTarget_targetClass = 10493;

    public static final int TransitionTarget_targetId = 10494;

    public static final int TransitionTarget_targetName = 10495;

    /**
     * UnderlinePageIndicator_ holds 10496 to 10500, with android_background first.
     */
    public static final int UnderlinePageIndicator_android_background = 10496;

    public static final int UnderlinePageIndicator_fadeDelay = 10497;

    public static final int UnderlinePageIndicator_fadeLength = 10498;

    public static final int UnderlinePageIndicator_fades = 10499;

    public static final int UnderlinePageIndicator_selectedColor = 10500;

    /**
     * Variant_ holds constraints at 10501 and four region_ bounds at 10502 to 10505.
     */
    public static final int Variant_constraints = 10501;

    public static final int Variant_region_heightLessThan = 10502;

    public static final int Variant_region_heightMoreThan = 10503;

    public static final int Variant_region_widthLessThan = 10504;

    public static final int Variant_region_widthMoreThan = 10505;

    /**
     * View_ spans 10506 to 10516 and holds two theme entries: android_theme at 10507 and theme at
     * 10516. attr theme (1787) and color theme (2930) add two more numbers for the same name.
     */
    public static final int View_android_focusable = 10506;

    public static final int View_android_theme = 10507;

    public static final int View_currentView = 10508;

    public static final int View_isThrottleFirst = 10509;

    public static final int View_onClickCommand = 10510;

    public static final int View_onFocusChangeCommand = 10511;

    public static final int View_onLongClickCommand = 10512;

    public static final int View_onTouchCommand = 10513;

    /**
     * View_paddingEnd (10514) and View_paddingStart (10515) are separate from
     * ConstraintLayout_Layout_android_paddingEnd (9159) and android_paddingStart (9162).
     */
    public static final int View_paddingEnd = 10514;

    public static final int View_paddingStart = 10515;

    public static final int View_theme = 10516;

    /**
     * ViewBackgroundHelper_ holds 10517 to 10519: android_background, backgroundTint and
     * backgroundTintMode.
     */
    public static final int ViewBackgroundHelper_android_background = 10517;

    public static final int ViewBackgroundHelper_backgroundTint = 10518;

    public static final int ViewBackgroundHelper_backgroundTintMode = 10519;

    /**
     * ViewGroup_ holds itemView at 10520 and observableList at 10521.
     */
    public static final int ViewGroup_itemView = 10520;

    public static final int ViewGroup_observableList = 10521;

    /**
     * ViewPager_ spans 10522 to 10528. Its adapter, itemView and items entries repeat AdapterView_
     * suffixes at unrelated numbers.
     */
    public static final int ViewPager_adapter = 10522;

    public static final int ViewPager_itemView = 10523;

    public static final int ViewPager_items = 10524;

    public static final int ViewPager_onPageScrollStateChangedCommand = 10525;

    public static final int ViewPager_onPageScrolledCommand = 10526;

    public static final int ViewPager_onPageSelectedCommand = 10527;

    public static final int ViewPager_pageTitles = 10528;

    /**
     * ViewPager2_android_orientation sits at 10529, between ViewPager_ (10528) and
     * ViewPagerIndicator_ (10530), because '2' (50) sorts before 'I' (73).
     */
    public static final int ViewPager2_android_orientation = 10529;

    /**
     * ViewPagerIndicator_ holds six vpi entries at 10530 to 10535, each 8629 above the attr entry
     * of the same name at 1901 to 1906.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 10530;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 10531;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 10532;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 10533;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 10534;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 10535;

    /**
     * ViewStubCompat_ holds 10536 to 10538 and precedes ViewfinderView_ because 'S' (83) sorts
     * before 'f' (102).
     */
    public static final int ViewStubCompat_android_id = 10536;

    public static final int ViewStubCompat_android_inflatedId = 10537;

    public static final int ViewStubCompat_android_layout = 10538;

    /**
     * ViewfinderView_ spans 10539 to 10576. Most names from cornerColor onward have a twin with an
     * extra prefix further down, but the twins are not a fixed distance apart. cornerColor is
     * 10539 against its twin at 10558 (19 apart), while frameColor is 10542 against 10559 (17
     * apart).
     */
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
     * The prefixed twins take 10558 to 10575 in their own name order. showResultPoint (10573) has
     * no unprefixed twin in this group, though attr holds showResultPoint at 1583.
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
     * scannerAnimationDelay is the last and highest styleable value, 10576. It follows the
     * prefixed entries because, after "scan", 'k' sorts before 'n'.
     */
    public static final int ViewfinderView_scannerAnimationDelay = 10576;
  }


/**
 * style sits at column zero but is still nested in R2. It holds 8414 to 8558, ending one below
 * styleable's first value, 8559. Its lines use tabs and no spaces around '=', which changes
 * nothing about the values.
 */
public static final class style {
		/**
		 * The first twelve lines are not in value order. address_edit_item is 8546, and
		 * activityAnimation, listed fifth, holds 8545. By value the lowercase names run
		 * activityAnimation, the address and cash pairs, style_base, the five ucrop entries, then
		 * the three video entries up to 8558.
		 */
		public static final int address_edit_item=8546;
		public static final int address_edit_title=8547;
		public static final int cash_edit_item=8548;
		public static final int cash_edit_title=8549;
		public static final int activityAnimation=8545;
		public static final int video_style_dialog_progress=8557;

		public static final int style_base=8550;
		public static final int video_popup_toast_anim=8556;
		public static final int ucrop_ImageViewWidgetIcon=8551;
		public static final int ucrop_TextViewCropAspectRatio=8552;
		public static final int ucrop_TextViewWidgetText=8553;
		public static final int ucrop_WrapperIconState=8554;
		public static final int ucrop_WrapperRotateButton=8555;
		public static final int video_vertical_progressBar=8558;

		/**
		 * The Widget_ entries take 8414 to 8544, below every lowercase name, because uppercase 'W'
		 * sorts before any lowercase letter.
		 */
		public static final int Widget_MaterialComponents_AppBarLayout_Primary=8414;
		public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=8415;
		public static final int Widget_MaterialComponents_AppBarLayout_Surface=8416;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=8417;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=8418;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=8419;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=8420;
		public static final int Widget_MaterialComponents_Badge=8421;
		public static final int Widget_MaterialComponents_BottomAppBar=8422;
		public static final int Widget_MaterialComponents_BottomAppBar_Colored=8423;
		public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=8424;
		public static final int Widget_MaterialComponents_BottomNavigationView=8425;
		public static final int Widget_MaterialComponents_BottomNavigationView_Colored=8426;
		public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=8427;
		public static final int Widget_MaterialComponents_BottomSheet=8428;
		public static final int Widget_MaterialComponents_BottomSheet_Modal=8429;
		public static final int Widget_MaterialComponents_Button=8430;
		public static final int Widget_MaterialComponents_Button_Icon=8431;
		public static final int Widget_MaterialComponents_Button_OutlinedButton=8432;
		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=8433;
		public static final int Widget_MaterialComponents_Button_TextButton=8434;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog=8435;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=8436;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=8437;
		public static final int Widget_MaterialComponents_Button_TextButton_Icon=8438;
		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=8439;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton=8440;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=8441;
		public static final int Widget_MaterialComponents_CardView=8442;
		public static final int Widget_MaterialComponents_CheckedTextView=8443;
		/**
		 * Widget_MaterialComponents_ChipGroup (8444) comes before the Chip_ styles (8445 to 8448)
		 * because 'G' sorts before '_'.
		 */
		public static final int Widget_MaterialComponents_ChipGroup=8444;
		public static final int Widget_MaterialComponents_Chip_Action=8445;
		public static final int Widget_MaterialComponents_Chip_Choice=8446;
		public static final int Widget_MaterialComponents_Chip_Entry=8447;
		public static final int Widget_MaterialComponents_Chip_Filter=8448;
		/**
		 * The CircularProgressIndicator sizes follow name order, not size order: the base name at
		 * 8449, then ExtraSmall 8450, Medium 8451, Small 8452.
		 */
		public static final int Widget_MaterialComponents_CircularProgressIndicator=8449;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=8450;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=8451;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=8452;
		public static final int Widget_MaterialComponents_CollapsingToolbar=8453;
		public static final int Widget_MaterialComponents_CompoundButton_CheckBox=8454;
		public static final int Widget_MaterialComponents_CompoundButton_RadioButton=8455;
		public static final int Widget_MaterialComponents_CompoundButton_Switch=8456;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=8457;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=8458;
		public static final int Widget_MaterialComponents_FloatingActionButton=8459;
		public static final int Widget_MaterialComponents_Light_ActionBar_Solid=8460;
		public static final int Widget_MaterialComponents_LinearProgressIndicator=8461;
		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=8462;
		public static final int Widget_MaterialComponents_MaterialCalendar=8463;
		/**
		 * MaterialCalendar_Day (8464) is followed by DayOfWeekLabel and DayTextView before
		 * Day_Invalid (8467), because 'O' and 'T' sort before '_'.
		 */
		public static final int Widget_MaterialComponents_MaterialCalendar_Day=8464;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=8465;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=8466;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=8467;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=8468;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=8469;
		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=8470;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=8471;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=8472;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=8473;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=8474;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen=8475;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=8476;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=8477;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=8478;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=8479;
		public static final int Widget_MaterialComponents_MaterialCalendar_Item=8480;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=8481;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=8482;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year=8483;
		public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=8484;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=8485;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=8486;
		public static final int Widget_MaterialComponents_MaterialDivider=8487;
		public static final int Widget_MaterialComponents_NavigationRailView=8488;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored=8489;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=8490;
		public static final int Widget_MaterialComponents_NavigationRailView_Compact=8491;
		public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=8492;
		public static final int Widget_MaterialComponents_NavigationView=8493;
		public static final int Widget_MaterialComponents_PopupMenu=8494;
		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=8495;
		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=8496;
		public static final int Widget_MaterialComponents_PopupMenu_Overflow=8497;
		public static final int Widget_MaterialComponents_ProgressIndicator=8498;
		public static final int Widget_MaterialComponents_ShapeableImageView=8499;
		public static final int Widget_MaterialComponents_Slider=8500;
		public static final int Widget_MaterialComponents_Snackbar=8501;
		public static final int Widget_MaterialComponents_Snackbar_FullWidth=8502;
		public static final int Widget_MaterialComponents_Snackbar_TextView=8503;
		public static final int Widget_MaterialComponents_TabLayout=8504;
		public static final int Widget_MaterialComponents_TabLayout_Colored=8505;
		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=8506;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=8507;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=8508;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=8509;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8510;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=8511;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=8512;
		/**
		 * FilledBox_Dense_ExposedDropdownMenu (8513) precedes FilledBox_ExposedDropdownMenu (8514)
		 * because 'D' sorts before 'E'. The OutlinedBox entries at 8517 and 8518 repeat that
		 * order.
		 */
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=8513;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=8514;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=8515;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=8516;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=8517;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=8518;
		public static final int Widget_MaterialComponents_TextView=8519;
		public static final int Widget_MaterialComponents_TimePicker=8520;
		public static final int Widget_MaterialComponents_TimePicker_Button=8521;
		public static final int Widget_MaterialComponents_TimePicker_Clock=8522;
		public static final int Widget_MaterialComponents_TimePicker_Display=8523;
		public static final int Widget_MaterialComponents_TimePicker_Display_Divider=8524;
		public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=8525;
		public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=8526;
		public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=8527;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton=8528;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=8529;
		public static final int Widget_MaterialComponents_Toolbar=8530;
		public static final int Widget_MaterialComponents_Toolbar_Primary=8531;
		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=8532;
		public static final int Widget_MaterialComponents_Toolbar_Surface=8533;
		public static final int Widget_MaterialComponents_Tooltip=8534;
		/**
		 * The Widget_MaterialProgressBar_ entries hold 8535 to 8542, each size followed by its
		 * NoPadding form.
		 */
		public static final int Widget_MaterialProgressBar_ProgressBar=8535;
		public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal=8536;
		public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding=8537;
		public static final int Widget_MaterialProgressBar_ProgressBar_Large=8538;
		public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding=8539;
		public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding=8540;
		public static final int Widget_MaterialProgressBar_ProgressBar_Small=8541;
		public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding=8542;
		/**
		 * Widget_Support_CoordinatorLayout (8543) and Widget_TabPageIndicator (8544) are the last
		 * Widget_ styles. They sit just below activityAnimation at 8545.
		 */
		public static final int Widget_Support_CoordinatorLayout=8543;
		public static final int Widget_TabPageIndicator=8544;

	}

  /**
   * menu holds a single constant, 0x1afb (6907), one above layout's last value 0x1afa and one
   * below plurals. From here on most classes write values as hex literals, which are ordinary int
   * values.
   */
  public static final class menu {
    public static final int ucrop_menu_activity = 0x1afb;
  }


  /**
   * plurals holds two constants, 0x1afc (6908) and 0x1afd (6909). error_over_count shares its name
   * with string error_over_count at 0x1b7c (7036), so callers must qualify it with the right
   * class.
   */
  public static final class plurals {
    public static final int error_over_count = 0x1afc;

    /**
     * mtrl_badge_content_description is 0x1afd (6909). The similarly named string
     * mtrl_badge_numberless_content_description is a separate constant at 0x1bf5 (7157).
     */
    public static final int mtrl_badge_content_description = 0x1afd;
  }


  /**
   * string runs from 0x1afe (6910) to 0x1c9f (7327), starting one above plurals, with names in
   * ASCII order. Because each value is a constant expression, it can serve as a case label. Two
   * labels with the same value in one switch do not compile, and the separate ranges across
   * classes rule that out for any mix of these constants.
   */
  public static final class string {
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

    /**
     * The abc_font_family_ entries run from 0x1b08 to 0x1b13. body_1 comes before body_2, and
     * display_1 through display_4 sit in numeric name order because the digits are single
     * characters.
     */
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

    /**
     * A base name is always followed directly by its _fzb form. Examples are
     * accessibility_service_name at 0x1b28 and 0x1b29, agreement at 0x1b34 and 0x1b35, login_title
     * at 0x1bc1 and 0x1bc2, and share_pic_tip2 at 0x1c55 and 0x1c56.
     */
    public static final int accessibility_service_desc = 0x1b27;

    public static final int accessibility_service_name = 0x1b28;

    public static final int accessibility_service_name_fzb = 0x1b29;

    /**
     * account (0x1b2a) is followed by account_cancellation and its two content entries at 0x1b2b
     * to 0x1b2d. Layout activity_account_cancellation (0x19e1) and id btn_agree_cancellation
     * (20001) are separate constants in other classes.
     */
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

    /**
     * cancel is 0x1b54 (6996) and cancel_task is 0x1b55. Other cancel strings such as
     * dialog_alert_cancel (0x1b72) and mtrl_picker_cancel (0x1c09) are separate constants.
     */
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

    /**
     * The cube_ptr_ entries run from 0x1b60 to 0x1b68 in name order, so hours_ago comes before
     * last_update and minutes_ago.
     */
    public static final int cube_ptr_hours_ago = 0x1b60;

    public static final int cube_ptr_last_update = 0x1b61;

    public static final int cube_ptr_minutes_ago = 0x1b62;

    public static final int cube_ptr_pull_down = 0x1b63;

    public static final int cube_ptr_pull_down_to_refresh = 0x1b64;

    public static final int cube_ptr_refresh_complete = 0x1b65;

    public static final int cube_ptr_refreshing = 0x1b66;

    public static final int cube_ptr_release_to_refresh = 0x1b67;

    public static final int cube_ptr_seconds_ago = 0x1b68;

    /**
     * The customactivityoncrash_ entries fill 0x1b69 to 0x1b71. The error_details entries sit in
     * name order, from the base name to its clipboard_label, close, copied, copy and title forms.
     */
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
     * string error_over_count is 0x1b7c (7036). It is not the plurals constant of the same name,
     * which is 0x1afc (6908).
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

    /**
     * loading (0x1bbe) is one of several loading strings, along with dialog_loading (0x1b75) and
     * list_more_loading (0x1bbd). Each is its own constant.
     */
    public static final int loading = 0x1bbe;

    /**
     * login (0x1bbf) heads login_now, login_title and login_title_fzb, then logout_account
     * (0x1bc3). text_logout (0x1c75) and id tv_logout (20042) are unrelated numbers.
     */
    public static final int login = 0x1bbf;

    public static final int login_now = 0x1bc0;

    public static final int login_title = 0x1bc1;

    public static final int login_title_fzb = 0x1bc2;

    public static final int logout_account = 0x1bc3;

    /**
     * The m3_ strings fill 0x1bc4 to 0x1bd3. The easing names follow text order, so emphasized and
     * its variants come before legacy, linear and standard.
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

    /**
     * This string constant, 0x1bd4 (7124), shares its name with layout
     * material_clock_display_divider at 0x1a64 (6756).
     */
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

    /**
     * The mtrl_checkbox_button_ entries fill 0x1bf6 to 0x1bfd in name order, with the icon_path
     * names before the plain path names.
     */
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

    /**
     * password (0x1c38) is followed by password_toggle_content_description and the four
     * path_password entries. The layout and id classes hold their own password-named constants at
     * unrelated numbers.
     */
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

    /**
     * sure is 0x1c69 (7273) and sure_reset is 0x1c6a. button_sure (0x1b4b) and id tv_sure (20049)
     * are distinct constants.
     */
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

    /**
     * tip_arrangement is 0x1c80 and tip_arrangement2 is 0x1c81. The id class has its own
     * arrangement names (ll_arrangement 20015, iv_select_arrangement 20014, tv_arrangement 20036,
     * tv_worn_arrangement 20052).
     */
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
     * tips (0x1c8f, 7311) comes after tip_refund_amount (0x1c8e) because '_' sorts before 's', so
     * every tip_ name precedes it.
     */
    public static final int tips = 0x1c8f;

    public static final int tips_not_wifi = 0x1c90;

    public static final int tips_not_wifi_cancel = 0x1c91;

    public static final int tips_not_wifi_confirm = 0x1c92;

    /**
     * The two title_favotite_ entries are spelled as written. Code must use that spelling to reach
     * 0x1c93 and 0x1c94.
     */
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
     * This is the highest string value, 0x1c9f (7327).
     */
    public static final int wx_no_pay_tips = 0x1c9f;
  }


    /**
     * layout runs from 0x19c4 (6596) to 0x1afa (6906), starting one above integer's last value
     * 0x19c3. abc_ layouts come first and the rest follow in name order.
     */
    public static final class layout {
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
        /**
         * abc_tooltip is 0x19e0 (6624), while the plain tooltip layout is 0x1adc (6876).
         */
        public static final int abc_tooltip = 0x19e0;
        public static final int activity_account_cancellation = 0x19e1;
        public static final int activity_cellular = 0x19e2;
        public static final int activity_cellular_demo = 0x19e3;
        public static final int activity_container = 0x19e4;
        public static final int activity_forget_password = 0x19e5;
        public static final int activity_h5 = 0x19e6;
        /**
         * activity_login (0x19e7), activity_login2 (0x19e8) and activity_login2_fzb (0x19e9) are
         * consecutive because each name extends the one before it.
         */
        public static final int activity_login = 0x19e7;
        public static final int activity_login2 = 0x19e8;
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
        /**
         * count_down_view (0x1a05) comes before count_view (0x1a06) because 'd' sorts before 'v'.
         * count_view2 and count_view3 follow at 0x1a07 and 0x1a08.
         */
        public static final int count_down_view = 0x1a05;
        public static final int count_view = 0x1a06;
        public static final int count_view2 = 0x1a07;
        public static final int count_view3 = 0x1a08;
        public static final int cube_ptr_classic_default_header = 0x1a09;
        public static final int cube_ptr_simple_loading = 0x1a0a;
        /**
         * custiom_bar_view is spelled as written and sorts before custom_dialog (0x1a0c) because
         * 'i' comes before 'o'. Its value, 0x1a0b, has no tie to the styleable CustomBarView_
         * entries.
         */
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
        /**
         * divider (0x1a43, 6723) and divider_vertical (0x1a44) are layouts. The id entries
         * Divider1 to Divider6 (0x1504 to 0x1509) are separate constants.
         */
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
        public static final int m3_alert_dialog = 0x1a5b;
        public static final int m3_alert_dialog_actions = 0x1a5c;
        public static final int m3_alert_dialog_title = 0x1a5d;
        public static final int m3_auto_complete_simple_item = 0x1a5e;
        public static final int m3_side_sheet_dialog = 0x1a5f;
        public static final int map_bubble = 0x1a60;
        public static final int marker_vehicle = 0x1a61;
        public static final int material_chip_input_combo = 0x1a62;
        public static final int material_clock_display = 0x1a63;
        /**
         * This layout, 0x1a64 (6756), shares its name with string material_clock_display_divider
         * at 0x1bd4 (7124).
         */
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
        public static final int z_loading_view_empty = 0x1af6;
        public static final int z_loading_view_error = 0x1af7;
        public static final int z_loading_view_loading = 0x1af8;
        public static final int zalert_popwindow = 0x1af9;
        /**
         * zxl_capture is the last layout at 0x1afa (6906). menu's single constant follows at
         * 0x1afb.
         */
        public static final int zxl_capture = 0x1afa;
    }


    /**
     * integer runs from 0x197d (6525) to 0x19c3 (6595). No constant in R2 takes a value between
     * the first id run's top, 0x152d (5421), and 0x197d.
     */
    public static final class integer {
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
        /**
         * hide_password_duration is 0x1987 (6535) and show_password_duration is 0x19c1 (6593).
         * Name order, not pairing, sets these values.
         */
        public static final int hide_password_duration = 0x1987;
        public static final int m3_badge_max_number = 0x1988;
        public static final int m3_btn_anim_delay_ms = 0x1989;
        public static final int m3_btn_anim_duration_ms = 0x198a;
        public static final int m3_card_anim_delay_ms = 0x198b;
        public static final int m3_card_anim_duration_ms = 0x198c;
        public static final int m3_chip_anim_duration = 0x198d;
        /**
         * The m3_sys_motion_duration names fill 0x198e to 0x199d in text order, so extra_long1 to
         * 4 come before long, medium and short.
         */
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
        /**
         * mtrl_view_gone (0x19be, 6590), mtrl_view_invisible and mtrl_view_visible hold three
         * consecutive values in name order.
         */
        public static final int mtrl_view_gone = 0x19be;
        public static final int mtrl_view_invisible = 0x19bf;
        public static final int mtrl_view_visible = 0x19c0;
        public static final int show_password_duration = 0x19c1;
        public static final int status_bar_notification_info_maxnum = 0x19c2;
        public static final int ucrop_progress_loading_anim_time = 0x19c3;
    }


    /**
     * The first id run spans 0x1500 (5376) to 0x152d (5421), starting one above drawable's top
     * value 0x14ff. Names that begin with uppercase letters take the lowest values.
     */
    public static final class id {
        public static final int ALT = 0x1500;
        public static final int BOTTOM_END = 0x1501;
        public static final int BOTTOM_START = 0x1502;
        public static final int CTRL = 0x1503;
        public static final int Divider1 = 0x1504;
        public static final int Divider2 = 0x1505;
        public static final int Divider3 = 0x1506;
        public static final int Divider4 = 0x1507;
        public static final int Divider5 = 0x1508;
        public static final int Divider6 = 0x1509;
        public static final int Down = 0x150a;
        public static final int FUNCTION = 0x150b;
        public static final int META = 0x150c;
        /**
         * NO_DEBUG (0x150d) precedes None (0x150e) because uppercase 'O' (79) sorts before
         * lowercase 'o' (111).
         */
        public static final int NO_DEBUG = 0x150d;
        public static final int None = 0x150e;
        public static final int SHIFT = 0x150f;
        public static final int SHOW_ALL = 0x1510;
        public static final int SHOW_PATH = 0x1511;
        public static final int SHOW_PROGRESS = 0x1512;
        public static final int SYM = 0x1513;
        /**
         * SendCodeView (0x1514) and send_code_view (20027) are two distinct ids whose names differ
         * only in style.
         */
        public static final int SendCodeView = 0x1514;
        public static final int SwitchFlavorSpinner = 0x1515;
        public static final int TOP_END = 0x1516;
        public static final int TOP_START = 0x1517;
        public static final int Up = 0x1518;
        public static final int UpAndDown = 0x1519;
        public static final int a_back_img_out = 0x151a;
        public static final int abd_reconnect_ble = 0x151b;
        public static final int accelerate = 0x151c;
        public static final int accessibility_action_clickable_span = 0x151d;
        /**
         * The accessibility_custom_action_ numbers follow text order, not numeric order. _0 is
         * 0x151e (5406) and _1 is 0x151f (5407), then _10 through _19 take 0x1520 to 0x1529. Only
         * after them does _2 appear, at 0x152a (5418).
         */
        public static final int accessibility_custom_action_0 = 0x151e;
        public static final int accessibility_custom_action_1 = 0x151f;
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
        public static final int accessibility_custom_action_2 = 0x152a;
        public static final int accessibility_custom_action_20 = 0x152b;
        public static final int accessibility_custom_action_21 = 0x152c;
        /**
         * accessibility_custom_action_22 is the top of the hex run at 0x152d (5421). The next
         * values in this class are written in decimal, from 20001.
         */
        public static final int accessibility_custom_action_22 = 0x152d;
        // ids the code binds that no generated piece held; distinct values, no switch reads them
        public static final int btn_agree_cancellation = 20001;
        /**
         * The decimal ids hold several similar names with separate values. edit_phone is 20004,
         * et_phone is 20009 and tv_phone is 20044.
         */
        public static final int edit_check_code = 20002;
        public static final int edit_password = 20003;
        public static final int edit_phone = 20004;
        public static final int edit_sms_code = 20005;
        public static final int edit_user_name = 20006;
        /**
         * The et_ inputs and their tv_worn_ counterparts are not a fixed distance apart.
         * et_account_name 20007 and tv_worn_account_name 20051 are 44 apart, while et_password
         * 20008 and tv_worn_password 20053 are 45 apart.
         */
        public static final int et_account_name = 20007;
        public static final int et_password = 20008;
        public static final int et_phone = 20009;
        public static final int et_register_code = 20010;
        public static final int et_sure_password = 20011;
        public static final int iv_back = 20012;
        public static final int iv_remember_pwd = 20013;
        public static final int iv_select_arrangement = 20014;
        public static final int ll_arrangement = 20015;
        public static final int ll_layout_account_password = 20016;
        public static final int ll_layout_phone_login = 20017;
        public static final int ll_login = 20018;
        public static final int ll_pay_type = 20019;
        public static final int log_switchview = 20020;
        public static final int rl_check_update = 20021;
        public static final int rl_contact_the_customer_service = 20022;
        public static final int rl_location_layout = 20023;
        public static final int rl_log_off = 20024;
        public static final int rl_save_log = 20025;
        public static final int rl_update_password = 20026;
        public static final int send_code_view = 20027;
        public static final int show_password = 20028;
        public static final int show_sure_password = 20029;
        /**
         * switchview is 20031 and switchview_msg is 20032. log_switchview (20020) and
         * SwitchFlavorSpinner (0x1515) are separate. No constant in this class takes 20033.
         */
        public static final int switchview = 20031;
        public static final int switchview_msg = 20032;
        /**
         * The tv_ entries fill 20034 to 20056 in name order. tv_worn_ names sit after
         * tv_wechat_login (20050) because "wo" sorts after "we".
         */
        public static final int tv_account_name = 20034;
        public static final int tv_account_password_login = 20035;
        public static final int tv_arrangement = 20036;
        public static final int tv_content1 = 20037;
        public static final int tv_content2 = 20038;
        public static final int tv_forget_password = 20039;
        public static final int tv_go_login = 20040;
        public static final int tv_go_register = 20041;
        public static final int tv_logout = 20042;
        public static final int tv_memo = 20043;
        public static final int tv_phone = 20044;
        public static final int tv_price = 20045;
        public static final int tv_register = 20046;
        public static final int tv_send_code = 20047;
        public static final int tv_sms_login = 20048;
        public static final int tv_sure = 20049;
        public static final int tv_wechat_login = 20050;
        public static final int tv_worn_account_name = 20051;
        public static final int tv_worn_arrangement = 20052;
        public static final int tv_worn_password = 20053;
        public static final int tv_worn_phone = 20054;
        public static final int tv_worn_register_code = 20055;
        public static final int tv_worn_sure_password = 20056;
        /**
         * view_bg holds 20030, between show_sure_password (20029) and switchview (20031), though
         * it is listed after zRecy_list and its name sorts after every tv_ name.
         */
        public static final int view_bg = 20030;
        /**
         * zRecy_list, at 20057, holds the highest value in R2.
         */
        public static final int zRecy_list = 20057;
    }

  /**
   * drawable runs from 0x1413 (5139) to 0x14ff (5375), ending one below id's 0x1500. No constant
   * in R2 takes a value between dimen's top, 0xc2e (3118), and 0x1413.
   */
  public static final class drawable {
    public static final int selector_circle_blue_gray = 0x1413;
    public static final int selector_down_img = 0x1414;
    public static final int selector_filter_type_select = 0x1415;
    public static final int selector_left_img = 0x1416;
    /**
     * selector_password is 0x1417. selector_remember_password (0x1419) is followed directly by its
     * _fzb form (0x141a).
     */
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
     * The letters and digits inside shape_ names belong to the names only; the values simply
     * follow text order. shape_262626_corners_4 (0x1420) is the lowest shape_ entry because digits
     * sort before letters.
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
    public static final int shape_rectange_0000_5_stroke_e8e9ed = 0x143b;
    public static final int shape_rectangle_0000_10_solid_f5f5f5 = 0x143c;
    public static final int shape_rectangle_0000_10_solid_ffffff = 0x143d;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001 = 0x143e;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac = 0x143f;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41 = 0x1440;
    public static final int shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23 = 0x1441;
    public static final int shape_rectangle_0000_14_linear_gradient_ff5555_ff3838 = 0x1442;
    public static final int shape_rectangle_0000_15_solid_4a94fd = 0x1443;
    public static final int shape_rectangle_0000_15_solid_999999 = 0x1444;
    public static final int shape_rectangle_0000_16_solid_f2f2f2 = 0x1445;
    public static final int shape_rectangle_0000_16_stroke_fc4260_1_sloid_1afc4260 = 0x1446;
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
    public static final int vpi__tab_indicator = 0x14f5;
    public static final int vpi__tab_selected_focused_holo = 0x14f6;
    public static final int vpi__tab_selected_holo = 0x14f7;
    public static final int vpi__tab_selected_pressed_holo = 0x14f8;
    public static final int vpi__tab_unselected_focused_holo = 0x14f9;
    public static final int vpi__tab_unselected_holo = 0x14fa;
    public static final int vpi__tab_unselected_pressed_holo = 0x14fb;
    public static final int z_loading_progress_bar_drawable = 0x14fc;
    public static final int zxl_torch_off = 0x14fd;
    public static final int zxl_torch_on = 0x14fe;
    public static final int zxl_torch_selector = 0x14ff;
  }


  public static final class dimen {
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
    public static final int abc_text_size_medium_material = 0xc00;
    public static final int abc_text_size_menu_header_material = 0xc01;
    public static final int abc_text_size_menu_material = 0xc02;
    public static final int abc_text_size_small_material = 0xc03;
    public static final int abc_text_size_subhead_material = 0xc04;
    public static final int abc_text_size_subtitle_material_toolbar = 0xc05;
    public static final int abc_text_size_title_material = 0xc06;
    public static final int abc_text_size_title_material_toolbar = 0xc07;
    public static final int album_item_height = 0xc08;
    public static final int appcompat_dialog_background_inset = 0xc09;
    public static final int brightness_icon = 0xc0a;
    public static final int cardview_compat_inset_shadow = 0xc0b;
    public static final int cardview_default_elevation = 0xc0c;
    public static final int cardview_default_radius = 0xc0d;
    public static final int circular_progress_border = 0xc0e;
    public static final int clock_face_margin_start = 0xc0f;
    public static final int common_page_margin = 0xc10;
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
    public static final int common_page_margin_41 = 0xc2d;
    public static final int common_page_margin_42 = 0xc2e;
  }

	public static final class attr {
		public static final int actionBarDivider=85;
		public static final int actionBarItemBackground=86;
		public static final int actionBarPopupTheme=87;
		public static final int actionBarSize=88;
		public static final int actionBarSplitStyle=89;
		public static final int actionBarStyle=90;
		public static final int actionBarTabBarStyle=91;
		public static final int actionBarTabStyle=92;
		public static final int actionBarTabTextStyle=93;
		public static final int actionBarTheme=94;
		public static final int actionBarWidgetTheme=95;
		public static final int actionButtonStyle=96;
		public static final int actionDropDownStyle=97;
		public static final int actionLayout=98;
		public static final int actionMenuTextAppearance=99;
		public static final int actionMenuTextColor=100;
		public static final int actionModeBackground=101;
		public static final int actionModeCloseButtonStyle=102;
		public static final int actionModeCloseContentDescription=103;
		public static final int actionModeCloseDrawable=104;
		public static final int actionModeCopyDrawable=105;
		public static final int actionModeCutDrawable=106;
		public static final int actionModeFindDrawable=107;
		public static final int actionModePasteDrawable=108;
		public static final int actionModePopupWindowStyle=109;
		public static final int actionModeSelectAllDrawable=110;
		public static final int actionModeShareDrawable=111;
		public static final int actionModeSplitBackground=112;
		public static final int actionModeStyle=113;
		public static final int actionModeTheme=114;
		public static final int actionModeWebSearchDrawable=115;
		public static final int actionOverflowButtonStyle=116;
		public static final int actionOverflowMenuStyle=117;
		public static final int actionProviderClass=118;
		public static final int actionTextColorAlpha=119;
		public static final int actionViewClass=120;
		public static final int activeIndicatorLabelPadding=121;
		public static final int activityChooserViewStyle=122;
		public static final int actualImageResource=123;
		public static final int actualImageScaleType=124;
		public static final int actualImageUri=125;
		public static final int ad_marker_color=126;
		public static final int ad_marker_width=127;
		public static final int adapter=128;
		public static final int addElevationShadow=129;
		public static final int afterTextChangedCommand=130;
		public static final int album_dropdown_count_color=131;
		public static final int album_dropdown_title_color=132;
		public static final int album_element_color=133;
		public static final int album_emptyView=134;
		public static final int album_emptyView_textColor=135;
		public static final int album_thumbnail_placeholder=136;
		public static final int alertDialogButtonGroupStyle=137;
		public static final int alertDialogCenterButtons=138;
		public static final int alertDialogStyle=139;
		public static final int alertDialogTheme=140;
		public static final int allowStacking=141;
		public static final int alpha=142;
		public static final int alphabeticModifiers=143;
		public static final int altSrc=144;
		public static final int animAlphaStart=145;
		public static final int animDuration=146;
		public static final int animateMenuItems=147;
		public static final int animateNavigationIcon=148;
		public static final int animate_relativeTo=149;
		public static final int animationMode=150;
		public static final int appBarLayoutStyle=151;
		public static final int applyMotionScene=152;
		public static final int arcMode=153;
		public static final int arrowHeadLength=154;
		public static final int arrowShaftLength=155;
		public static final int attributeName=156;
		public static final int autoAdjustToWithinGrandparentBounds=157;
		public static final int autoCompleteTextViewStyle=158;
		public static final int autoShowKeyboard=159;
		public static final int autoSizeMaxTextSize=160;
		public static final int autoSizeMinTextSize=161;
		public static final int autoSizePresetSizes=162;
		public static final int autoSizeStepGranularity=163;
		public static final int autoSizeTextType=164;
		public static final int autoTransition=165;
		public static final int auto_show=166;
		public static final int bContentText=167;
		public static final int bImageUrl=168;
		public static final int bIsChecked=169;
		public static final int bPlaceholder=170;
		public static final int bShowIcon=171;
		public static final int bShowSwitchButton=172;
		public static final int bTitleText=173;
		public static final int backHandlingEnabled=174;
		public static final int background=175;
		public static final int backgroundColor=176;
		public static final int backgroundImage=177;
		public static final int backgroundInsetBottom=178;
		public static final int backgroundInsetEnd=179;
		public static final int backgroundInsetStart=180;
		public static final int backgroundInsetTop=181;
		public static final int backgroundOverlayColorAlpha=182;
		public static final int backgroundSplit=183;
		public static final int backgroundStacked=184;
		public static final int backgroundTint=185;
		public static final int backgroundTintMode=186;
		public static final int badgeGravity=187;
		public static final int badgeHeight=188;
		public static final int badgeRadius=189;
		public static final int badgeShapeAppearance=190;
		public static final int badgeShapeAppearanceOverlay=191;
		public static final int badgeStyle=192;
		public static final int badgeText=193;
		public static final int badgeTextAppearance=194;
		public static final int badgeTextColor=195;
		public static final int badgeVerticalPadding=196;
		public static final int badgeWidePadding=197;
		public static final int badgeWidth=198;
		public static final int badgeWithTextHeight=199;
		public static final int badgeWithTextRadius=200;
		public static final int badgeWithTextShapeAppearance=201;
		public static final int badgeWithTextShapeAppearanceOverlay=202;
		public static final int badgeWithTextWidth=203;
		public static final int barLength=204;
    


        public static final int shapeCornerFamily = 1574;

        public static final int shortcutMatchRequired = 1575;

        public static final int shouldRemoveExpandedCorners = 1576;

        public static final int showAnimationBehavior = 1577;

        public static final int showAsAction = 1578;

        public static final int showDelay = 1579;

        public static final int showDividers = 1580;

        public static final int showMotionSpec = 1581;

        public static final int showPaths = 1582;

        public static final int showResultPoint = 1583;

        public static final int showText = 1584;

        public static final int showTitle = 1585;

        public static final int show_buffering = 1586;

        public static final int show_shuffle_button = 1587;

        public static final int show_timeout = 1588;

        public static final int shrinkMotionSpec = 1589;

        public static final int shutter_background_color = 1590;

        public static final int sideSheetDialogTheme = 1591;

        public static final int sideSheetModalStyle = 1592;

        public static final int simpleItemLayout = 1593;

        public static final int simpleItemSelectedColor = 1594;

        public static final int simpleItemSelectedRippleColor = 1595;

        public static final int simpleItems = 1596;

        public static final int singleChoiceItemLayout = 1597;

        public static final int singleLine = 1598;

        public static final int singleSelection = 1599;

        public static final int sizePercent = 1600;

        public static final int slideEdge = 1601;

        public static final int sliderAutoSwitch = 1602;

        public static final int sliderIndicator = 1603;

        public static final int sliderIndicatorGravity = 1604;

        public static final int sliderLoop = 1605;

        public static final int sliderRatio = 1606;

        public static final int sliderStyle = 1607;

        public static final int snackbarButtonStyle = 1608;

        public static final int snackbarStyle = 1609;

        public static final int snackbarTextViewStyle = 1610;

        public static final int sortButtonArrow = 1611;

        public static final int sortButtonText = 1612;

        public static final int sortButtonTextColor = 1613;

        public static final int sortButtonTextSize = 1614;

        public static final int spanCount = 1615;

        public static final int spinBars = 1616;

        public static final int spinnerDropDownItemStyle = 1617;

        public static final int spinnerStyle = 1618;

        public static final int splitTrack = 1619;

        public static final int srcCompat = 1620;

        public static final int stackFromEnd = 1621;

        public static final int staggered = 1622;

        public static final int startDelay = 1623;

        public static final int startIconCheckable = 1624;

        public static final int startIconContentDescription = 1625;

        public static final int startIconDrawable = 1626;

        public static final int startIconMinSize = 1627;

        public static final int startIconScaleType = 1628;

        public static final int startIconTint = 1629;

        public static final int startIconTintMode = 1630;

        public static final int state_above_anchor = 1631;

        public static final int state_collapsed = 1632;

        public static final int state_collapsible = 1633;

        public static final int state_dragged = 1634;

        public static final int state_error = 1635;

        public static final int state_indeterminate = 1636;

        public static final int state_liftable = 1637;

        public static final int state_lifted = 1638;

        public static final int state_with_icon = 1639;

        public static final int statusBarBackground = 1640;

        public static final int statusBarForeground = 1641;

        public static final int statusBarScrim = 1642;

        public static final int stl_clickable = 1643;

        public static final int stl_customTabTextLayoutId = 1644;

        public static final int stl_customTabTextViewId = 1645;

        public static final int stl_defaultTabBackground = 1646;

        public static final int stl_defaultTabTextAllCaps = 1647;

        public static final int stl_defaultTabTextColor = 1648;

        public static final int stl_defaultTabTextHorizontalPadding = 1649;

        public static final int stl_defaultTabTextMinWidth = 1650;

        public static final int stl_defaultTabTextSize = 1651;

        public static final int stl_distributeEvenly = 1652;

        public static final int stl_dividerColor = 1653;

        public static final int stl_dividerColors = 1654;

        public static final int stl_dividerThickness = 1655;

        public static final int stl_drawDecorationAfterTab = 1656;

        public static final int stl_indicatorAlwaysInCenter = 1657;

        public static final int stl_indicatorColor = 1658;

        public static final int stl_indicatorColors = 1659;

        public static final int stl_indicatorCornerRadius = 1660;

        public static final int stl_indicatorGravity = 1661;

        public static final int stl_indicatorInFront = 1662;

        public static final int stl_indicatorInterpolation = 1663;

        public static final int stl_indicatorThickness = 1664;

        public static final int stl_indicatorWidth = 1665;

        public static final int stl_indicatorWithoutPadding = 1666;

        public static final int stl_overlineColor = 1667;

        public static final int stl_overlineThickness = 1668;

        public static final int stl_titleOffset = 1669;

        public static final int stl_underlineColor = 1670;

        public static final int stl_underlineThickness = 1671;

        public static final int strokeColor = 1672;

        public static final int strokeWidth = 1673;

        public static final int subMenuArrow = 1674;

        public static final int subheaderColor = 1675;

        public static final int subheaderInsetEnd = 1676;

        public static final int subheaderInsetStart = 1677;

        public static final int subheaderTextAppearance = 1678;

        public static final int submitBackground = 1679;

        public static final int subtitle = 1680;

        public static final int subtitleCentered = 1681;

        public static final int subtitleTextAppearance = 1682;

        public static final int subtitleTextColor = 1683;

        public static final int subtitleTextStyle = 1684;

        public static final int suffixText = 1685;

        public static final int suffixTextAppearance = 1686;

        public static final int suffixTextColor = 1687;

        public static final int suggestionRowLayout = 1688;

        public static final int surface_type = 1689;

        public static final int switchMinWidth = 1690;

        public static final int switchPadding = 1691;

        public static final int switchState = 1692;

        public static final int switchStyle = 1693;

        public static final int switchTextAppearance = 1694;

        public static final int tabBackground = 1695;

        public static final int tabContentStart = 1696;

        public static final int tabGravity = 1697;

        public static final int tabIconTint = 1698;

        public static final int tabIconTintMode = 1699;

        public static final int tabIndicator = 1700;

        public static final int tabIndicatorAnimationDuration = 1701;

        public static final int tabIndicatorAnimationMode = 1702;

        public static final int tabIndicatorColor = 1703;

        public static final int tabIndicatorFullWidth = 1704;

        public static final int tabIndicatorGravity = 1705;

        public static final int tabIndicatorHeight = 1706;

        public static final int tabInlineLabel = 1707;

        public static final int tabMaxWidth = 1708;

        public static final int tabMinWidth = 1709;

        public static final int tabMode = 1710;

        public static final int tabPadding = 1711;

        public static final int tabPaddingBottom = 1712;

        public static final int tabPaddingEnd = 1713;

        public static final int tabPaddingStart = 1714;

        public static final int tabPaddingTop = 1715;

        public static final int tabRippleColor = 1716;

        public static final int tabSecondaryStyle = 1717;

        public static final int tabSelectedTextAppearance = 1718;

        public static final int tabSelectedTextColor = 1719;

        public static final int tabStyle = 1720;

        public static final int tabTextAppearance = 1721;

        public static final int tabTextColor = 1722;

        public static final int tabUnboundedRipple = 1723;

        public static final int targetClass = 1724;

        public static final int targetId = 1725;

        public static final int targetName = 1726;

        public static final int telltales_tailColor = 1727;

        public static final int telltales_tailScale = 1728;

        public static final int telltales_velocityMode = 1729;

        public static final int textAllCaps = 1730;

        public static final int textAppearanceBody1 = 1731;

        public static final int textAppearanceBody2 = 1732;

        public static final int textAppearanceBodyLarge = 1733;

        public static final int textAppearanceBodyMedium = 1734;

        public static final int textAppearanceBodySmall = 1735;

        public static final int textAppearanceButton = 1736;

        public static final int textAppearanceCaption = 1737;

        public static final int textAppearanceDisplayLarge = 1738;

        public static final int textAppearanceDisplayMedium = 1739;

        public static final int textAppearanceDisplaySmall = 1740;

        public static final int textAppearanceHeadline1 = 1741;

        public static final int textAppearanceHeadline2 = 1742;

        public static final int textAppearanceHeadline3 = 1743;

        public static final int textAppearanceHeadline4 = 1744;

        public static final int textAppearanceHeadline5 = 1745;

        public static final int textAppearanceHeadline6 = 1746;

        public static final int textAppearanceHeadlineLarge = 1747;

        public static final int textAppearanceHeadlineMedium = 1748;

        public static final int textAppearanceHeadlineSmall = 1749;

        public static final int textAppearanceLabelLarge = 1750;

        public static final int textAppearanceLabelMedium = 1751;

        public static final int textAppearanceLabelSmall = 1752;

        public static final int textAppearanceLargePopupMenu = 1753;

        public static final int textAppearanceLineHeightEnabled = 1754;

        public static final int textAppearanceListItem = 1755;

        public static final int textAppearanceListItemSecondary = 1756;

        public static final int textAppearanceListItemSmall = 1757;

        public static final int textAppearanceOverline = 1758;

        public static final int textAppearancePopupMenuHeader = 1759;

        public static final int textAppearanceSearchResultSubtitle = 1760;

        public static final int textAppearanceSearchResultTitle = 1761;

        public static final int textAppearanceSmallPopupMenu = 1762;

        public static final int textAppearanceSubtitle1 = 1763;

        public static final int textAppearanceSubtitle2 = 1764;

        public static final int textAppearanceTitleLarge = 1765;

        public static final int textAppearanceTitleMedium = 1766;

        public static final int textAppearanceTitleSmall = 1767;

        public static final int textChanged = 1768;

        public static final int textColorAlertDialogListItem = 1769;

        public static final int textColorError = 1770;

        public static final int textColorSearchUrl = 1771;

        public static final int textEndPadding = 1772;

        public static final int textInputFilledDenseStyle = 1773;

        public static final int textInputFilledExposedDropdownMenuStyle = 1774;

        public static final int textInputFilledStyle = 1775;

        public static final int textInputLayoutFocusedRectEnabled = 1776;

        public static final int textInputOutlinedDenseStyle = 1777;

        public static final int textInputOutlinedExposedDropdownMenuStyle = 1778;

        public static final int textInputOutlinedStyle = 1779;

        public static final int textInputStyle = 1780;

        public static final int textLeft = 1781;

        public static final int textLeftColor = 1782;

        public static final int textLocale = 1783;

        public static final int textRight = 1784;

        public static final int textRightColor = 1785;

        public static final int textStartPadding = 1786;

        public static final int theme = 1787;

        public static final int thickness = 1788;

        public static final int thumbColor = 1789;

        public static final int thumbElevation = 1790;

        public static final int thumbIcon = 1791;

        public static final int thumbIconSize = 1792;

        public static final int thumbIconTint = 1793;

        public static final int thumbIconTintMode = 1794;

        public static final int thumbRadius = 1795;

        public static final int thumbStrokeColor = 1796;

        public static final int thumbStrokeWidth = 1797;

        public static final int thumbTextPadding = 1798;

        public static final int thumbTint = 1799;

        public static final int thumbTintMode = 1800;

        public static final int tickColor = 1801;

        public static final int tickColorActive = 1802;

        public static final int tickColorInactive = 1803;

        public static final int tickMark = 1804;

        public static final int tickMarkTint = 1805;

        public static final int tickMarkTintMode = 1806;

        public static final int tickRadiusActive = 1807;

        public static final int tickRadiusInactive = 1808;

        public static final int tickVisible = 1809;

        public static final int time = 1810;

        public static final int tint = 1811;

        public static final int tintMode = 1812;

        public static final int tintNavigationIcon = 1813;

        public static final int title = 1814;

        public static final int titleCentered = 1815;

        public static final int titleCollapseMode = 1816;

        public static final int titleEnabled = 1817;

        public static final int titleMargin = 1818;

        public static final int titleMarginBottom = 1819;

        public static final int titleMarginEnd = 1820;

        public static final int titleMarginStart = 1821;

        public static final int titleMarginTop = 1822;

        public static final int titleMargins = 1823;

        public static final int titlePositionInterpolator = 1824;

        public static final int titleTextAppearance = 1825;

        public static final int titleTextColor = 1826;

        public static final int titleTextEllipsize = 1827;

        public static final int titleTextStyle = 1828;

        public static final int toScene = 1829;

        public static final int toggleCheckedStateOnClick = 1830;

        public static final int toolbar = 1831;

        public static final int toolbarId = 1832;

        public static final int toolbarNavigationButtonStyle = 1833;

        public static final int toolbarStyle = 1834;

        public static final int toolbarSurfaceStyle = 1835;

        public static final int tooltipForegroundColor = 1836;

        public static final int tooltipFrameBackground = 1837;

        public static final int tooltipStyle = 1838;

        public static final int tooltipText = 1839;

        public static final int topInsetScrimEnabled = 1840;

        public static final int touchAnchorId = 1841;

        public static final int touchAnchorSide = 1842;

        public static final int touchRegionId = 1843;

        public static final int touch_target_height = 1844;

        public static final int track = 1845;

        public static final int trackColor = 1846;

        public static final int trackColorActive = 1847;

        public static final int trackColorInactive = 1848;

        public static final int trackCornerRadius = 1849;

        public static final int trackDecoration = 1850;

        public static final int trackDecorationTint = 1851;

        public static final int trackDecorationTintMode = 1852;

        public static final int trackHeight = 1853;

        public static final int trackThickness = 1854;

        public static final int trackTint = 1855;

        public static final int trackTintMode = 1856;

        public static final int transition = 1857;

        public static final int transitionDisable = 1858;

        public static final int transitionEasing = 1859;

        public static final int transitionFlags = 1860;

        public static final int transitionOrdering = 1861;

        public static final int transitionPathRotate = 1862;

        public static final int transitionShapeAppearance = 1863;

        public static final int transitionVisibilityMode = 1864;

        public static final int triggerId = 1865;

        public static final int triggerReceiver = 1866;

        public static final int triggerSlack = 1867;

        public static final int ttcIndex = 1868;

        public static final int ucrop_artv_ratio_title = 1869;

        public static final int ucrop_artv_ratio_x = 1870;

        public static final int ucrop_artv_ratio_y = 1871;

        public static final int ucrop_aspect_ratio_x = 1872;

        public static final int ucrop_aspect_ratio_y = 1873;

        public static final int ucrop_circle_dimmed_layer = 1874;

        public static final int ucrop_dimmed_color = 1875;

        public static final int ucrop_frame_color = 1876;

        public static final int ucrop_frame_stroke_size = 1877;

        public static final int ucrop_grid_color = 1878;

        public static final int ucrop_grid_column_count = 1879;

        public static final int ucrop_grid_row_count = 1880;

        public static final int ucrop_grid_stroke_size = 1881;

        public static final int ucrop_show_frame = 1882;

        public static final int ucrop_show_grid = 1883;

        public static final int ucrop_show_oval_crop_frame = 1884;

        public static final int unplayed_color = 1885;

        public static final int url = 1886;

        public static final int useCompatPadding = 1887;

        public static final int useDrawerArrowDrawable = 1888;

        public static final int useMaterialThemeColors = 1889;

        public static final int useStockLayout = 1890;

        public static final int use_artwork = 1891;

        public static final int use_controller = 1892;

        public static final int valueReply = 1893;

        public static final int values = 1894;

        public static final int verticalOffset = 1895;

        public static final int verticalOffsetWithText = 1896;

        public static final int viewAspectRatio = 1897;

        public static final int viewInflaterClass = 1898;

        public static final int visibilityMode = 1899;

        public static final int voiceIcon = 1900;

        public static final int vpiCirclePageIndicatorStyle = 1901;

        public static final int vpiIconPageIndicatorStyle = 1902;

        public static final int vpiLinePageIndicatorStyle = 1903;

        public static final int vpiTabPageIndicatorStyle = 1904;

        public static final int vpiTitlePageIndicatorStyle = 1905;

        public static final int vpiUnderlinePageIndicatorStyle = 1906;

        public static final int warmth = 1907;

        public static final int waveDecay = 1908;

        public static final int waveOffset = 1909;

        public static final int wavePeriod = 1910;

        public static final int waveShape = 1911;

        public static final int waveVariesBy = 1912;

        public static final int wheelview_dividerColor = 1913;

        public static final int wheelview_dividerWidth = 1914;

        public static final int wheelview_gravity = 1915;

        public static final int wheelview_lineSpacingMultiplier = 1916;

        public static final int wheelview_selectBgColor = 1917;

        public static final int wheelview_textColorCenter = 1918;

        public static final int wheelview_textColorOut = 1919;

        public static final int wheelview_textSize = 1920;

        public static final int windowActionBar = 1921;

        public static final int windowActionBarOverlay = 1922;

        public static final int windowActionModeOverlay = 1923;

        public static final int windowFixedHeightMajor = 1924;

        public static final int windowFixedHeightMinor = 1925;

        public static final int windowFixedWidthMajor = 1926;

        public static final int windowFixedWidthMinor = 1927;

        public static final int windowMinWidthMajor = 1928;

        public static final int windowMinWidthMinor = 1929;

        public static final int windowNoTitle = 1930;

        public static final int yearSelectedStyle = 1931;

        public static final int yearStyle = 1932;

        public static final int yearTodayStyle = 1933;

        public static final int zAsCircle = 1934;

        public static final int zAsRoundRect = 1935;

        public static final int zBorderColor = 1936;

        public static final int zBorderWidth = 1937;

        public static final int zPlaceholder = 1938;

        public static final int zPlaceholderScaleType = 1939;

        public static final int zProcessor = 1940;

        public static final int zProcessorOffsetX = 1941;

        public static final int zProcessorOffsetY = 1942;

        public static final int zRatio = 1943;

        public static final int zResizeHeight = 1944;

        public static final int zResizeWidth = 1945;

        public static final int zRoundRectRadius = 1946;

        public static final int zScaleType = 1947;
    }

	public static final class color {
		public static final int material_dynamic_tertiary20=2715;
		public static final int material_dynamic_tertiary30=2716;
		public static final int material_dynamic_tertiary40=2717;
		public static final int material_dynamic_tertiary50=2718;
		public static final int material_dynamic_tertiary60=2719;
		public static final int material_dynamic_tertiary70=2720;
		public static final int material_dynamic_tertiary80=2721;
		public static final int material_dynamic_tertiary90=2722;
		public static final int material_dynamic_tertiary95=2723;
		public static final int material_dynamic_tertiary99=2724;
		public static final int material_grey_100=2725;
		public static final int material_grey_300=2726;
		public static final int material_grey_50=2727;
		public static final int material_grey_600=2728;
		public static final int material_grey_800=2729;
		public static final int material_grey_850=2730;
		public static final int material_grey_900=2731;
		public static final int material_harmonized_color_error=2732;
		public static final int material_harmonized_color_error_container=2733;
		public static final int material_harmonized_color_on_error=2734;
		public static final int material_harmonized_color_on_error_container=2735;
		public static final int material_on_background_disabled=2736;
		public static final int material_on_background_emphasis_high_type=2737;
		public static final int material_on_background_emphasis_medium=2738;
		public static final int material_on_primary_disabled=2739;
		public static final int material_on_primary_emphasis_high_type=2740;
		public static final int material_on_primary_emphasis_medium=2741;
		public static final int material_on_surface_disabled=2742;
		public static final int material_on_surface_emphasis_high_type=2743;
		public static final int material_on_surface_emphasis_medium=2744;
		public static final int material_on_surface_stroke=2745;
		public static final int material_personalized__highlighted_text=2746;
		public static final int material_personalized__highlighted_text_inverse=2747;
		public static final int material_personalized_color_background=2748;
		public static final int material_personalized_color_control_activated=2749;
		public static final int material_personalized_color_control_highlight=2750;
		public static final int material_personalized_color_control_normal=2751;
		public static final int material_personalized_color_error=2752;
		public static final int material_personalized_color_error_container=2753;
		public static final int material_personalized_color_on_background=2754;
		public static final int material_personalized_color_on_error=2755;
		public static final int material_personalized_color_on_error_container=2756;
		public static final int material_personalized_color_on_primary=2757;
		public static final int material_personalized_color_on_primary_container=2758;
		public static final int material_personalized_color_on_secondary=2759;
		public static final int material_personalized_color_on_secondary_container=2760;
		public static final int material_personalized_color_on_surface=2761;
		public static final int material_personalized_color_on_surface_inverse=2762;
		public static final int material_personalized_color_on_surface_variant=2763;
		public static final int material_personalized_color_on_tertiary=2764;
		public static final int material_personalized_color_on_tertiary_container=2765;
		public static final int material_personalized_color_outline=2766;
		public static final int material_personalized_color_outline_variant=2767;
		public static final int material_personalized_color_primary=2768;
		public static final int material_personalized_color_primary_container=2769;
		public static final int material_personalized_color_primary_inverse=2770;
		public static final int material_personalized_color_primary_text=2771;
		public static final int material_personalized_color_primary_text_inverse=2772;
		public static final int material_personalized_color_secondary=2773;
		public static final int material_personalized_color_secondary_container=2774;
		public static final int material_personalized_color_secondary_text=2775;
		public static final int material_personalized_color_secondary_text_inverse=2776;
		public static final int material_personalized_color_surface=2777;
		public static final int material_personalized_color_surface_bright=2778;
		public static final int material_personalized_color_surface_container=2779;
		public static final int material_personalized_color_surface_container_high=2780;
		public static final int material_personalized_color_surface_container_highest=2781;
		public static final int material_personalized_color_surface_container_low=2782;
		public static final int material_personalized_color_surface_container_lowest=2783;
		public static final int material_personalized_color_surface_dim=2784;
		public static final int material_personalized_color_surface_inverse=2785;
		public static final int material_personalized_color_surface_variant=2786;
		public static final int material_personalized_color_tertiary=2787;
		public static final int material_personalized_color_tertiary_container=2788;
		public static final int material_personalized_color_text_hint_foreground_inverse=2789;
		public static final int material_personalized_color_text_primary_inverse=2790;
		public static final int material_personalized_color_text_primary_inverse_disable_only=2791;
		public static final int material_personalized_color_text_secondary_and_tertiary_inverse=2792;
		public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled=2793;
		public static final int material_personalized_hint_foreground=2794;
		public static final int material_personalized_hint_foreground_inverse=2795;
		public static final int material_personalized_primary_inverse_text_disable_only=2796;
		public static final int material_personalized_primary_text_disable_only=2797;
		public static final int material_slider_active_tick_marks_color=2798;
		public static final int material_slider_active_track_color=2799;
		public static final int material_slider_halo_color=2800;
		public static final int material_slider_inactive_tick_marks_color=2801;
		public static final int material_slider_inactive_track_color=2802;
		public static final int material_slider_thumb_color=2803;
		public static final int material_timepicker_button_background=2804;
		public static final int material_timepicker_button_stroke=2805;
		public static final int material_timepicker_clock_text_color=2806;
		public static final int material_timepicker_clockface=2807;
		public static final int material_timepicker_modebutton_tint=2808;
		public static final int md_btn_selected=2809;
		public static final int md_btn_selected_dark=2810;
		public static final int md_divider_black=2811;
		public static final int md_divider_white=2812;
		public static final int md_edittext_error=2813;
		public static final int md_material_blue_600=2814;
		public static final int md_material_blue_800=2815;
		public static final int menu_text_color=2816;
		public static final int mtrl_btn_bg_color_selector=2817;
		public static final int mtrl_btn_ripple_color=2818;
		public static final int mtrl_btn_stroke_color_selector=2819;
		public static final int mtrl_btn_text_btn_bg_color_selector=2820;
		public static final int mtrl_btn_text_btn_ripple_color=2821;
		public static final int mtrl_btn_text_color_disabled=2822;
		public static final int mtrl_btn_text_color_selector=2823;
		public static final int mtrl_btn_transparent_bg_color=2824;
		public static final int mtrl_calendar_item_stroke_color=2825;
		public static final int mtrl_calendar_selected_range=2826;
		public static final int mtrl_card_view_foreground=2827;
		public static final int mtrl_card_view_ripple=2828;
		public static final int mtrl_chip_background_color=2829;
		public static final int mtrl_chip_close_icon_tint=2830;
		public static final int mtrl_chip_surface_color=2831;
		public static final int mtrl_chip_text_color=2832;
		public static final int mtrl_choice_chip_background_color=2833;
		public static final int mtrl_choice_chip_ripple_color=2834;
		public static final int mtrl_choice_chip_text_color=2835;
		public static final int mtrl_error=2836;
		public static final int mtrl_fab_bg_color_selector=2837;
		public static final int mtrl_fab_icon_text_color_selector=2838;
		public static final int mtrl_fab_ripple_color=2839;
		public static final int mtrl_filled_background_color=2840;
		public static final int mtrl_filled_icon_tint=2841;
		public static final int mtrl_filled_stroke_color=2842;
		public static final int mtrl_indicator_text_color=2843;
		public static final int mtrl_navigation_bar_colored_item_tint=2844;
		public static final int mtrl_navigation_bar_colored_ripple_color=2845;
		public static final int mtrl_navigation_bar_item_tint=2846;
		public static final int mtrl_navigation_bar_ripple_color=2847;
		public static final int mtrl_navigation_item_background_color=2848;
		public static final int mtrl_navigation_item_icon_tint=2849;
		public static final int mtrl_navigation_item_text_color=2850;
		public static final int mtrl_on_primary_text_btn_text_color_selector=2851;
		public static final int mtrl_on_surface_ripple_color=2852;
		public static final int mtrl_outlined_icon_tint=2853;
		public static final int mtrl_outlined_stroke_color=2854;
		public static final int mtrl_popupmenu_overlay_color=2855;
		public static final int mtrl_scrim_color=2856;
		public static final int mtrl_switch_thumb_icon_tint=2857;
		public static final int mtrl_switch_thumb_tint=2858;
		public static final int mtrl_switch_track_decoration_tint=2859;
		public static final int mtrl_switch_track_tint=2860;
		public static final int mtrl_tabs_colored_ripple_color=2861;
		public static final int mtrl_tabs_icon_color_selector=2862;
		public static final int mtrl_tabs_icon_color_selector_colored=2863;
		public static final int mtrl_tabs_legacy_text_color_selector=2864;
		public static final int mtrl_tabs_ripple_color=2865;
		public static final int mtrl_text_btn_text_color_selector=2866;
		public static final int mtrl_textinput_default_box_stroke_color=2867;
		public static final int mtrl_textinput_disabled_color=2868;
		public static final int mtrl_textinput_filled_box_default_background_color=2869;
		public static final int mtrl_textinput_focused_box_stroke_color=2870;
		public static final int mtrl_textinput_hovered_box_stroke_color=2871;
		public static final int notification_action_color_filter=2872;
		public static final int notification_icon_bg_color=2873;
		public static final int notification_material_background_media_default_color=2874;
		public static final int orange=2875;
		public static final int pickerview_bgColor_default=2876;
		public static final int pickerview_bgColor_overlay=2877;
		public static final int pickerview_bg_topbar=2878;
		public static final int pickerview_timebtn_nor=2879;
		public static final int pickerview_timebtn_pre=2880;
		public static final int pickerview_topbar_title=2881;
		public static final int pickerview_wheelview_textcolor_center=2882;
		public static final int pickerview_wheelview_textcolor_divider=2883;
		public static final int pickerview_wheelview_textcolor_out=2884;
		public static final int pickupout_color_tab=2885;
		public static final int preview_bottom_size=2886;
		public static final int preview_bottom_toolbar_bg=2887;
		public static final int primary_dark_material_dark=2888;
		public static final int primary_dark_material_light=2889;
		public static final int primary_material_dark=2890;
		public static final int primary_material_light=2891;
		public static final int primary_text_default_material_dark=2892;
		public static final int primary_text_default_material_light=2893;
		public static final int primary_text_disabled_material_dark=2894;
		public static final int primary_text_disabled_material_light=2895;
		public static final int progress_bg=2896;
		public static final int ripple_material_dark=2897;
		public static final int ripple_material_light=2898;
		public static final int scankit_viewfinder_corner=2899;
		public static final int scankit_viewfinder_frame=2900;
		public static final int scankit_viewfinder_lasers=2901;
		public static final int scankit_viewfinder_mask=2902;
		public static final int scankit_viewfinder_result_point_color=2903;
		public static final int scankit_viewfinder_text_color=2904;
		public static final int secondary_text_default_material_dark=2905;
		public static final int secondary_text_default_material_light=2906;
		public static final int secondary_text_disabled_material_dark=2907;
		public static final int secondary_text_disabled_material_light=2908;
		public static final int selector_bill_type=2909;
		public static final int selector_color_address_default=2910;
		public static final int selector_color_tab=2911;
		public static final int state_view_tip_color=2912;
		public static final int style_color=2913;
		public static final int switch_thumb_disabled_material_dark=2914;
		public static final int switch_thumb_disabled_material_light=2915;
		public static final int switch_thumb_material_dark=2916;
		public static final int switch_thumb_material_light=2917;
		public static final int switch_thumb_normal_material_dark=2918;
		public static final int switch_thumb_normal_material_light=2919;
		public static final int takegoods_color_tab=2920;
		public static final int takegoods_gray_black_tab=2921;
		public static final int text_color_1981fb_333333_selector=2922;
		public static final int text_color_1981fb_666666_selector=2923;
		public static final int text_color_selector_1981fb_fc4260=2924;
		public static final int text_color_selector_333333_66cd00=2925;
		public static final int text_color_selector_333333_ff0017=2926;
		public static final int text_color_selector_999999_165dff=2927;
		public static final int text_color_selector_999999_fc4260=2928;
		public static final int text_red_gray_color=2929;
		public static final int theme=2930;
		public static final int tooltip_background_dark=2931;
		public static final int tooltip_background_light=2932;
		public static final int tran_black_color=2933;
		public static final int transparent=2934;
		public static final int tv_register_color=2935;
		public static final int ucrop_color_crop_background=2936;
		public static final int ucrop_color_default_crop_frame=2937;
		public static final int ucrop_color_default_crop_grid=2938;
		public static final int ucrop_color_default_dimmed=2939;
		public static final int ucrop_color_default_logo=2940;
		public static final int ucrop_color_progress_wheel_line=2941;
		public static final int ucrop_color_statusbar=2942;
		public static final int ucrop_color_toolbar=2943;
		public static final int ucrop_color_toolbar_widget=2944;
		public static final int ucrop_color_widget=2945;
		public static final int ucrop_color_widget_active=2946;
		public static final int ucrop_color_widget_background=2947;
		public static final int ucrop_color_widget_text=2948;
		public static final int ucrop_scale_text_view_selector=2949;
		public static final int ui_bg=2950;
		public static final int ui_bg_pressed=2951;
		public static final int ui_text=2952;
		public static final int ui_text_gray=2953;
		public static final int viewfinder_corner=2954;
		public static final int viewfinder_frame=2955;
		public static final int viewfinder_laser=2956;
		public static final int viewfinder_mask=2957;
		public static final int viewfinder_result_point_color=2958;
		public static final int viewfinder_text_color=2959;
		public static final int vpi__background_holo_dark=2960;
		public static final int vpi__background_holo_light=2961;
		public static final int vpi__bright_foreground_disabled_holo_dark=2962;
		public static final int vpi__bright_foreground_disabled_holo_light=2963;
		public static final int vpi__bright_foreground_holo_dark=2964;
		public static final int vpi__bright_foreground_holo_light=2965;
		public static final int vpi__bright_foreground_inverse_holo_dark=2966;
		public static final int vpi__bright_foreground_inverse_holo_light=2967;
		public static final int vpi__dark_theme=2968;
		public static final int vpi__light_theme=2969;
		public static final int white=2970;
		public static final int white_color_selector=2971;
		public static final int yellow=2972;
		public static final int zhihu_album_dropdown_count_text=2973;
		public static final int zhihu_album_dropdown_thumbnail_placeholder=2974;
		public static final int zhihu_album_dropdown_title_text=2975;
		public static final int zhihu_album_empty_view=2976;
		public static final int zhihu_album_popup_bg=2977;
		public static final int zhihu_bottom_toolbar_apply=2978;
		public static final int zhihu_bottom_toolbar_apply_text=2979;
		public static final int zhihu_bottom_toolbar_apply_text_disable=2980;
		public static final int zhihu_bottom_toolbar_bg=2981;
		public static final int zhihu_bottom_toolbar_preview=2982;
		public static final int zhihu_bottom_toolbar_preview_text=2983;
		public static final int zhihu_bottom_toolbar_preview_text_disable=2984;
		public static final int zhihu_capture=2985;
		public static final int zhihu_check_original_radio_disable=2986;
		public static final int zhihu_item_checkCircle_backgroundColor=2987;
		public static final int zhihu_item_checkCircle_borderColor=2988;
		public static final int zhihu_item_placeholder=2989;
		public static final int zhihu_page_bg=2990;
		public static final int zhihu_preview_bottom_toolbar_apply=2991;
		public static final int zhihu_preview_bottom_toolbar_apply_text=2992;
		public static final int zhihu_preview_bottom_toolbar_apply_text_disable=2993;
		public static final int zhihu_preview_bottom_toolbar_back_text=2994;
		public static final int zhihu_primary=2995;
		public static final int zhihu_primary_dark=2996;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs=1948;
		public static final int abc_allow_stacked_button_bar=1949;
		public static final int abc_config_actionMenuItemAllCaps=1950;
		public static final int abc_config_closeDialogWhenTouchOutside=1951;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1952;
		public static final int default_underline_indicator_fades=1953;
		public static final int mtrl_btn_textappearance_all_caps=1954;
	}


    public static final class anim {

        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        public static final int alpha_in = 13;

        public static final int alpha_out = 14;

        public static final int anim_marquee_in = 15;

        public static final int anim_marquee_out = 16;

        public static final int bottom_in = 17;

        public static final int bottom_out = 18;

        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;

        public static final int btn_checkbox_to_checked_icon_null_animation = 21;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;

        public static final int decelerate_cubic = 31;

        public static final int design_bottom_sheet_slide_in = 32;

        public static final int design_bottom_sheet_slide_out = 33;

        public static final int design_snackbar_in = 34;

        public static final int design_snackbar_out = 35;

        public static final int dialog_in_bottom = 36;

        public static final int dialog_out_bottom = 37;

        public static final int fade_in_center = 38;

        public static final int fade_out_center = 39;

        public static final int fragment_fast_out_extra_slow_in = 40;

        public static final int guide_top_in = 41;

        public static final int guide_top_out = 42;

        public static final int linear_indeterminate_line1_head_interpolator = 43;

        public static final int linear_indeterminate_line1_tail_interpolator = 44;

        public static final int linear_indeterminate_line2_head_interpolator = 45;

        public static final int linear_indeterminate_line2_tail_interpolator = 46;

        public static final int m3_bottom_sheet_slide_in = 47;

        public static final int m3_bottom_sheet_slide_out = 48;

        public static final int m3_motion_fade_enter = 49;

        public static final int m3_motion_fade_exit = 50;

        public static final int m3_side_sheet_enter_from_left = 51;

        public static final int m3_side_sheet_enter_from_right = 52;

        public static final int m3_side_sheet_exit_to_left = 53;

        public static final int m3_side_sheet_exit_to_right = 54;

        public static final int mtrl_bottom_sheet_slide_in = 55;

        public static final int mtrl_bottom_sheet_slide_out = 56;

        public static final int mtrl_card_lowers_interpolator = 57;

        public static final int pop_win_content_fade_in = 58;

        public static final int pop_win_content_fade_out = 59;

        public static final int popup_enter = 60;

        public static final int popup_exit = 61;

        public static final int push_translate_in = 62;

        public static final int push_translate_out = 63;

        public static final int push_translate_top_in = 64;

        public static final int push_translate_top_out = 65;

        public static final int rotate = 66;

        public static final int slide_in_from_bottom = 67;

        public static final int slide_in_from_right = 68;

        public static final int slide_out_to_bottom = 69;

        public static final int slide_out_to_right = 70;

        public static final int tooltip_enter = 71;

        public static final int tooltip_exit = 72;

        public static final int top_in = 73;

        public static final int top_out = 74;

        public static final int ucrop_loader_circle_path = 75;

        public static final int ucrop_loader_circle_scale = 76;
    }


    public static final class array {

        public static final int coupon_tabs = 77;

        public static final int in_colors_light = 78;

        public static final int indexable_letter = 79;

        public static final int red_packet_tabs = 80;

        public static final int scan_putin_outof_storage_tabs = 81;

        public static final int scan_putin_outof_storage_tabs_record = 82;

        public static final int scan_putin_storage_tabs_record = 83;

        public static final int title_address_list = 84;
    }
}
