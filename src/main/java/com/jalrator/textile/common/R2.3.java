package com.jalrator.textile.common;

/**
 * Holds int constants keyed by attribute name. Each field is static final and set from an int
 * literal, so it is a constant expression. Java copies such values into every class that reads
 * them at compile time. If a value here changes, callers that are not recompiled keep using the
 * old number.
 */
public final class R2 {
  /**
   * Every value in this class is distinct. Any set of these constants can therefore appear as case
   * labels in one switch, or as annotation element values, without a duplicate-label error. Keep
   * each value unique when adding a field, or an existing switch over them will stop compiling.
   */
  public static final class styleable {
    /**
     * Declaration order does not follow numeric order. This MotionLayout group starts at 9672, but
     * the Motion group declared after it uses 9663 to 9668. Look a constant up by name only; never
     * find a neighbour by adding or subtracting from another field's value.
     */
    public static final int MotionLayout_currentState = 9672;
    public static final int MotionLayout_layoutDescription = 9673;
    public static final int MotionLayout_motionDebug = 9674;
    public static final int MotionLayout_motionProgress = 9675;
    public static final int MotionLayout_showPaths = 9676;
    public static final int MotionScene_defaultDuration = 9677;
    public static final int MotionScene_layoutDuringTransition = 9678;
    public static final int MotionTelltales_telltales_tailColor = 9679;
    public static final int MotionTelltales_telltales_tailScale = 9680;
    public static final int MotionTelltales_telltales_velocityMode = 9681;
    /**
     * These six values, 9663 to 9668, are lower than every MotionLayout and MotionTelltales value
     * declared above them. Code that assumes ascending values in declaration order would misplace
     * this group.
     */
    public static final int Motion_animate_relativeTo = 9663;
    public static final int Motion_drawPath = 9664;
    public static final int Motion_motionPathRotate = 9665;
    public static final int Motion_motionStagger = 9666;
    public static final int Motion_pathMotionArc = 9667;
    public static final int Motion_transitionEasing = 9668;
    /**
     * Constants that share an attribute suffix under different prefixes are separate values. For
     * example, NavigationBarView_elevation is 9689, NavigationView_elevation is 9719 and
     * SearchBar_elevation is 9839. Use the field whose prefix matches the view being configured; a
     * same-named field from another group gives a different number.
     */
    public static final int NavigationBarActiveIndicator_android_color = 9682;
    public static final int NavigationBarActiveIndicator_android_height = 9683;
    public static final int NavigationBarActiveIndicator_android_width = 9684;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 9685;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 9686;
    public static final int NavigationBarView_activeIndicatorLabelPadding = 9687;
    public static final int NavigationBarView_backgroundTint = 9688;
    public static final int NavigationBarView_elevation = 9689;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 9690;
    public static final int NavigationBarView_itemBackground = 9691;
    public static final int NavigationBarView_itemIconSize = 9692;
    public static final int NavigationBarView_itemIconTint = 9693;
    public static final int NavigationBarView_itemPaddingBottom = 9694;
    public static final int NavigationBarView_itemPaddingTop = 9695;
    public static final int NavigationBarView_itemRippleColor = 9696;
    public static final int NavigationBarView_itemTextAppearanceActive = 9697;
    public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 9698;
    public static final int NavigationBarView_itemTextAppearanceInactive = 9699;
    public static final int NavigationBarView_itemTextColor = 9700;
    public static final int NavigationBarView_labelVisibilityMode = 9701;
    public static final int NavigationBarView_menu = 9702;
    public static final int NavigationRailView_headerLayout = 9703;
    public static final int NavigationRailView_itemMinHeight = 9704;
    public static final int NavigationRailView_menuGravity = 9705;
    public static final int NavigationRailView_paddingBottomSystemWindowInsets = 9706;
    public static final int NavigationRailView_paddingStartSystemWindowInsets = 9707;
    public static final int NavigationRailView_paddingTopSystemWindowInsets = 9708;
    public static final int NavigationRailView_shapeAppearance = 9709;
    public static final int NavigationRailView_shapeAppearanceOverlay = 9710;
    /**
     * The android_ part of these names is part of the field name as written. Refer to these fields
     * by their full names.
     */
    public static final int NavigationView_android_background = 9711;
    public static final int NavigationView_android_fitsSystemWindows = 9712;
    public static final int NavigationView_android_layout_gravity = 9713;
    public static final int NavigationView_android_maxWidth = 9714;
    public static final int NavigationView_bottomInsetScrimEnabled = 9715;
    public static final int NavigationView_dividerInsetEnd = 9716;
    public static final int NavigationView_dividerInsetStart = 9717;
    public static final int NavigationView_drawerLayoutCornerSize = 9718;
    public static final int NavigationView_elevation = 9719;
    public static final int NavigationView_headerLayout = 9720;
    public static final int NavigationView_itemBackground = 9721;
    public static final int NavigationView_itemHorizontalPadding = 9722;
    public static final int NavigationView_itemIconPadding = 9723;
    public static final int NavigationView_itemIconSize = 9724;
    public static final int NavigationView_itemIconTint = 9725;
    public static final int NavigationView_itemMaxLines = 9726;
    public static final int NavigationView_itemRippleColor = 9727;
    public static final int NavigationView_itemShapeAppearance = 9728;
    public static final int NavigationView_itemShapeAppearanceOverlay = 9729;
    public static final int NavigationView_itemShapeFillColor = 9730;
    public static final int NavigationView_itemShapeInsetBottom = 9731;
    public static final int NavigationView_itemShapeInsetEnd = 9732;
    public static final int NavigationView_itemShapeInsetStart = 9733;
    public static final int NavigationView_itemShapeInsetTop = 9734;
    public static final int NavigationView_itemTextAppearance = 9735;
    public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 9736;
    public static final int NavigationView_itemTextColor = 9737;
    public static final int NavigationView_itemVerticalPadding = 9738;
    public static final int NavigationView_menu = 9739;
    public static final int NavigationView_shapeAppearance = 9740;
    public static final int NavigationView_shapeAppearanceOverlay = 9741;
    public static final int NavigationView_subheaderColor = 9742;
    public static final int NavigationView_subheaderInsetEnd = 9743;
    public static final int NavigationView_subheaderInsetStart = 9744;
    public static final int NavigationView_subheaderTextAppearance = 9745;
    public static final int NavigationView_topInsetScrimEnabled = 9746;
    public static final int NestedScrollView_onScrollChangeCommand = 9747;
    public static final int OnClick_clickAction = 9748;
    public static final int OnClick_targetId = 9749;
    public static final int OnSwipe_dragDirection = 9750;
    public static final int OnSwipe_dragScale = 9751;
    public static final int OnSwipe_dragThreshold = 9752;
    public static final int OnSwipe_limitBoundsTo = 9753;
    public static final int OnSwipe_maxAcceleration = 9754;
    public static final int OnSwipe_maxVelocity = 9755;
    public static final int OnSwipe_moveWhenScrollAtTop = 9756;
    public static final int OnSwipe_nestedScrollFlags = 9757;
    public static final int OnSwipe_onTouchUp = 9758;
    public static final int OnSwipe_touchAnchorId = 9759;
    public static final int OnSwipe_touchAnchorSide = 9760;
    public static final int OnSwipe_touchRegionId = 9761;
    /**
     * The same prefix-and-suffix naming holds for this group. These two values, 9762 and 9763, are
     * unrelated to the PtrFrameLayout values that follow at 9800 and up.
     */
    public static final int PTRListDataView_canLoadMore = 9762;
    public static final int PTRListDataView_canRefresh = 9763;
    public static final int PatternPathMotion_patternPathData = 9764;
    public static final int PlayerControlView_controller_layout_id = 9765;
    public static final int PlayerControlView_fastforward_increment = 9766;
    public static final int PlayerControlView_repeat_toggle_modes = 9767;
    public static final int PlayerControlView_rewind_increment = 9768;
    public static final int PlayerControlView_show_shuffle_button = 9769;
    public static final int PlayerControlView_show_timeout = 9770;
    public static final int PlayerView_auto_show = 9771;
    public static final int PlayerView_controller_layout_id = 9772;
    public static final int PlayerView_default_artwork = 9773;
    public static final int PlayerView_fastforward_increment = 9774;
    public static final int PlayerView_hide_during_ads = 9775;
    public static final int PlayerView_hide_on_touch = 9776;
    public static final int PlayerView_keep_content_on_player_reset = 9777;
    public static final int PlayerView_player_layout_id = 9778;
    public static final int PlayerView_repeat_toggle_modes = 9779;
    public static final int PlayerView_resize_mode = 9780;
    public static final int PlayerView_rewind_increment = 9781;
    public static final int PlayerView_show_buffering = 9782;
    public static final int PlayerView_show_shuffle_button = 9783;
    public static final int PlayerView_show_timeout = 9784;
    public static final int PlayerView_shutter_background_color = 9785;
    public static final int PlayerView_surface_type = 9786;
    public static final int PlayerView_use_artwork = 9787;
    public static final int PlayerView_use_controller = 9788;
    public static final int PopupWindow_android_popupAnimationStyle = 9789;
    public static final int PopupWindow_android_popupBackground = 9790;
    public static final int PopupWindow_overlapAnchor = 9791;
    /**
     * PopupWindowBackgroundState_state_above_anchor is declared after the PopupWindow fields and
     * takes the next value, 9792. Its name shares a leading part with PopupWindow, but it is a
     * separate group.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 9792;
    public static final int Preference_useStockLayout = 9793;
    public static final int PropertySet_android_alpha = 9794;
    public static final int PropertySet_android_visibility = 9795;
    public static final int PropertySet_layout_constraintTag = 9796;
    public static final int PropertySet_motionProgress = 9797;
    public static final int PropertySet_visibilityMode = 9798;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 9799;
    public static final int PtrFrameLayout_ptr_content = 9800;
    public static final int PtrFrameLayout_ptr_duration_to_close = 9801;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 9802;
    public static final int PtrFrameLayout_ptr_header = 9803;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 9804;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 9805;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 9806;
    public static final int PtrFrameLayout_ptr_resistance = 9807;
    public static final int RadialViewGroup_materialCircleRadius = 9808;
    public static final int RadioGroup_onCheckedChangedCommand = 9809;
    public static final int RangeSlider_minSeparation = 9810;
    public static final int RangeSlider_values = 9811;
    public static final int RecycleListView_paddingBottomNoButtons = 9812;
    public static final int RecycleListView_paddingTopNoTitle = 9813;
    public static final int RecyclerView_android_clipToPadding = 9814;
    public static final int RecyclerView_android_descendantFocusability = 9815;
    public static final int RecyclerView_android_orientation = 9816;
    public static final int RecyclerView_fastScrollEnabled = 9817;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9818;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9819;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9820;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9821;
    public static final int RecyclerView_itemAnimator = 9822;
    public static final int RecyclerView_itemBinding = 9823;
    public static final int RecyclerView_layoutManager = 9824;
    public static final int RecyclerView_lineManager = 9825;
    public static final int RecyclerView_reverseLayout = 9826;
    public static final int RecyclerView_spanCount = 9827;
    public static final int RecyclerView_stackFromEnd = 9828;
    public static final int Scale_disappearedScale = 9829;
    public static final int ScrimInsetsFrameLayout_insetForeground = 9830;
    public static final int ScrollView_onScrollChangeCommand = 9831;
    /**
     * This name has two underscore-separated parts before the attribute, ScrollingViewBehavior and
     * Layout. Match the whole prefix when picking a constant; splitting at the first underscore
     * gives the wrong group.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9832;
    public static final int SearchBar_android_hint = 9833;
    public static final int SearchBar_android_text = 9834;
    public static final int SearchBar_android_textAppearance = 9835;
    public static final int SearchBar_backgroundTint = 9836;
    public static final int SearchBar_defaultMarginsEnabled = 9837;
    public static final int SearchBar_defaultScrollFlagsEnabled = 9838;
    public static final int SearchBar_elevation = 9839;
    public static final int SearchBar_forceDefaultNavigationOnClickListener = 9840;
    public static final int SearchBar_hideNavigationIcon = 9841;
    public static final int SearchBar_navigationIconTint = 9842;
    public static final int SearchBar_strokeColor = 9843;
    public static final int SearchBar_strokeWidth = 9844;
    public static final int SearchBar_tintNavigationIcon = 9845;
    public static final int SearchView_android_focusable = 9846;
    public static final int SearchView_android_hint = 9847;
    public static final int SearchView_android_imeOptions = 9848;
    public static final int SearchView_android_inputType = 9849;
    public static final int SearchView_android_maxWidth = 9850;
    public static final int SearchView_android_text = 9851;
    public static final int SearchView_android_textAppearance = 9852;
    public static final int SearchView_animateMenuItems = 9853;
    public static final int SearchView_animateNavigationIcon = 9854;
    public static final int SearchView_autoShowKeyboard = 9855;
    public static final int SearchView_backHandlingEnabled = 9856;
    public static final int SearchView_backgroundTint = 9857;
    public static final int SearchView_closeIcon = 9858;
    public static final int SearchView_commitIcon = 9859;
    public static final int SearchView_defaultQueryHint = 9860;
    public static final int SearchView_goIcon = 9861;
    public static final int SearchView_headerLayout = 9862;
    public static final int SearchView_hideNavigationIcon = 9863;
    public static final int SearchView_iconifiedByDefault = 9864;
    public static final int SearchView_layout = 9865;
    public static final int SearchView_queryBackground = 9866;
    public static final int SearchView_queryHint = 9867;
    public static final int SearchView_searchHintIcon = 9868;
    public static final int SearchView_searchIcon = 9869;
    public static final int SearchView_searchPrefixText = 9870;
    public static final int SearchView_submitBackground = 9871;
    public static final int SearchView_suggestionRowLayout = 9872;
    public static final int SearchView_useDrawerArrowDrawable = 9873;
    public static final int SearchView_voiceIcon = 9874;
    public static final int ShapeAppearance_cornerFamily = 9875;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 9876;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 9877;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 9878;
    public static final int ShapeAppearance_cornerFamilyTopRight = 9879;
    public static final int ShapeAppearance_cornerSize = 9880;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 9881;
    public static final int ShapeAppearance_cornerSizeBottomRight = 9882;
    public static final int ShapeAppearance_cornerSizeTopLeft = 9883;
    public static final int ShapeAppearance_cornerSizeTopRight = 9884;
    public static final int ShapeableImageView_contentPadding = 9885;
    public static final int ShapeableImageView_contentPaddingBottom = 9886;
    public static final int ShapeableImageView_contentPaddingEnd = 9887;
    public static final int ShapeableImageView_contentPaddingLeft = 9888;
    public static final int ShapeableImageView_contentPaddingRight = 9889;
    public static final int ShapeableImageView_contentPaddingStart = 9890;
    public static final int ShapeableImageView_contentPaddingTop = 9891;
    public static final int ShapeableImageView_shapeAppearance = 9892;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 9893;
    public static final int ShapeableImageView_strokeColor = 9894;
    public static final int ShapeableImageView_strokeWidth = 9895;
    /**
     * As with ScrollingViewBehavior_Layout, the group prefix here is SideSheetBehavior_Layout. Its
     * eight values run 9896 to 9903 and sit between ShapeableImageView and SimpleDraweeView.
     */
    public static final int SideSheetBehavior_Layout_android_elevation = 9896;
    public static final int SideSheetBehavior_Layout_android_maxHeight = 9897;
    public static final int SideSheetBehavior_Layout_android_maxWidth = 9898;
    public static final int SideSheetBehavior_Layout_backgroundTint = 9899;
    public static final int SideSheetBehavior_Layout_behavior_draggable = 9900;
    public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 9901;
    public static final int SideSheetBehavior_Layout_shapeAppearance = 9902;
    public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 9903;
    public static final int SimpleDraweeView_actualImageResource = 9904;
    public static final int SimpleDraweeView_actualImageScaleType = 9905;
    public static final int SimpleDraweeView_actualImageUri = 9906;
    public static final int SimpleDraweeView_backgroundImage = 9907;
    public static final int SimpleDraweeView_fadeDuration = 9908;
    public static final int SimpleDraweeView_failureImage = 9909;
    public static final int SimpleDraweeView_failureImageScaleType = 9910;
    public static final int SimpleDraweeView_overlayImage = 9911;
    public static final int SimpleDraweeView_placeholderImage = 9912;
    public static final int SimpleDraweeView_placeholderImageScaleType = 9913;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 9914;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 9915;
    public static final int SimpleDraweeView_progressBarImage = 9916;
    public static final int SimpleDraweeView_progressBarImageScaleType = 9917;
    public static final int SimpleDraweeView_retryImage = 9918;
    public static final int SimpleDraweeView_retryImageScaleType = 9919;
    public static final int SimpleDraweeView_roundAsCircle = 9920;
    public static final int SimpleDraweeView_roundBottomLeft = 9921;
    public static final int SimpleDraweeView_roundBottomRight = 9922;
    public static final int SimpleDraweeView_roundTopLeft = 9923;
    public static final int SimpleDraweeView_roundTopRight = 9924;
    public static final int SimpleDraweeView_roundWithOverlayColor = 9925;
    public static final int SimpleDraweeView_roundedCornerRadius = 9926;
    public static final int SimpleDraweeView_roundingBorderColor = 9927;
    public static final int SimpleDraweeView_roundingBorderPadding = 9928;
    public static final int SimpleDraweeView_roundingBorderWidth = 9929;
    public static final int SimpleDraweeView_url = 9930;
    public static final int SimpleDraweeView_viewAspectRatio = 9931;
    public static final int Slide_slideEdge = 9932;
    public static final int SlideDetailsLayout_default_panel = 9933;
    public static final int SlideDetailsLayout_duration = 9934;
    public static final int SlideDetailsLayout_percent = 9935;
    public static final int Slider_android_enabled = 9936;
    public static final int Slider_android_stepSize = 9937;
    public static final int Slider_android_value = 9938;
    public static final int Slider_android_valueFrom = 9939;
    public static final int Slider_android_valueTo = 9940;
    public static final int Slider_haloColor = 9941;
    public static final int Slider_haloRadius = 9942;
    public static final int Slider_labelBehavior = 9943;
    public static final int Slider_labelStyle = 9944;
    public static final int Slider_minTouchTargetSize = 9945;
    public static final int Slider_sliderAutoSwitch = 9946;
    public static final int Slider_sliderIndicator = 9947;
    public static final int Slider_sliderIndicatorGravity = 9948;
    public static final int Slider_sliderLoop = 9949;
    public static final int Slider_sliderRatio = 9950;
    public static final int Slider_thumbColor = 9951;
    public static final int Slider_thumbElevation = 9952;
    public static final int Slider_thumbRadius = 9953;
    public static final int Slider_thumbStrokeColor = 9954;
    public static final int Slider_thumbStrokeWidth = 9955;
    public static final int Slider_tickColor = 9956;
    public static final int Slider_tickColorActive = 9957;
    public static final int Slider_tickColorInactive = 9958;
    public static final int Slider_tickRadiusActive = 9959;
    public static final int Slider_tickRadiusInactive = 9960;
    public static final int Slider_tickVisible = 9961;
    public static final int Slider_trackColor = 9962;
    public static final int Slider_trackColorActive = 9963;
    public static final int Slider_trackColorInactive = 9964;
    public static final int Slider_trackHeight = 9965;
    public static final int Snackbar_snackbarButtonStyle = 9966;
    public static final int Snackbar_snackbarStyle = 9967;
    public static final int Snackbar_snackbarTextViewStyle = 9968;
    public static final int SnackbarLayout_actionTextColorAlpha = 9969;
    public static final int SnackbarLayout_android_maxWidth = 9970;
    public static final int SnackbarLayout_animationMode = 9971;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9972;
    public static final int SnackbarLayout_backgroundTint = 9973;
    public static final int SnackbarLayout_backgroundTintMode = 9974;
    public static final int SnackbarLayout_elevation = 9975;
    public static final int SnackbarLayout_maxActionInlineWidth = 9976;
    public static final int SnackbarLayout_shapeAppearance = 9977;
    public static final int SnackbarLayout_shapeAppearanceOverlay = 9978;
    public static final int SortButton_sortButtonArrow = 9979;
    public static final int SortButton_sortButtonText = 9980;
    public static final int SortButton_sortButtonTextColor = 9981;
    public static final int SortButton_sortButtonTextSize = 9982;
    public static final int Spinner_android_dropDownWidth = 9983;
    public static final int Spinner_android_entries = 9984;
    public static final int Spinner_android_popupBackground = 9985;
    public static final int Spinner_android_prompt = 9986;
    public static final int Spinner_dropDownResource = 9987;
    public static final int Spinner_itemDatas = 9988;
    public static final int Spinner_onItemSelectedCommand = 9989;
    public static final int Spinner_popupTheme = 9990;
    public static final int Spinner_resource = 9991;
    public static final int Spinner_valueReply = 9992;
    public static final int State_android_id = 9993;
    public static final int State_constraints = 9994;
    public static final int StateListDrawable_android_constantSize = 9995;
    public static final int StateListDrawable_android_dither = 9996;
    public static final int StateListDrawable_android_enterFadeDuration = 9997;
    public static final int StateListDrawable_android_exitFadeDuration = 9998;
    public static final int StateListDrawable_android_variablePadding = 9999;
    /**
     * The values pass 10000 here and carry on without interruption. They remain well inside int
     * range, so no widening or overflow question arises for any field in this class.
     */
    public static final int StateListDrawable_android_visible = 10000;
    public static final int StateListDrawableItem_android_drawable = 10001;
    public static final int StateSet_defaultState = 10002;
    public static final int SwipeRefreshLayout_onRefreshCommand = 10003;
    public static final int SwipeRefreshLayout_refreshing = 10004;
    /**
     * The values jump from 10004, the last SwipeRefreshLayout field, to 10007. Counting
     * SwitchButton values by offset from SwipeRefreshLayout_refreshing would be off by two. Read
     * each value from its own field.
     */
    public static final int SwitchButton_sb_background = 10007;
    public static final int SwitchButton_sb_border_width = 10008;
    public static final int SwitchButton_sb_button_color = 10009;
    public static final int SwitchButton_sb_checked = 10010;
    public static final int SwitchButton_sb_checked_color = 10011;
    public static final int SwitchButton_sb_checkline_color = 10012;
    public static final int SwitchButton_sb_checkline_width = 10013;
    public static final int SwitchButton_sb_effect_duration = 10014;
    public static final int SwitchButton_sb_enable_effect = 10015;
    public static final int SwitchButton_sb_shadow_color = 10016;
    public static final int SwitchButton_sb_shadow_effect = 10017;
    public static final int SwitchButton_sb_shadow_offset = 10018;
    public static final int SwitchButton_sb_shadow_radius = 10019;
    public static final int SwitchButton_sb_show_indicator = 10020;
    public static final int SwitchButton_sb_uncheck_color = 10021;
    public static final int SwitchButton_sb_uncheckcircle_color = 10022;
    public static final int SwitchButton_sb_uncheckcircle_radius = 10023;
    public static final int SwitchButton_sb_uncheckcircle_width = 10024;
    public static final int SwitchCompat_android_textOff = 10025;
    public static final int SwitchCompat_android_textOn = 10026;
    public static final int SwitchCompat_android_thumb = 10027;
    public static final int SwitchCompat_showText = 10028;
    public static final int SwitchCompat_splitTrack = 10029;
    public static final int SwitchCompat_switchMinWidth = 10030;
    public static final int SwitchCompat_switchPadding = 10031;
    public static final int SwitchCompat_switchTextAppearance = 10032;
    public static final int SwitchCompat_thumbTextPadding = 10033;
    /**
     * At 10034, this is the largest value declared in the class. A range check built from the
     * smallest and largest values here would span 9663 to 10034. That span includes the numbers
     * skipped between groups, so a number falling inside it need not match any field.
     */
    public static final int SwitchCompat_thumbTint = 10034;
  }
}
