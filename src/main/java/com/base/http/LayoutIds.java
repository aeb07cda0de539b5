/*
 * Holds named int constants for layout entries. Most are set in their declarations and are
 * compile-time constants. Three are blank finals assigned in the static initializer, so callers
 * read them at run time and cannot use them as switch case labels.
 */
package com.base.http;

public final class LayoutIds {
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	/**
	 * Inline constants are copied into callers at compile time, so a changed number here reaches
	 * them only after they are recompiled.
	 */
	public static final int abc_alert_dialog_material = 0x7f03000a;
	public static final int abc_dialog_title_material = 0x7f03000b;
	public static final int abc_expanded_menu_layout = 0x7f03000c;
	public static final int abc_list_menu_item_checkbox = 0x7f03000d;
	public static final int abc_list_menu_item_icon = 0x7f03000e;
	public static final int abc_list_menu_item_layout = 0x7f03000f;
	public static final int abc_list_menu_item_radio = 0x7f030010;
	public static final int abc_popup_menu_item_layout = 0x7f030011;
	public static final int abc_screen_content_include = 0x7f030012;
	public static final int abc_screen_simple = 0x7f030013;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
	public static final int abc_screen_toolbar = 0x7f030015;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
	public static final int abc_search_view = 0x7f030017;
	public static final int abc_select_dialog_material = 0x7f030018;
	/**
	 * No initializer here: this is a blank final. Callers read it at run time, which first
	 * triggers this class's static initializer. Changing its number needs only this class
	 * recompiled, unlike the inline constants around it.
	 */
	public static final int cube_ptr_classic_default_header;
	/**
	 * This sits between two blank finals but is itself a compile-time constant. How a field is
	 * declared decides this, not where it sits.
	 */
	public static final int cube_ptr_simple_loading = 0x7f030042;
	public static final int cube_views_load_more_default_footer;
	public static final int customactivityoncrash_default_error_activity;
	public static final int notification_media_action = 0x7f03006f;
	public static final int notification_media_cancel_action = 0x7f030070;
	public static final int notification_template_big_media = 0x7f030071;
	public static final int notification_template_big_media_narrow = 0x7f030072;
	public static final int notification_template_lines = 0x7f030073;
	public static final int notification_template_media = 0x7f030074;
	public static final int notification_template_part_chronometer = 0x7f030075;
	public static final int notification_template_part_time = 0x7f030076;
	public static final int select_dialog_item_material = 0x7f030077;
	public static final int select_dialog_multichoice_material = 0x7f030078;
	public static final int select_dialog_singlechoice_material = 0x7f030079;
	public static final int support_simple_spinner_dropdown_item = 0x7f03007a;

	static {
		// Each blank final declared above must be assigned exactly once here; dropping or
		// repeating an assignment fails to compile.
		cube_ptr_classic_default_header = 0x7f030041;
		cube_views_load_more_default_footer = 0x7f030043;
		customactivityoncrash_default_error_activity = 0x7f030044;
	}
}
