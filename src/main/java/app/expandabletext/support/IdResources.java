/*
 * Holds view id constants in the same style as DrawableResources: 111 ints in ASCII name order,
 * each value larger than the one before. Being compile-time constants, they are inlined into any
 * class that reads them, and a changed value reaches compiled callers only after recompiling.
 * There are no methods or instance state.
 */
package app.expandabletext.support;

/**
 * View id resources.
 */
public final class IdResources {
    /**
     * Values here skip often, for example by four from action0 to action_bar, so neighbouring
     * names are usually not neighbouring ids and no value can be worked out from a neighbour's
     * value plus an offset.
     */
    public static final int action0                     = 2131230743;
    public static final int action_bar                  = 2131230747;
    public static final int action_bar_activity_content = 2131230748;
    public static final int action_bar_container        = 2131230749;
    public static final int action_bar_root             = 2131230750;
    public static final int action_bar_spinner          = 2131230751;
    public static final int action_bar_subtitle         = 2131230752;
    public static final int action_bar_title            = 2131230753;
    public static final int action_container            = 2131230754;
    public static final int action_context_bar          = 2131230755;
    public static final int action_divider              = 2131230759;
    public static final int action_image                = 2131230761;
    public static final int action_menu_divider         = 2131230763;
    public static final int action_menu_presenter       = 2131230764;
    public static final int action_mode_bar             = 2131230765;
    public static final int action_mode_bar_stub        = 2131230766;
    public static final int action_mode_close_button    = 2131230767;
    public static final int action_text                 = 2131230777;
    public static final int actions                     = 2131230778;
    public static final int activity_chooser_view_content = 2131230779;
    public static final int add                         = 2131230780;
    public static final int alertTitle                  = 2131230790;
    public static final int always                      = 2131230794;
    public static final int beginning                   = 2131230813;
    public static final int bottom                      = 2131230816;
    public static final int buttonPanel                 = 2131230846;
    public static final int cancel_action               = 2131230851;
    public static final int checkbox                    = 2131230876;
    public static final int chronometer                 = 2131230877;
    public static final int collapseActionView          = 2131230887;
    public static final int contentPanel                = 2131230899;
    public static final int custom                      = 2131230923;
    public static final int customPanel                 = 2131230924;
    public static final int decor_content_parent        = 2131230932;
    public static final int default_activity_button     = 2131230933;
    public static final int disableHome                 = 2131230955;
    public static final int edit_query                  = 2131230958;
    public static final int end                         = 2131230964;
    public static final int end_padder                  = 2131230965;
    public static final int expand_activities_button    = 2131230972;
    /**
     * All values are distinct, so any of these constants can share one switch as case labels.
     */
    public static final int expand_collapse             = 2131230973;
    /**
     * CopyTextOnLongClickListener looks up R.id.expandable_text rather than this constant; the two
     * share a name, and findViewById with this value finds the same view only if the two numbers
     * are equal.
     */
    public static final int expandable_text             = 2131230975;
    public static final int expanded_menu               = 2131230976;
    public static final int home                        = 2131231008;
    public static final int homeAsUp                    = 2131231009;
    public static final int icon                        = 2131231010;
    public static final int icon_group                  = 2131231012;
    public static final int ifRoom                      = 2131231017;
    public static final int image                       = 2131231018;
    public static final int info                        = 2131231023;
    /**
     * line1 and line3 have adjacent values, and no line2 is named in this class.
     */
    public static final int line1                       = 2131231077;
    public static final int line3                       = 2131231078;
    public static final int listMode                    = 2131231081;
    public static final int list_item                   = 2131231084;
    public static final int media_actions               = 2131231106;
    public static final int middle                      = 2131231114;
    public static final int multiply                    = 2131231124;
    public static final int never                       = 2131231133;
    public static final int none                        = 2131231140;
    public static final int normal                      = 2131231141;
    public static final int notification_background    = 2131231144;
    public static final int notification_main_column    = 2131231145;
    public static final int notification_main_column_container = 2131231146;
    public static final int parentPanel                 = 2131231174;
    public static final int progress_circular           = 2131231202;
    public static final int progress_horizontal         = 2131231203;
    public static final int radio                       = 2131231215;
    public static final int right_icon                  = 2131231236;
    public static final int right_side                  = 2131231240;
    public static final int screen                      = 2131231261;
    public static final int scrollIndicatorDown         = 2131231263;
    public static final int scrollIndicatorUp           = 2131231264;
    public static final int scrollView                  = 2131231265;
    public static final int search_badge                = 2131231269;
    public static final int search_bar                  = 2131231270;
    public static final int search_button               = 2131231272;
    public static final int search_close_btn            = 2131231274;
    public static final int search_edit_frame           = 2131231275;
    public static final int search_go_btn               = 2131231276;
    public static final int search_mag_icon             = 2131231280;
    public static final int search_plate                = 2131231281;
    public static final int search_src_text             = 2131231282;
    public static final int search_voice_btn            = 2131231283;
    public static final int select_dialog_listview      = 2131231287;
    public static final int shortcut                    = 2131231298;
    public static final int showCustom                  = 2131231299;
    public static final int showHome                    = 2131231300;
    public static final int showTitle                   = 2131231301;
    public static final int spacer                      = 2131231314;
    public static final int split_action_bar            = 2131231319;
    public static final int src_atop                    = 2131231322;
    public static final int src_in                      = 2131231323;
    public static final int src_over                    = 2131231324;
    public static final int status_bar_latest_event_content = 2131231330;
    public static final int submenuarrow                = 2131231333;
    public static final int submit_area                 = 2131231334;
    public static final int tabMode                     = 2131231336;
    /**
     * text, text2, textSpacerNoButtons and textSpacerNoTitle are four consecutive values.
     */
    public static final int text                        = 2131231344;
    public static final int text2                       = 2131231345;
    public static final int textSpacerNoButtons         = 2131231346;
    public static final int textSpacerNoTitle           = 2131231347;
    public static final int time                        = 2131231355;
    public static final int title                       = 2131231357;
    public static final int titleDividerNoCustom        = 2131231358;
    public static final int title_template              = 2131231362;
    public static final int top                         = 2131231366;
    public static final int topPanel                    = 2131231367;
    /**
     * The widest gap in the class comes before up, which is seventy above topPanel; the next
     * widest, fifty-four, lies between info and line1.
     */
    public static final int up                          = 2131231437;
    public static final int useLogo                     = 2131231438;
    public static final int withText                    = 2131231457;
    public static final int wrap_content                = 2131231459;
}
