package com.dorrodor.textile.user;

/**
 * Holds named int constants only. Each is a static final field set from a literal, so Java treats
 * it as a compile-time constant. Referencing classes get the number copied in when they compile,
 * so changing a value here has no effect on them until they are rebuilt too.
 */
public final class R2 {

    /**
     * Constants here follow the pattern Block_attribute. Because they are constant expressions,
     * they can be used in annotation values and switch case labels. Two equal values used as case
     * labels in one switch would not compile, so every value here is distinct.
     */
    public static final class styleable {

        /**
         * Declaration order does not follow value order. These ConstraintSet_ entries run 9298 to
         * 9355 but are listed before the Constraint_ entries, which start at 9022. Do not work out
         * a value from its position in the list; read the literal.
         */
        public static final int ConstraintSet_flow_verticalStyle = 9298;

        public static final int ConstraintSet_flow_wrapMode = 9299;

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

        public static final int ConstraintSet_motionProgress = 9350;

        public static final int ConstraintSet_motionStagger = 9351;

        public static final int ConstraintSet_pathMotionArc = 9352;

        public static final int ConstraintSet_pivotAnchor = 9353;

        public static final int ConstraintSet_transitionEasing = 9354;

        public static final int ConstraintSet_transitionPathRotate = 9355;

        /**
         * The Constraint_ block runs without gaps from 9022 up to 9131. Each ConstraintSet_ entry
         * with the same suffix is this value plus 225, for example flow_wrapMode at 9074 and 9299.
         * Nothing in this class keeps that offset, so code must not compute one constant from the
         * other.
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

        public static final int Constraint_motionProgress = 9125;

        public static final int Constraint_motionStagger = 9126;

        public static final int Constraint_pathMotionArc = 9127;

        public static final int Constraint_pivotAnchor = 9128;

        public static final int Constraint_transitionEasing = 9129;

        public static final int Constraint_transitionPathRotate = 9130;

        /**
         * Unlike the rest of this block, this suffix has no ConstraintSet_ twin in the list. That
         * makes it the last value in the run at 9131.
         */
        public static final int Constraint_visibilityMode = 9131;

        /**
         * At 9356 this follows straight after ConstraintSet_transitionPathRotate at 9355. The
         * numbering carries on from the ConstraintSet_ run, not from the Constraint_ run.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 9356;

        /**
         * The CoordinatorLayout_Layout_ entries are listed first but hold 9359 to 9365. The plain
         * CoordinatorLayout_ entries below hold the lower values, 9357 and 9358, so name order and
         * value order disagree here.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 9359;

        public static final int CoordinatorLayout_Layout_layout_anchor = 9360;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9361;

        public static final int CoordinatorLayout_Layout_layout_behavior = 9362;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9363;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 9364;

        public static final int CoordinatorLayout_Layout_layout_keyline = 9365;

        /**
         * At 9357 this is lower than every CoordinatorLayout_Layout_ value above it.
         */
        public static final int CoordinatorLayout_keylines = 9357;

        public static final int CoordinatorLayout_statusBarBackground = 9358;

        public static final int CustomAttribute_attributeName = 9366;

        public static final int CustomAttribute_customBoolean = 9367;

        public static final int CustomAttribute_customColorDrawableValue = 9368;

        public static final int CustomAttribute_customColorValue = 9369;

        public static final int CustomAttribute_customDimension = 9370;

        public static final int CustomAttribute_customFloatValue = 9371;

        public static final int CustomAttribute_customIntegerValue = 9372;

        public static final int CustomAttribute_customPixelDimension = 9373;

        public static final int CustomAttribute_customStringValue = 9374;

        public static final int CustomBarView_bContentText = 9375;

        public static final int CustomBarView_bImageUrl = 9376;

        public static final int CustomBarView_bIsChecked = 9377;

        public static final int CustomBarView_bPlaceholder = 9378;

        public static final int CustomBarView_bShowIcon = 9379;

        public static final int CustomBarView_bShowSwitchButton = 9380;

        public static final int CustomBarView_bTitleText = 9381;

        public static final int DefaultTimeBar_ad_marker_color = 9382;

        public static final int DefaultTimeBar_ad_marker_width = 9383;

        public static final int DefaultTimeBar_bar_height = 9384;

        public static final int DefaultTimeBar_buffered_color = 9385;

        public static final int DefaultTimeBar_played_ad_marker_color = 9386;

        public static final int DefaultTimeBar_played_color = 9387;

        public static final int DefaultTimeBar_scrubber_color = 9388;

        public static final int DefaultTimeBar_scrubber_disabled_size = 9389;

        public static final int DefaultTimeBar_scrubber_dragged_size = 9390;

        public static final int DefaultTimeBar_scrubber_drawable = 9391;

        public static final int DefaultTimeBar_scrubber_enabled_size = 9392;

        public static final int DefaultTimeBar_touch_target_height = 9393;

        public static final int DefaultTimeBar_unplayed_color = 9394;

        public static final int DesignTheme_bottomSheetDialogTheme = 9395;

        public static final int DesignTheme_bottomSheetStyle = 9396;

        public static final int DesignTheme_textColorError = 9397;

        public static final int DrawerArrowToggle_arrowHeadLength = 9398;

        public static final int DrawerArrowToggle_arrowShaftLength = 9399;

        public static final int DrawerArrowToggle_barLength = 9400;

        public static final int DrawerArrowToggle_color = 9401;

        public static final int DrawerArrowToggle_drawableSize = 9402;

        public static final int DrawerArrowToggle_gapBetweenBars = 9403;

        public static final int DrawerArrowToggle_spinBars = 9404;

        public static final int DrawerArrowToggle_thickness = 9405;

        /**
         * The suffix elevation appears under several blocks, each with its own value: 9406 here,
         * 9419 for ExtendedFloatingActionButton and 9432 for FloatingActionButton. A constant from
         * one block cannot stand in for another block's.
         */
        public static final int DrawerLayout_elevation = 9406;

        public static final int ExpandableLayout_android_orientation = 9407;

        public static final int ExpandableLayout_el_duration = 9408;

        public static final int ExpandableLayout_el_expanded = 9409;

        public static final int ExpandableLayout_el_parallax = 9410;

        public static final int ExpandableTextView_animAlphaStart = 9411;

        public static final int ExpandableTextView_animDuration = 9412;

        public static final int ExpandableTextView_collapseDrawable = 9413;

        public static final int ExpandableTextView_collapseText = 9414;

        public static final int ExpandableTextView_expandDrawable = 9415;

        public static final int ExpandableTextView_expandText = 9416;

        public static final int ExpandableTextView_maxCollapsedLines = 9417;

        /**
         * The two Behavior_Layout_ entries are listed first but hold 9425 and 9426. Those values
         * come after the block's own entries, 9418 to 9424, which appear below them.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9425;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9426;

        /**
         * The values for this block start here at 9418, even though two entries with higher values
         * are declared above.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 9418;

        public static final int ExtendedFloatingActionButton_elevation = 9419;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 9420;

        public static final int ExtendedFloatingActionButton_extendStrategy = 9421;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 9422;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 9423;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9424;

        public static final int Fade_fadingMode = 9427;

        /**
         * Listed first, but at 9452 this is the highest FloatingActionButton value. The block's
         * own entries below run from 9428 to 9451.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9452;

        public static final int FloatingActionButton_android_enabled = 9428;

        public static final int FloatingActionButton_backgroundTint = 9429;

        public static final int FloatingActionButton_backgroundTintMode = 9430;

        public static final int FloatingActionButton_borderWidth = 9431;

        public static final int FloatingActionButton_elevation = 9432;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 9433;

        public static final int FloatingActionButton_fabCustomSize = 9434;

        /**
         * fabSize (9435) and fab_size (9440) differ only by an underscore and are separate
         * constants. Likewise fabCustomSize and the fab_ color entries are not aliases of one
         * another.
         */
        public static final int FloatingActionButton_fabSize = 9435;

        public static final int FloatingActionButton_fab_colorDisabled = 9436;

        public static final int FloatingActionButton_fab_colorNormal = 9437;

        public static final int FloatingActionButton_fab_colorPressed = 9438;

        public static final int FloatingActionButton_fab_icon = 9439;

        /**
         * This is not the same constant as FloatingActionButton_fabSize. The two names differ only
         * by an underscore and their values differ by 5.
         */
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

        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 9453;

        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 9454;

        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 9455;

        public static final int FloatingActionsMenu_fab_addButtonSize = 9456;

        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 9457;

        public static final int FloatingActionsMenu_fab_expandDirection = 9458;

        public static final int FloatingActionsMenu_fab_labelStyle = 9459;

        public static final int FloatingActionsMenu_fab_labelsPosition = 9460;

        /**
         * Listed first in its block but valued 9464. The FlowLayout_ entries below take 9461 to
         * 9463.
         */
        public static final int FlowLayout_Layout_android_layout_gravity = 9464;

        public static final int FlowLayout_android_gravity = 9461;

        public static final int FlowLayout_itemSpacing = 9462;

        public static final int FlowLayout_lineSpacing = 9463;

        /**
         * FontFamilyFont_ holds 9472 to 9481 yet is listed before FontFamily_, which holds 9465 to
         * 9471. The android_ and plain variants of a suffix, such as fontWeight at 9475 and 9480,
         * are separate values.
         */
        public static final int FontFamilyFont_android_font = 9472;

        public static final int FontFamilyFont_android_fontStyle = 9473;

        public static final int FontFamilyFont_android_fontVariationSettings = 9474;

        public static final int FontFamilyFont_android_fontWeight = 9475;

        public static final int FontFamilyFont_android_ttcIndex = 9476;

        /**
         * The plain-named variants, 9477 to 9481, sit after all the android_ variants, 9472 to
         * 9476, in the same order of suffixes. The two halves are therefore exactly 5 apart, as
         * with ttcIndex at 9476 and 9481.
         */
        public static final int FontFamilyFont_font = 9477;

        public static final int FontFamilyFont_fontStyle = 9478;

        public static final int FontFamilyFont_fontVariationSettings = 9479;

        public static final int FontFamilyFont_fontWeight = 9480;

        public static final int FontFamilyFont_ttcIndex = 9481;

        /**
         * This block starts at 9465, right after FlowLayout_lineSpacing at 9463 and the
         * FlowLayout_Layout_ entry at 9464.
         */
        public static final int FontFamily_fontProviderAuthority = 9465;

        public static final int FontFamily_fontProviderCerts = 9466;

        public static final int FontFamily_fontProviderFetchStrategy = 9467;

        public static final int FontFamily_fontProviderFetchTimeout = 9468;

        public static final int FontFamily_fontProviderPackage = 9469;

        public static final int FontFamily_fontProviderQuery = 9470;

        public static final int FontFamily_fontProviderSystemFontFamily = 9471;

        public static final int ForegroundLinearLayout_android_foreground = 9482;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 9483;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 9484;

        /**
         * Fragment_ takes 9485 to 9487 and FragmentContainerView_ continues at 9488. The
         * android_name and android_tag suffixes in the two blocks are separate constants.
         */
        public static final int Fragment_android_id = 9485;

        public static final int Fragment_android_name = 9486;

        public static final int Fragment_android_tag = 9487;

        public static final int FragmentContainerView_android_name = 9488;

        public static final int FragmentContainerView_android_tag = 9489;

        /**
         * The GenericDraweeHierarchy_ block runs without gaps from 9490 to 9513, in the same order
         * as its declarations. Inserting an entry by hand would need every later value checked for
         * clashes with other blocks.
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

        public static final int GenericDraweeHierarchy_roundAsCircle = 9504;

        public static final int GenericDraweeHierarchy_roundBottomLeft = 9505;

        public static final int GenericDraweeHierarchy_roundBottomRight = 9506;

        public static final int GenericDraweeHierarchy_roundTopLeft = 9507;

        public static final int GenericDraweeHierarchy_roundTopRight = 9508;

        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 9509;

        public static final int GenericDraweeHierarchy_roundedCornerRadius = 9510;

        public static final int GenericDraweeHierarchy_roundingBorderColor = 9511;

        public static final int GenericDraweeHierarchy_roundingBorderPadding = 9512;

        public static final int GenericDraweeHierarchy_roundingBorderWidth = 9513;

    }

}
