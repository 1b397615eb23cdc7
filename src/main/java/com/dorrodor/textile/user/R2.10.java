package com.dorrodor.textile.user;

/**
 * Holds only int constants grouped by kind in nested classes. Every value is a compile-time
 * constant, so javac copies the number into each class that reads it. Changing a value here has no
 * effect on already compiled callers until they are rebuilt.
 */
public final class R2 {
	/**
	 * The 120 values run from 85 to 204 with no gaps or repeats, one per name (204 - 85 + 1 =
	 * 120). Adding a name in the middle means shifting every later value up by one. Otherwise two
	 * names would share a number.
	 */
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
		/**
		 * Names starting with a single lowercase letter followed by uppercase sort by their first
		 * character only. That is why bContentText (167) follows auto_show (166) and comes before
		 * backHandlingEnabled (174).
		 */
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
	}
	/**
	 * The 282 values run from 2715 to 2996 with no gaps or repeats (2996 - 2715 + 1 = 282). As in
	 * attr, inserting a name means renumbering everything after it.
	 */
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
		/**
		 * The double underscore is part of the name. Because '_' sorts before 'c', this entry
		 * (2746) comes before material_personalized_color_background (2748).
		 */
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
		/**
		 * The hex-like parts of these names are plain text in the identifier. The constant's value
		 * is the sequence number on the right, not a color value.
		 */
		public static final int text_color_1981fb_333333_selector=2922;
		public static final int text_color_1981fb_666666_selector=2923;
		public static final int text_color_selector_1981fb_fc4260=2924;
		public static final int text_color_selector_333333_66cd00=2925;
		public static final int text_color_selector_333333_ff0017=2926;
		public static final int text_color_selector_999999_165dff=2927;
		public static final int text_color_selector_999999_fc4260=2928;
		public static final int text_red_gray_color=2929;
		/**
		 * A field name only has to be unique inside its nested class. A name used here may also
		 * appear in another group with a different number. Always qualify it by group when reading
		 * or comparing.
		 */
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
		/**
		 * These names contain a double underscore and must be spelled exactly as they stand.
		 * Dropping one underscore produces a different, undefined name and a compile error at each
		 * use.
		 */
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
	/**
	 * This group appears after color in the file, but its numbers lie below color's range. File
	 * order and numeric order are independent, so place new values by number, not by position.
	 */
	public static final class bool {
		public static final int abc_action_bar_embed_tabs=1948;
		public static final int abc_allow_stacked_button_bar=1949;
		public static final int abc_config_actionMenuItemAllCaps=1950;
		public static final int abc_config_closeDialogWhenTouchOutside=1951;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1952;
		public static final int default_underline_indicator_fades=1953;
		public static final int mtrl_btn_textappearance_all_caps=1954;
	}
}
