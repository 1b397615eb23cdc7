package com.jalrator.textile.common;

/**
 * Holds the nested styleable class with attribute index constants.
 */
public final class R2 {

  /**
   * Every member of this nested class is a public static final int with a literal value, so each
   * is a compile-time constant. javac copies the number into every class that reads it, and such a
   * class keeps the old number until it is recompiled itself. The same rule lets these names stand
   * as switch case labels or annotation arguments, which a non-final or computed field could not.
   */
  public static final class styleable {
    /**
     * The values start here at 8650 and end at 9077, and no two constants share a value. Two equal
     * values used as case labels in one switch would not compile, so a new entry must take a
     * number no other entry uses.
     */
    public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 8650;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 8651;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 8652;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 8653;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 8654;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 8655;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 8656;
    public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 8657;
    /**
     * The BubbleLayout_ entries take the eight values 8658 through 8665 in listing order.
     */
    public static final int BubbleLayout_bl_arrowDirection = 8658;
    public static final int BubbleLayout_bl_arrowHeight = 8659;
    public static final int BubbleLayout_bl_arrowPosition = 8660;
    public static final int BubbleLayout_bl_arrowWidth = 8661;
    public static final int BubbleLayout_bl_bubbleColor = 8662;
    public static final int BubbleLayout_bl_cornersRadius = 8663;
    public static final int BubbleLayout_bl_strokeColor = 8664;
    public static final int BubbleLayout_bl_strokeWidth = 8665;
    public static final int ButtonBarLayout_allowStacking = 8666;
    public static final int Capability_queryPatterns = 8667;
    public static final int Capability_shortcutMatchRequired = 8668;
    /**
     * The CardView_ entries take the 13 values 8669 through 8681, with the two android_ entries
     * first.
     */
    public static final int CardView_android_minHeight = 8669;
    public static final int CardView_android_minWidth = 8670;
    public static final int CardView_cardBackgroundColor = 8671;
    public static final int CardView_cardCornerRadius = 8672;
    public static final int CardView_cardElevation = 8673;
    public static final int CardView_cardMaxElevation = 8674;
    public static final int CardView_cardPreventCornerOverlap = 8675;
    public static final int CardView_cardUseCompatPadding = 8676;
    public static final int CardView_contentPadding = 8677;
    public static final int CardView_contentPaddingBottom = 8678;
    public static final int CardView_contentPaddingLeft = 8679;
    public static final int CardView_contentPaddingRight = 8680;
    public static final int CardView_contentPaddingTop = 8681;
    public static final int ChangeBounds_resizeClip = 8682;
    public static final int ChangeTransform_reparent = 8683;
    public static final int ChangeTransform_reparentWithOverlay = 8684;
    public static final int CheckedTextView_android_checkMark = 8685;
    public static final int CheckedTextView_checkMarkCompat = 8686;
    public static final int CheckedTextView_checkMarkTint = 8687;
    public static final int CheckedTextView_checkMarkTintMode = 8688;
    /**
     * The Chip_ entries run from 8689 to 8730, 42 in all, and the seven android_ entries take the
     * first seven of those numbers.
     */
    public static final int Chip_android_checkable = 8689;
    public static final int Chip_android_ellipsize = 8690;
    public static final int Chip_android_maxWidth = 8691;
    public static final int Chip_android_text = 8692;
    public static final int Chip_android_textAppearance = 8693;
    public static final int Chip_android_textColor = 8694;
    public static final int Chip_android_textSize = 8695;
    public static final int Chip_checkedIcon = 8696;
    public static final int Chip_checkedIconEnabled = 8697;
    public static final int Chip_checkedIconTint = 8698;
    public static final int Chip_checkedIconVisible = 8699;
    public static final int Chip_chipBackgroundColor = 8700;
    public static final int Chip_chipCornerRadius = 8701;
    public static final int Chip_chipEndPadding = 8702;
    public static final int Chip_chipIcon = 8703;
    public static final int Chip_chipIconEnabled = 8704;
    public static final int Chip_chipIconSize = 8705;
    public static final int Chip_chipIconTint = 8706;
    public static final int Chip_chipIconVisible = 8707;
    public static final int Chip_chipMinHeight = 8708;
    public static final int Chip_chipMinTouchTargetSize = 8709;
    public static final int Chip_chipStartPadding = 8710;
    public static final int Chip_chipStrokeColor = 8711;
    public static final int Chip_chipStrokeWidth = 8712;
    public static final int Chip_chipSurfaceColor = 8713;
    public static final int Chip_closeIcon = 8714;
    public static final int Chip_closeIconEnabled = 8715;
    public static final int Chip_closeIconEndPadding = 8716;
    public static final int Chip_closeIconSize = 8717;
    public static final int Chip_closeIconStartPadding = 8718;
    public static final int Chip_closeIconTint = 8719;
    public static final int Chip_closeIconVisible = 8720;
    public static final int Chip_ensureMinTouchTargetSize = 8721;
    public static final int Chip_hideMotionSpec = 8722;
    public static final int Chip_iconEndPadding = 8723;
    public static final int Chip_iconStartPadding = 8724;
    public static final int Chip_rippleColor = 8725;
    public static final int Chip_shapeAppearance = 8726;
    public static final int Chip_shapeAppearanceOverlay = 8727;
    public static final int Chip_showMotionSpec = 8728;
    public static final int Chip_textEndPadding = 8729;
    public static final int Chip_textStartPadding = 8730;
    /**
     * The ChipGroup_ entries continue straight on from Chip_textStartPadding, taking 8731 through
     * 8737.
     */
    public static final int ChipGroup_checkedChip = 8731;
    public static final int ChipGroup_chipSpacing = 8732;
    public static final int ChipGroup_chipSpacingHorizontal = 8733;
    public static final int ChipGroup_chipSpacingVertical = 8734;
    public static final int ChipGroup_selectionRequired = 8735;
    public static final int ChipGroup_singleLine = 8736;
    public static final int ChipGroup_singleSelection = 8737;
    /**
     * The CircularProgressIndicator_, ClockFaceView_ and ClockHandView_ entries form one unbroken
     * run, 8738 through 8745. CollapsingToolbarLayout_collapsedTitleGravity then picks up at 8746.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 8738;
    public static final int CircularProgressIndicator_indicatorInset = 8739;
    public static final int CircularProgressIndicator_indicatorSize = 8740;
    public static final int ClockFaceView_clockFaceBackgroundColor = 8741;
    public static final int ClockFaceView_clockNumberTextColor = 8742;
    public static final int ClockHandView_clockHandColor = 8743;
    public static final int ClockHandView_materialCircleRadius = 8744;
    public static final int ClockHandView_selectorSize = 8745;
    /**
     * These two entries come first in the listing, but their values, 8770 and 8771, follow
     * CollapsingToolbarLayout_toolbarId at 8769. Code that walks the names in listing order cannot
     * assume the values rise with them.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8770;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8771;
    /**
     * The 24 entries from collapsedTitleGravity to toolbarId take 8746 through 8769 in listing
     * order: 8769 minus 8746 plus one is 24.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8746;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8747;
    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 8748;
    public static final int CollapsingToolbarLayout_contentScrim = 8749;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 8750;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 8751;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8752;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8753;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8754;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8755;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8756;
    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 8757;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 8758;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 8759;
    public static final int CollapsingToolbarLayout_maxLines = 8760;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8761;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8762;
    public static final int CollapsingToolbarLayout_statusBarScrim = 8763;
    public static final int CollapsingToolbarLayout_title = 8764;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 8765;
    public static final int CollapsingToolbarLayout_titleEnabled = 8766;
    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 8767;
    public static final int CollapsingToolbarLayout_titleTextEllipsize = 8768;
    public static final int CollapsingToolbarLayout_toolbarId = 8769;
    /**
     * ColorStateListItem_alpha at 8772 follows
     * CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier at 8771, not toolbarId at
     * 8769. The run of values continues from the higher pair even though that pair sits earlier in
     * the listing.
     */
    public static final int ColorStateListItem_alpha = 8772;
    public static final int ColorStateListItem_android_alpha = 8773;
    public static final int ColorStateListItem_android_color = 8774;
    public static final int ColorStateListItem_android_lStar = 8775;
    public static final int ColorStateListItem_lStar = 8776;
    public static final int CompoundButton_android_button = 8777;
    public static final int CompoundButton_buttonCompat = 8778;
    public static final int CompoundButton_buttonTint = 8779;
    public static final int CompoundButton_buttonTintMode = 8780;
    /**
     * The numbering jumps here from 8780 to 8891, so no constant in this class uses 8781 through
     * 8890. Deriving one constant from another by adding an offset only holds inside a run without
     * such a jump.
     */
    public static final int ConstraintEditText_cet_et_bg = 8891;
    public static final int ConstraintEditText_cet_et_cursorVisible = 8892;
    public static final int ConstraintEditText_cet_et_drawablePadding = 8893;
    public static final int ConstraintEditText_cet_et_focusable = 8894;
    public static final int ConstraintEditText_cet_et_hint_text = 8895;
    public static final int ConstraintEditText_cet_et_hint_text_size = 8896;
    public static final int ConstraintEditText_cet_et_left_drawable = 8897;
    public static final int ConstraintEditText_cet_et_marginLeft = 8898;
    public static final int ConstraintEditText_cet_et_marginRight = 8899;
    public static final int ConstraintEditText_cet_et_paddingLeft = 8900;
    public static final int ConstraintEditText_cet_et_text = 8901;
    public static final int ConstraintEditText_cet_et_text_color = 8902;
    public static final int ConstraintEditText_cet_et_text_hint_color = 8903;
    public static final int ConstraintEditText_cet_et_text_size = 8904;
    public static final int ConstraintEditText_cet_iv_height = 8905;
    public static final int ConstraintEditText_cet_iv_marginRight = 8906;
    public static final int ConstraintEditText_cet_iv_padding = 8907;
    public static final int ConstraintEditText_cet_iv_src = 8908;
    public static final int ConstraintEditText_cet_iv_width = 8909;
    /**
     * The ConstraintLayout_Layout_ entries run without a break from 8910 to 9000, which is 91
     * entries. The two ConstraintLayout_placeholder_ entries continue at 9001 and 9002.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 8910;
    public static final int ConstraintLayout_Layout_android_maxHeight = 8911;
    public static final int ConstraintLayout_Layout_android_maxWidth = 8912;
    public static final int ConstraintLayout_Layout_android_minHeight = 8913;
    public static final int ConstraintLayout_Layout_android_minWidth = 8914;
    public static final int ConstraintLayout_Layout_android_orientation = 8915;
    public static final int ConstraintLayout_Layout_android_padding = 8916;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 8917;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 8918;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 8919;
    public static final int ConstraintLayout_Layout_android_paddingRight = 8920;
    public static final int ConstraintLayout_Layout_android_paddingStart = 8921;
    public static final int ConstraintLayout_Layout_android_paddingTop = 8922;
    public static final int ConstraintLayout_Layout_android_visibility = 8923;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8924;
    public static final int ConstraintLayout_Layout_barrierDirection = 8925;
    public static final int ConstraintLayout_Layout_barrierMargin = 8926;
    public static final int ConstraintLayout_Layout_chainUseRtl = 8927;
    public static final int ConstraintLayout_Layout_constraintSet = 8928;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8929;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8930;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 8931;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 8932;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 8933;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 8934;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 8935;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 8936;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 8937;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 8938;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 8939;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 8940;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 8941;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 8942;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 8943;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 8944;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 8945;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 8946;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 8947;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 8948;
    public static final int ConstraintLayout_Layout_layoutDescription = 8949;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8950;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8951;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 8952;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 8953;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8954;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 8955;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 8956;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 8957;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 8958;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 8959;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 8960;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 8961;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 8962;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 8963;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 8964;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 8965;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 8966;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 8967;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 8968;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 8969;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 8970;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 8971;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 8972;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 8973;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 8974;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 8975;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 8976;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 8977;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 8978;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 8979;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 8980;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 8981;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 8982;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 8983;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 8984;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 8985;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 8986;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 8987;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 8988;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 8989;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 8990;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 8991;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8992;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8993;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8994;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8995;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8996;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8997;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8998;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8999;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9000;
    public static final int ConstraintLayout_placeholder_content = 9001;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9002;
    /**
     * The ConstraintSet_ entries run from 9003 to 9077, 75 in all. Many share a suffix with a
     * ConstraintLayout_Layout_ entry, but equal suffixes never mean equal values. For example,
     * flow_wrapMode is 8948 in that group and 9058 in this one, so a constant from one group
     * cannot stand in for its namesake in the other.
     */
    public static final int ConstraintSet_android_alpha = 9003;
    public static final int ConstraintSet_android_elevation = 9004;
    public static final int ConstraintSet_android_id = 9005;
    public static final int ConstraintSet_android_layout_height = 9006;
    public static final int ConstraintSet_android_layout_marginBottom = 9007;
    public static final int ConstraintSet_android_layout_marginEnd = 9008;
    public static final int ConstraintSet_android_layout_marginLeft = 9009;
    public static final int ConstraintSet_android_layout_marginRight = 9010;
    public static final int ConstraintSet_android_layout_marginStart = 9011;
    public static final int ConstraintSet_android_layout_marginTop = 9012;
    public static final int ConstraintSet_android_layout_width = 9013;
    public static final int ConstraintSet_android_maxHeight = 9014;
    public static final int ConstraintSet_android_maxWidth = 9015;
    public static final int ConstraintSet_android_minHeight = 9016;
    public static final int ConstraintSet_android_minWidth = 9017;
    public static final int ConstraintSet_android_orientation = 9018;
    public static final int ConstraintSet_android_pivotX = 9019;
    public static final int ConstraintSet_android_pivotY = 9020;
    public static final int ConstraintSet_android_rotation = 9021;
    public static final int ConstraintSet_android_rotationX = 9022;
    public static final int ConstraintSet_android_rotationY = 9023;
    public static final int ConstraintSet_android_scaleX = 9024;
    public static final int ConstraintSet_android_scaleY = 9025;
    public static final int ConstraintSet_android_transformPivotX = 9026;
    public static final int ConstraintSet_android_transformPivotY = 9027;
    public static final int ConstraintSet_android_translationX = 9028;
    public static final int ConstraintSet_android_translationY = 9029;
    public static final int ConstraintSet_android_translationZ = 9030;
    public static final int ConstraintSet_android_visibility = 9031;
    public static final int ConstraintSet_animate_relativeTo = 9032;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 9033;
    public static final int ConstraintSet_barrierDirection = 9034;
    public static final int ConstraintSet_barrierMargin = 9035;
    public static final int ConstraintSet_chainUseRtl = 9036;
    public static final int ConstraintSet_constraint_referenced_ids = 9037;
    public static final int ConstraintSet_constraint_referenced_tags = 9038;
    public static final int ConstraintSet_deriveConstraintsFrom = 9039;
    public static final int ConstraintSet_drawPath = 9040;
    public static final int ConstraintSet_flow_firstHorizontalBias = 9041;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 9042;
    public static final int ConstraintSet_flow_firstVerticalBias = 9043;
    public static final int ConstraintSet_flow_firstVerticalStyle = 9044;
    public static final int ConstraintSet_flow_horizontalAlign = 9045;
    public static final int ConstraintSet_flow_horizontalBias = 9046;
    public static final int ConstraintSet_flow_horizontalGap = 9047;
    public static final int ConstraintSet_flow_horizontalStyle = 9048;
    public static final int ConstraintSet_flow_lastHorizontalBias = 9049;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 9050;
    public static final int ConstraintSet_flow_lastVerticalBias = 9051;
    public static final int ConstraintSet_flow_lastVerticalStyle = 9052;
    public static final int ConstraintSet_flow_maxElementsWrap = 9053;
    public static final int ConstraintSet_flow_verticalAlign = 9054;
    public static final int ConstraintSet_flow_verticalBias = 9055;
    public static final int ConstraintSet_flow_verticalGap = 9056;
    public static final int ConstraintSet_flow_verticalStyle = 9057;
    public static final int ConstraintSet_flow_wrapMode = 9058;
    public static final int ConstraintSet_layout_constrainedHeight = 9059;
    public static final int ConstraintSet_layout_constrainedWidth = 9060;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 9061;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9062;
    public static final int ConstraintSet_layout_constraintBottom_creator = 9063;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9064;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9065;
    public static final int ConstraintSet_layout_constraintCircle = 9066;
    public static final int ConstraintSet_layout_constraintCircleAngle = 9067;
    public static final int ConstraintSet_layout_constraintCircleRadius = 9068;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 9069;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9070;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9071;
    public static final int ConstraintSet_layout_constraintGuide_begin = 9072;
    public static final int ConstraintSet_layout_constraintGuide_end = 9073;
    public static final int ConstraintSet_layout_constraintGuide_percent = 9074;
    public static final int ConstraintSet_layout_constraintHeight_default = 9075;
    public static final int ConstraintSet_layout_constraintHeight_max = 9076;
    /**
     * At 9077, this is the highest value in the class, so any number above it is not taken by a
     * constant here.
     */
    public static final int ConstraintSet_layout_constraintHeight_min = 9077;
  }
}
