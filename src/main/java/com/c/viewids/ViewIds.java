/*
 * Holds a set of named int identifiers as public static final fields for other code to refer to by
 * name. Most get their value in the declaration, while a few are declared blank and assigned once
 * in the static block at the end, which runs when the class is first initialized. The class is
 * final and has no methods, so only its static fields are ever used.
 */
package com.c.viewids;

public final class ViewIds {
	/**
	 * Declared without a value, so this is not a compile-time constant: other classes read it from
	 * here at run time, and the compiler requires the static block to assign it exactly once.
	 */
	public final static int tv_time;
	public final static int pb;
	public final static int webview;
	public final static int ll_parent;
	/**
	 * Because this has a constant initializer, classes compiled against it embed the number
	 * directly, so changing it without recompiling them leaves them with the old value.
	 */
	public final static int tv_guildname = 2131690011;
	/**
	 * This is a separate field from btn_close further down and has its own value, so renaming
	 * either one to the other's name would clash.
	 */
	public final static int btn_colse;
	public final static int btn_confirm_ok;
	public final static int never = 2131689541;
	public final static int beginning = 2131689536;
	public final static int end = 2131689515;
	public final static int middle = 2131689537;
	public final static int btn_back;

	public final static int split_action_bar = 2131689489;
	public final static int up = 2131689490;
	public final static int action_menu_divider = 2131689474;
	public final static int action_menu_presenter = 2131689475;
	public final static int parentPanel = 2131689561;
	public final static int topPanel = 2131689562;
	public final static int title_template = 2131689563;
	public final static int title = 2131689558;
	public final static int icon = 2131689557;
	public final static int contentPanel = 2131689565;
	public final static int scrollView = 2131689567;
	public final static int textSpacerNoButtons = 2131689568;
	public final static int customPanel = 2131689570;
	public final static int custom = 2131689571;
	public final static int buttonPanel = 2131689559;
	public final static int progress_circular = 2131689485;
	public final static int cancel_action = 2131690264;
	public final static int action_divider = 2131690267;
	public final static int shortcut = 2131689574;
	public final static int expanded_menu = 2131689572;
	public final static int btn_close;
	public final static int action_bar_container = 2131689580;
	public final static int action_bar = 2131689581;
	public final static int action_mode_bar_stub = 2131689577;
	public final static int action_mode_bar = 2131689578;
	public final static int action_bar_root = 2131689576;
	public final static int action_bar_activity_content = 2131689472;
	public final static int action_bar_spinner = 2131689473;
	public final static int action_bar_title = 2131689549;
	public final static int action_bar_subtitle = 2131689550;
	public final static int edit_query = 2131689583;
	public final static int normal = 2131689494;
	public final static int action_mode_close_button = 2131689551;
	public final static int activity_chooser_view_content = 2131689552;
	public final static int expand_activities_button = 2131689553;
	public final static int default_activity_button = 2131689555;
	public final static int image = 2131689554;
	public final static int progress_horizontal = 2131689486;
	public final static int listMode = 2131689493;
	public final static int tabMode = 2131689495;
	public final static int list_item = 2131689556;
	public final static int alertTitle = 2131689564;
	public final static int select_dialog_listview = 2131689595;
	public final static int checkbox = 2131689573;
	public final static int home = 2131689482;
	public final static int disableHome = 2131689496;
	public final static int showCustom = 2131689499;
	public final static int showHome = 2131689500;
	public final static int showTitle = 2131689501;
	public final static int useLogo = 2131689502;
	public final static int radio = 2131689575;
	public final static int search_bar = 2131689584;
	public final static int search_mag_icon = 2131689588;
	public final static int submit_area = 2131689592;
	public final static int search_edit_frame = 2131689587;
	public final static int search_plate = 2131689589;
	public final static int search_close_btn = 2131689591;
	public final static int search_go_btn = 2131689593;
	public final static int search_voice_btn = 2131689594;
	public final static int line1 = 2131690268;
	public final static int line3 = 2131690272;
	public final static int time = 2131690269;
	public final static int media_actions = 2131690266;
	public final static int search_src_text = 2131689590;
	public final static int status_bar_latest_event_content = 2131690265;
	public final static int none = 2131689498;
	public final static int text2 = 2131690271;
	public final static int chronometer = 2131690270;
	public final static int info = 2131690274;
	public final static int text = 2131690273;
	public final static int end_padder = 2131690275;
	public final static int wrap_content = 2131689508;
	public final static int action0 = 2131690263;
	public final static int action_context_bar = 2131689582;
	public final static int always = 2131689538;
	public final static int collapseActionView = 2131689539;
	public final static int decor_content_parent = 2131689579;
	public final static int homeAsUp = 2131689497;
	public final static int ifRoom = 2131689540;
	public final static int multiply = 2131689521;
	public final static int screen = 2131689522;
	public final static int search_badge = 2131689585;
	public final static int search_button = 2131689586;
	public final static int src_atop = 2131689523;
	public final static int src_in = 2131689524;
	public final static int src_over = 2131689525;
	public final static int withText = 2131689542;
	static {
		// The order of these assignments has no effect, since no value here depends on another.
		tv_time = 2131690009;
		pb = 2131689851;
		webview = 2131689852;
		ll_parent = 2131690013;
		btn_colse = 2131690012;
		btn_confirm_ok = 2131690010;
		btn_back = 2131689755;
		btn_close = 2131689922;
	}
}
