package com.dorrodor.textile.user;

/**
 * Holds int ids as nested groups. Every field is static final with a literal value, so each is a
 * compile-time constant. Java copies such values into every class that reads them, which lets them
 * be used in annotation arguments and switch case labels. It also means a changed value only takes
 * effect in code that is compiled again against this class.
 */
public final class R2 {
    /**
     * Attribute ids, numbered 10909 through 10957 with no gaps: 10957 - 10909 + 1 = 49 entries,
     * one per field. This range does not overlap the style ids (7328 to 7558), so within this file
     * no number stands for both a style and an attribute.
     */
    public final static class styleable {
        /**
         * Field names are grouped by the prefix before the first attribute name, for example
         * stl_SmartTabLayout_ or ucrop_UCropView_. Ids rise in the order the names sort.
         */
        public final static int stl_SmartTabLayout_stl_overlineColor = 10909;
        public final static int stl_SmartTabLayout_stl_overlineThickness = 10910;
        public final static int stl_SmartTabLayout_stl_titleOffset = 10911;
        public final static int stl_SmartTabLayout_stl_underlineColor = 10912;
        public final static int stl_SmartTabLayout_stl_underlineThickness = 10913;
        /**
         * The text_selector_bl_ entries come in pairs, such as checked and unChecked. Each pair
         * has its own id, so the two states are never the same constant.
         */
        public final static int text_selector_bl_activated_textColor = 10914;
        public final static int text_selector_bl_active_textColor = 10915;
        public final static int text_selector_bl_checkable_textColor = 10916;
        public final static int text_selector_bl_checked_textColor = 10917;
        public final static int text_selector_bl_enabled_textColor = 10918;
        public final static int text_selector_bl_expanded_textColor = 10919;
        public final static int text_selector_bl_focused_textColor = 10920;
        public final static int text_selector_bl_pressed_textColor = 10921;
        public final static int text_selector_bl_selected_textColor = 10922;
        public final static int text_selector_bl_unActivated_textColor = 10923;
        public final static int text_selector_bl_unActive_textColor = 10924;
        public final static int text_selector_bl_unCheckable_textColor = 10925;
        public final static int text_selector_bl_unChecked_textColor = 10926;
        public final static int text_selector_bl_unEnabled_textColor = 10927;
        public final static int text_selector_bl_unExpanded_textColor = 10928;
        public final static int text_selector_bl_unFocused_textColor = 10929;
        public final static int text_selector_bl_unPressed_textColor = 10930;
        public final static int text_selector_bl_unSelected_textColor = 10931;
        /**
         * The ucrop_ attributes belong to two groups, AspectRatioTextView and UCropView. The ids
         * stay in one run (10932 to 10947) across the group boundary.
         */
        public final static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 10932;
        public final static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 10933;
        public final static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 10934;
        public final static int ucrop_UCropView_ucrop_aspect_ratio_x = 10935;
        public final static int ucrop_UCropView_ucrop_aspect_ratio_y = 10936;
        public final static int ucrop_UCropView_ucrop_circle_dimmed_layer = 10937;
        public final static int ucrop_UCropView_ucrop_dimmed_color = 10938;
        public final static int ucrop_UCropView_ucrop_frame_color = 10939;
        public final static int ucrop_UCropView_ucrop_frame_stroke_size = 10940;
        public final static int ucrop_UCropView_ucrop_grid_color = 10941;
        public final static int ucrop_UCropView_ucrop_grid_column_count = 10942;
        public final static int ucrop_UCropView_ucrop_grid_row_count = 10943;
        public final static int ucrop_UCropView_ucrop_grid_stroke_size = 10944;
        public final static int ucrop_UCropView_ucrop_show_frame = 10945;
        public final static int ucrop_UCropView_ucrop_show_grid = 10946;
        public final static int ucrop_UCropView_ucrop_show_oval_crop_frame = 10947;
        /**
         * The vericationCodeInput_ names are used exactly as spelled. Any code that refers to them
         * must use that same spelling, or it will not compile.
         */
        public final static int vericationCodeInput_box = 10948;
        public final static int vericationCodeInput_box_bg_focus = 10949;
        public final static int vericationCodeInput_box_bg_normal = 10950;
        public final static int vericationCodeInput_child_h_padding = 10951;
        public final static int vericationCodeInput_child_height = 10952;
        public final static int vericationCodeInput_child_text_size = 10953;
        public final static int vericationCodeInput_child_v_padding = 10954;
        public final static int vericationCodeInput_child_width = 10955;
        public final static int vericationCodeInput_inputType = 10956;
        /**
         * This is the last attribute id. A new entry that continues the run would take 10958,
         * which is still clear of the style range.
         */
        public final static int vericationCodeInput_padding = 10957;
    }
    /**
     * Style and theme ids, numbered 7328 through 7558 with no gaps: 7558 - 7328 + 1 = 231 entries.
     * Each value appears once, so any two of these constants can be case labels in the same
     * switch. A duplicate value would make that switch fail to compile.
     */
    public final static class style {
        /**
         * The list is sorted by name and the ids rise with it. ActivityTransparentStyle sorts
         * first and so gets the lowest id, 7328.
         */
        public final static int ActivityTransparentStyle = 7328;
        public final static int AlertDialog_AppCompat = 7329;
        public final static int AlertDialog_AppCompat_Light = 7330;
        public final static int AlphaAnim = 7331;
        public final static int Animation_AppCompat_Dialog = 7332;
        public final static int Animation_AppCompat_DropDownUp = 7333;
        public final static int Animation_AppCompat_Tooltip = 7334;
        public final static int Animation_Design_BottomSheetDialog = 7335;
        public final static int Animation_Material3_BottomSheetDialog = 7336;
        public final static int Animation_Material3_SideSheetDialog = 7337;
        public final static int Animation_Material3_SideSheetDialog_Left = 7338;
        public final static int Animation_Material3_SideSheetDialog_Right = 7339;
        public final static int Animation_MaterialComponents_BottomSheetDialog = 7340;
        /**
         * AppTheme_Base falls between the Animation_ and Base_ entries only because of name order.
         * Its id, 7341, follows from that position.
         */
        public final static int AppTheme_Base = 7341;
        public final static int Base_AlertDialog_AppCompat = 7342;
        public final static int Base_AlertDialog_AppCompat_Light = 7343;
        public final static int Base_Animation_AppCompat_Dialog = 7344;
        public final static int Base_Animation_AppCompat_DropDownUp = 7345;
        public final static int Base_Animation_AppCompat_Tooltip = 7346;
        public final static int Base_CardView = 7347;
        public final static int Base_DialogWindowTitleBackground_AppCompat = 7348;
        public final static int Base_DialogWindowTitle_AppCompat = 7349;
        public final static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7350;
        public final static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7351;
        public final static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7352;
        public final static int Base_TextAppearance_AppCompat = 7353;
        public final static int Base_TextAppearance_AppCompat_Body1 = 7354;
        public final static int Base_TextAppearance_AppCompat_Body2 = 7355;
        public final static int Base_TextAppearance_AppCompat_Button = 7356;
        public final static int Base_TextAppearance_AppCompat_Caption = 7357;
        public final static int Base_TextAppearance_AppCompat_Display1 = 7358;
        public final static int Base_TextAppearance_AppCompat_Display2 = 7359;
        public final static int Base_TextAppearance_AppCompat_Display3 = 7360;
        public final static int Base_TextAppearance_AppCompat_Display4 = 7361;
        public final static int Base_TextAppearance_AppCompat_Headline = 7362;
        public final static int Base_TextAppearance_AppCompat_Inverse = 7363;
        public final static int Base_TextAppearance_AppCompat_Large = 7364;
        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 7365;
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7366;
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7367;
        public final static int Base_TextAppearance_AppCompat_Medium = 7368;
        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 7369;
        public final static int Base_TextAppearance_AppCompat_Menu = 7370;
        public final static int Base_TextAppearance_AppCompat_SearchResult = 7371;
        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7372;
        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 7373;
        public final static int Base_TextAppearance_AppCompat_Small = 7374;
        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 7375;
        public final static int Base_TextAppearance_AppCompat_Subhead = 7376;
        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 7377;
        public final static int Base_TextAppearance_AppCompat_Title = 7378;
        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 7379;
        public final static int Base_TextAppearance_AppCompat_Tooltip = 7380;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 7381;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7382;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7383;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 7384;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7385;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7386;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 7387;
        public final static int Base_TextAppearance_AppCompat_Widget_Button = 7388;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7389;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 7390;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 7391;
        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 7392;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 7393;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 7394;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 7395;
        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 7396;
        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7397;
        public final static int Base_TextAppearance_Material3_Search = 7398;
        public final static int Base_TextAppearance_MaterialComponents_Badge = 7399;
        public final static int Base_TextAppearance_MaterialComponents_Button = 7400;
        public final static int Base_TextAppearance_MaterialComponents_Headline6 = 7401;
        public final static int Base_TextAppearance_MaterialComponents_Subtitle2 = 7402;
        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7403;
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7404;
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 7405;
        public final static int Base_ThemeOverlay_AppCompat = 7406;
        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 7407;
        public final static int Base_ThemeOverlay_AppCompat_Dark = 7408;
        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 7409;
        public final static int Base_ThemeOverlay_AppCompat_Dialog = 7410;
        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 7411;
        public final static int Base_ThemeOverlay_AppCompat_Light = 7412;
        public final static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 7413;
        public final static int Base_ThemeOverlay_Material3_BottomSheetDialog = 7414;
        public final static int Base_ThemeOverlay_Material3_Dialog = 7415;
        public final static int Base_ThemeOverlay_Material3_SideSheetDialog = 7416;
        public final static int Base_ThemeOverlay_Material3_TextInputEditText = 7417;
        public final static int Base_ThemeOverlay_MaterialComponents_Dialog = 7418;
        public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 7419;
        public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 7420;
        public final static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 7421;
        public final static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7422;
        public final static int Base_Theme_AppCompat = 7423;
        public final static int Base_Theme_AppCompat_CompactMenu = 7424;
        public final static int Base_Theme_AppCompat_Dialog = 7425;
        public final static int Base_Theme_AppCompat_DialogWhenLarge = 7426;
        public final static int Base_Theme_AppCompat_Dialog_Alert = 7427;
        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 7428;
        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 7429;
        public final static int Base_Theme_AppCompat_Light = 7430;
        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 7431;
        public final static int Base_Theme_AppCompat_Light_Dialog = 7432;
        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 7433;
        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 7434;
        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 7435;
        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 7436;
        public final static int Base_Theme_Material3_Dark = 7437;
        public final static int Base_Theme_Material3_Dark_BottomSheetDialog = 7438;
        public final static int Base_Theme_Material3_Dark_Dialog = 7439;
        public final static int Base_Theme_Material3_Dark_DialogWhenLarge = 7440;
        public final static int Base_Theme_Material3_Dark_Dialog_FixedSize = 7441;
        public final static int Base_Theme_Material3_Dark_SideSheetDialog = 7442;
        public final static int Base_Theme_Material3_Light = 7443;
        public final static int Base_Theme_Material3_Light_BottomSheetDialog = 7444;
        public final static int Base_Theme_Material3_Light_Dialog = 7445;
        public final static int Base_Theme_Material3_Light_DialogWhenLarge = 7446;
        public final static int Base_Theme_Material3_Light_Dialog_FixedSize = 7447;
        public final static int Base_Theme_Material3_Light_SideSheetDialog = 7448;
        public final static int Base_Theme_MaterialComponents = 7449;
        public final static int Base_Theme_MaterialComponents_Bridge = 7450;
        public final static int Base_Theme_MaterialComponents_CompactMenu = 7451;
        public final static int Base_Theme_MaterialComponents_Dialog = 7452;
        public final static int Base_Theme_MaterialComponents_DialogWhenLarge = 7453;
        public final static int Base_Theme_MaterialComponents_Dialog_Alert = 7454;
        public final static int Base_Theme_MaterialComponents_Dialog_Bridge = 7455;
        public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = 7456;
        public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = 7457;
        public final static int Base_Theme_MaterialComponents_Light = 7458;
        public final static int Base_Theme_MaterialComponents_Light_Bridge = 7459;
        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = 7460;
        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7461;
        public final static int Base_Theme_MaterialComponents_Light_Dialog = 7462;
        public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 7463;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 7464;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 7465;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 7466;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 7467;
        /**
         * The version-tagged Base_V groups sort by comparing the names character by character, not
         * by their numbers. That is why Base_V11 (7468) comes before Base_V12 (7471), and Base_V7
         * (7525) comes after Base_V28 (7524).
         */
        public final static int Base_V11_ThemeOverlay_AppCompat_Dialog = 7468;
        public final static int Base_V11_Theme_AppCompat_Dialog = 7469;
        public final static int Base_V11_Theme_AppCompat_Light_Dialog = 7470;
        public final static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 7471;
        public final static int Base_V12_Widget_AppCompat_EditText = 7472;
        public final static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 7473;
        public final static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 7474;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 7475;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 7476;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 7477;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7478;
        public final static int Base_V14_Theme_Material3_Dark = 7479;
        public final static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 7480;
        public final static int Base_V14_Theme_Material3_Dark_Dialog = 7481;
        public final static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 7482;
        public final static int Base_V14_Theme_Material3_Light = 7483;
        public final static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 7484;
        public final static int Base_V14_Theme_Material3_Light_Dialog = 7485;
        public final static int Base_V14_Theme_Material3_Light_SideSheetDialog = 7486;
        public final static int Base_V14_Theme_MaterialComponents = 7487;
        public final static int Base_V14_Theme_MaterialComponents_Bridge = 7488;
        public final static int Base_V14_Theme_MaterialComponents_Dialog = 7489;
        public final static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 7490;
        public final static int Base_V14_Theme_MaterialComponents_Light = 7491;
        public final static int Base_V14_Theme_MaterialComponents_Light_Bridge = 7492;
        public final static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7493;
        public final static int Base_V14_Theme_MaterialComponents_Light_Dialog = 7494;
        public final static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 7495;
        public final static int Base_V14_Widget_Design_AppBarLayout = 7496;
        public final static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 7497;
        public final static int Base_V21_ThemeOverlay_AppCompat_Dialog = 7498;
        public final static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 7499;
        public final static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 7500;
        public final static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 7501;
        public final static int Base_V21_Theme_AppCompat = 7502;
        public final static int Base_V21_Theme_AppCompat_Dialog = 7503;
        public final static int Base_V21_Theme_AppCompat_Light = 7504;
        public final static int Base_V21_Theme_AppCompat_Light_Dialog = 7505;
        public final static int Base_V21_Theme_MaterialComponents = 7506;
        public final static int Base_V21_Theme_MaterialComponents_Dialog = 7507;
        public final static int Base_V21_Theme_MaterialComponents_Light = 7508;
        public final static int Base_V21_Theme_MaterialComponents_Light_Dialog = 7509;
        public final static int Base_V21_Widget_Design_AppBarLayout = 7510;
        public final static int Base_V22_Theme_AppCompat = 7511;
        public final static int Base_V22_Theme_AppCompat_Light = 7512;
        public final static int Base_V23_Theme_AppCompat = 7513;
        public final static int Base_V23_Theme_AppCompat_Light = 7514;
        public final static int Base_V24_Theme_Material3_Dark = 7515;
        public final static int Base_V24_Theme_Material3_Dark_Dialog = 7516;
        public final static int Base_V24_Theme_Material3_Light = 7517;
        public final static int Base_V24_Theme_Material3_Light_Dialog = 7518;
        public final static int Base_V26_Theme_AppCompat = 7519;
        public final static int Base_V26_Theme_AppCompat_Light = 7520;
        public final static int Base_V26_Widget_AppCompat_Toolbar = 7521;
        public final static int Base_V26_Widget_Design_AppBarLayout = 7522;
        public final static int Base_V28_Theme_AppCompat = 7523;
        public final static int Base_V28_Theme_AppCompat_Light = 7524;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog takes 7525, directly after
         * Base_V28_Theme_AppCompat_Light at 7524. This is where the name order, rather than the
         * version number, places it.
         */
        public final static int Base_V7_ThemeOverlay_AppCompat_Dialog = 7525;
        public final static int Base_V7_Theme_AppCompat = 7526;
        public final static int Base_V7_Theme_AppCompat_Dialog = 7527;
        public final static int Base_V7_Theme_AppCompat_Light = 7528;
        public final static int Base_V7_Theme_AppCompat_Light_Dialog = 7529;
        public final static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 7530;
        public final static int Base_V7_Widget_AppCompat_EditText = 7531;
        public final static int Base_V7_Widget_AppCompat_Toolbar = 7532;
        /**
         * The Base_Widget_AppCompat_ entries continue the same run. Each one is exactly one higher
         * than the line before.
         */
        public final static int Base_Widget_AppCompat_ActionBar = 7533;
        public final static int Base_Widget_AppCompat_ActionBar_Solid = 7534;
        public final static int Base_Widget_AppCompat_ActionBar_TabBar = 7535;
        public final static int Base_Widget_AppCompat_ActionBar_TabText = 7536;
        public final static int Base_Widget_AppCompat_ActionBar_TabView = 7537;
        public final static int Base_Widget_AppCompat_ActionButton = 7538;
        public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 7539;
        public final static int Base_Widget_AppCompat_ActionButton_Overflow = 7540;
        public final static int Base_Widget_AppCompat_ActionMode = 7541;
        public final static int Base_Widget_AppCompat_ActivityChooserView = 7542;
        public final static int Base_Widget_AppCompat_AutoCompleteTextView = 7543;
        public final static int Base_Widget_AppCompat_Button = 7544;
        public final static int Base_Widget_AppCompat_ButtonBar = 7545;
        public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 7546;
        public final static int Base_Widget_AppCompat_Button_Borderless = 7547;
        public final static int Base_Widget_AppCompat_Button_Borderless_Colored = 7548;
        public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 7549;
        public final static int Base_Widget_AppCompat_Button_Colored = 7550;
        public final static int Base_Widget_AppCompat_Button_Small = 7551;
        public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = 7552;
        public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = 7553;
        public final static int Base_Widget_AppCompat_CompoundButton_Switch = 7554;
        public final static int Base_Widget_AppCompat_DrawerArrowToggle = 7555;
        public final static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 7556;
        public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 7557;
        /**
         * This is the last style id. Because the values are contiguous, the number of style
         * entries always equals this value minus 7328, plus 1.
         */
        public final static int Base_Widget_AppCompat_EditText = 7558;
    }
}
