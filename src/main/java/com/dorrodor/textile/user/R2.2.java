package com.dorrodor.textile.user;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. It can be
 * used in switch labels and annotation values, where a plain static field cannot. javac copies the
 * number into every class that reads it, so changing a value here has no effect on those classes
 * until they are recompiled too.
 */
public final class R2 {
    /**
     * The lowercase nested class name is kept so that references read R2.styleable.Name, matching
     * the platform's R.styleable layout. Renaming it breaks every reference by name.
     */
    public static final class styleable {
        /**
         * The values increase by one per field, in the same alphabetical order as the names,
         * starting at 8882 in this group. Code should refer to a field by name, never by its
         * number or by its distance from a neighbour.
         */
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 8882;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 8883;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 8884;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 8885;
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 8886;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 8887;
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
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 8898;

        /**
         * Every value in the class is distinct. A switch whose case labels use two fields with the
         * same number would fail to compile, so any value added or edited has to stay unique
         * across all groups, not just within its own.
         */
        public static final int BubbleLayout_bl_arrowDirection = 8899;
        public static final int BubbleLayout_bl_arrowHeight = 8900;
        public static final int BubbleLayout_bl_arrowPosition = 8901;
        public static final int BubbleLayout_bl_arrowWidth = 8902;
        public static final int BubbleLayout_bl_bubbleColor = 8903;
        public static final int BubbleLayout_bl_cornersRadius = 8904;
        public static final int BubbleLayout_bl_strokeColor = 8905;
        public static final int BubbleLayout_bl_strokeWidth = 8906;

        public static final int ButtonBarLayout_allowStacking = 8907;

        public static final int Capability_queryPatterns = 8908;
        public static final int Capability_shortcutMatchRequired = 8909;

        /**
         * Fields with android_ after the group name, such as CardView_android_minHeight, sort
         * before the group's own attributes. This is only because "android" comes first
         * alphabetically, so they take the group's lowest values: 8910 and 8911 here, ahead of
         * cardBackgroundColor at 8912.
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

        public static final int ChangeBounds_resizeClip = 8923;

        public static final int ChangeTransform_reparent = 8924;
        public static final int ChangeTransform_reparentWithOverlay = 8925;

        public static final int CheckedTextView_android_checkMark = 8926;
        public static final int CheckedTextView_checkMarkCompat = 8927;
        public static final int CheckedTextView_checkMarkTint = 8928;
        public static final int CheckedTextView_checkMarkTintMode = 8929;

        /**
         * The Chip group runs from 8930 to 8971, 42 consecutive values. It is the largest group
         * before ConstraintLayout_Layout.
         */
        public static final int Chip_android_checkable = 8930;
        public static final int Chip_android_ellipsize = 8931;
        public static final int Chip_android_maxWidth = 8932;
        public static final int Chip_android_text = 8933;
        public static final int Chip_android_textAppearance = 8934;
        public static final int Chip_android_textColor = 8935;
        public static final int Chip_android_textSize = 8936;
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
        public static final int Chip_ensureMinTouchTargetSize = 8962;
        public static final int Chip_hideMotionSpec = 8963;
        public static final int Chip_iconEndPadding = 8964;
        public static final int Chip_iconStartPadding = 8965;
        public static final int Chip_rippleColor = 8966;
        public static final int Chip_shapeAppearance = 8967;
        public static final int Chip_shapeAppearanceOverlay = 8968;
        public static final int Chip_showMotionSpec = 8969;
        public static final int Chip_textEndPadding = 8970;
        public static final int Chip_textStartPadding = 8971;

        /**
         * ChipGroup is a separate group from Chip even though the names share a prefix. Its values
         * continue straight on from Chip_textStartPadding (8971), starting at 8972.
         */
        public static final int ChipGroup_checkedChip = 8972;
        public static final int ChipGroup_chipSpacing = 8973;
        public static final int ChipGroup_chipSpacingHorizontal = 8974;
        public static final int ChipGroup_chipSpacingVertical = 8975;
        public static final int ChipGroup_selectionRequired = 8976;
        public static final int ChipGroup_singleLine = 8977;
        public static final int ChipGroup_singleSelection = 8978;

        public static final int CircularProgressIndicator_indicatorDirectionCircular = 8979;
        public static final int CircularProgressIndicator_indicatorInset = 8980;
        public static final int CircularProgressIndicator_indicatorSize = 8981;

        public static final int ClockFaceView_clockFaceBackgroundColor = 8982;
        public static final int ClockFaceView_clockNumberTextColor = 8983;

        public static final int ClockHandView_clockHandColor = 8984;
        public static final int ClockHandView_materialCircleRadius = 8985;
        public static final int ClockHandView_selectorSize = 8986;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8987;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8988;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 8989;
        public static final int CollapsingToolbarLayout_contentScrim = 8990;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 8991;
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
        public static final int CollapsingToolbarLayout_toolbarId = 9010;

        /**
         * CollapsingToolbarLayout_Layout is its own group, apart from CollapsingToolbarLayout
         * above. Its two fields take 9011 and 9012, right after CollapsingToolbarLayout_toolbarId
         * at 9010.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9011;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9012;

        /**
         * The pairs alpha/android_alpha and lStar/android_lStar are different fields with
         * different values (9013/9014 and 9017/9016). Code that means one of them cannot use the
         * other.
         */
        public static final int ColorStateListItem_alpha = 9013;
        public static final int ColorStateListItem_android_alpha = 9014;
        public static final int ColorStateListItem_android_color = 9015;
        public static final int ColorStateListItem_android_lStar = 9016;
        public static final int ColorStateListItem_lStar = 9017;

        public static final int CompoundButton_android_button = 9018;
        public static final int CompoundButton_buttonCompat = 9019;
        public static final int CompoundButton_buttonTint = 9020;
        public static final int CompoundButton_buttonTintMode = 9021;

        /**
         * The numbering jumps here from 9021 (CompoundButton_buttonTintMode) to 9132. That leaves
         * 110 values, 9022 through 9131, that no field in this class uses. Nothing shown relies on
         * the groups being contiguous, so code must not step from one group's last value to the
         * next group's first.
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
         * ConstraintLayout_Layout spans 9151 through 9241, 91 values, the longest group shown.
         * Several of its names also appear under ConstraintSet below, for example
         * flow_horizontalGap at 9178 here and 9288 there. Same-named attributes in the two groups
         * never share a number.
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
        public static final int ConstraintLayout_Layout_layoutDescription = 9190;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 9191;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 9192;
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
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9233;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9234;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9235;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9236;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9237;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9238;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9239;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9240;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9241;

        /**
         * The placeholder fields are a separate group from ConstraintLayout_Layout. They start at
         * 9242, leaving 9241 to layout_optimizationLevel.
         */
        public static final int ConstraintLayout_placeholder_content = 9242;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9243;

        /**
         * ConstraintSet runs from 9244 to 9297 here, 54 values. Like the other groups, the
         * android_ entries come first.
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
        /**
         * animate_relativeTo is the first ConstraintSet field without the android_ prefix. It
         * follows android_visibility at 9272.
         */
        public static final int ConstraintSet_animate_relativeTo = 9273;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 9274;
        public static final int ConstraintSet_barrierDirection = 9275;
        public static final int ConstraintSet_barrierMargin = 9276;
        public static final int ConstraintSet_chainUseRtl = 9277;
        public static final int ConstraintSet_constraint_referenced_ids = 9278;
        public static final int ConstraintSet_constraint_referenced_tags = 9279;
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
    }
}
