/*
 * Holds named int identifiers for drawable entries, one public static final field each, for other
 * code to read wherever a drawable id is expected. Some fields take their value in the declaration
 * and are compile-time constants that the compiler copies into callers. The rest are blank finals
 * that the static initializer at the bottom fills in when the class first initializes. Across both
 * forms the values rise in declaration order, mostly by one, with jumps between the abc_, btn_,
 * notification_ and tooltip_ groups.
 */
package app.res;

/**
 * The class is final and declares no constructor, so Java gives it a default public one; only the
 * static fields carry meaning.
 */
public final class DrawableIds {
  /**
   * This is a blank final: with no initializer here, Java requires the static block to assign it
   * exactly once, and removing that assignment fails compilation. Its value there, 2131165191,
   * sits just below the next field's 2131165192.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  /**
   * A constant expression initializes this field, so it is a constant variable: callers compiled
   * against it embed 2131165192 directly and see a new value only after they are recompiled. It
   * can also serve as a switch case label, which the blank finals cannot.
   */
  public static final int abc_action_bar_item_background_material = 2131165192;

  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  /**
   * The _000 and _015 pair take consecutive values 2131165196 and 2131165197, between
   * abc_btn_check_material_anim (2131165195) and abc_btn_colored_material (2131165198), both of
   * which the static block assigns.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;

  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165202;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165203;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165204;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165205;

  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  /**
   * 2131165209 falls between abc_cab_background_top_mtrl_alpha (2131165208) and
   * abc_dialog_material_background (2131165210), both set in the static block, so the two
   * initialization styles interleave within one numeric run.
   */
  public static final int abc_control_background_material = 2131165209;

  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_ab_back_material = 2131165212;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;

  public static final int abc_ic_clear_material = 2131165214;

  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = 2131165216;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = 2131165219;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = 2131165223;

  public static final int abc_ic_voice_search_api_material = 2131165224;

  public static final int abc_item_background_holo_dark = 2131165225;

  public static final int abc_item_background_holo_light = 2131165226;

  /**
   * This inline 2131165227 is followed by abc_list_divider_mtrl_alpha, which the static block sets
   * to 2131165228.
   */
  public static final int abc_list_divider_material = 2131165227;

  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = 2131165229;

  public static final int abc_list_longpressed_holo = 2131165230;

  public static final int abc_list_pressed_holo_dark = 2131165231;

  public static final int abc_list_pressed_holo_light = 2131165232;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165233;

  public static final int abc_list_selector_background_transition_holo_light = 2131165234;

  public static final int abc_list_selector_disabled_holo_dark = 2131165235;

  public static final int abc_list_selector_disabled_holo_light = 2131165236;

  public static final int abc_list_selector_holo_dark = 2131165237;

  public static final int abc_list_selector_holo_light = 2131165238;

  /**
   * The static block assigns the five blank finals from here through abc_ratingbar_small_material
   * the values 2131165239 to 2131165243. They fill the gap between abc_list_selector_holo_light
   * (2131165238) and abc_scrubber_control_off_mtrl_alpha (2131165244).
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165244;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165245;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165246;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165247;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165248;

  /**
   * The ten blank finals from here through abc_tab_indicator_material take 2131165249 through
   * 2131165258 in the static block.
   */
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_star_black_48dp;
  public static final int abc_star_half_black_48dp;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165259;

  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl;
  public static final int abc_text_select_handle_middle_mtrl;
  public static final int abc_text_select_handle_right_mtrl;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  /**
   * This is the last abc_ value; the next declared value, 2131165303, is 34 higher.
   */
  public static final int abc_vector_test = 2131165269;

  public static final int btn_checkbox_checked_mtrl = 2131165303;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165304;

  public static final int btn_checkbox_unchecked_mtrl = 2131165305;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165306;

  public static final int btn_radio_off_mtrl = 2131165310;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165311;

  public static final int btn_radio_on_mtrl = 2131165312;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165313;

  /**
   * The twelve notification_ and notify_ fields run contiguously from 2131165491 to 2131165502.
   */
  public static final int notification_action_background = 2131165491;

  public static final int notification_bg = 2131165492;

  public static final int notification_bg_low = 2131165493;

  public static final int notification_bg_low_normal = 2131165494;

  public static final int notification_bg_low_pressed = 2131165495;

  public static final int notification_bg_normal = 2131165496;

  public static final int notification_bg_normal_pressed = 2131165497;

  public static final int notification_icon_background = 2131165498;

  public static final int notification_template_icon_bg = 2131165499;

  public static final int notification_template_icon_low_bg = 2131165500;

  public static final int notification_tile_bg = 2131165501;

  public static final int notify_panel_notification_icon_bg = 2131165502;

  public static final int tooltip_frame_dark = 2131165589;

  public static final int tooltip_frame_light = 2131165590;

  static {
    // This block runs once, during class initialization, before outside code can read any of these
    // fields, so callers never see the blank finals at their default 0. Each assignment must
    // target a field declared without an initializer; assigning one twice, or one that already has
    // a value, is a compile error.
    abc_ab_share_pack_mtrl_alpha = 2131165191;
    abc_btn_borderless_material = 2131165193;
    abc_btn_check_material = 2131165194;
    abc_btn_check_material_anim = 2131165195;
    abc_btn_colored_material = 2131165198;
    abc_btn_default_mtrl_shape = 2131165199;
    abc_btn_radio_material = 2131165200;
    abc_btn_radio_material_anim = 2131165201;
    abc_cab_background_internal_bg = 2131165206;
    abc_cab_background_top_material = 2131165207;
    abc_cab_background_top_mtrl_alpha = 2131165208;
    abc_dialog_material_background = 2131165210;
    abc_edit_text_material = 2131165211;
    abc_ic_commit_search_api_mtrl_alpha = 2131165215;
    abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
    abc_ic_menu_cut_mtrl_alpha = 2131165218;
    abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
    abc_ic_menu_selectall_mtrl_alpha = 2131165221;
    abc_ic_menu_share_mtrl_alpha = 2131165222;
    abc_list_divider_mtrl_alpha = 2131165228;
    abc_menu_hardkey_panel_mtrl_mult = 2131165239;
    abc_popup_background_mtrl_mult = 2131165240;
    abc_ratingbar_indicator_material = 2131165241;
    abc_ratingbar_material = 2131165242;
    abc_ratingbar_small_material = 2131165243;
    abc_seekbar_thumb_material = 2131165249;
    abc_seekbar_tick_mark_material = 2131165250;
    abc_seekbar_track_material = 2131165251;
    abc_spinner_mtrl_am_alpha = 2131165252;
    abc_spinner_textfield_background_material = 2131165253;
    abc_star_black_48dp = 2131165254;
    abc_star_half_black_48dp = 2131165255;
    abc_switch_thumb_material = 2131165256;
    abc_switch_track_mtrl_alpha = 2131165257;
    abc_tab_indicator_material = 2131165258;
    abc_text_cursor_material = 2131165260;
    abc_text_select_handle_left_mtrl = 2131165261;
    abc_text_select_handle_middle_mtrl = 2131165262;
    abc_text_select_handle_right_mtrl = 2131165263;
    abc_textfield_activated_mtrl_alpha = 2131165264;
    abc_textfield_default_mtrl_alpha = 2131165265;
    abc_textfield_search_activated_mtrl_alpha = 2131165266;
    abc_textfield_search_default_mtrl_alpha = 2131165267;
    // The last blank final gets 2131165268, one below abc_vector_test's inline 2131165269.
    abc_textfield_search_material = 2131165268;
  }
}
