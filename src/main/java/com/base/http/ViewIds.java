/*
 * Holds named int constants for view entries. Most are compile-time constants set inline. Seven
 * are blank finals set in the static initializer, so they are read at run time when first accessed
 * and cannot appear in constant expressions such as switch case labels.
 */
package com.base.http;

/**
 * Final with no declared constructor, so it has only the compiler's public no-argument one and
 * cannot be extended.
 */
public final class ViewIds {
	/**
	 * Inline constants are copied into reading classes at compile time, so a changed number here
	 * is seen elsewhere only after those classes are rebuilt.
	 */
	public static final int action0 = 0x7f0e01e7;
	public static final int action_bar = 0x7f0e0062;
	public static final int action_bar_activity_content = 0x7f0e0000;
	public static final int action_bar_container = 0x7f0e0061;
	public static final int action_bar_root = 0x7f0e005d;
	public static final int action_bar_spinner = 0x7f0e0001;
	public static final int action_bar_subtitle = 0x7f0e0043;
	public static final int action_bar_title = 0x7f0e0042;
	public static final int action_context_bar = 0x7f0e0063;
	public static final int action_divider = 0x7f0e01eb;
	public static final int action_menu_divider = 0x7f0e0002;
	public static final int action_menu_presenter = 0x7f0e0003;
	public static final int action_mode_bar = 0x7f0e005f;
	public static final int action_mode_bar_stub = 0x7f0e005e;
	public static final int action_mode_close_button = 0x7f0e0044;
	public static final int activity_chooser_view_content = 0x7f0e0045;
	public static final int alertTitle = 0x7f0e0051;
	public static final int always = 0x7f0e003a;
	public static final int beginning = 0x7f0e0038;
	public static final int buttonPanel = 0x7f0e004c;
	public static final int cancel_action = 0x7f0e01e8;
	public static final int checkbox = 0x7f0e005a;
	public static final int chronometer = 0x7f0e01ee;
	public static final int collapseActionView = 0x7f0e003b;
	public static final int contentPanel = 0x7f0e0052;
	/**
	 * A blank final: its value comes from the static block, so reading it initializes this class
	 * first. A changed number needs only this class rebuilt.
	 */
	public static final int cube_views_load_more_default_footer_text_view;
	public static final int custom = 0x7f0e0058;
	public static final int customPanel = 0x7f0e0057;
	/**
	 * Both button fields here are blank finals. restart_button gets the lower number even though
	 * it is declared second; numbers are assigned by name, so declaration order does not matter.
	 */
	public static final int customactivityoncrash_error_activity_more_info_button;
	public static final int customactivityoncrash_error_activity_restart_button;
	public static final int decor_content_parent = 0x7f0e0060;
	public static final int default_activity_button = 0x7f0e0048;
	public static final int disableHome = 0x7f0e0016;
	public static final int edit_query = 0x7f0e0064;
	public static final int end = 0x7f0e0028;
	public static final int end_padder = 0x7f0e01f3;
	public static final int expand_activities_button = 0x7f0e0046;
	public static final int expanded_menu = 0x7f0e0059;
	public static final int home = 0x7f0e0008;
	public static final int homeAsUp = 0x7f0e0017;
	public static final int icon = 0x7f0e004a;
	public static final int ifRoom = 0x7f0e003c;
	public static final int image = 0x7f0e0047;
	public static final int info = 0x7f0e01f2;
	public static final int line1 = 0x7f0e01ec;
	public static final int line3 = 0x7f0e01f0;
	public static final int listMode = 0x7f0e0013;
	public static final int list_item = 0x7f0e0049;
	public static final int media_actions = 0x7f0e01ea;
	public static final int middle = 0x7f0e0039;
	public static final int multiply = 0x7f0e002e;
	public static final int never = 0x7f0e003d;
	public static final int none = 0x7f0e0018;
	public static final int normal = 0x7f0e0014;
	public static final int parentPanel = 0x7f0e004e;
	public static final int progress_circular = 0x7f0e000b;
	public static final int progress_horizontal = 0x7f0e000c;
	/**
	 * Four of the five ptr_classic_header_rotate_view* fields are blank finals. Only header_text
	 * is inline, so only it may appear in a switch case label.
	 */
	public static final int ptr_classic_header_rotate_view;
	public static final int ptr_classic_header_rotate_view_header_last_update;
	/**
	 * Its number lies between numbers the static block assigns to its siblings, yet it stays a
	 * compile-time constant because it has an inline initializer.
	 */
	public static final int ptr_classic_header_rotate_view_header_text = 0x7f0e0134;
	public static final int ptr_classic_header_rotate_view_header_title;
	public static final int ptr_classic_header_rotate_view_progressbar;
	public static final int radio = 0x7f0e005c;
	public static final int screen = 0x7f0e002f;
	public static final int scrollView = 0x7f0e0054;
	public static final int search_badge = 0x7f0e0066;
	public static final int search_bar = 0x7f0e0065;
	public static final int search_button = 0x7f0e0067;
	public static final int search_close_btn = 0x7f0e006c;
	public static final int search_edit_frame = 0x7f0e0068;
	public static final int search_go_btn = 0x7f0e006e;
	public static final int search_mag_icon = 0x7f0e0069;
	public static final int search_plate = 0x7f0e006a;
	public static final int search_src_text = 0x7f0e006b;
	public static final int search_voice_btn = 0x7f0e006f;
	public static final int select_dialog_listview = 0x7f0e0070;
	public static final int shortcut = 0x7f0e005b;
	public static final int showCustom = 0x7f0e0019;
	public static final int showHome = 0x7f0e001a;
	public static final int showTitle = 0x7f0e001b;
	public static final int split_action_bar = 0x7f0e0010;
	public static final int src_atop = 0x7f0e0030;
	public static final int src_in = 0x7f0e0031;
	public static final int src_over = 0x7f0e0032;
	/**
	 * Numbers in this class do not follow name order, and position does not affect any value, so a
	 * new constant can go anywhere in the list.
	 */
	public static final int status_bar_latest_event_content = 0x7f0e01e9;
	public static final int submit_area = 0x7f0e006d;
	public static final int tabMode = 0x7f0e0015;
	public static final int text = 0x7f0e01f1;
	public static final int text2 = 0x7f0e01ef;
	public static final int textSpacerNoButtons = 0x7f0e0055;
	public static final int time = 0x7f0e01ed;
	public static final int title = 0x7f0e004b;
	public static final int title_template = 0x7f0e0050;
	public static final int topPanel = 0x7f0e004f;
	public static final int up = 0x7f0e0011;
	public static final int useLogo = 0x7f0e001c;
	public static final int withText = 0x7f0e003e;
	public static final int wrap_content = 0x7f0e0041;

	static {
		// Each of the seven blank finals must be assigned exactly once here. A missing or doubled
		// assignment is a compile error, while reordering these lines changes nothing.
		cube_views_load_more_default_footer_text_view = 0x7f0e0139;
		customactivityoncrash_error_activity_more_info_button = 0x7f0e013b;
		customactivityoncrash_error_activity_restart_button = 0x7f0e013a;
		ptr_classic_header_rotate_view = 0x7f0e0137;
		ptr_classic_header_rotate_view_header_last_update = 0x7f0e0136;
		ptr_classic_header_rotate_view_header_title = 0x7f0e0135;
		ptr_classic_header_rotate_view_progressbar = 0x7f0e0138;
	}
}
