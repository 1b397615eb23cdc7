package com.dorrodor.textile.user;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads it, so a changed value reaches
 * another class only once that class is recompiled.
 */
public final class R2 {

/**
 * The 145 values fill 8414 to 8558 with no gap and no repeat. A value entered by hand must fall
 * outside that range, or it will equal an existing style id and the two will not be told apart.
 */
public static final class style {
		/**
		 * Values follow the ASCII order of the field names, not the order of declaration. Here
		 * activityAnimation is 8545 and address_edit_item is 8546, even though address_edit_item
		 * is declared first.
		 */
		public static final int address_edit_item=8546;
		public static final int address_edit_title=8547;
		public static final int cash_edit_item=8548;
		public static final int cash_edit_title=8549;
		/**
		 * This is the lowest value among the lowercase names. Every uppercase Widget_ name sorts
		 * before it, because 'W' (87) comes before 'a' (97) in ASCII.
		 */
		public static final int activityAnimation=8545;
		public static final int video_style_dialog_progress=8557;

		/**
		 * style_base comes to 8550, after cash_edit_title at 8549 and before the ucrop_ names,
		 * because 's' sorts between 'c' and 'u'.
		 */
		public static final int style_base=8550;
		public static final int video_popup_toast_anim=8556;
		/**
		 * The five ucrop_ entries take 8551 to 8555 in name order. Upper case sorts first within
		 * them too, so ImageViewWidgetIcon leads and WrapperRotateButton ends the run.
		 */
		public static final int ucrop_ImageViewWidgetIcon=8551;
		public static final int ucrop_TextViewCropAspectRatio=8552;
		public static final int ucrop_TextViewWidgetText=8553;
		public static final int ucrop_WrapperIconState=8554;
		public static final int ucrop_WrapperRotateButton=8555;
		public static final int video_vertical_progressBar=8558;

		/**
		 * The uppercase group runs from 8414 here to 8544 at Widget_TabPageIndicator, which is 131
		 * entries. The lowercase group above starts at 8545, one past the end of this group.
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
		public static final int Widget_MaterialComponents_ChipGroup=8444;
		/**
		 * Chip_Action (8445) follows ChipGroup (8444) because 'G' (71) sorts before '_' (95).
		 */
		public static final int Widget_MaterialComponents_Chip_Action=8445;
		public static final int Widget_MaterialComponents_Chip_Choice=8446;
		public static final int Widget_MaterialComponents_Chip_Entry=8447;
		public static final int Widget_MaterialComponents_Chip_Filter=8448;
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
		public static final int Widget_MaterialComponents_MaterialCalendar_Day=8464;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=8465;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=8466;
		/**
		 * Day_Invalid (8467) follows DayTextView (8466) for the same reason: '_' sorts after every
		 * letter, so the Day_ variants come after DayOfWeekLabel and DayTextView.
		 */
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
		 * The MaterialProgressBar entries continue straight on from the MaterialComponents run
		 * (8534 to 8535), since "Comp" sorts before "Prog".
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
		 * These last two uppercase entries, 8543 and 8544, sit just below activityAnimation at
		 * 8545. That keeps the combined range free of any gap.
		 */
		public static final int Widget_Support_CoordinatorLayout=8543;
		public static final int Widget_TabPageIndicator=8544;

	}
}
