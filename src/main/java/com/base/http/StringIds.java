/*
 * Holds named int constants for string entries. Most are inline compile-time constants. The rest
 * are blank finals given their numbers in the static initializer, so they are run-time values that
 * callers read only after this class is initialized.
 */
package com.base.http;

public final class StringIds {
	/**
	 * Inline constants are copied into every class that reads them when that class is compiled, so
	 * editing a number here needs those classes recompiled too.
	 */
	public static final int abc_action_bar_home_description = 0x7f070000;
	public static final int abc_action_bar_home_description_format = 0x7f070001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
	public static final int abc_action_bar_up_description = 0x7f070003;
	public static final int abc_action_menu_overflow_description = 0x7f070004;
	public static final int abc_action_mode_done = 0x7f070005;
	public static final int abc_activity_chooser_view_see_all = 0x7f070006;
	public static final int abc_activitychooserview_choose_application = 0x7f070007;
	public static final int abc_search_hint = 0x7f07000a;
	public static final int abc_searchview_description_clear = 0x7f07000b;
	public static final int abc_searchview_description_query = 0x7f07000c;
	public static final int abc_searchview_description_search = 0x7f07000d;
	public static final int abc_searchview_description_submit = 0x7f07000e;
	public static final int abc_searchview_description_voice = 0x7f07000f;
	public static final int abc_shareactionprovider_share_with = 0x7f070010;
	public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
	public static final int abc_toolbar_collapse_description = 0x7f070012;
	public static final int action_settings = 0x7f070017;
	public static final int app_name = 0x7f07001a;
	/**
	 * From here through cube_views_load_more_loading, every field except
	 * cube_views_load_more_error is a blank final. None of these can be used in switch case labels
	 * or other constant expressions.
	 */
	public static final int cube_ptr_hours_ago;
	public static final int cube_ptr_last_update;
	public static final int cube_ptr_minutes_ago;
	public static final int cube_ptr_pull_down;
	public static final int cube_ptr_pull_down_to_refresh;
	public static final int cube_ptr_refresh_complete;
	public static final int cube_ptr_refreshing;
	public static final int cube_ptr_release_to_refresh;
	public static final int cube_ptr_seconds_ago;
	public static final int cube_views_load_more_click_to_load_more;
	public static final int cube_views_load_more_content;
	/**
	 * Unlike its neighbors, this one is inline, so it is a compile-time constant even though its
	 * number falls between numbers the static block assigns.
	 */
	public static final int cube_views_load_more_error = 0x7f070052;
	public static final int cube_views_load_more_loaded_empty;
	public static final int cube_views_load_more_loaded_no_more;
	public static final int cube_views_load_more_loading;
	public static final int customactivityoncrash_error_activity_close_app = 0x7f070056;
	public static final int customactivityoncrash_error_activity_error_details = 0x7f070057;
	/**
	 * The four error_details_* fields here and restart_app below are blank finals. close_app,
	 * error_details and error_occurred_explanation are inline constants.
	 */
	public static final int customactivityoncrash_error_activity_error_details_close;
	public static final int customactivityoncrash_error_activity_error_details_copied;
	public static final int customactivityoncrash_error_activity_error_details_copy;
	public static final int customactivityoncrash_error_activity_error_details_title;
	public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f07005c;
	public static final int customactivityoncrash_error_activity_restart_app;
	public static final int error_desc_network = 0x7f070061;
	public static final int error_desc_no_connection = 0x7f070062;
	public static final int error_desc_server = 0x7f070063;
	public static final int error_desc_timeout = 0x7f070064;
	public static final int hello_world = 0x7f07006d;
	/**
	 * Fields are listed by name, so this number is lower than most above it; position in the list
	 * has no effect on the value.
	 */
	public static final int status_bar_notification_info_overflow = 0x7f070013;

	static {
		// Every blank final above needs exactly one assignment here before class initialization
		// ends, or compilation fails. The order of these lines does not matter, since none reads
		// another.
		cube_ptr_hours_ago = 0x7f070047;
		cube_ptr_last_update = 0x7f070048;
		cube_ptr_minutes_ago = 0x7f070049;
		cube_ptr_pull_down = 0x7f07004a;
		cube_ptr_pull_down_to_refresh = 0x7f07004b;
		cube_ptr_refresh_complete = 0x7f07004c;
		cube_ptr_refreshing = 0x7f07004d;
		cube_ptr_release_to_refresh = 0x7f07004e;
		cube_ptr_seconds_ago = 0x7f07004f;
		cube_views_load_more_click_to_load_more = 0x7f070050;
		cube_views_load_more_content = 0x7f070051;
		cube_views_load_more_loaded_empty = 0x7f070053;
		cube_views_load_more_loaded_no_more = 0x7f070054;
		cube_views_load_more_loading = 0x7f070055;
		customactivityoncrash_error_activity_error_details_close = 0x7f070058;
		customactivityoncrash_error_activity_error_details_copied = 0x7f070059;
		customactivityoncrash_error_activity_error_details_copy = 0x7f07005a;
		customactivityoncrash_error_activity_error_details_title = 0x7f07005b;
		customactivityoncrash_error_activity_restart_app = 0x7f07005d;
	}
}
