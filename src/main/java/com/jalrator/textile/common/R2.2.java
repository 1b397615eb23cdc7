package com.jalrator.textile.common;

/**
 * Holds only static int constants, so an instance of this class carries no state. Every field is a
 * compile-time constant expression. The compiler copies each value into any class that reads it,
 * so renumbering a field here does not reach a caller until that caller is recompiled.
 */
public final class R2 {

    /**
     * Groups the constants by a prefix, then an underscore, then an attribute name, for example
     * Constraint_ or FloatingActionButton_. Because they are constant expressions, these fields
     * can serve as annotation arguments and switch case labels. A switch rejects two case labels
     * with the same value, so every value in this class is kept distinct across all groups.
     */
    public static final class styleable {

        /**
         * The ConstraintSet_ block runs without gaps from 9078 to 9114, which is 37 entries. It
         * appears before the Constraint_ block in the text but holds higher numbers. The text
         * follows name order, where "ConstraintSet_" sorts before "Constraint_" because 'S' (0x53)
         * comes before '_' (0x5F). The numbers do not follow that order.
         */
        public static final int ConstraintSet_layout_constraintHeight_percent = 9078;

        /**
         * A name here can match a Constraint_ name after the prefix but still has its own value.
         * For example, ConstraintSet_layout_constraintHorizontal_bias is 9079 while
         * Constraint_layout_constraintHorizontal_bias is 8854. Code must use the constant for the
         * group it means, not a same-suffix one from another group.
         */
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 9079;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9080;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 9081;

        public static final int ConstraintSet_layout_constraintLeft_creator = 9082;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9083;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9084;

        public static final int ConstraintSet_layout_constraintRight_creator = 9085;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9086;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 9087;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 9088;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 9089;

        public static final int ConstraintSet_layout_constraintTag = 9090;

        public static final int ConstraintSet_layout_constraintTop_creator = 9091;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9092;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 9093;

        public static final int ConstraintSet_layout_constraintVertical_bias = 9094;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9095;

        public static final int ConstraintSet_layout_constraintVertical_weight = 9096;

        public static final int ConstraintSet_layout_constraintWidth_default = 9097;

        public static final int ConstraintSet_layout_constraintWidth_max = 9098;

        public static final int ConstraintSet_layout_constraintWidth_min = 9099;

        public static final int ConstraintSet_layout_constraintWidth_percent = 9100;

        public static final int ConstraintSet_layout_editor_absoluteX = 9101;

        public static final int ConstraintSet_layout_editor_absoluteY = 9102;

        public static final int ConstraintSet_layout_goneMarginBottom = 9103;

        public static final int ConstraintSet_layout_goneMarginEnd = 9104;

        public static final int ConstraintSet_layout_goneMarginLeft = 9105;

        public static final int ConstraintSet_layout_goneMarginRight = 9106;

        public static final int ConstraintSet_layout_goneMarginStart = 9107;

        public static final int ConstraintSet_layout_goneMarginTop = 9108;

        /**
         * The motionProgress, motionStagger, pathMotionArc, pivotAnchor, transitionEasing and
         * transitionPathRotate suffixes appear in both this group and the Constraint_ group. Each
         * copy has its own number: 9109 here against 8884 there, and so on.
         */
        public static final int ConstraintSet_motionProgress = 9109;

        public static final int ConstraintSet_motionStagger = 9110;

        public static final int ConstraintSet_pathMotionArc = 9111;

        public static final int ConstraintSet_pivotAnchor = 9112;

        public static final int ConstraintSet_transitionEasing = 9113;

        /**
         * 9114 is the highest value in this block. The next number, 9115, goes to
         * ControlDistributeLinearLayout_distribute_event, not to another ConstraintSet_ entry.
         */
        public static final int ConstraintSet_transitionPathRotate = 9114;

        /**
         * The Constraint_ block runs without gaps from 8781 to 8890, which is 110 entries. Its
         * range sits below and apart from every other group shown, so none of its values collides
         * with a later group.
         */
        public static final int Constraint_android_alpha = 8781;

        public static final int Constraint_android_elevation = 8782;

        /**
         * Constraint_android_id (8783) and Fragment_android_id (9244) share a suffix but not a
         * value.
         */
        public static final int Constraint_android_id = 8783;

        public static final int Constraint_android_layout_height = 8784;

        public static final int Constraint_android_layout_marginBottom = 8785;

        public static final int Constraint_android_layout_marginEnd = 8786;

        public static final int Constraint_android_layout_marginLeft = 8787;

        public static final int Constraint_android_layout_marginRight = 8788;

        public static final int Constraint_android_layout_marginStart = 8789;

        public static final int Constraint_android_layout_marginTop = 8790;

        public static final int Constraint_android_layout_width = 8791;

        public static final int Constraint_android_maxHeight = 8792;

        public static final int Constraint_android_maxWidth = 8793;

        public static final int Constraint_android_minHeight = 8794;

        public static final int Constraint_android_minWidth = 8795;

        /**
         * Constraint_android_orientation is 8796, while ExpandableLayout_android_orientation is
         * 9166. Treat them as separate constants.
         */
        public static final int Constraint_android_orientation = 8796;

        public static final int Constraint_android_rotation = 8797;

        public static final int Constraint_android_rotationX = 8798;

        public static final int Constraint_android_rotationY = 8799;

        public static final int Constraint_android_scaleX = 8800;

        public static final int Constraint_android_scaleY = 8801;

        public static final int Constraint_android_transformPivotX = 8802;

        public static final int Constraint_android_transformPivotY = 8803;

        public static final int Constraint_android_translationX = 8804;

        public static final int Constraint_android_translationY = 8805;

        public static final int Constraint_android_translationZ = 8806;

        public static final int Constraint_android_visibility = 8807;

        public static final int Constraint_animate_relativeTo = 8808;

        public static final int Constraint_barrierAllowsGoneWidgets = 8809;

        public static final int Constraint_barrierDirection = 8810;

        public static final int Constraint_barrierMargin = 8811;

        public static final int Constraint_chainUseRtl = 8812;

        public static final int Constraint_constraint_referenced_ids = 8813;

        public static final int Constraint_constraint_referenced_tags = 8814;

        public static final int Constraint_drawPath = 8815;

        public static final int Constraint_flow_firstHorizontalBias = 8816;

        public static final int Constraint_flow_firstHorizontalStyle = 8817;

        public static final int Constraint_flow_firstVerticalBias = 8818;

        public static final int Constraint_flow_firstVerticalStyle = 8819;

        public static final int Constraint_flow_horizontalAlign = 8820;

        public static final int Constraint_flow_horizontalBias = 8821;

        public static final int Constraint_flow_horizontalGap = 8822;

        public static final int Constraint_flow_horizontalStyle = 8823;

        public static final int Constraint_flow_lastHorizontalBias = 8824;

        public static final int Constraint_flow_lastHorizontalStyle = 8825;

        public static final int Constraint_flow_lastVerticalBias = 8826;

        public static final int Constraint_flow_lastVerticalStyle = 8827;

        public static final int Constraint_flow_maxElementsWrap = 8828;

        public static final int Constraint_flow_verticalAlign = 8829;

        public static final int Constraint_flow_verticalBias = 8830;

        public static final int Constraint_flow_verticalGap = 8831;

        public static final int Constraint_flow_verticalStyle = 8832;

        public static final int Constraint_flow_wrapMode = 8833;

        public static final int Constraint_layout_constrainedHeight = 8834;

        public static final int Constraint_layout_constrainedWidth = 8835;

        public static final int Constraint_layout_constraintBaseline_creator = 8836;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 8837;

        public static final int Constraint_layout_constraintBottom_creator = 8838;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 8839;

        public static final int Constraint_layout_constraintBottom_toTopOf = 8840;

        public static final int Constraint_layout_constraintCircle = 8841;

        public static final int Constraint_layout_constraintCircleAngle = 8842;

        public static final int Constraint_layout_constraintCircleRadius = 8843;

        public static final int Constraint_layout_constraintDimensionRatio = 8844;

        public static final int Constraint_layout_constraintEnd_toEndOf = 8845;

        public static final int Constraint_layout_constraintEnd_toStartOf = 8846;

        public static final int Constraint_layout_constraintGuide_begin = 8847;

        public static final int Constraint_layout_constraintGuide_end = 8848;

        public static final int Constraint_layout_constraintGuide_percent = 8849;

        public static final int Constraint_layout_constraintHeight_default = 8850;

        public static final int Constraint_layout_constraintHeight_max = 8851;

        public static final int Constraint_layout_constraintHeight_min = 8852;

        public static final int Constraint_layout_constraintHeight_percent = 8853;

        public static final int Constraint_layout_constraintHorizontal_bias = 8854;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 8855;

        public static final int Constraint_layout_constraintHorizontal_weight = 8856;

        public static final int Constraint_layout_constraintLeft_creator = 8857;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 8858;

        public static final int Constraint_layout_constraintLeft_toRightOf = 8859;

        public static final int Constraint_layout_constraintRight_creator = 8860;

        public static final int Constraint_layout_constraintRight_toLeftOf = 8861;

        public static final int Constraint_layout_constraintRight_toRightOf = 8862;

        public static final int Constraint_layout_constraintStart_toEndOf = 8863;

        public static final int Constraint_layout_constraintStart_toStartOf = 8864;

        public static final int Constraint_layout_constraintTag = 8865;

        public static final int Constraint_layout_constraintTop_creator = 8866;

        public static final int Constraint_layout_constraintTop_toBottomOf = 8867;

        public static final int Constraint_layout_constraintTop_toTopOf = 8868;

        public static final int Constraint_layout_constraintVertical_bias = 8869;

        public static final int Constraint_layout_constraintVertical_chainStyle = 8870;

        public static final int Constraint_layout_constraintVertical_weight = 8871;

        public static final int Constraint_layout_constraintWidth_default = 8872;

        public static final int Constraint_layout_constraintWidth_max = 8873;

        public static final int Constraint_layout_constraintWidth_min = 8874;

        public static final int Constraint_layout_constraintWidth_percent = 8875;

        public static final int Constraint_layout_editor_absoluteX = 8876;

        public static final int Constraint_layout_editor_absoluteY = 8877;

        public static final int Constraint_layout_goneMarginBottom = 8878;

        public static final int Constraint_layout_goneMarginEnd = 8879;

        public static final int Constraint_layout_goneMarginLeft = 8880;

        public static final int Constraint_layout_goneMarginRight = 8881;

        public static final int Constraint_layout_goneMarginStart = 8882;

        public static final int Constraint_layout_goneMarginTop = 8883;

        public static final int Constraint_motionProgress = 8884;

        public static final int Constraint_motionStagger = 8885;

        public static final int Constraint_pathMotionArc = 8886;

        public static final int Constraint_pivotAnchor = 8887;

        public static final int Constraint_transitionEasing = 8888;

        public static final int Constraint_transitionPathRotate = 8889;

        /**
         * Constraint_visibilityMode has no ConstraintSet_ counterpart among these fields, and 8890
         * closes the Constraint_ range.
         */
        public static final int Constraint_visibilityMode = 8890;

        /**
         * From here the numbering continues from 9114 and rises by one per field through 9312.
         * Inserting a field in the middle of this run shifts every later value by one unless the
         * existing numbers are kept as they are.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 9115;

        public static final int CoordinatorLayout_keylines = 9116;

        public static final int CoordinatorLayout_statusBarBackground = 9117;

        /**
         * Nested layout-parameter groups such as CoordinatorLayout_Layout_ take their numbers in
         * the same single sequence as their parent group. For example,
         * CoordinatorLayout_Layout_android_layout_gravity is 9118 while
         * FlowLayout_Layout_android_layout_gravity is 9223.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 9118;

        public static final int CoordinatorLayout_Layout_layout_anchor = 9119;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9120;

        public static final int CoordinatorLayout_Layout_layout_behavior = 9121;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9122;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 9123;

        public static final int CoordinatorLayout_Layout_layout_keyline = 9124;

        public static final int CustomAttribute_attributeName = 9125;

        public static final int CustomAttribute_customBoolean = 9126;

        public static final int CustomAttribute_customColorDrawableValue = 9127;

        public static final int CustomAttribute_customColorValue = 9128;

        public static final int CustomAttribute_customDimension = 9129;

        public static final int CustomAttribute_customFloatValue = 9130;

        public static final int CustomAttribute_customIntegerValue = 9131;

        public static final int CustomAttribute_customPixelDimension = 9132;

        public static final int CustomAttribute_customStringValue = 9133;

        public static final int CustomBarView_bContentText = 9134;

        public static final int CustomBarView_bImageUrl = 9135;

        public static final int CustomBarView_bIsChecked = 9136;

        public static final int CustomBarView_bPlaceholder = 9137;

        public static final int CustomBarView_bShowIcon = 9138;

        public static final int CustomBarView_bShowSwitchButton = 9139;

        public static final int CustomBarView_bTitleText = 9140;

        public static final int DefaultTimeBar_ad_marker_color = 9141;

        public static final int DefaultTimeBar_ad_marker_width = 9142;

        public static final int DefaultTimeBar_bar_height = 9143;

        public static final int DefaultTimeBar_buffered_color = 9144;

        public static final int DefaultTimeBar_played_ad_marker_color = 9145;

        public static final int DefaultTimeBar_played_color = 9146;

        public static final int DefaultTimeBar_scrubber_color = 9147;

        public static final int DefaultTimeBar_scrubber_disabled_size = 9148;

        public static final int DefaultTimeBar_scrubber_dragged_size = 9149;

        public static final int DefaultTimeBar_scrubber_drawable = 9150;

        public static final int DefaultTimeBar_scrubber_enabled_size = 9151;

        public static final int DefaultTimeBar_touch_target_height = 9152;

        public static final int DefaultTimeBar_unplayed_color = 9153;

        public static final int DesignTheme_bottomSheetDialogTheme = 9154;

        public static final int DesignTheme_bottomSheetStyle = 9155;

        public static final int DesignTheme_textColorError = 9156;

        public static final int DrawerArrowToggle_arrowHeadLength = 9157;

        public static final int DrawerArrowToggle_arrowShaftLength = 9158;

        public static final int DrawerArrowToggle_barLength = 9159;

        public static final int DrawerArrowToggle_color = 9160;

        public static final int DrawerArrowToggle_drawableSize = 9161;

        public static final int DrawerArrowToggle_gapBetweenBars = 9162;

        public static final int DrawerArrowToggle_spinBars = 9163;

        public static final int DrawerArrowToggle_thickness = 9164;

        public static final int DrawerLayout_elevation = 9165;

        public static final int ExpandableLayout_android_orientation = 9166;

        public static final int ExpandableLayout_el_duration = 9167;

        public static final int ExpandableLayout_el_expanded = 9168;

        public static final int ExpandableLayout_el_parallax = 9169;

        public static final int ExpandableTextView_animAlphaStart = 9170;

        public static final int ExpandableTextView_animDuration = 9171;

        public static final int ExpandableTextView_collapseDrawable = 9172;

        public static final int ExpandableTextView_collapseText = 9173;

        public static final int ExpandableTextView_expandDrawable = 9174;

        public static final int ExpandableTextView_expandText = 9175;

        public static final int ExpandableTextView_maxCollapsedLines = 9176;

        public static final int ExtendedFloatingActionButton_collapsedSize = 9177;

        public static final int ExtendedFloatingActionButton_elevation = 9178;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 9179;

        public static final int ExtendedFloatingActionButton_extendStrategy = 9180;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 9181;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 9182;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9183;

        /**
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide (9184) and
         * FloatingActionButton_Behavior_Layout_behavior_autoHide (9211) differ only in prefix.
         * Each has its own value.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9184;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9185;

        public static final int Fade_fadingMode = 9186;

        public static final int FloatingActionButton_android_enabled = 9187;

        public static final int FloatingActionButton_backgroundTint = 9188;

        public static final int FloatingActionButton_backgroundTintMode = 9189;

        public static final int FloatingActionButton_borderWidth = 9190;

        public static final int FloatingActionButton_elevation = 9191;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 9192;

        public static final int FloatingActionButton_fabCustomSize = 9193;

        /**
         * FloatingActionButton_fabSize (9194) and FloatingActionButton_fab_size (9199) are
         * separate fields with separate values, even though their names differ only by case and an
         * underscore.
         */
        public static final int FloatingActionButton_fabSize = 9194;

        public static final int FloatingActionButton_fab_colorDisabled = 9195;

        public static final int FloatingActionButton_fab_colorNormal = 9196;

        public static final int FloatingActionButton_fab_colorPressed = 9197;

        public static final int FloatingActionButton_fab_icon = 9198;

        public static final int FloatingActionButton_fab_size = 9199;

        public static final int FloatingActionButton_fab_stroke_visible = 9200;

        public static final int FloatingActionButton_fab_title = 9201;

        public static final int FloatingActionButton_hideMotionSpec = 9202;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9203;

        public static final int FloatingActionButton_maxImageSize = 9204;

        public static final int FloatingActionButton_pressedTranslationZ = 9205;

        public static final int FloatingActionButton_rippleColor = 9206;

        public static final int FloatingActionButton_shapeAppearance = 9207;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 9208;

        public static final int FloatingActionButton_showMotionSpec = 9209;

        public static final int FloatingActionButton_useCompatPadding = 9210;

        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9211;

        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 9212;

        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 9213;

        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 9214;

        public static final int FloatingActionsMenu_fab_addButtonSize = 9215;

        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 9216;

        public static final int FloatingActionsMenu_fab_expandDirection = 9217;

        public static final int FloatingActionsMenu_fab_labelStyle = 9218;

        public static final int FloatingActionsMenu_fab_labelsPosition = 9219;

        public static final int FlowLayout_android_gravity = 9220;

        public static final int FlowLayout_itemSpacing = 9221;

        public static final int FlowLayout_lineSpacing = 9222;

        public static final int FlowLayout_Layout_android_layout_gravity = 9223;

        public static final int FontFamily_fontProviderAuthority = 9224;

        public static final int FontFamily_fontProviderCerts = 9225;

        public static final int FontFamily_fontProviderFetchStrategy = 9226;

        public static final int FontFamily_fontProviderFetchTimeout = 9227;

        public static final int FontFamily_fontProviderPackage = 9228;

        public static final int FontFamily_fontProviderQuery = 9229;

        public static final int FontFamily_fontProviderSystemFontFamily = 9230;

        /**
         * The android_-prefixed and unprefixed forms in FontFamilyFont_ are distinct constants.
         * For example, android_font is 9231 and font is 9236.
         */
        public static final int FontFamilyFont_android_font = 9231;

        public static final int FontFamilyFont_android_fontStyle = 9232;

        public static final int FontFamilyFont_android_fontVariationSettings = 9233;

        public static final int FontFamilyFont_android_fontWeight = 9234;

        public static final int FontFamilyFont_android_ttcIndex = 9235;

        public static final int FontFamilyFont_font = 9236;

        public static final int FontFamilyFont_fontStyle = 9237;

        public static final int FontFamilyFont_fontVariationSettings = 9238;

        public static final int FontFamilyFont_fontWeight = 9239;

        public static final int FontFamilyFont_ttcIndex = 9240;

        public static final int ForegroundLinearLayout_android_foreground = 9241;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 9242;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 9243;

        public static final int Fragment_android_id = 9244;

        public static final int Fragment_android_name = 9245;

        public static final int Fragment_android_tag = 9246;

        public static final int FragmentContainerView_android_name = 9247;

        public static final int FragmentContainerView_android_tag = 9248;

        public static final int GenericDraweeHierarchy_actualImageScaleType = 9249;

        public static final int GenericDraweeHierarchy_backgroundImage = 9250;

        public static final int GenericDraweeHierarchy_fadeDuration = 9251;

        public static final int GenericDraweeHierarchy_failureImage = 9252;

        public static final int GenericDraweeHierarchy_failureImageScaleType = 9253;

        public static final int GenericDraweeHierarchy_overlayImage = 9254;

        public static final int GenericDraweeHierarchy_placeholderImage = 9255;

        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 9256;

        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 9257;

        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9258;

        public static final int GenericDraweeHierarchy_progressBarImage = 9259;

        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 9260;

        public static final int GenericDraweeHierarchy_retryImage = 9261;

        public static final int GenericDraweeHierarchy_retryImageScaleType = 9262;

        public static final int GenericDraweeHierarchy_roundAsCircle = 9263;

        public static final int GenericDraweeHierarchy_roundBottomLeft = 9264;

        public static final int GenericDraweeHierarchy_roundBottomRight = 9265;

        public static final int GenericDraweeHierarchy_roundTopLeft = 9266;

        public static final int GenericDraweeHierarchy_roundTopRight = 9267;

        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 9268;

        public static final int GenericDraweeHierarchy_roundedCornerRadius = 9269;

        public static final int GenericDraweeHierarchy_roundingBorderColor = 9270;

        public static final int GenericDraweeHierarchy_roundingBorderPadding = 9271;

        public static final int GenericDraweeHierarchy_roundingBorderWidth = 9272;

        public static final int GenericDraweeHierarchy_viewAspectRatio = 9273;

        public static final int GradientColor_android_centerColor = 9274;

        public static final int GradientColor_android_centerX = 9275;

        public static final int GradientColor_android_centerY = 9276;

        public static final int GradientColor_android_endColor = 9277;

        public static final int GradientColor_android_endX = 9278;

        public static final int GradientColor_android_endY = 9279;

        public static final int GradientColor_android_gradientRadius = 9280;

        public static final int GradientColor_android_startColor = 9281;

        public static final int GradientColor_android_startX = 9282;

        public static final int GradientColor_android_startY = 9283;

        public static final int GradientColor_android_tileMode = 9284;

        public static final int GradientColor_android_type = 9285;

        public static final int GradientColorItem_android_color = 9286;

        public static final int GradientColorItem_android_offset = 9287;

        public static final int ImageFilterView_altSrc = 9288;

        public static final int ImageFilterView_brightness = 9289;

        public static final int ImageFilterView_contrast = 9290;

        public static final int ImageFilterView_crossfade = 9291;

        public static final int ImageFilterView_overlay = 9292;

        public static final int ImageFilterView_round = 9293;

        public static final int ImageFilterView_roundPercent = 9294;

        public static final int ImageFilterView_saturation = 9295;

        public static final int ImageFilterView_warmth = 9296;

        public static final int ImageView_onFailureCommand = 9297;

        public static final int ImageView_onSuccessCommand = 9298;

        public static final int ImageView_placeholderRes = 9299;

        public static final int ImageView_request_height = 9300;

        public static final int ImageView_request_width = 9301;

        public static final int ImageView_url = 9302;

        public static final int IndexableRecyclerView_indexBar_background = 9303;

        public static final int IndexableRecyclerView_indexBar_selectedTextColor = 9304;

        public static final int IndexableRecyclerView_indexBar_textColor = 9305;

        public static final int IndexableRecyclerView_indexBar_textSize = 9306;

        public static final int IndexableRecyclerView_indexBar_textSpace = 9307;

        public static final int Insets_marginLeftSystemWindowInsets = 9308;

        public static final int Insets_marginRightSystemWindowInsets = 9309;

        public static final int Insets_marginTopSystemWindowInsets = 9310;

        public static final int Insets_paddingBottomSystemWindowInsets = 9311;

        /**
         * 9312 is the highest value in the class. A new field that takes 9313 or above cannot
         * collide with any constant listed here.
         */
        public static final int Insets_paddingLeftSystemWindowInsets = 9312;

    }
}
