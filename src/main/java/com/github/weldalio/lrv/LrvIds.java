/*
 * Holds view id constants as static final int fields, grouped by name prefix. As compile-time
 * constants, their values are copied into each class that uses them, so changing a value here does
 * not reach those classes until they are recompiled. A lookup with one of these ids finds a view
 * only if the inflated layout gave that view the same id.
 */
package com.github.weldalio.lrv;

public final class LrvIds {

    /**
     * EmptyView.init looks up its TextView with this id after inflating widget_empty_view_layout.
     * If no view in that layout has this id, findViewById returns null and the first setState call
     * fails with a NullPointerException.
     */
    public static final int ydg_empty_view_tv = 0x7f0f0115;


    /**
     * The names from here to wrap_content are kept in character order by name, not by value.
     */
    public static final int action0 = 0x7f0f0317;
    public static final int action_bar = 0x7f0f006d;
    public static final int action_bar_activity_content = 0x7f0f0000;
    public static final int action_bar_container = 0x7f0f006c;
    public static final int action_bar_root = 0x7f0f0068;
    public static final int action_bar_spinner = 0x7f0f0001;
    public static final int action_bar_subtitle = 0x7f0f004e;
    public static final int action_bar_title = 0x7f0f004d;
    public static final int action_context_bar = 0x7f0f006e;
    public static final int action_divider = 0x7f0f031b;
    public static final int action_menu_divider = 0x7f0f0002;
    public static final int action_menu_presenter = 0x7f0f0003;
    public static final int action_mode_bar = 0x7f0f006a;
    public static final int action_mode_bar_stub = 0x7f0f0069;
    public static final int action_mode_close_button = 0x7f0f004f;
    public static final int activity_chooser_view_content = 0x7f0f0050;
    public static final int alertTitle = 0x7f0f005c;
    public static final int always = 0x7f0f0042;
    public static final int beginning = 0x7f0f0040;
    public static final int buttonPanel = 0x7f0f0057;
    public static final int cancel_action = 0x7f0f0318;
    public static final int checkbox = 0x7f0f0065;
    public static final int chronometer = 0x7f0f031e;
    public static final int collapseActionView = 0x7f0f0043;
    public static final int contentPanel = 0x7f0f005d;
    public static final int custom = 0x7f0f0063;
    public static final int customPanel = 0x7f0f0062;
    public static final int decor_content_parent = 0x7f0f006b;
    public static final int default_activity_button = 0x7f0f0053;
    public static final int disableHome = 0x7f0f0018;
    public static final int edit_query = 0x7f0f006f;
    public static final int end = 0x7f0f002b;
    public static final int end_padder = 0x7f0f0323;
    public static final int expand_activities_button = 0x7f0f0051;
    public static final int expanded_menu = 0x7f0f0064;
    public static final int home = 0x7f0f000a;
    public static final int homeAsUp = 0x7f0f0019;
    public static final int icon = 0x7f0f0055;
    public static final int ifRoom = 0x7f0f0044;
    public static final int image = 0x7f0f0052;
    public static final int info = 0x7f0f0322;
    public static final int item_touch_helper_previous_elevation = 0x7f0f000b;
    public static final int line1 = 0x7f0f031c;
    public static final int line3 = 0x7f0f0320;
    public static final int listMode = 0x7f0f0015;
    public static final int list_item = 0x7f0f0054;
    public static final int media_actions = 0x7f0f031a;
    public static final int middle = 0x7f0f0041;
    public static final int multiply = 0x7f0f0031;
    public static final int never = 0x7f0f0045;
    public static final int none = 0x7f0f001a;
    public static final int normal = 0x7f0f0016;
    public static final int parentPanel = 0x7f0f0059;
    public static final int progress_circular = 0x7f0f000d;
    public static final int progress_horizontal = 0x7f0f000e;
    public static final int radio = 0x7f0f0067;
    public static final int screen = 0x7f0f0032;
    public static final int scrollView = 0x7f0f005f;
    public static final int split_action_bar = 0x7f0f0011;
    public static final int src_atop = 0x7f0f0033;
    public static final int src_in = 0x7f0f0034;
    public static final int src_over = 0x7f0f0035;
    public static final int status_bar_latest_event_content = 0x7f0f0319;
    public static final int tabMode = 0x7f0f0017;
    public static final int text = 0x7f0f0321;
    public static final int text2 = 0x7f0f031f;
    public static final int textSpacerNoButtons = 0x7f0f0060;
    public static final int time = 0x7f0f031d;
    public static final int title = 0x7f0f0056;
    public static final int title_template = 0x7f0f005b;
    public static final int topPanel = 0x7f0f005a;
    public static final int up = 0x7f0f0012;
    public static final int useLogo = 0x7f0f001e;
    public static final int withText = 0x7f0f0046;
    public static final int wrap_content = 0x7f0f0024;

    /**
     * This group, through submit_area, is also in character order by name.
     */
    public static final int search_badge = 0x7f0f0071;
    public static final int search_bar = 0x7f0f0070;
    public static final int search_button = 0x7f0f0072;
    public static final int search_close_btn = 0x7f0f0077;
    public static final int search_edit_frame = 0x7f0f0073;
    public static final int search_go_btn = 0x7f0f0079;
    public static final int search_mag_icon = 0x7f0f0074;
    public static final int search_plate = 0x7f0f0075;
    public static final int search_src_text = 0x7f0f0076;
    public static final int search_voice_btn = 0x7f0f007a;
    public static final int select_dialog_listview = 0x7f0f007b;
    public static final int shortcut = 0x7f0f0066;
    public static final int submit_area = 0x7f0f0078;


    /**
     * The show group is in name order as well.
     */
    public static final int showCustom = 0x7f0f001b;
    public static final int showHome = 0x7f0f001c;
    public static final int showTitle = 0x7f0f001d;


    /**
     * The lrv_ names are listed in name order.
     */
    public static final int lrv_default_load_more_pb = 0x7f0f02f1;
    public static final int lrv_default_load_more_tv = 0x7f0f02f2;
    public static final int lrv_empty_view_container = 0x7f0f02f5;
    public static final int lrv_main_rv = 0x7f0f02f4;
    public static final int lrv_ptr_layout = 0x7f0f02f3;


    public static final int loading_viewstub = 0x7f0f0348;
    public static final int loading_view = 0x7f0f0347;
    public static final int loading_progress = 0x7f0f034c;
    public static final int loading_text = 0x7f0f034b;
    public static final int network_error_viewstub = 0x7f0f034a;
    public static final int end_viewstub = 0x7f0f0349;


    public static final int ptr_classic_header_rotate_view = 0x7f0f0185;
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0f0184;
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0f0182;
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0f0183;
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0f0186;


}
