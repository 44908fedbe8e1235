/*
 * Declares a flat table of named int constants, one per identifier, with no methods, no instance
 * state and nothing computed at run time. Code elsewhere reads a field by name and gets back a
 * fixed number, so the names are what callers depend on and the numbers must stay unique within
 * the table. Every field is static final and set from a literal, which makes it a constant
 * variable that Java inlines into the code reading it, so a changed number only reaches classes
 * that are recompiled against the new value.
 */
package app.chat.res;

/**
 * Final, so it cannot be subclassed; with no declared constructor the implicit public one remains,
 * but an instance would carry nothing because every member is static.
 */
public final class IdResources {
  /**
   * Names run in ascending character order, with digits and capitals sorting before the underscore
   * (action0 before action_container), and values rise strictly along with them, so no two fields
   * share a value; the values skip numbers, so a field's value can't be worked out from its
   * position, and a new entry needs a number not already used here.
   */
  public static final int action0 = 0x7f080017;
  public static final int action_container = 0x7f080022;
  public static final int action_divider = 0x7f080027;
  public static final int action_image = 0x7f080029;
  public static final int action_text = 0x7f080039;
  public static final int actions = 0x7f08003a;
  public static final int adjust_height = 0x7f080042;
  public static final int adjust_width = 0x7f080043;
  public static final int alert_message = 0x7f080047;
  public static final int async = 0x7f08004f;
  public static final int auto = 0x7f080054;
  public static final int avatar = 0x7f080056;
  public static final int avatar_container = 0x7f080057;
  public static final int blocking = 0x7f08005e;
  public static final int bmapView = 0x7f08005f;
  public static final int bottom = 0x7f080060;
  public static final int btn_cancel = 0x7f080068;
  public static final int btn_location_send = 0x7f080070;
  public static final int btn_more = 0x7f080073;
  public static final int btn_ok = 0x7f080074;
  public static final int btn_press_to_speak = 0x7f080076;
  public static final int btn_send = 0x7f080078;
  public static final int btn_set_mode_keyboard = 0x7f080079;
  public static final int btn_set_mode_voice = 0x7f08007a;
  public static final int bubble = 0x7f08007d;
  public static final int cancel_action = 0x7f080083;
  /**
   * Short names such as center, end, start, left, right and top are plain ints in this same table,
   * so each must keep a value no other field uses, whatever role the reading code gives it.
   */
  public static final int center = 0x7f08008a;
  public static final int chat_menu_container = 0x7f080092;
  public static final int chat_swipe_layout = 0x7f080093;
  public static final int chatting_content_iv = 0x7f080094;
  public static final int chatting_length_iv = 0x7f080095;
  public static final int chatting_size_iv = 0x7f080096;
  public static final int chatting_status_btn = 0x7f080097;
  public static final int chatting_video_data_area = 0x7f080098;
  public static final int chronometer = 0x7f08009d;
  public static final int close = 0x7f0800a5;
  public static final int company = 0x7f0800ac;
  public static final int contact_list = 0x7f0800af;
  public static final int content_container = 0x7f0800b4;
  public static final int dark = 0x7f0800cf;
  public static final int edittext_layout = 0x7f0800ef;
  public static final int emojicon = 0x7f0800f1;
  public static final int emojicon_menu_container = 0x7f0800f2;
  public static final int end = 0x7f0800f4;
  public static final int end_padder = 0x7f0800f5;
  public static final int et_sendmessage = 0x7f0800fa;
  public static final int extend_menu = 0x7f080101;
  public static final int extend_menu_container = 0x7f080102;
  public static final int fl_error_item = 0x7f080108;
  public static final int floating_header = 0x7f080109;
  public static final int forever = 0x7f08010b;
  public static final int gridview = 0x7f080113;
  public static final int header = 0x7f08011b;
  public static final int icon = 0x7f080122;
  public static final int icon_group = 0x7f080124;
  public static final int icon_only = 0x7f080125;
  public static final int image = 0x7f08012a;
  public static final int indicator_view = 0x7f08012e;
  public static final int info = 0x7f08012f;
  public static final int input_menu = 0x7f080131;
  public static final int italic = 0x7f080137;
  public static final int iv_call_icon = 0x7f08013b;
  public static final int iv_expression = 0x7f08013d;
  public static final int iv_face_checked = 0x7f08013e;
  public static final int iv_face_normal = 0x7f08013f;
  public static final int iv_icon = 0x7f080141;
  public static final int iv_switch_close = 0x7f080147;
  public static final int iv_switch_open = 0x7f080148;
  public static final int iv_unread_voice = 0x7f08014b;
  public static final int iv_userhead = 0x7f08014c;
  public static final int iv_voice = 0x7f08014d;
  public static final int left = 0x7f080158;
  public static final int left_image = 0x7f08015c;
  public static final int left_layout = 0x7f08015e;
  public static final int light = 0x7f080164;
  /**
   * line1 and line3 hold adjacent values with no line2 between them, so the suffixes are labels,
   * not offsets, and one value cannot be derived from the other by arithmetic.
   */
  public static final int line1 = 0x7f080165;
  public static final int line3 = 0x7f080166;
  public static final int list = 0x7f080168;
  public static final int list_itease_layout = 0x7f08016b;
  public static final int ll_face_container = 0x7f080170;
  public static final int ll_loading = 0x7f080171;
  public static final int loading_layout = 0x7f080175;
  public static final int media_actions = 0x7f080182;
  public static final int mentioned = 0x7f080183;
  public static final int message = 0x7f080187;
  public static final int message_list = 0x7f080188;
  public static final int mic_image = 0x7f080189;
  /**
   * msg_state and msg_status differ in value, 0x7f080190 versus 0x7f080191, so one cannot stand in
   * for the other.
   */
  public static final int msg_state = 0x7f080190;
  public static final int msg_status = 0x7f080191;
  public static final int name = 0x7f080198;
  public static final int none = 0x7f0801a4;
  public static final int normal = 0x7f0801a5;
  public static final int notification_background = 0x7f0801a8;
  public static final int notification_main_column = 0x7f0801a9;
  public static final int notification_main_column_container = 0x7f0801aa;
  public static final int open = 0x7f0801b3;
  public static final int pager_view = 0x7f0801c3;
  public static final int pb_load_local = 0x7f0801c8;
  public static final int percentage = 0x7f0801c9;
  public static final int primary_menu = 0x7f0801da;
  public static final int primary_menu_container = 0x7f0801db;
  /**
   * progressBar and progress_bar are separate fields with different values, so a lookup must use
   * the exact spelling that matches its target; swapping them yields a different id, not an alias.
   */
  public static final int progressBar = 0x7f0801dd;
  public static final int progress_bar = 0x7f0801e0;
  public static final int query = 0x7f0801ed;
  public static final int radio = 0x7f0801ef;
  public static final int recording_hint = 0x7f0801f2;
  public static final int rectangle = 0x7f0801f4;
  public static final int right = 0x7f0801ff;
  public static final int right_icon = 0x7f080204;
  public static final int right_image = 0x7f080205;
  public static final int right_layout = 0x7f080206;
  public static final int right_side = 0x7f080208;
  public static final int rl_bottom = 0x7f08020c;
  public static final int rl_face = 0x7f08020d;
  public static final int rl_picture = 0x7f08020e;
  public static final int root = 0x7f080210;
  public static final int round = 0x7f080211;
  public static final int scroll_view = 0x7f080222;
  public static final int search_bar_view = 0x7f080227;
  public static final int search_clear = 0x7f080229;
  public static final int sidebar = 0x7f080247;
  public static final int signature = 0x7f080248;
  public static final int standard = 0x7f08025d;
  public static final int start = 0x7f08025e;
  public static final int status_bar_latest_event_content = 0x7f080262;
  public static final int tab_bar = 0x7f080269;
  public static final int tab_container = 0x7f08026a;
  public static final int tag_transition_group = 0x7f08026c;
  public static final int tag_unhandled_key_event_manager = 0x7f08026d;
  public static final int tag_unhandled_key_listeners = 0x7f08026e;
  /**
   * text, text2 and textView are three distinct values, not one id with variants; as with line1
   * and line3, nothing in the suffix lets one value be derived from another.
   */
  public static final int text = 0x7f080270;
  public static final int text2 = 0x7f080271;
  public static final int textView = 0x7f080275;
  public static final int time = 0x7f08027b;
  public static final int timestamp = 0x7f08027c;
  public static final int title = 0x7f08027d;
  public static final int title_bar = 0x7f080281;
  public static final int toolbar = 0x7f080285;
  public static final int top = 0x7f080286;
  public static final int tv_ack = 0x7f08029a;
  public static final int tv_chatcontent = 0x7f08029c;
  public static final int tv_delivered = 0x7f0802a0;
  public static final int tv_file_name = 0x7f0802a2;
  public static final int tv_file_size = 0x7f0802a3;
  public static final int tv_file_state = 0x7f0802a4;
  public static final int tv_length = 0x7f0802ab;
  public static final int tv_location = 0x7f0802ae;
  public static final int tv_name = 0x7f0802af;
  public static final int tv_userid = 0x7f0802b9;
  public static final int unread_msg_number = 0x7f0802cc;
  /**
   * vPager sorts before voice_recorder because the capital P precedes every lowercase letter, an
   * example of the ordering a new name must follow to keep the table sorted.
   */
  public static final int vPager = 0x7f0802d3;
  public static final int voice_recorder = 0x7f0802da;
  public static final int wide = 0x7f0802e0;
  /**
   * wrap_content closes the table with the largest value, 0x7f0802e3; a new field whose name sorts
   * after it would need a larger unused number to keep values rising with names.
   */
  public static final int wrap_content = 0x7f0802e3;
}
