/*
 * Holds named int constants for dimension entries, which other code reads through static field
 * access. Most are compile-time constants set in their declarations; one is a blank final set in
 * the static initializer, and callers see it differently. There are no methods, so there is no
 * call order and no mutable state.
 */
package com.base.http;

/**
 * Declared final with no constructor, so the compiler supplies a public no-argument one. Instances
 * carry no state, and the class cannot be subclassed to add or shadow constants.
 */
public final class DimenIds {
	/**
	 * A constant initialized in its declaration is a compile-time constant. javac copies the
	 * number into every class that reads it, so a changed value reaches those classes only after
	 * they are recompiled. Such constants can also serve as switch case labels.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f09000d;
	public static final int abc_action_bar_default_height_material = 0x7f090001;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001a;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001b;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001c;
	public static final int abc_action_bar_progress_bar_size = 0x7f090002;
	public static final int abc_action_bar_stacked_max_height = 0x7f09001d;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001e;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001f;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090020;
	public static final int abc_action_button_min_height_material = 0x7f090021;
	public static final int abc_action_button_min_width_material = 0x7f090022;
	public static final int abc_action_button_min_width_overflow_material = 0x7f090023;
	/**
	 * Fields are listed in name order, not number order, so this entry's number is lower than
	 * those above it. Where a constant sits in the list has no effect on its value.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
	public static final int abc_button_inset_horizontal_material = 0x7f090024;
	public static final int abc_button_inset_vertical_material = 0x7f090025;
	public static final int abc_button_padding_horizontal_material = 0x7f090026;
	public static final int abc_button_padding_vertical_material = 0x7f090027;
	public static final int abc_config_prefDialogWidth = 0x7f090005;
	public static final int abc_control_corner_material = 0x7f090028;
	public static final int abc_control_inset_material = 0x7f090029;
	public static final int abc_control_padding_material = 0x7f09002a;
	public static final int abc_dialog_list_padding_vertical_material = 0x7f09002b;
	public static final int abc_dialog_min_width_major = 0x7f09000a;
	public static final int abc_dialog_min_width_minor = 0x7f09000b;
	public static final int abc_dialog_padding_material = 0x7f09002c;
	public static final int abc_dialog_padding_top_material = 0x7f09002d;
	public static final int abc_disabled_alpha_material_dark = 0x7f09002e;
	public static final int abc_disabled_alpha_material_light = 0x7f09002f;
	public static final int abc_dropdownitem_icon_width = 0x7f090030;
	public static final int abc_dropdownitem_text_padding_left = 0x7f090031;
	public static final int abc_dropdownitem_text_padding_right = 0x7f090032;
	public static final int abc_edit_text_inset_bottom_material = 0x7f090033;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f090034;
	public static final int abc_edit_text_inset_top_material = 0x7f090035;
	public static final int abc_floating_window_z = 0x7f090036;
	public static final int abc_list_item_padding_horizontal_material = 0x7f090037;
	public static final int abc_panel_menu_list_width = 0x7f090038;
	public static final int abc_search_view_preferred_width = 0x7f090039;
	public static final int abc_search_view_text_min_width = 0x7f09000c;
	public static final int abc_switch_padding = 0x7f090017;
	public static final int abc_text_size_body_1_material = 0x7f09003d;
	public static final int abc_text_size_body_2_material = 0x7f09003e;
	public static final int abc_text_size_button_material = 0x7f09003f;
	public static final int abc_text_size_caption_material = 0x7f090040;
	public static final int abc_text_size_display_1_material = 0x7f090041;
	public static final int abc_text_size_display_2_material = 0x7f090042;
	public static final int abc_text_size_display_3_material = 0x7f090043;
	public static final int abc_text_size_display_4_material = 0x7f090044;
	public static final int abc_text_size_headline_material = 0x7f090045;
	public static final int abc_text_size_large_material = 0x7f090046;
	public static final int abc_text_size_medium_material = 0x7f090047;
	public static final int abc_text_size_menu_material = 0x7f090048;
	public static final int abc_text_size_small_material = 0x7f090049;
	public static final int abc_text_size_subhead_material = 0x7f09004a;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
	public static final int abc_text_size_title_material = 0x7f09004b;
	public static final int abc_text_size_title_material_toolbar = 0x7f090004;
	/**
	 * From here on the names lack the prefix used above, but the declaration rules are the same. A
	 * new inline constant can go anywhere in the list, since its position does not change its
	 * value.
	 */
	public static final int activity_horizontal_margin = 0x7f090019;
	public static final int activity_vertical_margin = 0x7f09004c;
	public static final int avatar = 0x7f09004d;
	public static final int big_avatar = 0x7f09004e;
	public static final int big_button = 0x7f09004f;
	public static final int big_text_item = 0x7f090050;
	public static final int body = 0x7f090051;
	public static final int button = 0x7f090052;
	public static final int button_corners = 0x7f090053;
	public static final int caption = 0x7f090054;
	public static final int customactivityoncrash_activity_horizontal_margin = 0x7f090055;
	public static final int customactivityoncrash_activity_vertical_margin = 0x7f090056;
	/**
	 * A blank final: it has no initializer here, so it is not a compile-time constant. Callers
	 * read it at run time, which first runs the static initializer below. It cannot be a switch
	 * case label, and changing its number needs only this class rebuilt.
	 */
	public static final int customactivityoncrash_error_activity_error_details_text_size;
	public static final int disabled_alpha_material_dark = 0x7f09006e;
	public static final int disabled_alpha_material_light = 0x7f09006f;
	public static final int display = 0x7f090070;
	public static final int half_button = 0x7f090072;
	public static final int half_padding = 0x7f090073;
	public static final int headline = 0x7f090074;
	public static final int item_button = 0x7f090078;
	public static final int margin_horizontal_standard = 0x7f09007a;
	public static final int margin_vertival_standard = 0x7f09007b;
	public static final int mini_icon = 0x7f09007c;
	public static final int notification_large_icon_height = 0x7f09007d;
	public static final int notification_large_icon_width = 0x7f09007e;
	public static final int notification_subtext_size = 0x7f09007f;
	public static final int padding_horizontal_standard = 0x7f090080;
	public static final int padding_vertival_standard = 0x7f090081;
	public static final int small_arrow = 0x7f090082;
	public static final int small_arrow_test = 0x7f090083;
	public static final int standard_margin = 0x7f090084;
	public static final int standard_padding = 0x7f090085;
	public static final int sub_icon = 0x7f090086;
	public static final int sub_item_high = 0x7f090087;
	public static final int subhead = 0x7f090088;
	public static final int surface_button = 0x7f090089;
	public static final int text_appbar = 0x7f09008a;
	public static final int text_body_and_button = 0x7f09008b;
	public static final int text_headline = 0x7f09008c;
	public static final int text_item = 0x7f09008d;
	public static final int text_small_tips = 0x7f09008e;
	public static final int text_subhead = 0x7f09008f;
	/**
	 * Names can repeat across these constant classes with different numbers (ViewIds also has a
	 * title). Callers must qualify each constant with its class name to get the intended value.
	 */
	public static final int title = 0x7f090090;

	static {
		// Java requires a blank static final to be assigned exactly once during class
		// initialization, so dropping this line or assigning the field twice is a compile error.
		// This runs when the class is first initialized, after the inline constants already hold
		// their values.
		customactivityoncrash_error_activity_error_details_text_size = 0x7f090057;
	}
}
