/*
 * Declares int constants grouped into seven static nested classes: styleable, style, id, drawable,
 * attr, bool and color. Other code reads them as R2.<class>.<name>, for example R2.id.add or
 * R2.styleable.Chip_chipIcon. Every field is static final with a literal initializer, so each is a
 * compile-time constant. The compiler copies the number into any class that reads it, and reading
 * one does not initialize the nested class. The value ranges of the seven classes do not overlap,
 * from 79 in attr up to 20003 in id, so a number seen at run time belongs to exactly one class.
 */
package com.jalrator.textile.common;

/**
 * Holds the nested styleable class with attribute index constants.
 */
public final class R2 {

  /**
   * The largest class here. Its values fall into five runs: 8650 through 9312 with every number
   * used exactly once, 9663 through 9668, 9672 through 10004, 10007 through 10034, and 10409
   * through 10716 for the hex-written names at the end. No two styleable constants share a value,
   * so any set of them can serve together as case labels in one switch without a duplicate-label
   * compile error. Declaration order does not follow value order everywhere, so read the literal
   * on the line rather than counting from a neighbour.
   */
  public static final class styleable {
    /**
     * The first run opens here at 8650. The eight BottomSheetBehavior_Layout names take 8650
     * through 8657 in the order written, and the next group continues at 8658 with no gap. Each
     * literal is fixed by hand, so nothing renumbers itself when a name is added. The run from
     * 8650 to 9312 already uses every number, so a new name needs a value outside it, or it would
     * collide with an existing constant.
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
     * Eight BubbleLayout names take 8658 through 8665. The same bl_ suffixes also appear in attr
     * with unrelated numbers: BubbleLayout_bl_arrowDirection is 8658 here, while
     * attr.bl_arrowDirection is 223. Both are plain int, so passing one where the other belongs
     * compiles without complaint and simply yields a different number. Readers should pick the
     * class that matches how the value is used.
     */
    public static final int BubbleLayout_bl_arrowDirection = 8658;
    public static final int BubbleLayout_bl_arrowHeight = 8659;
    public static final int BubbleLayout_bl_arrowPosition = 8660;
    public static final int BubbleLayout_bl_arrowWidth = 8661;
    public static final int BubbleLayout_bl_bubbleColor = 8662;
    public static final int BubbleLayout_bl_cornersRadius = 8663;
    public static final int BubbleLayout_bl_strokeColor = 8664;
    public static final int BubbleLayout_bl_strokeWidth = 8665;
    /**
     * ButtonBarLayout_allowStacking is 8666, and the two Capability names follow at 8667 and 8668.
     * The attr class holds a separately numbered allowStacking at 135. These are single-member or
     * two-member groups, so each constant is one step above the last.
     */
    public static final int ButtonBarLayout_allowStacking = 8666;
    public static final int Capability_queryPatterns = 8667;
    public static final int Capability_shortcutMatchRequired = 8668;
    /**
     * Thirteen CardView names run from 8669 to 8681, with the android_ names first in both
     * declaration and value order. Worked example: CardView_contentPaddingTop is 8669 + 12 = 8681,
     * the thirteenth name. The padding names follow their text order Bottom, Left, Right, Top, not
     * any on-screen order.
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
    /**
     * The three names ChangeBounds_resizeClip (8682), ChangeTransform_reparent (8683) and
     * ChangeTransform_reparentWithOverlay (8684) continue the run by one each. Because they are
     * consecutive, no number between the CardView group and the CheckedTextView group is free.
     */
    public static final int ChangeBounds_resizeClip = 8682;
    public static final int ChangeTransform_reparent = 8683;
    public static final int ChangeTransform_reparentWithOverlay = 8684;
    /**
     * The four CheckedTextView names hold 8685 through 8688. The one android_ name comes first,
     * 8685, then checkMarkCompat, checkMarkTint and checkMarkTintMode.
     */
    public static final int CheckedTextView_android_checkMark = 8685;
    public static final int CheckedTextView_checkMarkCompat = 8686;
    public static final int CheckedTextView_checkMarkTint = 8687;
    public static final int CheckedTextView_checkMarkTintMode = 8688;
    /**
     * Forty-two Chip names run from 8689 to 8730 in declaration order. Worked example:
     * Chip_rippleColor is the thirty-seventh name, so 8689 + 36 = 8725, which matches its literal.
     * Names such as Chip_shapeAppearance (8726) share a suffix with other groups, for example
     * FloatingActionButton_shapeAppearance at 9207, yet their values are unrelated.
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
     * Seven ChipGroup names hold 8731 through 8737. Note that Chip and ChipGroup are separate
     * prefixes: ChipGroup_checkedChip (8731) is not part of the Chip run, which ends at 8730.
     */
    public static final int ChipGroup_checkedChip = 8731;
    public static final int ChipGroup_chipSpacing = 8732;
    public static final int ChipGroup_chipSpacingHorizontal = 8733;
    public static final int ChipGroup_chipSpacingVertical = 8734;
    public static final int ChipGroup_selectionRequired = 8735;
    public static final int ChipGroup_singleLine = 8736;
    public static final int ChipGroup_singleSelection = 8737;
    /**
     * CircularProgressIndicator takes 8738 through 8740, ClockFaceView 8741 and 8742, and
     * ClockHandView 8743 through 8745. The first unbroken stretch of declaration order ends at
     * 8745; the next two declarations jump ahead to 8770.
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
     * The two CollapsingToolbarLayout_Layout names are written before the other
     * CollapsingToolbarLayout names, yet their values 8770 and 8771 come after them. Worked
     * example: CollapsingToolbarLayout_collapsedTitleGravity, declared two fields later, is 8746.
     * Anything that assumes a later field always has a larger value would fail here.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8770;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8771;
    /**
     * Twenty-four CollapsingToolbarLayout names hold 8746 through 8769. Worked example:
     * CollapsingToolbarLayout_toolbarId is the twenty-fourth, 8746 + 23 = 8769, which is one below
     * the 8770 of the Layout pair declared above. Together the two blocks fill 8746 to 8771 with
     * no overlap.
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
     * The ColorStateListItem names resume the number line at 8772, right after the Layout pair's
     * 8771, and run to 8776. Two pairs differ only by the android_ infix: alpha (8772) and
     * android_alpha (8773), lStar (8776) and android_lStar (8775). Each pair is two distinct
     * constants.
     */
    public static final int ColorStateListItem_alpha = 8772;
    public static final int ColorStateListItem_android_alpha = 8773;
    public static final int ColorStateListItem_android_color = 8774;
    public static final int ColorStateListItem_android_lStar = 8775;
    public static final int ColorStateListItem_lStar = 8776;
    /**
     * CompoundButton holds 8777 through 8780. The next declared value jumps to 8891, because the
     * 110 Constraint_ names that use 8781 through 8890 are declared much further down, after
     * ConstraintSet.
     */
    public static final int CompoundButton_android_button = 8777;
    public static final int CompoundButton_buttonCompat = 8778;
    public static final int CompoundButton_buttonTint = 8779;
    public static final int CompoundButton_buttonTintMode = 8780;
    /**
     * Nineteen ConstraintEditText names hold 8891 through 8909. Their cet_ infix names do not
     * share values with any attr entry shown, so a lookup by suffix alone across classes would
     * find nothing here.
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
     * ConstraintLayout_Layout covers 91 names from 8910 to 9000: first thirteen android_ names,
     * then the barrier, flow, layout and optimization names in text order. Worked example:
     * ConstraintLayout_Layout_layout_optimizationLevel is the ninety-first name, 8910 + 90 = 9000.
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
    /**
     * The eighteen flow_ names within ConstraintLayout_Layout hold 8931 through 8948.
     * ConstraintSet repeats the same eighteen suffixes at 9041 through 9058, and Constraint_ at
     * 8816 through 8833. The three groups are separate constants, and the offsets between them are
     * not fixed everywhere, as the Constraint_ notes below show.
     */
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
    /**
     * The layout_constraint names sort by their full text, so creator, toBaselineOf and the Bottom
     * names interleave by letter rather than by side. Worked example:
     * layout_constraintBaseline_creator is 8952 and layout_constraintBaseline_toBaselineOf is
     * 8953, while layout_constraintBottom_toTopOf sits at 8956.
     */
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
    /**
     * The two ConstraintLayout_placeholder names take 9001 and 9002. This closes the
     * ConstraintLayout prefix, and ConstraintSet picks up at 9003 with no gap.
     */
    public static final int ConstraintLayout_placeholder_content = 9001;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9002;
    /**
     * ConstraintSet spans 112 names from 9003 to 9114. The first twenty-nine carry the android_
     * infix, through android_visibility at 9031. The block includes android_pivotX and
     * android_pivotY (9019, 9020), which the Constraint_ block lacks, so matching names in the two
     * blocks do not stay at a constant distance.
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
    /**
     * The non-android ConstraintSet names start at 9032 with animate_relativeTo.
     * ConstraintSet_deriveConstraintsFrom at 9039 has no Constraint_ counterpart, which shifts
     * every later pair by one more step.
     */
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
    public static final int ConstraintSet_layout_constraintHeight_min = 9077;
    


        /**
         * The fields from here on are indented more deeply and separated by blank lines, but they
         * are still members of styleable. Java ignores indentation, and the brace that closes
         * styleable comes only after the hex-written names.
         * ConstraintSet_layout_constraintHeight_percent continues the ConstraintSet run at 9078.
         */
        public static final int ConstraintSet_layout_constraintHeight_percent = 9078;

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
         * The last six ConstraintSet names, motionProgress through transitionPathRotate, hold 9109
         * through 9114. The first run continues at 9115 with ControlDistributeLinearLayout, which
         * is declared only after the Constraint_ block below.
         */
        public static final int ConstraintSet_motionProgress = 9109;

        public static final int ConstraintSet_motionStagger = 9110;

        public static final int ConstraintSet_pathMotionArc = 9111;

        public static final int ConstraintSet_pivotAnchor = 9112;

        public static final int ConstraintSet_transitionEasing = 9113;

        public static final int ConstraintSet_transitionPathRotate = 9114;

        /**
         * The 110 Constraint_ names hold 8781 through 8890, lower than ConstraintSet, even though
         * they are declared after it. The distance between matching names changes. Worked example:
         * Constraint_android_orientation is 8796 and ConstraintSet_android_orientation is 9018, a
         * gap of 222. Constraint_android_rotation is 8797 and ConstraintSet_android_rotation is
         * 9021, a gap of 224, because pivotX and pivotY sit only in ConstraintSet. Deriving one
         * value from the other by a fixed offset would therefore be wrong.
         */
        public static final int Constraint_android_alpha = 8781;

        public static final int Constraint_android_elevation = 8782;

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

        public static final int Constraint_android_orientation = 8796;

        /**
         * Right after android_orientation at 8796, Constraint_ moves straight to android_rotation
         * at 8797. This skip is where its spacing from ConstraintSet widens from 222 to 224.
         */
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

        /**
         * Worked example of the widened gap: Constraint_animate_relativeTo is 8808 and
         * ConstraintSet_animate_relativeTo is 9032, a distance of 224. After ConstraintSet's extra
         * deriveConstraintsFrom at 9039, the flow_ names differ by 225, for instance 8816 against
         * 9041.
         */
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

        /**
         * The Constraint_ motion names motionProgress through transitionPathRotate take 8884
         * through 8889. Constraint_visibilityMode at 8890 is the last Constraint_ value and has no
         * ConstraintSet counterpart. ConstraintEditText at 8891 follows it numerically, though it
         * is declared far above.
         */
        public static final int Constraint_motionProgress = 8884;

        public static final int Constraint_motionStagger = 8885;

        public static final int Constraint_pathMotionArc = 8886;

        public static final int Constraint_pivotAnchor = 8887;

        public static final int Constraint_transitionEasing = 8888;

        public static final int Constraint_transitionPathRotate = 8889;

        public static final int Constraint_visibilityMode = 8890;

        /**
         * ControlDistributeLinearLayout_distribute_event is 9115, one above ConstraintSet's last
         * value 9114. From here to Insets the declaration order and value order agree again, each
         * name one above the last.
         */
        public static final int ControlDistributeLinearLayout_distribute_event = 9115;

        /**
         * The two plain CoordinatorLayout names take 9116 and 9117, and the seven
         * CoordinatorLayout_Layout names take 9118 through 9124. Unlike the
         * CollapsingToolbarLayout case above, the Layout names here come after the plain ones in
         * both text and value.
         */
        public static final int CoordinatorLayout_keylines = 9116;

        public static final int CoordinatorLayout_statusBarBackground = 9117;

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 9118;

        public static final int CoordinatorLayout_Layout_layout_anchor = 9119;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9120;

        public static final int CoordinatorLayout_Layout_layout_behavior = 9121;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9122;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 9123;

        public static final int CoordinatorLayout_Layout_layout_keyline = 9124;

        /**
         * Nine CustomAttribute names hold 9125 through 9133. Worked example:
         * CustomAttribute_customStringValue is the ninth, 9125 + 8 = 9133.
         */
        public static final int CustomAttribute_attributeName = 9125;

        public static final int CustomAttribute_customBoolean = 9126;

        public static final int CustomAttribute_customColorDrawableValue = 9127;

        public static final int CustomAttribute_customColorValue = 9128;

        public static final int CustomAttribute_customDimension = 9129;

        public static final int CustomAttribute_customFloatValue = 9130;

        public static final int CustomAttribute_customIntegerValue = 9131;

        public static final int CustomAttribute_customPixelDimension = 9132;

        public static final int CustomAttribute_customStringValue = 9133;

        /**
         * Seven CustomBarView names hold 9134 through 9140. attr declares the same suffixes,
         * bContentText through bTitleText, at 161 through 167, and those are a different set of
         * numbers.
         */
        public static final int CustomBarView_bContentText = 9134;

        public static final int CustomBarView_bImageUrl = 9135;

        public static final int CustomBarView_bIsChecked = 9136;

        public static final int CustomBarView_bPlaceholder = 9137;

        public static final int CustomBarView_bShowIcon = 9138;

        public static final int CustomBarView_bShowSwitchButton = 9139;

        public static final int CustomBarView_bTitleText = 9140;

        /**
         * Thirteen DefaultTimeBar names hold 9141 through 9153. attr has ad_marker_color at 120
         * and bar_height at 199. Compare DefaultTimeBar_bar_height at 9143: same suffix, unrelated
         * value.
         */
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

        /**
         * DesignTheme takes 9154 through 9156. The eight DrawerArrowToggle names then take 9157
         * through 9164, and DrawerLayout_elevation is 9165.
         */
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

        /**
         * ExpandableLayout holds 9166 through 9169. Its android_orientation is a separate constant
         * from ConstraintLayout_Layout_android_orientation (8915) and
         * ConstraintSet_android_orientation (9018).
         */
        public static final int ExpandableLayout_android_orientation = 9166;

        public static final int ExpandableLayout_el_duration = 9167;

        public static final int ExpandableLayout_el_expanded = 9168;

        public static final int ExpandableLayout_el_parallax = 9169;

        /**
         * Seven ExpandableTextView names hold 9170 through 9176. attr.animAlphaStart (139) and
         * attr.animDuration (140) share two of their suffixes but not their numbers.
         */
        public static final int ExpandableTextView_animAlphaStart = 9170;

        public static final int ExpandableTextView_animDuration = 9171;

        public static final int ExpandableTextView_collapseDrawable = 9172;

        public static final int ExpandableTextView_collapseText = 9173;

        public static final int ExpandableTextView_expandDrawable = 9174;

        public static final int ExpandableTextView_expandText = 9175;

        public static final int ExpandableTextView_maxCollapsedLines = 9176;

        /**
         * ExtendedFloatingActionButton takes 9177 through 9183. Its two Behavior_Layout names
         * follow at 9184 and 9185. Fade_fadingMode takes 9186 right after them.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 9177;

        public static final int ExtendedFloatingActionButton_elevation = 9178;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 9179;

        public static final int ExtendedFloatingActionButton_extendStrategy = 9180;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 9181;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 9182;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9183;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9184;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9185;

        public static final int Fade_fadingMode = 9186;

        /**
         * Twenty-four FloatingActionButton names hold 9187 through 9210, including a run of fab_
         * names from 9195 to 9201 in text order.
         * FloatingActionButton_Behavior_Layout_behavior_autoHide then takes 9211. It is a separate
         * constant from ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide at 9184.
         */
        public static final int FloatingActionButton_android_enabled = 9187;

        public static final int FloatingActionButton_backgroundTint = 9188;

        public static final int FloatingActionButton_backgroundTintMode = 9189;

        public static final int FloatingActionButton_borderWidth = 9190;

        public static final int FloatingActionButton_elevation = 9191;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 9192;

        public static final int FloatingActionButton_fabCustomSize = 9193;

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

        /**
         * Eight FloatingActionsMenu names take 9212 through 9219. FlowLayout then holds 9220
         * through 9223, with its single Layout name last at 9223.
         */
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

        /**
         * FontFamily holds 9224 through 9230. FontFamilyFont holds 9231 through 9240, where each
         * android_ name has a plain twin five steps later. Worked example:
         * FontFamilyFont_android_font is 9231 and FontFamilyFont_font is 9236.
         */
        public static final int FontFamily_fontProviderAuthority = 9224;

        public static final int FontFamily_fontProviderCerts = 9225;

        public static final int FontFamily_fontProviderFetchStrategy = 9226;

        public static final int FontFamily_fontProviderFetchTimeout = 9227;

        public static final int FontFamily_fontProviderPackage = 9228;

        public static final int FontFamily_fontProviderQuery = 9229;

        public static final int FontFamily_fontProviderSystemFontFamily = 9230;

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

        /**
         * ForegroundLinearLayout holds 9241 through 9243, Fragment 9244 through 9246, and
         * FragmentContainerView 9247 and 9248. Fragment_android_name (9245) and
         * FragmentContainerView_android_name (9247) are distinct constants.
         */
        public static final int ForegroundLinearLayout_android_foreground = 9241;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 9242;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 9243;

        public static final int Fragment_android_id = 9244;

        public static final int Fragment_android_name = 9245;

        public static final int Fragment_android_tag = 9246;

        public static final int FragmentContainerView_android_name = 9247;

        public static final int FragmentContainerView_android_tag = 9248;

        /**
         * Twenty-five GenericDraweeHierarchy names hold 9249 through 9273. SimpleDraweeView
         * repeats most of these suffixes at 9904 onward, with extra names mixed in. Worked
         * example: actualImageScaleType is 9249 here but 9905 there, while viewAspectRatio is 9273
         * here and 9931 there. The offsets 656 and 658 differ, so no single offset converts
         * between the two groups.
         */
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

        /**
         * GradientColor holds 9274 through 9285 and GradientColorItem 9286 and 9287. Every name in
         * these two groups carries the android_ infix.
         */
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

        /**
         * ImageFilterView holds 9288 through 9296 and ImageView 9297 through 9302. ImageView_url
         * (9302) and SimpleDraweeView_url (9930) are unrelated constants despite the shared
         * suffix.
         */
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

        /**
         * IndexableRecyclerView holds 9303 through 9307, and the five Insets names end the first
         * run at 9312. The next declared value is 9672, and no styleable constant holds a number
         * in between except the six Motion_ names at 9663 through 9668.
         */
        public static final int IndexableRecyclerView_indexBar_background = 9303;

        public static final int IndexableRecyclerView_indexBar_selectedTextColor = 9304;

        public static final int IndexableRecyclerView_indexBar_textColor = 9305;

        public static final int IndexableRecyclerView_indexBar_textSize = 9306;

        public static final int IndexableRecyclerView_indexBar_textSpace = 9307;

        public static final int Insets_marginLeftSystemWindowInsets = 9308;

        public static final int Insets_marginRightSystemWindowInsets = 9309;

        public static final int Insets_marginTopSystemWindowInsets = 9310;

        public static final int Insets_paddingBottomSystemWindowInsets = 9311;

        public static final int Insets_paddingLeftSystemWindowInsets = 9312;

  

    /**
     * MotionLayout holds 9672 through 9676, MotionScene 9677 and 9678, and MotionTelltales 9679
     * through 9681. The six Motion_ names declared after them use 9663 through 9668, which are
     * lower values. The underscore in Motion_ does not sort after these names in the value order.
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
     * Worked example of the reversed order: Motion_animate_relativeTo is 9663, nine below
     * MotionLayout_currentState at 9672, even though it is declared ten fields later. No styleable
     * constant shown uses 9669, 9670 or 9671.
     */
    public static final int Motion_animate_relativeTo = 9663;
    public static final int Motion_drawPath = 9664;
    public static final int Motion_motionPathRotate = 9665;
    public static final int Motion_motionStagger = 9666;
    public static final int Motion_pathMotionArc = 9667;
    public static final int Motion_transitionEasing = 9668;
    /**
     * NavigationBarActiveIndicator holds 9682 through 9686. From here the run climbs by one per
     * declaration without interruption up to SwipeRefreshLayout_refreshing at 10004.
     */
    public static final int NavigationBarActiveIndicator_android_color = 9682;
    public static final int NavigationBarActiveIndicator_android_height = 9683;
    public static final int NavigationBarActiveIndicator_android_width = 9684;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 9685;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 9686;
    /**
     * Sixteen NavigationBarView names hold 9687 through 9702. NavigationRailView then holds 9703
     * through 9710. Both declare a shapeAppearance-style name, but with different numbers from
     * each other and from NavigationView below.
     */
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
     * Thirty-six NavigationView names hold 9711 through 9746. Worked example: NavigationView_menu
     * is 9739, while NavigationBarView_menu is 9702. The two menu constants are not
     * interchangeable.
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
    /**
     * Two onScrollChangeCommand constants exist with different values: NestedScrollView at 9747
     * and ScrollView at 9831. OnClick takes 9748 and 9749 between them.
     */
    public static final int NestedScrollView_onScrollChangeCommand = 9747;
    public static final int OnClick_clickAction = 9748;
    public static final int OnClick_targetId = 9749;
    /**
     * Twelve OnSwipe names hold 9750 through 9761. The names are in text order, so dragDirection,
     * dragScale and dragThreshold lead, and touchRegionId is last.
     */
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
     * PTRListDataView (9762, 9763) sorts before PatternPathMotion (9764) because uppercase letters
     * come before lowercase in the name order used here. The Ptr names further down follow the
     * same rule.
     */
    public static final int PTRListDataView_canLoadMore = 9762;
    public static final int PTRListDataView_canRefresh = 9763;
    public static final int PatternPathMotion_patternPathData = 9764;
    /**
     * PlayerControlView holds 9765 through 9770 and PlayerView 9771 through 9788. Shared suffixes
     * get separate numbers. Worked example: PlayerControlView_show_timeout is 9770 and
     * PlayerView_show_timeout is 9784.
     */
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
    /**
     * PopupWindow holds 9789 through 9791 and PopupWindowBackgroundState 9792. Preference is 9793,
     * and the five PropertySet names hold 9794 through 9798.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 9789;
    public static final int PopupWindow_android_popupBackground = 9790;
    public static final int PopupWindow_overlapAnchor = 9791;
    public static final int PopupWindowBackgroundState_state_above_anchor = 9792;
    public static final int Preference_useStockLayout = 9793;
    public static final int PropertySet_android_alpha = 9794;
    public static final int PropertySet_android_visibility = 9795;
    public static final int PropertySet_layout_constraintTag = 9796;
    public static final int PropertySet_motionProgress = 9797;
    public static final int PropertySet_visibilityMode = 9798;
    /**
     * PtrClassicHeader is 9799 and PtrFrameLayout spans 9800 through 9807. These sit well after
     * PTRListDataView's 9762, because the mixed-case Ptr prefix sorts differently from the
     * all-capitals PTR one.
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 9799;
    public static final int PtrFrameLayout_ptr_content = 9800;
    public static final int PtrFrameLayout_ptr_duration_to_close = 9801;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 9802;
    public static final int PtrFrameLayout_ptr_header = 9803;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 9804;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 9805;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 9806;
    public static final int PtrFrameLayout_ptr_resistance = 9807;
    /**
     * RadialViewGroup, RadioGroup, RangeSlider and RecycleListView hold 9808 through 9813.
     * RadialViewGroup_materialCircleRadius (9808) is a separate constant from
     * ClockHandView_materialCircleRadius (8744).
     */
    public static final int RadialViewGroup_materialCircleRadius = 9808;
    public static final int RadioGroup_onCheckedChangedCommand = 9809;
    public static final int RangeSlider_minSeparation = 9810;
    public static final int RangeSlider_values = 9811;
    public static final int RecycleListView_paddingBottomNoButtons = 9812;
    public static final int RecycleListView_paddingTopNoTitle = 9813;
    /**
     * Fifteen RecyclerView names hold 9814 through 9828. They include three android_ names first,
     * then the fast-scroll names and others in text order, ending with stackFromEnd at 9828.
     */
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
    /**
     * Scale, ScrimInsetsFrameLayout, ScrollView and ScrollingViewBehavior_Layout hold 9829 through
     * 9832, one each. ScrollView sorts before ScrollingViewBehavior because uppercase V precedes
     * lowercase i.
     */
    public static final int Scale_disappearedScale = 9829;
    public static final int ScrimInsetsFrameLayout_insetForeground = 9830;
    public static final int ScrollView_onScrollChangeCommand = 9831;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9832;
    /**
     * Thirteen SearchBar names hold 9833 through 9845. Twenty-nine SearchView names follow at 9846
     * through 9874. Several suffixes, such as backgroundTint and hideNavigationIcon, appear in
     * both with different numbers.
     */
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
    /**
     * ShapeAppearance holds 9875 through 9884: five cornerFamily names, then five cornerSize
     * names. Worked example: ShapeAppearance_cornerSizeTopRight is the tenth, 9875 + 9 = 9884.
     */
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
    /**
     * ShapeableImageView holds 9885 through 9895. SideSheetBehavior_Layout holds 9896 through
     * 9903, the start of the S groups that carry android_ infixes.
     */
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
    public static final int SideSheetBehavior_Layout_android_elevation = 9896;
    public static final int SideSheetBehavior_Layout_android_maxHeight = 9897;
    public static final int SideSheetBehavior_Layout_android_maxWidth = 9898;
    public static final int SideSheetBehavior_Layout_backgroundTint = 9899;
    public static final int SideSheetBehavior_Layout_behavior_draggable = 9900;
    public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 9901;
    public static final int SideSheetBehavior_Layout_shapeAppearance = 9902;
    public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 9903;
    /**
     * Twenty-eight SimpleDraweeView names hold 9904 through 9931. Compared with
     * GenericDraweeHierarchy, it adds actualImageResource, actualImageUri and url, which is why
     * the distance between matching names grows from 656 to 658 along the group.
     */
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
    /**
     * Slide_slideEdge is 9932, and SlideDetailsLayout holds 9933 through 9935. Thirty Slider names
     * then hold 9936 through 9965. Worked example: Slider_trackHeight is the thirtieth, 9936 + 29
     * = 9965.
     */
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
    /**
     * Snackbar holds 9966 through 9968 and SnackbarLayout 9969 through 9978. Their style-like
     * names are distinct from everything in the style class, whose values are near 7100.
     */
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
    /**
     * SortButton holds 9979 through 9982, and ten Spinner names hold 9983 through 9992.
     * Spinner_resource (9991) and Spinner_dropDownResource (9987) are two different constants.
     */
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
    /**
     * State, StateListDrawable, StateListDrawableItem and StateSet hold 9993 through 10002.
     * State_android_id (9993) is one of several android_id constants here, each with its own
     * number, for example Fragment_android_id at 9244.
     */
    public static final int State_android_id = 9993;
    public static final int State_constraints = 9994;
    public static final int StateListDrawable_android_constantSize = 9995;
    public static final int StateListDrawable_android_dither = 9996;
    public static final int StateListDrawable_android_enterFadeDuration = 9997;
    public static final int StateListDrawable_android_exitFadeDuration = 9998;
    public static final int StateListDrawable_android_variablePadding = 9999;
    public static final int StateListDrawable_android_visible = 10000;
    public static final int StateListDrawableItem_android_drawable = 10001;
    public static final int StateSet_defaultState = 10002;
    /**
     * SwipeRefreshLayout takes 10003 and 10004, the last values before a skip. No constant in
     * styleable holds 10005 or 10006.
     */
    public static final int SwipeRefreshLayout_onRefreshCommand = 10003;
    public static final int SwipeRefreshLayout_refreshing = 10004;
    /**
     * Eighteen SwitchButton names resume at 10007 and run to 10024. All carry an sb_ infix and
     * appear in text order, so sb_uncheck_color (10021) comes before the three sb_uncheckcircle
     * names.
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
    /**
     * The ten SwitchCompat names hold 10025 through 10034. SwitchCompat_thumbTint at 10034 is the
     * last decimal literal in styleable. The next value, written in hex, is 10409.
     */
    public static final int SwitchCompat_android_textOff = 10025;
    public static final int SwitchCompat_android_textOn = 10026;
    public static final int SwitchCompat_android_thumb = 10027;
    public static final int SwitchCompat_showText = 10028;
    public static final int SwitchCompat_splitTrack = 10029;
    public static final int SwitchCompat_switchMinWidth = 10030;
    public static final int SwitchCompat_switchPadding = 10031;
    public static final int SwitchCompat_switchTextAppearance = 10032;
    public static final int SwitchCompat_thumbTextPadding = 10033;
    public static final int SwitchCompat_thumbTint = 10034;
    

        /**
         * The remaining styleable names are written as hex literals with leading zeros and start
         * with lowercase letters. The leading zeros do not change the value: 0x000028a9 is 10409.
         * These 308 names run by one up to 0x000029dc, which is 10716. They are still members of
         * styleable and still distinct from every decimal value in it.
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
        /**
         * The four background_bl_padding names sit at 0x28b5 through 0x28b8, that is 10421 through
         * 10424. Because the names are in text order, padding_bottom comes first and padding_top
         * last.
         */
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
        /**
         * background_bl_ripple_color is 0x28c4 (10436) and background_bl_ripple_enable is 0x28c5
         * (10437). The selected group that follows starts at 0x28c6, so the ripple pair sits
         * between the pressed and selected state groups.
         */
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
        /**
         * The shape, size, solid and stroke names run from 0x28d1 (10449) to 0x28da (10458). Then
         * the unCheckable group begins. Stroke_position and stroke_width end the unprefixed block.
         */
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
        /**
         * Each negated-state group carries the same eleven suffixes in the same order: nine
         * gradient names, then solid_color and stroke_color. Worked example: unCheckable spans
         * 0x28db to 0x28e5, that is 10459 to 10469, exactly eleven values.
         */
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
        /**
         * The unChecked group spans 0x28e6 to 0x28f0 (10470 to 10480). unEnabled follows at
         * 0x28f1. Eleven steps per group means a group's start equals the previous group's start
         * plus eleven, for the groups from unCheckable through unSelected.
         */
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
        /**
         * The unPressed group spans 0x2907 to 0x2911 (10503 to 10513) and unSelected 0x2912 to
         * 0x291c (10514 to 10524). With these, the eleven-name pattern ends.
         */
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
         * Two button_drawable names (0x291d, 0x291e), six multi_selector names and six
         * multi_text_selector names follow at 10525 through 10538. The digits in selector1 to
         * selector6 match their order here only because no suffix reaches two digits.
         */
        public static final int background_button_drawable_bl_checked_button_drawable = 0x0000291d;
        public static final int background_button_drawable_bl_unChecked_button_drawable = 0x0000291e;
        public static final int background_multi_selector_bl_multi_selector1 = 0x0000291f;
        public static final int background_multi_selector_bl_multi_selector2 = 0x00002920;
        public static final int background_multi_selector_bl_multi_selector3 = 0x00002921;
        public static final int background_multi_selector_bl_multi_selector4 = 0x00002922;
        public static final int background_multi_selector_bl_multi_selector5 = 0x00002923;
        public static final int background_multi_selector_bl_multi_selector6 = 0x00002924;
        public static final int background_multi_selector_text_bl_multi_text_selector1 = 0x00002925;
        public static final int background_multi_selector_text_bl_multi_text_selector2 = 0x00002926;
        public static final int background_multi_selector_text_bl_multi_text_selector3 = 0x00002927;
        public static final int background_multi_selector_text_bl_multi_text_selector4 = 0x00002928;
        public static final int background_multi_selector_text_bl_multi_text_selector5 = 0x00002929;
        public static final int background_multi_selector_text_bl_multi_text_selector6 = 0x0000292a;
        /**
         * The press pair, 0x292b and 0x292c, sits between the multi-selector and selector groups.
         * It spells pressed in lowercase while the selector names use unPressed. These are
         * separate constants.
         */
        public static final int background_press_bl_pressed_color = 0x0000292b;
        public static final int background_press_bl_unpressed_color = 0x0000292c;
        /**
         * Sixteen selector drawable names span 0x292d to 0x293c (10541 to 10556). They are in text
         * order, so activated and hovered variants of focused sit among the drawable names rather
         * than at the end.
         */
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
        /**
         * Twenty-four pre_21 names span 0x293d to 0x2954 (10557 to 10580): a solid_color and a
         * stroke_color for each of twelve states, alternating. Worked example:
         * pre_21_bl_checked_solid_color is 0x293f and pre_21_bl_checked_stroke_color is 0x2940.
         */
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
         * The numbered anim names sort as text, so item10 through item14 come between item1 and
         * item2. Worked example: item0 is 0x2957 and item1 is 0x2958, but base plus 2, 0x2959, is
         * item10, while item2 is 0x295e. Computing item n as item0 plus n would pick the wrong
         * constant for n of 2 or more.
         */
        public static final int bl_anim_bl_anim_auto_start = 0x00002955;
        public static final int bl_anim_bl_duration = 0x00002956;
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
         * The fifteen frame_drawable names repeat the same text order, from 0x2966 (10598) for
         * item0 to 0x2974 (10612) for item9. bl_anim_bl_oneshot follows at 0x2975.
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
        /**
         * The bl_other pair is 0x2976 and 0x2977, and the three bl_text gradient names are 0x2978
         * through 0x297a. attr holds the same suffixes at 325, 352 and 394 through 396.
         */
        public static final int bl_other_bl_function = 0x00002976;
        public static final int bl_other_bl_position = 0x00002977;
        public static final int bl_text_bl_text_gradient_endColor = 0x00002978;
        public static final int bl_text_bl_text_gradient_orientation = 0x00002979;
        public static final int bl_text_bl_text_gradient_startColor = 0x0000297a;
        /**
         * The six download names span 0x297b to 0x2980 (10619 to 10624).
         * maxHeight_RecyclerView_maxHeight is 0x2981, and the eight pickerview names follow at
         * 0x2982 through 0x2989.
         */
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
        /**
         * The four play names are 0x298a through 0x298d. The six progressbutton names run 0x298e
         * through 0x2993 (10638 to 10643). Each name repeats its group word as an infix, for
         * example progressbutton_progressbutton_progressColor.
         */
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
         * Twenty-nine stl_SmartTabLayout names span 0x2994 to 0x29b0, that is 10644 to 10672.
         * Worked example: the last, stl_underlineThickness, is 10644 + 28 = 10672.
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
         * Eighteen text_selector names span 0x29b1 to 0x29c2 (10673 to 10690): nine states and
         * their nine negations, in text order, so all plain states come before the un- forms.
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
         * The ucrop names, three for AspectRatioTextView and thirteen for UCropView, take 0x29c3
         * through 0x29d2, that is 10691 to 10706.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x000029c3;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x000029c4;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x000029c5;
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
         * The ten vericationCodeInput names end styleable at 0x29dc, the highest styleable value
         * at 10716. vericationCodeInput_inputType (0x29db) is a separate constant from
         * SearchView_android_inputType (9849).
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
     * style holds twenty-seven constants written in hex from 0x00001bb3 to 0x00001bcd, that is
     * 7091 to 7117. This range lies between drawable's top of 4852 and styleable's bottom of 8650,
     * so a style value can never equal a value from another class here.
     */
    public static final class style {
        public static final int ActivityTransparentStyle = 0x00001bb3;
        public static final int AlertDialog_AppCompat = 0x00001bb4;
        public static final int AlertDialog_AppCompat_Light = 0x00001bb5;
        public static final int AlphaAnim = 0x00001bb6;
        public static final int Animation_AppCompat_Dialog = 0x00001bb7;
        public static final int Animation_AppCompat_DropDownUp = 0x00001bb8;
        public static final int Animation_AppCompat_Tooltip = 0x00001bb9;
        public static final int Animation_Design_BottomSheetDialog = 0x00001bba;
        public static final int Animation_Material3_BottomSheetDialog = 0x00001bbb;
        public static final int Animation_Material3_SideSheetDialog = 0x00001bbc;
        public static final int Animation_Material3_SideSheetDialog_Left = 0x00001bbd;
        public static final int Animation_Material3_SideSheetDialog_Right = 0x00001bbe;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x00001bbf;
        /**
         * AppTheme_Base is 0x1bc0, 7091 + 13 = 7104, the fourteenth style name. It sits between
         * the Animation names and the Base names because uppercase P in AppTheme sorts after the
         * lowercase n in Animation.
         */
        public static final int AppTheme_Base = 0x00001bc0;
        /**
         * The Base names run from 0x1bc1 to the last style constant, 0x1bcd. They include
         * Base_CardView at 0x1bc6, a separate number from the styleable CardView group, whose
         * values start at 8669.
         */
        public static final int Base_AlertDialog_AppCompat = 0x00001bc1;
        public static final int Base_AlertDialog_AppCompat_Light = 0x00001bc2;
        public static final int Base_Animation_AppCompat_Dialog = 0x00001bc3;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x00001bc4;
        public static final int Base_Animation_AppCompat_Tooltip = 0x00001bc5;
        public static final int Base_CardView = 0x00001bc6;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x00001bc7;
        public static final int Base_DialogWindowTitle_AppCompat = 0x00001bc8;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00001bc9;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00001bca;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x00001bcb;
        public static final int Base_TextAppearance_AppCompat = 0x00001bcc;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x00001bcd;
    }


	/**
	 * id is indented with tabs and written in hex without leading-zero padding, then switches to
	 * decimal halfway. Together the two parts cover 5402 through 6373 with every number used once:
	 * 545 hex names from 0x151a (5402) to 0x173a (5946), then 427 decimal names from 5947 to 6373.
	 */
	public static final class id {
		public static final int adb_guide_close = 0x151a;
		public static final int adb_guide_error_container = 0x151b;
		public static final int adb_guide_error_text = 0x151c;
		public static final int adb_hint_msg = 0x151d;
		public static final int adb_web_container = 0x151e;
		/**
		 * id.add is 0x151f, 5402 + 5 = 5407, the sixth name. Some id names, such as always, auto
		 * and horizontal, look like values rather than views. They are still ordinary int
		 * constants like the rest.
		 */
		public static final int add = 0x151f;
		public static final int album_cover = 0x1520;
		public static final int album_media_count = 0x1521;
		public static final int album_name = 0x1522;
		public static final int alertTitle = 0x1523;
		public static final int aligned = 0x1524;
		public static final int always = 0x1525;
		public static final int amap_rl = 0x1526;
		public static final int amp_root_layout = 0x1527;
		public static final int animateToEnd = 0x1528;
		public static final int animateToStart = 0x1529;
		public static final int app_video_brightness = 0x152a;
		public static final int app_video_brightness_box = 0x152b;
		public static final int app_video_brightness_icon = 0x152c;
		public static final int applog_tag_ignore = 0x152d;
		public static final int applog_tag_view_exposure_observe_flag = 0x152e;
		public static final int applog_tag_view_id = 0x152f;
		public static final int applog_tag_view_name = 0x1530;
		public static final int arc = 0x1531;
		public static final int ard_power_type = 0x1532;
		public static final int ard_press_back = 0x1533;
		public static final int ard_press_exit = 0x1534;
		public static final int ard_press_go = 0x1535;
		public static final int ard_press_left = 0x1536;
		public static final int ard_press_right = 0x1537;
		public static final int arrive_time_tv = 0x1538;
		public static final int arrow_down = 0x1539;
		public static final int arrow_down_selected = 0x153a;
		public static final int arrow_up = 0x153b;
		public static final int arrow_up_selected = 0x153c;
		public static final int asConfigured = 0x153d;
		public static final int ask_back = 0x153e;
		public static final int async = 0x153f;
		public static final int auto = 0x1540;
		public static final int autoComplete = 0x1541;
		public static final int autoCompleteToEnd = 0x1542;
		public static final int autoCompleteToStart = 0x1543;
		public static final int auto_center = 0x1544;
		public static final int auto_focus = 0x1545;
		public static final int avd_close = 0x1546;
		public static final int avd_loading_show = 0x1547;
		public static final int avd_mapview = 0x1548;
		public static final int avd_position = 0x1549;
		public static final int avd_root = 0x154a;
		public static final int avd_topbar = 0x154b;
		public static final int back = 0x154c;
		public static final int back_battery_iv = 0x154d;
		public static final int back_battery_power_tv = 0x154e;
		public static final int back_img_in = 0x154f;
		public static final int back_tiny = 0x1550;
		public static final int baidu_rl = 0x1551;
		public static final int bar_right = 0x1552;
		public static final int barrier = 0x1553;
		public static final int baseline = 0x1554;
		public static final int battery_back_icon = 0x1555;
		public static final int battery_back_tv = 0x1556;
		public static final int battery_front_icon = 0x1557;
		public static final int battery_front_iv = 0x1558;
		public static final int battery_front_tv = 0x1559;
		public static final int beginning = 0x155a;
		public static final int behind = 0x155b;
		public static final int behind_ll = 0x155c;
		public static final int bindingcollectiondapter_list_id = 0x155d;
		public static final int ble_md_rl = 0x155e;
		public static final int blocking = 0x155f;
		public static final int blue = 0x1560;
		public static final int bottom = 0x1561;
		public static final int bottom_progressbar = 0x1562;
		public static final int bottom_toolbar = 0x1563;
		public static final int bounce = 0x1564;
		public static final int btn_add = 0x1565;
		public static final int btn_back = 0x1566;
		public static final int btn_cellular_test_back = 0x1567;
		public static final int btn_cellular_test_connect = 0x1568;
		public static final int btn_cellular_test_disconnect = 0x1569;
		public static final int btn_cellular_test_front = 0x156a;
		public static final int btn_cellular_test_left = 0x156b;
		public static final int btn_cellular_test_power_mode = 0x156c;
		public static final int btn_cellular_test_right = 0x156d;
		public static final int btn_close = 0x156e;
		public static final int btn_control_vehicle = 0x156f;
		public static final int btn_minus = 0x1570;
		public static final int btn_open_battery = 0x1571;
		public static final int btn_save = 0x1572;
		public static final int btn_start = 0x1573;
		public static final int btn_switch = 0x1574;
		public static final int btn_vehicle_detail = 0x1575;
		public static final int btn_vehicle_list = 0x1576;
		public static final int buttonPanel = 0x1577;
		public static final int button_apply = 0x1578;
		public static final int button_back = 0x1579;
		public static final int button_icon = 0x157a;
		public static final int button_layout = 0x157b;
		public static final int button_preview = 0x157c;
		public static final int cabinet_name_tv = 0x157d;
		public static final int cabinet_show_rl = 0x157e;
		public static final int cancel_action = 0x157f;
		public static final int cancel_btn = 0x1580;
		public static final int cancel_button = 0x1581;
		public static final int cancel_layout = 0x1582;
		public static final int cancel_ll = 0x1583;
		public static final int cancel_rl = 0x1584;
		public static final int center = 0x1585;
		public static final int centerCrop = 0x1586;
		public static final int centerInside = 0x1587;
		public static final int chain = 0x1588;
		public static final int check_background_rl = 0x1589;
		public static final int check_fail_ll = 0x158a;
		public static final int check_init_ll = 0x158b;
		public static final int check_name = 0x158c;
		public static final int check_success_ll = 0x158d;
		public static final int check_view = 0x158e;
		public static final int checkbox = 0x158f;
		public static final int checked = 0x1590;
		public static final int chronometer = 0x1591;
		public static final int circle_center = 0x1592;
		public static final int circular = 0x1593;
		public static final int clView = 0x1594;
		public static final int clear_text = 0x1595;
		public static final int click_press_switch_rl = 0x1596;
		public static final int clockwise = 0x1597;
		public static final int collapseActionView = 0x1598;
		public static final int commonAdapter_viewHolder = 0x1599;
		public static final int compress = 0x159a;
		public static final int confirm_button = 0x159b;
		public static final int confirm_pop = 0x159c;
		public static final int container = 0x159d;
		public static final int content = 0x159e;
		public static final int contentFrame = 0x159f;
		public static final int contentPanel = 0x15a0;
		public static final int contiguous = 0x15a1;
		public static final int control_battery_ll = 0x15a2;
		public static final int control_door_iv = 0x15a3;
		public static final int control_door_ll = 0x15a4;
		public static final int control_door_tv = 0x15a5;
		public static final int control_light_ll = 0x15a6;
		public static final int control_mode_ll = 0x15a7;
		public static final int control_mode_tv = 0x15a8;
		public static final int control_remote_ll = 0x15a9;
		public static final int control_rl = 0x15aa;
		public static final int coordinator = 0x15ab;
		public static final int copy_layout = 0x15ac;
		public static final int cos = 0x15ad;
		public static final int count_down_dot_one = 0x15ae;
		public static final int count_down_dot_two = 0x15af;
		public static final int count_down_tv_hour = 0x15b0;
		public static final int count_down_tv_minute = 0x15b1;
		public static final int count_down_tv_second = 0x15b2;
		public static final int counterclockwise = 0x15b3;
		public static final int cover_view = 0x15b4;
		public static final int cpi = 0x15b5;
		public static final int cradle = 0x15b6;
		public static final int ct_custom_model = 0x15b7;
		public static final int ct_default_model = 0x15b8;
		public static final int ctv_check = 0x15b9;
		public static final int current = 0x15ba;
		public static final int current_scene = 0x15bb;
		public static final int custom = 0x15bc;
		public static final int customPanel = 0x15bd;
		public static final int customactivityoncrash_error_activity_image = 0x15be;
		public static final int customactivityoncrash_error_activity_more_info_button = 0x15bf;
		public static final int customactivityoncrash_error_activity_restart_button = 0x15c0;
		public static final int cut = 0x15c1;
		public static final int dataBinding = 0x15c2;
		public static final int date_picker_actions = 0x15c3;
		public static final int dcm_blank = 0x15c4;
		public static final int dcm_btn_container = 0x15c5;
		public static final int dcr_loading = 0x15c6;
		public static final int decelerate = 0x15c7;
		public static final int decelerateAndComplete = 0x15c8;
		/**
		 * decode is 0x15c9, that is 5577, while scankit_decode further down is 6074. Likewise
		 * decode_failed is 0x15ca and scankit_decode_failed is 6075. Code that compares against
		 * one of these names will not match the other.
		 */
		public static final int decode = 0x15c9;
		public static final int decode_failed = 0x15ca;
		public static final int decode_succeeded = 0x15cb;
		public static final int decor_content_parent = 0x15cc;
		public static final int default_activity_button = 0x15cd;
		public static final int delayms_icon = 0x15ce;
		public static final int delayms_rl = 0x15cf;
		public static final int delayms_tv = 0x15d0;
		public static final int deltaRelative = 0x15d1;
		public static final int design_bottom_sheet = 0x15d2;
		public static final int design_menu_item_action_area = 0x15d3;
		public static final int design_menu_item_action_area_stub = 0x15d4;
		public static final int design_menu_item_text = 0x15d5;
		public static final int design_navigation_view = 0x15d6;
		public static final int dgv_wobble_tag = 0x15d7;
		public static final int dialog_button = 0x15d8;
		public static final int dialog_sure_btn = 0x15d9;
		public static final int dialog_tilte = 0x15da;
		public static final int disableHome = 0x15db;
		public static final int disjoint = 0x15dc;
		public static final int distance_tv = 0x15dd;
		public static final int divider = 0x15de;
		public static final int dll_content = 0x15df;
		public static final int dll_count_down = 0x15e0;
		public static final int dll_title = 0x15e1;
		public static final int dot = 0x15e2;
		public static final int dot_indicator = 0x15e3;
		public static final int down = 0x15e4;
		public static final int download = 0x15e5;
		public static final int dragDown = 0x15e6;
		public static final int dragEnd = 0x15e7;
		public static final int dragLeft = 0x15e8;
		public static final int dragRight = 0x15e9;
		public static final int dragStart = 0x15ea;
		public static final int dragUp = 0x15eb;
		public static final int dropdown_menu = 0x15ec;
		public static final int dual_battery_ll = 0x15ed;
		public static final int duration_image_tip = 0x15ee;
		public static final int duration_progressbar = 0x15ef;
		public static final int dynamic = 0x15f0;
		public static final int easeIn = 0x15f1;
		public static final int easeInOut = 0x15f2;
		public static final int easeOut = 0x15f3;
		public static final int edge = 0x15f4;
		public static final int editText = 0x15f5;
		public static final int edit_price = 0x15f6;
		public static final int edit_query = 0x15f7;
		public static final int elastic = 0x15f8;
		public static final int embed = 0x15f9;
		public static final int empty_view = 0x15fa;
		public static final int empty_view_content = 0x15fb;
		public static final int end = 0x15fc;
		public static final int endToStart = 0x15fd;
		public static final int end_padder = 0x15fe;
		public static final int et_area_height = 0x15ff;
		public static final int et_area_horizontal = 0x1600;
		public static final int et_area_left = 0x1601;
		public static final int et_area_vertical = 0x1602;
		public static final int et_area_width = 0x1603;
		public static final int et_barcode_offset = 0x1604;
		public static final int et_barcode_x = 0x1605;
		public static final int et_barcode_y = 0x1606;
		public static final int et_code_width = 0x1607;
		public static final int et_speed = 0x1608;
		public static final int et_text_size = 0x1609;
		public static final int et_text_width = 0x160a;
		public static final int et_text_x = 0x160b;
		public static final int et_text_y = 0x160c;
		/**
		 * The twenty-one exo_ ids span 0x160d to 0x1621, that is 5645 to 5665, in text order.
		 * exo_artwork is first and exo_track_selection_view is last.
		 */
		public static final int exo_artwork = 0x160d;
		public static final int exo_buffering = 0x160e;
		public static final int exo_content_frame = 0x160f;
		public static final int exo_controller = 0x1610;
		public static final int exo_controller_placeholder = 0x1611;
		public static final int exo_duration = 0x1612;
		public static final int exo_error_message = 0x1613;
		public static final int exo_ffwd = 0x1614;
		public static final int exo_next = 0x1615;
		public static final int exo_overlay = 0x1616;
		public static final int exo_pause = 0x1617;
		public static final int exo_play = 0x1618;
		public static final int exo_position = 0x1619;
		public static final int exo_prev = 0x161a;
		public static final int exo_progress = 0x161b;
		public static final int exo_repeat_toggle = 0x161c;
		public static final int exo_rew = 0x161d;
		public static final int exo_shuffle = 0x161e;
		public static final int exo_shutter = 0x161f;
		public static final int exo_subtitles = 0x1620;
		public static final int exo_track_selection_view = 0x1621;
		public static final int expand_activities_button = 0x1622;
		public static final int expandable_collapse = 0x1623;
		public static final int expandable_text = 0x1624;
		public static final int expanded_menu = 0x1625;
		public static final int fab_expand_menu_button = 0x1626;
		public static final int fab_label = 0x1627;
		public static final int fade = 0x1628;
		public static final int fade_in = 0x1629;
		public static final int fade_in_out = 0x162a;
		public static final int fade_out = 0x162b;
		public static final int fill = 0x162c;
		public static final int filled = 0x162d;
		public static final int fit = 0x162e;
		public static final int fitBottomStart = 0x162f;
		public static final int fitCenter = 0x1630;
		public static final int fitEnd = 0x1631;
		public static final int fitStart = 0x1632;
		public static final int fitXY = 0x1633;
		public static final int fiv = 0x1634;
		public static final int fixed = 0x1635;
		public static final int fixed_height = 0x1636;
		public static final int fixed_width = 0x1637;
		public static final int flash_light_ll = 0x1638;
		public static final int flash_light_text = 0x1639;
		public static final int flip = 0x163a;
		public static final int floating = 0x163b;
		public static final int focusCrop = 0x163c;
		public static final int forever = 0x163d;
		public static final int fragment_container_view_tag = 0x163e;
		public static final int front = 0x163f;
		public static final int front_battery_power_tv = 0x1640;
		public static final int front_ll = 0x1641;
		public static final int full_id = 0x1642;
		public static final int fullscreen = 0x1643;
		public static final int fullscreen_header = 0x1644;
		public static final int ghost_view = 0x1645;
		public static final int ghost_view_holder = 0x1646;
		public static final int gif = 0x1647;
		public static final int glide_custom_view_target_tag = 0x1648;
		public static final int gone = 0x1649;
		public static final int goto_map_rl = 0x164a;
		public static final int grid = 0x164b;
		public static final int grid_images = 0x164c;
		public static final int group_divider = 0x164d;
		public static final int group_layouttransition_backup = 0x164e;
		public static final int h_grid = 0x164f;
		public static final int h_list = 0x1650;
		public static final int h_staggered = 0x1651;
		public static final int header_title = 0x1652;
		public static final int hint = 0x1653;
		public static final int hint_ad_light = 0x1654;
		public static final int hint_ad_text = 0x1655;
		public static final int hint_model_light = 0x1656;
		public static final int hint_model_text = 0x1657;
		public static final int history_layout = 0x1658;
		public static final int home = 0x1659;
		public static final int homeAsUp = 0x165a;
		public static final int honorRequest = 0x165b;
		public static final int horizontal = 0x165c;
		public static final int ib_shooting = 0x165d;
		public static final int icon = 0x165e;
		public static final int icon_group = 0x165f;
		public static final int id_data_index = 0x1660;
		public static final int ifRoom = 0x1661;
		public static final int ignore = 0x1662;
		public static final int ignoreRequest = 0x1663;
		public static final int image = 0x1664;
		public static final int image_view = 0x1665;
		public static final int image_view_crop = 0x1666;
		public static final int image_view_logo = 0x1667;
		public static final int image_view_state_aspect_ratio = 0x1668;
		public static final int image_view_state_rotate = 0x1669;
		public static final int image_view_state_scale = 0x166a;
		public static final int img_btn = 0x166b;
		public static final int img_mark = 0x166c;
		public static final int indeterminate = 0x166d;
		public static final int indicator = 0x166e;
		public static final int info = 0x166f;
		public static final int interact_ll = 0x1670;
		public static final int invisible = 0x1671;
		public static final int inward = 0x1672;
		public static final int italic = 0x1673;
		public static final int item_touch_helper_previous_elevation = 0x1674;
		public static final int ivFlash = 0x1675;
		public static final int ivTorch = 0x1676;
		public static final int iv_aeb_on = 0x1677;
		public static final int iv_arrow = 0x1678;
		public static final int iv_avatar = 0x1679;
		public static final int iv_back = 0x167a;
		public static final int iv_back_circle = 0x167b;
		public static final int iv_cage_close = 0x167c;
		public static final int iv_cancel = 0x167d;
		public static final int iv_cancle = 0x167e;
		public static final int iv_close = 0x167f;
		public static final int iv_del = 0x1680;
		public static final int iv_flash = 0x1681;
		public static final int iv_item = 0x1682;
		public static final int iv_more = 0x1683;
		public static final int iv_photo = 0x1684;
		public static final int iv_printer_model = 0x1685;
		public static final int iv_right = 0x1686;
		public static final int iv_select = 0x1687;
		public static final int iv_share = 0x1688;
		public static final int iv_title = 0x1689;
		public static final int iv_transfor = 0x168a;
		public static final int iv_vehicle_battery_status_dual_body1 = 0x168b;
		public static final int iv_vehicle_battery_status_dual_body2 = 0x168c;
		public static final int iv_vehicle_battery_status_single_pin = 0x168d;
		public static final int iv_vehicle_list_item_vehicle = 0x168e;
		public static final int iv_vehicle_list_item_wifi_status = 0x168f;
		public static final int jumpToEnd = 0x1690;
		public static final int jumpToStart = 0x1691;
		public static final int jump_ad = 0x1692;
		public static final int key_word_layout = 0x1693;
		public static final int labeled = 0x1694;
		public static final int largeLabel = 0x1695;
		public static final int launch_product_query = 0x1696;
		public static final int layout = 0x1697;
		public static final int layout_aspect_ratio = 0x1698;
		public static final int layout_bottom = 0x1699;
		public static final int layout_dialog = 0x169a;
		public static final int layout_rotate_wheel = 0x169b;
		public static final int layout_scale_wheel = 0x169c;
		public static final int layout_top = 0x169d;
		public static final int lbc__hingt_text = 0x169e;
		public static final int lbc_hint_image = 0x169f;
		public static final int lbc_progress_bar = 0x16a0;
		public static final int left = 0x16a1;
		public static final int leftToRight = 0x16a2;
		public static final int legacy = 0x16a3;
		public static final int line = 0x16a4;
		public static final int line1 = 0x16a5;
		public static final int line3 = 0x16a6;
		public static final int line_view = 0x16a7;
		public static final int linear = 0x16a8;
		public static final int list = 0x16a9;
		public static final int listMode = 0x16aa;
		public static final int list_item = 0x16ab;
		public static final int list_new = 0x16ac;
		public static final int list_paired = 0x16ad;
		public static final int listener_build_back_init = 0x16ae;
		public static final int ll_active_time = 0x16af;
		public static final int ll_aeb = 0x16b0;
		public static final int ll_cage_close = 0x16b1;
		public static final int ll_cage_open = 0x16b2;
		public static final int ll_cage_stop = 0x16b3;
		public static final int ll_confirm = 0x16b4;
		public static final int ll_content_root = 0x16b5;
		public static final int ll_feedback = 0x16b6;
		public static final int ll_guide_change = 0x16b7;
		public static final int ll_home = 0x16b8;
		public static final int ll_item = 0x16b9;
		public static final int ll_layout = 0x16ba;
		public static final int ll_layout_view = 0x16bb;
		public static final int ll_menus = 0x16bc;
		public static final int ll_msg = 0x16bd;
		public static final int ll_no_data = 0x16be;
		public static final int ll_open_roof = 0x16bf;
		public static final int ll_other = 0x16c0;
		public static final int ll_price_layout = 0x16c1;
		public static final int ll_sku_spu = 0x16c2;
		public static final int ll_takephoto = 0x16c3;
		public static final int ll_takephoto_tool = 0x16c4;
		public static final int ll_top = 0x16c5;
		public static final int ll_user_center = 0x16c6;
		public static final int ll_vehicle_battery_status_single_body = 0x16c7;
		public static final int ll_vehicle_list_item_distance = 0x16c8;
		public static final int ll_vehicle_list_item_foreground_cover = 0x16c9;
		public static final int ll_vehicle_list_item_vin_code = 0x16ca;
		public static final int ll_vehicle_list_item_wifi_status = 0x16cb;
		public static final int load_fail_view_ll = 0x16cc;
		public static final int loading = 0x16cd;
		public static final int loading_img = 0x16ce;
		public static final int loading_tv = 0x16cf;
		public static final int loading_view_fl = 0x16d0;
		public static final int lock_screen = 0x16d1;
		public static final int login_btn = 0x16d2;
		public static final int lvli_root = 0x16d3;
		public static final int m3_side_sheet = 0x16d4;
		public static final int marquee = 0x16d5;
		public static final int masked = 0x16d6;
		public static final int match_parent = 0x16d7;
		public static final int material_clock_display = 0x16d8;
		public static final int material_clock_display_and_toggle = 0x16d9;
		public static final int material_clock_face = 0x16da;
		public static final int material_clock_hand = 0x16db;
		public static final int material_clock_level = 0x16dc;
		public static final int material_clock_period_am_button = 0x16dd;
		public static final int material_clock_period_pm_button = 0x16de;
		public static final int material_clock_period_toggle = 0x16df;
		public static final int material_hour_text_input = 0x16e0;
		public static final int material_hour_tv = 0x16e1;
		public static final int material_label = 0x16e2;
		public static final int material_minute_text_input = 0x16e3;
		public static final int material_minute_tv = 0x16e4;
		public static final int material_textinput_timepicker = 0x16e5;
		public static final int material_timepicker_cancel_button = 0x16e6;
		public static final int material_timepicker_container = 0x16e7;
		public static final int material_timepicker_mode_button = 0x16e8;
		public static final int material_timepicker_ok_button = 0x16e9;
		public static final int material_timepicker_view = 0x16ea;
		public static final int material_value_index = 0x16eb;
		public static final int matrix = 0x16ec;
		/**
		 * The md_ ids span 0x16ed (5869) for md_buttonDefaultNegative to 0x170c (5900) for
		 * md_titleFrame. The color channel names come in fixed triples per channel, for example
		 * md_colorR, md_colorRLabel, md_colorRValue.
		 */
		public static final int md_buttonDefaultNegative = 0x16ed;
		public static final int md_buttonDefaultNeutral = 0x16ee;
		public static final int md_buttonDefaultPositive = 0x16ef;
		public static final int md_colorA = 0x16f0;
		public static final int md_colorALabel = 0x16f1;
		public static final int md_colorAValue = 0x16f2;
		public static final int md_colorB = 0x16f3;
		public static final int md_colorBLabel = 0x16f4;
		public static final int md_colorBValue = 0x16f5;
		public static final int md_colorChooserCustomFrame = 0x16f6;
		public static final int md_colorG = 0x16f7;
		public static final int md_colorGLabel = 0x16f8;
		public static final int md_colorGValue = 0x16f9;
		public static final int md_colorIndicator = 0x16fa;
		public static final int md_colorR = 0x16fb;
		public static final int md_colorRLabel = 0x16fc;
		public static final int md_colorRValue = 0x16fd;
		public static final int md_content = 0x16fe;
		public static final int md_contentListViewFrame = 0x16ff;
		public static final int md_contentRecyclerView = 0x1700;
		public static final int md_contentScrollView = 0x1701;
		public static final int md_control = 0x1702;
		public static final int md_customViewFrame = 0x1703;
		public static final int md_grid = 0x1704;
		public static final int md_hexInput = 0x1705;
		public static final int md_icon = 0x1706;
		public static final int md_label = 0x1707;
		public static final int md_minMax = 0x1708;
		public static final int md_promptCheckbox = 0x1709;
		public static final int md_root = 0x170a;
		public static final int md_title = 0x170b;
		public static final int md_titleFrame = 0x170c;
		public static final int media_actions = 0x170d;
		public static final int media_thumbnail = 0x170e;
		public static final int menu_crop = 0x170f;
		public static final int menu_loader = 0x1710;
		public static final int menu_more = 0x1711;
		public static final int message = 0x1712;
		public static final int middle = 0x1713;
		public static final int mini = 0x1714;
		public static final int mirror = 0x1715;
		public static final int mlkit_camera_auto_focus = 0x1716;
		public static final int mlkit_camera_ha_quit = 0x1717;
		public static final int mlkit_camera_picture_ha_begin = 0x1718;
		public static final int mlkit_camera_picture_ha_end = 0x1719;
		public static final int mlkit_camera_preview_ha_begin = 0x171a;
		public static final int mlkit_camera_preview_ha_end = 0x171b;
		public static final int mode_in = 0x171c;
		public static final int mode_out = 0x171d;
		public static final int monitor_exit_img = 0x171e;
		public static final int monitor_ll = 0x171f;
		public static final int monitor_speed_tv = 0x1720;
		public static final int monitor_video_retry_tv = 0x1721;
		public static final int monitor_vin_tv = 0x1722;
		public static final int month_grid = 0x1723;
		public static final int month_navigation_bar = 0x1724;
		public static final int month_navigation_fragment_toggle = 0x1725;
		public static final int month_navigation_next = 0x1726;
		public static final int month_navigation_previous = 0x1727;
		public static final int month_title = 0x1728;
		public static final int motion_base = 0x1729;
		public static final int mtrl_anchor_parent = 0x172a;
		public static final int mtrl_calendar_day_selector_frame = 0x172b;
		public static final int mtrl_calendar_days_of_week = 0x172c;
		public static final int mtrl_calendar_frame = 0x172d;
		public static final int mtrl_calendar_main_pane = 0x172e;
		public static final int mtrl_calendar_months = 0x172f;
		public static final int mtrl_calendar_selection_frame = 0x1730;
		public static final int mtrl_calendar_text_input_frame = 0x1731;
		public static final int mtrl_calendar_year_selector_frame = 0x1732;
		public static final int mtrl_card_checked_layer_id = 0x1733;
		public static final int mtrl_child_content_container = 0x1734;
		public static final int mtrl_internal_children_alpha_tag = 0x1735;
		public static final int mtrl_motion_snapshot_view = 0x1736;
		public static final int mtrl_picker_fullscreen = 0x1737;
		public static final int mtrl_picker_header = 0x1738;
		public static final int mtrl_picker_header_selection_text = 0x1739;
		/**
		 * This is the last hex id, 0x173a, which is 5946. The next declaration is written in
		 * decimal as 5947, so the value line continues by exactly one across the change of literal
		 * style.
		 */
		public static final int mtrl_picker_header_title_and_selection = 0x173a;
        


                /**
                 * The decimal part of id begins at 5947 with mtrl_picker_header_toggle, directly
                 * following the hex 5946. The deeper indentation and blank lines between fields
                 * change nothing; these are still members of id.
                 */
                public static final int mtrl_picker_header_toggle = 5947;

                public static final int mtrl_picker_text_input_date = 5948;

                public static final int mtrl_picker_text_input_range_end = 5949;

                public static final int mtrl_picker_text_input_range_start = 5950;

                public static final int mtrl_picker_title_text = 5951;

                public static final int mtrl_view_tag_bottom_padding = 5952;

                public static final int multiply = 5953;

                public static final int navigation_bar_item_active_indicator_view = 5954;

                public static final int navigation_bar_item_icon_container = 5955;

                public static final int navigation_bar_item_icon_view = 5956;

                public static final int navigation_bar_item_labels_group = 5957;

                public static final int navigation_bar_item_large_label_view = 5958;

                public static final int navigation_bar_item_small_label_view = 5959;

                public static final int navigation_header_container = 5960;

                public static final int net_md_rl = 5961;

                public static final int network_error_layout = 5962;

                public static final int never = 5963;

                public static final int no_front_ll = 5964;

                public static final int none = 5965;

                public static final int normal = 5966;

                public static final int notification_background = 5967;

                public static final int notification_main_column = 5968;

                public static final int notification_main_column_container = 5969;

                public static final int number = 5970;

                public static final int off = 5971;

                public static final int on = 5972;

                public static final int onAttachStateChangeListener = 5973;

                public static final int onDateChanged = 5974;

                public static final int open_search_bar_text_view = 5975;

                public static final int open_search_view_background = 5976;

                public static final int open_search_view_clear_button = 5977;

                public static final int open_search_view_content_container = 5978;

                public static final int open_search_view_divider = 5979;

                public static final int open_search_view_dummy_toolbar = 5980;

                public static final int open_search_view_edit_text = 5981;

                public static final int open_search_view_header_container = 5982;

                public static final int open_search_view_root = 5983;

                public static final int open_search_view_scrim = 5984;

                public static final int open_search_view_search_prefix = 5985;

                public static final int open_search_view_status_bar_spacer = 5986;

                public static final int open_search_view_toolbar = 5987;

                public static final int open_search_view_toolbar_container = 5988;

                public static final int original = 5989;

                public static final int originalLayout = 5990;

                public static final int outline = 5991;

                public static final int outward = 5992;

                public static final int oval = 5993;

                public static final int overlay_layout_params_backup = 5994;

                public static final int overlay_view = 5995;

                public static final int packed = 5996;

                public static final int pager = 5997;

                public static final int paired_devices = 5998;

                public static final int parallax = 5999;

                public static final int parent = 6000;

                public static final int parentMatrix = 6001;

                public static final int parentPanel = 6002;

                public static final int parentRelative = 6003;

                public static final int parent_matrix = 6004;

                public static final int park_name_tv = 6005;

                public static final int password_toggle = 6006;

                public static final int path = 6007;

                public static final int pathRelative = 6008;

                public static final int percent = 6009;

                public static final int phone_layout = 6010;

                public static final int pin = 6011;

                public static final int plus_tv = 6012;

                public static final int pop_window_layout = 6013;

                public static final int position = 6014;

                public static final int postLayout = 6015;

                public static final int power_loading_iv = 6016;

                public static final int press_switch_iv = 6017;

                public static final int pressed = 6018;

                public static final int preview_layout = 6019;

                public static final int progress = 6020;

                public static final int progress_bar = 6021;

                public static final int progress_bar_vehicle_list = 6022;

                public static final int progress_circular = 6023;

                public static final int progress_horizontal = 6024;

                public static final int ptr_classic_header_rotate_view = 6025;

                public static final int ptr_classic_header_rotate_view_header_last_update = 6026;

                public static final int ptr_classic_header_rotate_view_header_text = 6027;

                public static final int ptr_classic_header_rotate_view_header_title = 6028;

                public static final int ptr_classic_header_rotate_view_progressbar = 6029;

                public static final int quit = 6030;

                public static final int radial = 6031;

                public static final int radio = 6032;

                public static final int rb_speed_1 = 6033;

                public static final int rb_speed_2 = 6034;

                public static final int rb_speed_3 = 6035;

                public static final int rcv_vehicle_list = 6036;

                public static final int rectangle = 6037;

                public static final int rectangles = 6038;

                public static final int recycler_view = 6039;

                public static final int recyclerview = 6040;

                public static final int red_dot = 6041;

                public static final int refresh_vehicle_list = 6042;

                public static final int report_drawn = 6043;

                public static final int reset_pop = 6044;

                public static final int restart_preview = 6045;

                public static final int return_scan_result = 6046;

                public static final int reverseSawtooth = 6047;

                public static final int rg_speed_mode = 6048;

                public static final int right = 6049;

                public static final int rightToLeft = 6050;

                public static final int right_icon = 6051;

                public static final int right_side = 6052;

                public static final int rim = 6053;

                public static final int ring = 6054;

                public static final int rl_layout = 6055;

                public static final int rl_load = 6056;

                public static final int rl_more = 6057;

                public static final int rl_root_web = 6058;

                public static final int rl_title = 6059;

                public static final int root = 6060;

                public static final int rotate_scroll_wheel = 6061;

                public static final int rounded = 6062;

                public static final int row_index_key = 6063;

                public static final int runningTransitions = 6064;

                public static final int rv_menus = 6065;

                public static final int save_image_matrix = 6066;

                public static final int save_non_transition_alpha = 6067;

                public static final int save_overlay_view = 6068;

                public static final int save_scale_type = 6069;

                public static final int sawtooth = 6070;

                public static final int scale = 6071;

                public static final int scale_scroll_wheel = 6072;

                public static final int scan_title = 6073;

                public static final int scankit_decode = 6074;

                public static final int scankit_decode_failed = 6075;

                public static final int scankit_decode_succeeded = 6076;

                public static final int scankit_launch_product_query = 6077;

                public static final int scankit_quit = 6078;

                public static final int scankit_restart_preview = 6079;

                public static final int scankit_return_scan_result = 6080;

                public static final int scene_layoutid_cache = 6081;

                public static final int screen = 6082;

                public static final int scrollIndicatorDown = 6083;

                public static final int scrollIndicatorUp = 6084;

                public static final int scrollView = 6085;

                public static final int scrollable = 6086;

                public static final int search_badge = 6087;

                public static final int search_bar = 6088;

                public static final int search_button = 6089;

                public static final int search_close_btn = 6090;

                public static final int search_edit_frame = 6091;

                public static final int search_go_btn = 6092;

                public static final int search_mag_icon = 6093;

                public static final int search_plate = 6094;

                public static final int search_src_text = 6095;

                public static final int search_voice_btn = 6096;

                public static final int select_dialog_listview = 6097;

                public static final int selected = 6098;

                public static final int selected_album = 6099;

                public static final int selection_type = 6100;

                public static final int sequential = 6101;

                public static final int shadow = 6102;

                public static final int shortcut = 6103;

                public static final int showCustom = 6104;

                public static final int showHome = 6105;

                public static final int showTitle = 6106;

                public static final int show_distance_time = 6107;

                public static final int show_speed_ll = 6108;

                public static final int shutdown_vehicle_view_ll = 6109;

                public static final int sin = 6110;

                public static final int single_battery_ll = 6111;

                public static final int single_battery_tv = 6112;

                public static final int single_battery_view = 6113;

                public static final int single_door_ll = 6114;

                public static final int single_door_rv = 6115;

                public static final int size = 6116;

                public static final int slide = 6117;

                public static final int smallLabel = 6118;

                public static final int small_close = 6119;

                public static final int small_id = 6120;

                public static final int smart = 6121;

                public static final int snackbar_action = 6122;

                public static final int snackbar_text = 6123;

                public static final int spacer = 6124;

                public static final int special_effects_controller_view_tag = 6125;

                public static final int speed_dot_tv = 6126;

                public static final int speed_int_tv = 6127;

                public static final int spherical_view = 6128;

                public static final int spline = 6129;

                public static final int split_action_bar = 6130;

                public static final int spread = 6131;

                public static final int spread_inside = 6132;

                public static final int square = 6133;

                public static final int src_atop = 6134;

                public static final int src_in = 6135;

                public static final int src_over = 6136;

                public static final int staggered = 6137;

                public static final int standard = 6138;

                public static final int standard_bottom_sheet = 6139;

                public static final int start = 6140;

                public static final int startHorizontal = 6141;

                public static final int startToEnd = 6142;

                public static final int startVertical = 6143;

                public static final int state_aspect_ratio = 6144;

                public static final int state_rotate = 6145;

                public static final int state_scale = 6146;

                public static final int staticLayout = 6147;

                public static final int staticPostLayout = 6148;

                public static final int status_bar_latest_event_content = 6149;

                public static final int statusbarutil_fake_status_bar_view = 6150;

                public static final int statusbarutil_translucent_view = 6151;

                public static final int stop = 6152;

                public static final int stretch = 6153;

                public static final int sub_title = 6154;

                public static final int submenuarrow = 6155;

                public static final int submit_area = 6156;

                public static final int sure_btn = 6157;

                public static final int surfaceView = 6158;

                public static final int surfaceViewBack = 6159;

                public static final int surfaceViewCenter = 6160;

                public static final int surfaceViewLeft = 6161;

                public static final int surfaceViewRight = 6162;

                public static final int surface_container = 6163;

                public static final int surface_view = 6164;

                public static final int sweep = 6165;

                public static final int tabMode = 6166;

                public static final int tab_base_line = 6167;

                public static final int tab_container = 6168;

                public static final int tag_accessibility_actions = 6169;

                public static final int tag_accessibility_clickable_spans = 6170;

                public static final int tag_accessibility_heading = 6171;

                public static final int tag_accessibility_pane_title = 6172;

                public static final int tag_id_popup = 6173;

                public static final int tag_on_apply_window_listener = 6174;

                public static final int tag_on_receive_content_listener = 6175;

                public static final int tag_on_receive_content_mime_types = 6176;

                public static final int tag_screen_reader_focusable = 6177;

                public static final int tag_state_description = 6178;

                public static final int tag_transition_group = 6179;

                public static final int tag_unhandled_key_event_manager = 6180;

                public static final int tag_unhandled_key_listeners = 6181;

                public static final int tag_window_insets_animation_callback = 6182;

                public static final int task_address_tv = 6183;

                public static final int task_background_rl = 6184;

                public static final int task_hint_title_tv = 6185;

                public static final int task_record_ll = 6186;

                public static final int task_status_tv = 6187;

                public static final int temperature_ll = 6188;

                public static final int temperature_number_tv = 6189;

                public static final int text = 6190;

                public static final int text1 = 6191;

                public static final int text2 = 6192;

                public static final int text3 = 6193;

                public static final int textSpacerNoButtons = 6194;

                public static final int textSpacerNoTitle = 6195;

                public static final int textWatcher = 6196;

                public static final int text_input_end_icon = 6197;

                public static final int text_input_error_icon = 6198;

                public static final int text_input_password_toggle = 6199;

                public static final int text_input_start_icon = 6200;

                public static final int text_tip = 6201;

                public static final int text_view_rotate = 6202;

                public static final int text_view_scale = 6203;

                public static final int textinput_counter = 6204;

                public static final int textinput_error = 6205;

                public static final int textinput_helper_text = 6206;

                public static final int textinput_placeholder = 6207;

                public static final int textinput_prefix_text = 6208;

                public static final int textinput_suffix_text = 6209;

                public static final int texture_view = 6210;

                public static final int thumb = 6211;

                public static final int time = 6212;

                public static final int tip_text = 6213;

                public static final int tips = 6214;

                public static final int tips_tv = 6215;

                public static final int title = 6216;

                public static final int titleDividerNoCustom = 6217;

                public static final int title_bar_more_menu = 6218;

                public static final int title_scan = 6219;

                public static final int title_template = 6220;

                public static final int together = 6221;

                public static final int toolbar = 6222;

                public static final int toolbar_title = 6223;

                public static final int top = 6224;

                public static final int topPanel = 6225;

                public static final int top_control_mode_ll = 6226;

                public static final int top_control_mode_tv = 6227;

                public static final int top_park_name_tv = 6228;

                public static final int top_show_speed_ll = 6229;

                public static final int top_speed_dot_tv = 6230;

                public static final int top_speed_int_tv = 6231;

                public static final int top_toolbar = 6232;

                public static final int top_vehicle_code_tv = 6233;

                public static final int top_vehicle_speed_zero_tv = 6234;

                public static final int top_vehicle_vin_id_tv = 6235;

                public static final int total = 6236;

                public static final int touch_outside = 6237;

                public static final int transitionAlpha = 6238;

                /**
                 * Some id names differ only by case or underscores and still hold separate values.
                 * Worked example: transitionName is 6239 and transitionPosition is 6240, while
                 * transition_position is 6244 and transition_transform is 6246.
                 */
                public static final int transitionName = 6239;

                public static final int transitionPosition = 6240;

                public static final int transitionTransform = 6241;

                public static final int transition_current_scene = 6242;

                public static final int transition_layout_save = 6243;

                public static final int transition_position = 6244;

                public static final int transition_scene_layoutid_cache = 6245;

                public static final int transition_transform = 6246;

                public static final int triangle = 6247;

                public static final int tv_aeb_on = 6248;

                public static final int tv_amount_payable = 6249;

                public static final int tv_annotation = 6250;

                public static final int tv_battery_door_name = 6251;

                public static final int tv_cage_title = 6252;

                public static final int tv_cancel = 6253;

                public static final int tv_cellular_test_status = 6254;

                public static final int tv_close = 6255;

                public static final int tv_confirm = 6256;

                public static final int tv_content = 6257;

                public static final int tv_content_tips = 6258;

                public static final int tv_copy = 6259;

                public static final int tv_count = 6260;

                public static final int tv_current = 6261;

                public static final int tv_door_name = 6262;

                public static final int tv_door_state = 6263;

                public static final int tv_door_tip = 6264;

                public static final int tv_duration = 6265;

                public static final int tv_goods_num = 6266;

                public static final int tv_icon = 6267;

                public static final int tv_index = 6268;

                public static final int tv_line1 = 6269;

                public static final int tv_line2 = 6270;

                public static final int tv_loading_title = 6271;

                public static final int tv_max_count = 6272;

                public static final int tv_max_speed = 6273;

                public static final int tv_memo = 6274;

                public static final int tv_more_num = 6275;

                public static final int tv_msg_num = 6276;

                public static final int tv_name = 6277;

                public static final int tv_name_pop = 6278;

                public static final int tv_num = 6279;

                public static final int tv_ok = 6280;

                public static final int tv_pay_state = 6281;

                public static final int tv_pay_time = 6282;

                public static final int tv_pay_way = 6283;

                public static final int tv_price = 6284;

                public static final int tv_printer_close = 6285;

                public static final int tv_printer_ori = 6286;

                public static final int tv_printer_test = 6287;

                public static final int tv_receive_payment_way = 6288;

                public static final int tv_refresh = 6289;

                public static final int tv_scanning = 6290;

                public static final int tv_serial_number = 6291;

                public static final int tv_share_tip = 6292;

                public static final int tv_sku = 6293;

                public static final int tv_spu = 6294;

                public static final int tv_stock_order_number = 6295;

                public static final int tv_stock_order_time = 6296;

                public static final int tv_store_name = 6297;

                public static final int tv_sub_title = 6298;

                public static final int tv_sure = 6299;

                public static final int tv_text = 6300;

                public static final int tv_time = 6301;

                public static final int tv_tip = 6302;

                public static final int tv_title = 6303;

                public static final int tv_title_tips = 6304;

                public static final int tv_toast_message = 6305;

                public static final int tv_top_tip = 6306;

                public static final int tv_user_phone = 6307;

                public static final int tv_vehicle_battery_status_dual_1 = 6308;

                public static final int tv_vehicle_battery_status_dual_2 = 6309;

                public static final int tv_vehicle_battery_status_single = 6310;

                public static final int tv_vehicle_list_item_address = 6311;

                public static final int tv_vehicle_list_item_distance = 6312;

                public static final int tv_vehicle_list_item_name = 6313;

                public static final int tv_vehicle_list_item_status = 6314;

                public static final int tv_vehicle_list_item_vin_id = 6315;

                public static final int tv_vehicle_list_item_wifi_status = 6316;

                public static final int ucrop = 6317;

                public static final int ucrop_frame = 6318;

                public static final int ucrop_photobox = 6319;

                public static final int unchecked = 6320;

                public static final int uniform = 6321;

                public static final int unlabeled = 6322;

                public static final int up = 6323;

                public static final int useLogo = 6324;

                public static final int v_bg = 6325;

                public static final int v_camera = 6326;

                public static final int v_clipreveal = 6327;

                public static final int v_title_line = 6328;

                public static final int v_vehicle_battery_status_single_body = 6329;

                public static final int vehicle_code_tv = 6330;

                public static final int vehicle_image_iv = 6331;

                public static final int vehicle_is_online_tv = 6332;

                public static final int vehicle_speed_zero_tv = 6333;

                public static final int vehicle_vin_id_tv = 6334;

                public static final int vertical = 6335;

                public static final int vertical_divider = 6336;

                public static final int video_duration = 6337;

                public static final int video_loading_view_ll = 6338;

                public static final int video_play_button = 6339;

                public static final int view_offset_helper = 6340;

                public static final int view_ori = 6341;

                public static final int view_overlay = 6342;

                public static final int view_pager = 6343;

                public static final int view_reset = 6344;

                public static final int view_tree_lifecycle_owner = 6345;

                public static final int view_tree_on_back_pressed_dispatcher_owner = 6346;

                public static final int view_tree_saved_state_registry_owner = 6347;

                public static final int view_tree_view_model_store_owner = 6348;

                public static final int view_vehicle_list_item_battery_progress_background = 6349;

                public static final int view_vehicle_list_item_battery_progress_foreground = 6350;

                public static final int view_vehicle_list_item_battery_status = 6351;

                public static final int viewfinderView = 6352;

                public static final int visible = 6353;

                public static final int visible_removing_fragment_view_tag = 6354;

                public static final int volume_progressbar = 6355;

                public static final int web_view = 6356;

                public static final int wheel_view = 6357;

                public static final int when_playing = 6358;

                public static final int widget_container = 6359;

                public static final int wifi_iv = 6360;

                public static final int wifi_ll = 6361;

                public static final int wifi_strength_tv = 6362;

                public static final int withText = 6363;

                public static final int with_icon = 6364;

                public static final int withinBounds = 6365;

                public static final int wrap = 6366;

                public static final int wrap_content = 6367;

                public static final int wrapper_controls = 6368;

                public static final int wrapper_reset_rotate = 6369;

                public static final int wrapper_rotate_by_angle = 6370;

                public static final int wrapper_states = 6371;

                public static final int ziv_qr_code = 6372;

                /**
                 * id.zoom, at 6373, ends the run that began at 5402. The three constants after the
                 * comment below jump to 20001.
                 */
                public static final int zoom = 6373;
                // ids the code binds that no generated piece held; distinct values, no switch reads them
                public static final int iv_gallery = 20001;
                /**
                 * iv_takePhotograph is 20002, which is 13629 above zoom's 6373. That keeps these
                 * three ids clear of both the hex part and the decimal part of the main id run.
                 */
                public static final int iv_takePhotograph = 20002;
                public static final int tv_cancle = 20003;
        }


        /**
         * drawable holds sixty-nine decimal constants from 4784 to 4852, declared in text order
         * with every number in between used once. Worked example:
         * abc_spinner_textfield_background_material is the sixty-ninth, 4784 + 68 = 4852.
         */
        public static final class drawable {

                public static final int abc_ab_share_pack_mtrl_alpha = 4784;

                public static final int abc_action_bar_item_background_material = 4785;

                public static final int abc_btn_borderless_material = 4786;

                public static final int abc_btn_check_material = 4787;

                public static final int abc_btn_check_material_anim = 4788;

                /**
                 * The digits in names such as abc_btn_check_to_on_mtrl_000 and
                 * abc_btn_check_to_on_mtrl_015 are part of the name, not offsets. The two are 4789
                 * and 4790, one apart, not fifteen.
                 */
                public static final int abc_btn_check_to_on_mtrl_000 = 4789;

                public static final int abc_btn_check_to_on_mtrl_015 = 4790;

                public static final int abc_btn_colored_material = 4791;

                public static final int abc_btn_default_mtrl_shape = 4792;

                public static final int abc_btn_radio_material = 4793;

                public static final int abc_btn_radio_material_anim = 4794;

                public static final int abc_btn_radio_to_on_mtrl_000 = 4795;

                public static final int abc_btn_radio_to_on_mtrl_015 = 4796;

                /**
                 * Worked example of the same point: abc_btn_switch_to_on_mtrl_00001 is 4797 and
                 * abc_btn_switch_to_on_mtrl_00012 is 4798. Adjacent text order gives adjacent
                 * values, whatever the digits say.
                 */
                public static final int abc_btn_switch_to_on_mtrl_00001 = 4797;

                public static final int abc_btn_switch_to_on_mtrl_00012 = 4798;

                public static final int abc_cab_background_internal_bg = 4799;

                public static final int abc_cab_background_top_material = 4800;

                public static final int abc_cab_background_top_mtrl_alpha = 4801;

                public static final int abc_control_background_material = 4802;

                public static final int abc_dialog_material_background = 4803;

                public static final int abc_edit_text_material = 4804;

                public static final int abc_ic_ab_back_material = 4805;

                public static final int abc_ic_arrow_drop_right_black_24dp = 4806;

                public static final int abc_ic_clear_material = 4807;

                public static final int abc_ic_commit_search_api_mtrl_alpha = 4808;

                public static final int abc_ic_go_search_api_material = 4809;

                public static final int abc_ic_menu_copy_mtrl_am_alpha = 4810;

                public static final int abc_ic_menu_cut_mtrl_alpha = 4811;

                public static final int abc_ic_menu_overflow_material = 4812;

                public static final int abc_ic_menu_paste_mtrl_am_alpha = 4813;

                public static final int abc_ic_menu_selectall_mtrl_alpha = 4814;

                public static final int abc_ic_menu_share_mtrl_alpha = 4815;

                public static final int abc_ic_search_api_material = 4816;

                public static final int abc_ic_star_black_16dp = 4817;

                public static final int abc_ic_star_black_36dp = 4818;

                public static final int abc_ic_star_black_48dp = 4819;

                public static final int abc_ic_star_half_black_16dp = 4820;

                public static final int abc_ic_star_half_black_36dp = 4821;

                public static final int abc_ic_star_half_black_48dp = 4822;

                public static final int abc_ic_voice_search_api_material = 4823;

                public static final int abc_item_background_holo_dark = 4824;

                public static final int abc_item_background_holo_light = 4825;

                public static final int abc_list_divider_material = 4826;

                public static final int abc_list_divider_mtrl_alpha = 4827;

                public static final int abc_list_focused_holo = 4828;

                public static final int abc_list_longpressed_holo = 4829;

                public static final int abc_list_pressed_holo_dark = 4830;

                public static final int abc_list_pressed_holo_light = 4831;

                public static final int abc_list_selector_background_transition_holo_dark = 4832;

                public static final int abc_list_selector_background_transition_holo_light = 4833;

                public static final int abc_list_selector_disabled_holo_dark = 4834;

                public static final int abc_list_selector_disabled_holo_light = 4835;

                public static final int abc_list_selector_holo_dark = 4836;

                public static final int abc_list_selector_holo_light = 4837;

                public static final int abc_menu_hardkey_panel_mtrl_mult = 4838;

                public static final int abc_popup_background_mtrl_mult = 4839;

                public static final int abc_ratingbar_indicator_material = 4840;

                public static final int abc_ratingbar_material = 4841;

                public static final int abc_ratingbar_small_material = 4842;

                public static final int abc_scrubber_control_off_mtrl_alpha = 4843;

                public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4844;

                public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4845;

                public static final int abc_scrubber_primary_mtrl_alpha = 4846;

                public static final int abc_scrubber_track_mtrl_alpha = 4847;

                public static final int abc_seekbar_thumb_material = 4848;

                public static final int abc_seekbar_tick_mark_material = 4849;

                public static final int abc_seekbar_track_material = 4850;

                public static final int abc_spinner_mtrl_am_alpha = 4851;

                public static final int abc_spinner_textfield_background_material = 4852;
        }


  /**
   * attr holds 423 constants from 79 to 501, one per number, in text order. These are the smallest
   * values in R2. Many names here reappear as suffixes of styleable names with unrelated values;
   * for example attr.actualImageScaleType is 118, while the styleable forms are 9249 and 9905.
   */
  public static final class attr {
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
    public static final int auto_show = 160;
    public static final int bContentText = 161;
    public static final int bImageUrl = 162;
    public static final int bIsChecked = 163;
    public static final int bPlaceholder = 164;
    public static final int bShowIcon = 165;
    public static final int bShowSwitchButton = 166;
    public static final int bTitleText = 167;
    public static final int backHandlingEnabled = 168;
    /**
     * attr.background is 169, followed by backgroundColor through backgroundTintMode at 170
     * through 180. Prefix-sharing names are consecutive only because text order groups them, not
     * because the numbers encode the prefix.
     */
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
    /**
     * The bl_ attr names span 220 to 481, mixing state names with BubbleLayout-style names in text
     * order. Worked example: bl_arrowDirection (223) sits between bl_anim_auto_start (222) and
     * bl_arrowHeight (224).
     */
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
    /**
     * The numbered duration names sort as text here too: bl_duration_item0 is 266, item1 is 267,
     * item10 is 268, and item2 is only 273. Using item0 plus n to find item n gives the wrong
     * constant from n of 2 upward.
     */
    public static final int bl_duration = 265;
    public static final int bl_duration_item0 = 266;
    public static final int bl_duration_item1 = 267;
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
     * The six bl_multi_selector names are 335 through 340, and the six bl_multi_text_selector
     * names are 341 through 346. Their styleable counterparts live in the hex block near 10530,
     * with no fixed relation to these.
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
     * bl_strokeColor (387) and bl_stroke_color (389) are separate constants, as are bl_strokeWidth
     * (388) and bl_stroke_width (393). The name spelling decides which number a caller gets.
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
     * bl_unpressed_color, with a lowercase p, is 481. It sorts after every bl_unPressed name, with
     * an uppercase P, because lowercase letters follow uppercase in the order used here. Java
     * names are case-sensitive, so it is a different constant from those.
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
    /**
     * attr.box is 493, followed by the box-prefixed names up to boxStrokeColor at 501, the highest
     * attr value. vericationCodeInput_box in styleable, at 0x29d3, is unrelated.
     */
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
   * bool holds seven decimal constants, 1942 through 1948, in text order. The range sits between
   * attr's top of 501 and color's bottom of 2970, so none of these values appears in another class
   * here.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1942;
    public static final int abc_allow_stacked_button_bar = 1943;
    public static final int abc_config_actionMenuItemAllCaps = 1944;
    public static final int abc_config_closeDialogWhenTouchOutside = 1945;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1946;
    public static final int default_underline_indicator_fades = 1947;
    public static final int mtrl_btn_textappearance_all_caps = 1948;
  }


  /**
   * color holds thirteen decimal constants, 2970 through 2982, all sharing one name prefix and
   * declared in text order. Worked example: the last, ..._primary_dark, is 2970 + 12 = 2982, still
   * below drawable's first value, 4784.
   */
  public static final class color {
    public static final int zhihu_bottom_toolbar_preview_text_disable = 2970;
    public static final int zhihu_capture = 2971;
    public static final int zhihu_check_original_radio_disable = 2972;
    public static final int zhihu_item_checkCircle_backgroundColor = 2973;
    public static final int zhihu_item_checkCircle_borderColor = 2974;
    public static final int zhihu_item_placeholder = 2975;
    public static final int zhihu_page_bg = 2976;
    public static final int zhihu_preview_bottom_toolbar_apply = 2977;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 2978;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2979;
    public static final int zhihu_preview_bottom_toolbar_back_text = 2980;
    public static final int zhihu_primary = 2981;
    public static final int zhihu_primary_dark = 2982;
  }
}
