package com.dorrodor.textile.user;

/**
 * Resource identifiers for attributes, arrays and animations.
 */
public final class R2 {

    /**
     * Each field below is a static final int set from a literal, so the Java compiler copies its
     * value into every class that reads it. A changed number reaches already compiled callers only
     * when they are rebuilt. Until then a caller keeps the old number and gives no warning.
     */
    public static final class anim {

        /**
         * Within each group, names run in ascending character-code order and values rise by one
         * per entry. A name inserted mid-list therefore shifts every later value. For example, a
         * new animation placed between alpha_out (14) and anim_marquee_in (15) would take 15, move
         * anim_marquee_in to 16, and push every later anim and array id up by one.
         */
        public static final int abc_fade_in = 1;

        /**
         * Because these are constant expressions, they can serve as switch case labels and
         * annotation arguments. No two constants in this file share a value, so ids from anim,
         * array and attr can sit in one switch without a duplicate-label compile error. Giving two
         * fields the same number would stop any switch listing both from compiling.
         */
        public static final int abc_fade_out = 2;

        /**
         * The lowest value in this file is 1. An int field left at its default of 0 therefore
         * matches none of these ids.
         */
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

        /**
         * alpha_in follows the abc_ entries because 'l' sorts after 'b' in the second character.
         * It takes 13, one past abc_tooltip_exit.
         */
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

        /**
         * This is the last animation id, 76. The next number, 77, belongs to coupon_tabs in the
         * array group, so a new animation appended here would collide with it unless the array ids
         * move up too.
         */
        public static final int ucrop_loader_circle_scale = 76;
    }

    /**
     * Array ids continue the animation sequence. The animation group ends at 76, and coupon_tabs
     * takes 77. The eight entries run from 77 to 84.
     */
    public static final class array {

        public static final int coupon_tabs = 77;

        public static final int in_colors_light = 78;

        public static final int indexable_letter = 79;

        public static final int red_packet_tabs = 80;

        public static final int scan_putin_outof_storage_tabs = 81;

        public static final int scan_putin_outof_storage_tabs_record = 82;

        public static final int scan_putin_storage_tabs_record = 83;

        /**
         * This is the last array id, 84. Attribute numbering resumes at 1574, not at 85.
         */
        public static final int title_address_list = 84;
    }

    /**
     * Attribute ids do not follow on from the arrays. The last array id is 84, and this group
     * starts at 1574. Within the group they are consecutive: 374 entries from 1574 to 1947 (1947 −
     * 1574 + 1). An attribute id can't be derived from an array or animation id by adding a fixed
     * offset.
     */
    public static final class attr {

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

        /**
         * Names sort by character code, not dictionary order. The underscore (0x5F) sorts after
         * every uppercase letter, so show_buffering (1586) follows showTitle (1585) rather than
         * preceding it.
         */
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

        /**
         * The stl_ entries land after statusBarScrim because 'a' sorts before 'l' in the third
         * character. The 29 stl_ attributes run from 1643 to 1671 (1671 − 1643 + 1).
         */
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

        /**
         * Uppercase letters sort before lowercase ones, so subMenuArrow (1674) precedes
         * subheaderColor (1675): 'M' is below 'h'. A new attribute must be placed by this
         * case-sensitive order for the values to keep rising with the names.
         */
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

        /**
         * Short names such as theme, title, time, url and values are reached only through their
         * nested class, as R2.attr.theme. A field with the same name in another group would be a
         * separate constant with its own value.
         */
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

        /**
         * The ucrop_ attributes run from 1869 to 1884, sixteen entries. The ucrop_ animations are
         * separate fields with values 75 and 76 in the anim group, so a name prefix does not tie
         * values across groups.
         */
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

        /**
         * The wheelview_ attributes sit between waveVariesBy and windowActionBar. "wh" sorts after
         * "wa" and before "wi". The eight entries take 1913 to 1920.
         */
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

        /**
         * The z-prefixed attributes close the group at 1934 to 1947, since 'z' sorts after every
         * other initial used here. Uppercase letters after the 'z' still order them, as in
         * zAsCircle before zBorderColor.
         */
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

        /**
         * This is the last attribute id, 1947. It is the highest value in the file, so any id
         * above it belongs to none of these groups.
         */
        public static final int zScaleType = 1947;
    }
}
