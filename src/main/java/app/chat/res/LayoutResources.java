/*
 * Declares a second table of named int constants, separate from the identifier table and with no
 * methods or state, from which callers read a field by name to get a fixed number. Its 64 fields
 * form two runs of consecutive values, 49 in the first and 15 in the second, with a gap between
 * them. As with any static final field set from a literal, each value is inlined into the code
 * reading it, so renumbering needs those readers rebuilt.
 */
package app.chat.res;

/**
 * Final with only static members, so it cannot be subclassed and an instance would carry no data.
 */
public final class LayoutResources {
  /**
   * The ease_ run starts here and steps up by exactly one per field in name order, ending at
   * 0x7f0b00c3 with ease_widget_voice_recorder: 0x93 plus 48 steps gives 0xc3, matching the 49
   * fields, so a name inserted mid-run cannot keep both the name order and the one-step spacing
   * without renumbering the fields after it.
   */
  public static final int ease_activity_baidumap = 0x7f0b0093;
  public static final int ease_activity_show_big_image = 0x7f0b0094;
  public static final int ease_activity_show_file = 0x7f0b0095;
  public static final int ease_alert_dialog = 0x7f0b0096;
  public static final int ease_chat_menu_item = 0x7f0b0097;
  public static final int ease_chat_message_list = 0x7f0b0098;
  public static final int ease_commom_back_btn = 0x7f0b0099;
  public static final int ease_conversation_item = 0x7f0b009a;
  public static final int ease_emojicon = 0x7f0b009b;
  public static final int ease_expression_gridview = 0x7f0b009c;
  public static final int ease_fragment_chat = 0x7f0b009d;
  public static final int ease_fragment_contact_list = 0x7f0b009e;
  public static final int ease_fragment_conversation_list = 0x7f0b009f;
  public static final int ease_layout_chat_primary_menu = 0x7f0b00a0;
  public static final int ease_layout_emojicon_menu = 0x7f0b00a1;
  public static final int ease_row_big_expression = 0x7f0b00a2;
  public static final int ease_row_chat_history = 0x7f0b00a3;
  public static final int ease_row_contact = 0x7f0b00a4;
  public static final int ease_row_expression = 0x7f0b00a5;
  public static final int ease_row_received_bigexpression = 0x7f0b00a6;
  public static final int ease_row_received_file = 0x7f0b00a7;
  public static final int ease_row_received_location = 0x7f0b00a8;
  public static final int ease_row_received_message = 0x7f0b00a9;
  public static final int ease_row_received_picture = 0x7f0b00aa;
  public static final int ease_row_received_video = 0x7f0b00ab;
  public static final int ease_row_received_video_call = 0x7f0b00ac;
  public static final int ease_row_received_voice = 0x7f0b00ad;
  public static final int ease_row_received_voice_call = 0x7f0b00ae;
  public static final int ease_row_sent_bigexpression = 0x7f0b00af;
  public static final int ease_row_sent_file = 0x7f0b00b0;
  public static final int ease_row_sent_location = 0x7f0b00b1;
  public static final int ease_row_sent_message = 0x7f0b00b2;
  public static final int ease_row_sent_picture = 0x7f0b00b3;
  public static final int ease_row_sent_video = 0x7f0b00b4;
  public static final int ease_row_sent_video_call = 0x7f0b00b5;
  public static final int ease_row_sent_voice = 0x7f0b00b6;
  public static final int ease_row_sent_voice_call = 0x7f0b00b7;
  public static final int ease_scroll_tab_item = 0x7f0b00b8;
  public static final int ease_search_bar = 0x7f0b00b9;
  public static final int ease_search_bar_with_padding = 0x7f0b00ba;
  public static final int ease_showvideo_activity = 0x7f0b00bb;
  public static final int ease_widget_chat_input_menu = 0x7f0b00bc;
  public static final int ease_widget_chat_primary_menu = 0x7f0b00bd;
  public static final int ease_widget_contact_list = 0x7f0b00be;
  public static final int ease_widget_emojicon = 0x7f0b00bf;
  public static final int ease_widget_emojicon_tab_bar = 0x7f0b00c0;
  public static final int ease_widget_switch_button = 0x7f0b00c1;
  public static final int ease_widget_title_bar = 0x7f0b00c2;
  public static final int ease_widget_voice_recorder = 0x7f0b00c3;
  /**
   * The notification_ run restarts at 0x7f0b00fa rather than continuing from 0x7f0b00c4, so no
   * field here uses the numbers between the two runs; within the run each field is again one above
   * the last, up to 0x7f0b0108 across 15 fields.
   */
  public static final int notification_action = 0x7f0b00fa;
  public static final int notification_action_tombstone = 0x7f0b00fb;
  public static final int notification_media_action = 0x7f0b00fc;
  public static final int notification_media_cancel_action = 0x7f0b00fd;
  public static final int notification_template_big_media = 0x7f0b00fe;
  public static final int notification_template_big_media_custom = 0x7f0b00ff;
  public static final int notification_template_big_media_narrow = 0x7f0b0100;
  public static final int notification_template_big_media_narrow_custom = 0x7f0b0101;
  public static final int notification_template_custom_big = 0x7f0b0102;
  public static final int notification_template_icon_group = 0x7f0b0103;
  public static final int notification_template_lines_media = 0x7f0b0104;
  public static final int notification_template_media = 0x7f0b0105;
  public static final int notification_template_media_custom = 0x7f0b0106;
  public static final int notification_template_part_chronometer = 0x7f0b0107;
  /**
   * Holds the largest value in this table.
   */
  public static final int notification_template_part_time = 0x7f0b0108;
}
