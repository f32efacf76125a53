/*
 * Maps this sport module's Android layout resources to the data binding classes that wrap their
 * inflated views, and answers the reverse and name lookups that the data binding runtime asks of a
 * mapper. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a small local
 * number. Inside that number's switch case, the view's tag string picks the concrete binding
 * class. Four layouts have a separate class for their sw600dp variant. LayoutNameIds turns the
 * same tag strings back into resource ids, and BrIdNames turns binding variable ids into names.
 * All tables are static, filled once at class initialisation and only read afterwards, and
 * collectDependencies supplies the mappers of other modules so their layouts resolve alongside
 * these.
 */
package com.transsion.module.sport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sport.databinding.DateIconBindingImpl;
import sport.databinding.ConfirmButtonBinding;
import sport.databinding.DirectionalIconBinding;
import sport.databinding.GoalSettingBinding2;
import sport.databinding.MapTipBindingImpl;
import sport.databinding.MessageDialogBinding;
import sport.databinding.RecyclerViewBindingImpl;
import sport.databinding.RunningRecordBinding;
import sport.databinding.SelectorButtonBindingImpl;
import sport.databinding.ShareActivityBindingImpl;
import sport.databinding.SportActivityMapBinding;
import sport.databinding.SportActivityShareBinding;
import sport.databinding.SportActivityShareBinding3;
import sport.databinding.SportActivityShareBinding5;
import sport.databinding.SportActivityShareBindingImpl;
import sport.databinding.SportControlBinding;
import sport.databinding.SportItemBindingImpl;
import sport.databinding.SportMapBinding;
import sport.databinding.SportMapShareBinding;
import sport.databinding.SportMotionListBinding;
import sport.databinding.SportRecordingMapBinding;
import sport.databinding.SportRunDetailChartBinding;
import sport.databinding.SportRunHomeBindingImpl;
import sport.databinding.SportRunningRecordBindingImpl;
import sport.databinding.SportRunningRecordInfoBinding;
import sport.databinding.SportShareBinding;
import sport.databinding.SportShareBinding2;
import sport.databinding.SportShareStatsBinding;
import sport.databinding.SportSummaryBinding;
import sport.databinding.SportTabsBinding;
import sport.databinding.SportTabsBindingImpl;
import sport.databinding.SportTabsBindingImpl2;
import sport.databinding.SportTextBinding;
import sport.databinding.SportVoiceSettingBindingImpl;
import sport.databinding.SportWatchDetailBinding;
import sport.databinding.SportWatchDetailBinding2;
import sport.databinding.SportWatchDetailBinding3;
import sport.databinding.SportWatchDetailBindingImpl;
import sport.databinding.SportWatchDetailBindingImpl2;
import sport.databinding.WatchDetailBinding2;
import sport.databinding.WatchDetailContentBinding;
import sport.databinding.WatchSportDetailBindingImpl;
import sport.databinding.WatchSportDetailBindingImpl2;

/**
 * Instances hold no fields of their own; every table is static, so any number of instances answer
 * every query identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are local numbers 1 through 39, one per layout, used only as switch
   * labels in getDataBinder. Numbering starts at 1 because SparseIntArray.get returns 0 for an
   * absent key, so 0 must stay free to mean "not one of this module's layouts". Adding a layout
   * needs an unused number here, a put in the static block below, a case in the switch and its tag
   * strings in LayoutNameIds.
   */
  private static final int LAYOUT_RECORDINGMAPLAYOUT = 1;

  private static final int LAYOUT_SPORTACCESSFINEDIALOG = 2;

  private static final int LAYOUT_SPORTACTIVITYGOALSETTING = 3;

  private static final int LAYOUT_SPORTACTIVITYRECORDLIST = 4;

  private static final int LAYOUT_SPORTACTIVITYVOICESETTING = 5;

  private static final int LAYOUT_SPORTACTIVITYWATCHSHARE = 6;

  private static final int LAYOUT_SPORTFRAGMENTDETAILCHART = 7;

  private static final int LAYOUT_SPORTFRAGMENTDETAILTRACKER = 8;

  private static final int LAYOUT_SPORTFRAGMENTRUN = 9;

  private static final int LAYOUT_SPORTFRAGMENTRUNDETAIL = 10;

  private static final int LAYOUT_SPORTFRAGMENTSHARE = 11;

  private static final int LAYOUT_SPORTFRAGMENTSPORT = 12;

  private static final int LAYOUT_SPORTFRAGMENTSPORTRUNMAP = 13;

  private static final int LAYOUT_SPORTFRAGMENTSPORTRUNRECORD = 14;

  private static final int LAYOUT_SPORTFRAGMENTTRACKERSHARE = 15;

  private static final int LAYOUT_SPORTFRAGMENTWATCHDETAIL = 16;

  private static final int LAYOUT_SPORTGOALTYPEPOPWINDOW = 17;

  private static final int LAYOUT_SPORTITEMEMPTY = 18;

  private static final int LAYOUT_SPORTITEMGOALSET = 19;

  private static final int LAYOUT_SPORTITEMGOALTYPE = 20;

  private static final int LAYOUT_SPORTITEMMOTIONLISTHEADER = 21;

  private static final int LAYOUT_SPORTITEMMOTIONLISTITEM = 22;

  private static final int LAYOUT_SPORTLAYOUTRINGDETAILCYCLING = 23;

  private static final int LAYOUT_SPORTLAYOUTRINGDETAILTWO = 24;

  private static final int LAYOUT_SPORTLAYOUTWATCHDETAILONE = 25;

  private static final int LAYOUT_SPORTLAYOUTWATCHDETAILTWO = 26;

  private static final int LAYOUT_SPORTLAYOUTWATCHHOMEPACETWO = 27;

  private static final int LAYOUT_SPORTLAYOUTWATCHHOMEPAGEONE = 28;

  private static final int LAYOUT_SPORTMAPTIPLAYOUT = 29;

  private static final int LAYOUT_SPORTMAPDATADETAIL = 30;

  private static final int LAYOUT_SPORTPERMISSIONDIALOG = 31;

  private static final int LAYOUT_SPORTSHAREINCLUDERINGCYCLING = 32;

  private static final int LAYOUT_SPORTSHAREINCLUDERINGTWO = 33;

  private static final int LAYOUT_SPORTSHAREINCLUDESPORT = 34;

  private static final int LAYOUT_SPORTSHAREINCLUDEWATCHONE = 35;

  private static final int LAYOUT_SPORTSHAREINCLUDEWATCHTWO = 36;

  private static final int LAYOUT_SPORTTITLEBAR = 37;

  private static final int LAYOUT_SPORTWATCHEMPTY = 38;

  private static final int LAYOUT_SPORTWATCHHOMEFRAGMENT = 39;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The initial capacity of 39
   * equals the number of put calls in the static block, one per constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each resource id must appear once and each local number must be used once; if two layouts
    // shared a number, the switch would build one layout's binding class for a view of the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_map_layout, LAYOUT_RECORDINGMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_access_fine_dialog, LAYOUT_SPORTACCESSFINEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_goal_setting, LAYOUT_SPORTACTIVITYGOALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_record_list, LAYOUT_SPORTACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_voice_setting, LAYOUT_SPORTACTIVITYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_watch_share, LAYOUT_SPORTACTIVITYWATCHSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_detail_chart, LAYOUT_SPORTFRAGMENTDETAILCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_detail_tracker, LAYOUT_SPORTFRAGMENTDETAILTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_run, LAYOUT_SPORTFRAGMENTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_run_detail, LAYOUT_SPORTFRAGMENTRUNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_share, LAYOUT_SPORTFRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_sport, LAYOUT_SPORTFRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_sport_run_map, LAYOUT_SPORTFRAGMENTSPORTRUNMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_sport_run_record, LAYOUT_SPORTFRAGMENTSPORTRUNRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_tracker_share, LAYOUT_SPORTFRAGMENTTRACKERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_fragment_watch_detail, LAYOUT_SPORTFRAGMENTWATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_goal_type_popwindow, LAYOUT_SPORTGOALTYPEPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_item_empty, LAYOUT_SPORTITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_item_goal_set, LAYOUT_SPORTITEMGOALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_item_goal_type, LAYOUT_SPORTITEMGOALTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_item_motion_list_header, LAYOUT_SPORTITEMMOTIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_item_motion_list_item, LAYOUT_SPORTITEMMOTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_ring_detail_cycling, LAYOUT_SPORTLAYOUTRINGDETAILCYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_ring_detail_two, LAYOUT_SPORTLAYOUTRINGDETAILTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_watch_detail_one, LAYOUT_SPORTLAYOUTWATCHDETAILONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_watch_detail_two, LAYOUT_SPORTLAYOUTWATCHDETAILTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_watch_home_pace_two, LAYOUT_SPORTLAYOUTWATCHHOMEPACETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_layout_watch_home_page_one, LAYOUT_SPORTLAYOUTWATCHHOMEPAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_map_tip_layout, LAYOUT_SPORTMAPTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_mapdata_detail, LAYOUT_SPORTMAPDATADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_permission_dialog, LAYOUT_SPORTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_share_include_ring_cycling, LAYOUT_SPORTSHAREINCLUDERINGCYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_share_include_ring_two, LAYOUT_SPORTSHAREINCLUDERINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_share_include_sport, LAYOUT_SPORTSHAREINCLUDESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_share_include_watch_one, LAYOUT_SPORTSHAREINCLUDEWATCHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_share_include_watch_two, LAYOUT_SPORTSHAREINCLUDEWATCHTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_title_bar, LAYOUT_SPORTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_watch_empty, LAYOUT_SPORTWATCHEMPTY);
    // The highest local number, 39, is also the capacity passed to the SparseIntArray, so the
    // table is filled without growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_watch_home_fragment, LAYOUT_SPORTWATCHHOMEFRAGMENT);
  }

  /**
   * Resolves the binding for one inflated root view. The resource id decides which switch case
   * runs, and the view's tag decides which class that case constructs. Every successful call
   * builds a new binding object from the view and bindingComponent; nothing is cached between
   * calls.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, for example a layout that belongs to
    // a dependency module. Such ids skip the whole block, and the method returns null to signal
    // that this mapper does not handle them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because a layout and its sw600dp copy share one resource
      // id; only the tag string, such as "layout/x_0" versus "layout-sw600dp/x_0", tells which
      // file was inflated.
      final Object tag = view.getTag();
      // Without a tag no variant can be chosen, so the method stops with a RuntimeException
      // instead of guessing a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case for the numbers 1 to 39 either returns a new binding or throws, so no case
      // falls through into the next, and a recognised id never reaches the final return.
      switch(localizedLayoutId) {
        // recording_map_layout has two variants. The default tag yields
        // SportRunningRecordInfoBinding and the sw600dp tag yields SportRunningRecordBindingImpl.
        // Both tags map back to the same resource id in LayoutNameIds, so here the tag is the only
        // thing that tells them apart.
        case  LAYOUT_RECORDINGMAPLAYOUT: {
          if ("layout/recording_map_layout_0".equals(tag)) {
            return new SportRunningRecordInfoBinding(view, bindingComponent);
          }
          if ("layout-sw600dp/recording_map_layout_0".equals(tag)) {
            return new SportRunningRecordBindingImpl(view, bindingComponent);
          }
          // The message names the layout and echoes the received tag. For example, a view tagged
          // "layout/sport_title_bar_0" passed with the recording_map_layout id lands here, which
          // shows that the resource id and the inflated view do not match.
          throw new IllegalArgumentException("The tag for recording_map_layout is invalid. Received: " + tag);
        }
        // Single-variant layouts such as this one accept exactly one tag, the default "layout/"
        // form; any other tag, including an sw600dp form, reaches the throw below.
        case  LAYOUT_SPORTACCESSFINEDIALOG: {
          if ("layout/sport_access_fine_dialog_0".equals(tag)) {
            return new MessageDialogBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_access_fine_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTACTIVITYGOALSETTING: {
          if ("layout/sport_activity_goal_setting_0".equals(tag)) {
            return new GoalSettingBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_activity_goal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTACTIVITYRECORDLIST: {
          if ("layout/sport_activity_record_list_0".equals(tag)) {
            return new SportMotionListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTACTIVITYVOICESETTING: {
          if ("layout/sport_activity_voice_setting_0".equals(tag)) {
            return new SportVoiceSettingBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_activity_voice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTACTIVITYWATCHSHARE: {
          if ("layout/sport_activity_watch_share_0".equals(tag)) {
            return new SportShareBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_activity_watch_share is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTDETAILCHART: {
          if ("layout/sport_fragment_detail_chart_0".equals(tag)) {
            return new SportRunDetailChartBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_detail_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTDETAILTRACKER: {
          if ("layout/sport_fragment_detail_tracker_0".equals(tag)) {
            return new SportMapBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_detail_tracker is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.sport_fragment_run) gets local number 9 from the
        // lookup. With tag "layout/sport_fragment_run_0" it returns a new SportRunHomeBindingImpl;
        // with any other tag it throws IllegalArgumentException.
        case  LAYOUT_SPORTFRAGMENTRUN: {
          if ("layout/sport_fragment_run_0".equals(tag)) {
            return new SportRunHomeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_run is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTRUNDETAIL: {
          if ("layout/sport_fragment_run_detail_0".equals(tag)) {
            return new SportTabsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_run_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTSHARE: {
          if ("layout/sport_fragment_share_0".equals(tag)) {
            return new SportTabsBindingImpl2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTSPORT: {
          if ("layout/sport_fragment_sport_0".equals(tag)) {
            return new SportTabsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTSPORTRUNMAP: {
          if ("layout/sport_fragment_sport_run_map_0".equals(tag)) {
            return new SportRecordingMapBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_sport_run_map is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTFRAGMENTSPORTRUNRECORD: {
          if ("layout/sport_fragment_sport_run_record_0".equals(tag)) {
            return new RunningRecordBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_sport_run_record is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested before the default one, unlike recording_map_layout; the
        // order has no effect because one tag can never equal both strings.
        case  LAYOUT_SPORTFRAGMENTTRACKERSHARE: {
          if ("layout-sw600dp/sport_fragment_tracker_share_0".equals(tag)) {
            return new SportActivityShareBinding(view, bindingComponent);
          }
          if ("layout/sport_fragment_tracker_share_0".equals(tag)) {
            // The default tag of sport_fragment_tracker_share gets SportShareBinding, a different
            // class from the sw600dp variant's SportActivityShareBinding, so code reading the
            // result must not assume one concrete type.
            return new SportShareBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_tracker_share is invalid. Received: " + tag);
        }
        // sport_fragment_watch_detail also has two variants: the default tag builds
        // SportWatchDetailBinding3 and the sw600dp tag builds SportWatchDetailBindingImpl.
        case  LAYOUT_SPORTFRAGMENTWATCHDETAIL: {
          if ("layout/sport_fragment_watch_detail_0".equals(tag)) {
            return new SportWatchDetailBinding3(view, bindingComponent);
          }
          if ("layout-sw600dp/sport_fragment_watch_detail_0".equals(tag)) {
            return new SportWatchDetailBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_fragment_watch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTGOALTYPEPOPWINDOW: {
          if ("layout/sport_goal_type_popwindow_0".equals(tag)) {
            return new RecyclerViewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_goal_type_popwindow is invalid. Received: " + tag);
        }
        // The class built for each layout is fixed by these pairs alone; changing a pairing here
        // changes which binding type callers receive for that layout.
        case  LAYOUT_SPORTITEMEMPTY: {
          if ("layout/sport_item_empty_0".equals(tag)) {
            return new DirectionalIconBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTITEMGOALSET: {
          if ("layout/sport_item_goal_set_0".equals(tag)) {
            return new SelectorButtonBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_item_goal_set is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTITEMGOALTYPE: {
          if ("layout/sport_item_goal_type_0".equals(tag)) {
            return new SportTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_item_goal_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTITEMMOTIONLISTHEADER: {
          if ("layout/sport_item_motion_list_header_0".equals(tag)) {
            return new DateIconBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_item_motion_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTITEMMOTIONLISTITEM: {
          if ("layout/sport_item_motion_list_item_0".equals(tag)) {
            return new SportItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_item_motion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTRINGDETAILCYCLING: {
          if ("layout/sport_layout_ring_detail_cycling_0".equals(tag)) {
            return new SportWatchDetailBindingImpl2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_ring_detail_cycling is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTRINGDETAILTWO: {
          if ("layout/sport_layout_ring_detail_two_0".equals(tag)) {
            return new WatchSportDetailBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_ring_detail_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTWATCHDETAILONE: {
          if ("layout/sport_layout_watch_detail_one_0".equals(tag)) {
            return new WatchSportDetailBindingImpl2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_watch_detail_one is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTWATCHDETAILTWO: {
          if ("layout/sport_layout_watch_detail_two_0".equals(tag)) {
            return new SportWatchDetailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_watch_detail_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTWATCHHOMEPACETWO: {
          if ("layout/sport_layout_watch_home_pace_two_0".equals(tag)) {
            return new SportWatchDetailBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_watch_home_pace_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLAYOUTWATCHHOMEPAGEONE: {
          if ("layout/sport_layout_watch_home_page_one_0".equals(tag)) {
            return new WatchDetailBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_layout_watch_home_page_one is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTMAPTIPLAYOUT: {
          if ("layout/sport_map_tip_layout_0".equals(tag)) {
            return new MapTipBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_map_tip_layout is invalid. Received: " + tag);
        }
        // Trace for the last two-variant layout: R.layout.sport_mapdata_detail looks up to 30. The
        // tag "layout-sw600dp/sport_mapdata_detail_0" yields SportMapShareBinding,
        // "layout/sport_mapdata_detail_0" yields SportActivityMapBinding, and anything else
        // throws.
        case  LAYOUT_SPORTMAPDATADETAIL: {
          if ("layout-sw600dp/sport_mapdata_detail_0".equals(tag)) {
            return new SportMapShareBinding(view, bindingComponent);
          }
          if ("layout/sport_mapdata_detail_0".equals(tag)) {
            return new SportActivityMapBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_mapdata_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTPERMISSIONDIALOG: {
          if ("layout/sport_permission_dialog_0".equals(tag)) {
            return new ConfirmButtonBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSHAREINCLUDERINGCYCLING: {
          if ("layout/sport_share_include_ring_cycling_0".equals(tag)) {
            return new SportShareStatsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_share_include_ring_cycling is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSHAREINCLUDERINGTWO: {
          if ("layout/sport_share_include_ring_two_0".equals(tag)) {
            return new SportActivityShareBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_share_include_ring_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSHAREINCLUDESPORT: {
          if ("layout/sport_share_include_sport_0".equals(tag)) {
            return new ShareActivityBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_share_include_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSHAREINCLUDEWATCHONE: {
          if ("layout/sport_share_include_watch_one_0".equals(tag)) {
            return new SportActivityShareBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_share_include_watch_one is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSHAREINCLUDEWATCHTWO: {
          if ("layout/sport_share_include_watch_two_0".equals(tag)) {
            return new SportActivityShareBinding5(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_share_include_watch_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTITLEBAR: {
          if ("layout/sport_title_bar_0".equals(tag)) {
            return new SportControlBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTWATCHEMPTY: {
          if ("layout/sport_watch_empty_0".equals(tag)) {
            return new SportSummaryBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_watch_empty is invalid. Received: " + tag);
        }
        // Case 39, the last local number; together with cases 1 to 38 it covers every value the
        // lookup table can return.
        case  LAYOUT_SPORTWATCHHOMEFRAGMENT: {
          if ("layout/sport_watch_home_fragment_0".equals(tag)) {
            return new WatchDetailContentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sport_watch_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP; recognised ids
    // either return inside the switch or throw.
    return null;
  }

  /**
   * Overload taking several root views. It checks only the first view's tag, and only for layouts
   * found in the same lookup table as the single-view form.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a recognised layout a missing tag on views[0] throws the same RuntimeException as the
    // single-view form. A present tag selects no binding class, so the method then returns null,
    // as it does for unknown layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag strings used in getDataBinder. For example,
   * "layout-sw600dp/sport_fragment_watch_detail_0" gives R.layout.sport_fragment_watch_detail.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, and an unknown tag also gives 0, so
    // callers can treat 0 as "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameIds.idsByLayoutName.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 9 gives "mShareViewModel".
   * Ids outside 0 to 14 are absent from the SparseArray, which then returns null, and that null is
   * passed straight back to the caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with new mapper instances on every call. The data binding runtime adds
   * these mappers to its merged lookup, so layouts and variable names declared in those modules
   * resolve as well as this module's.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies(
    ) {
    // The capacity of 5 matches the number of add calls below. The first entry is the androidx
    // base adapters mapper; the other four come from library and sibling modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.common.DataBinderMapperImpl());
    result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of this module's binding variables, keyed by numeric id.
   */
  public static final class BrIdNames {
    /**
     * Capacity 15 matches the entries below: ids 0 through 14, with no gaps.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(15);

    static {
      // Id 0 is "_all", the entry that stands for every bindable property at once rather than a
      // single field.
      brNames.put(0, "_all");
      brNames.put(1, "entity");
      brNames.put(2, "mChartViewModel");
      brNames.put(3, "mDeviceSuggestEntity");
      brNames.put(4, "mGoalViewModel");
      brNames.put(5, "mMapViewModel");
      brNames.put(6, "mRecordEntity");
      brNames.put(7, "mRecordviewModel");
      brNames.put(8, "mSettingsViewModel");
      brNames.put(9, "mShareViewModel");
      brNames.put(10, "mSportRunViewModel");
      brNames.put(11, "mSportShareViewModel");
      brNames.put(12, "mWatchViewModel");
      brNames.put(13, "sportViewModel");
      brNames.put(14, "titleData");
    }
  }

  /**
   * Tag string to R.layout id, read only by getLayoutId.
   */
  public static final class LayoutNameIds {
    /**
     * The capacity 43 equals the number of puts: the 35 single-variant layouts have one tag each
     * and the four layouts with an sw600dp copy have two each, so 35 + 4 × 2 = 43.
     */
    public static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(43);

    static {
      // The resource id is read into a local once and stored under both the default and the
      // sw600dp tag. Both variants therefore resolve to the same layout id, matching the single
      // key that layout has in INTERNAL_LAYOUT_ID_LOOKUP.
      final int recording_map_layout2 = R.layout.recording_map_layout;
      idsByLayoutName.put("layout/recording_map_layout_0", recording_map_layout2);
      idsByLayoutName.put("layout-sw600dp/recording_map_layout_0", recording_map_layout2);
      idsByLayoutName.put("layout/sport_access_fine_dialog_0", R.layout.sport_access_fine_dialog);
      idsByLayoutName.put("layout/sport_activity_goal_setting_0", R.layout.sport_activity_goal_setting);
      idsByLayoutName.put("layout/sport_activity_record_list_0", R.layout.sport_activity_record_list);
      idsByLayoutName.put("layout/sport_activity_voice_setting_0", R.layout.sport_activity_voice_setting);
      idsByLayoutName.put("layout/sport_activity_watch_share_0", R.layout.sport_activity_watch_share);
      idsByLayoutName.put("layout/sport_fragment_detail_chart_0", R.layout.sport_fragment_detail_chart);
      idsByLayoutName.put("layout/sport_fragment_detail_tracker_0", R.layout.sport_fragment_detail_tracker);
      idsByLayoutName.put("layout/sport_fragment_run_0", R.layout.sport_fragment_run);
      idsByLayoutName.put("layout/sport_fragment_run_detail_0", R.layout.sport_fragment_run_detail);
      idsByLayoutName.put("layout/sport_fragment_share_0", R.layout.sport_fragment_share);
      idsByLayoutName.put("layout/sport_fragment_sport_0", R.layout.sport_fragment_sport);
      idsByLayoutName.put("layout/sport_fragment_sport_run_map_0", R.layout.sport_fragment_sport_run_map);
      idsByLayoutName.put("layout/sport_fragment_sport_run_record_0", R.layout.sport_fragment_sport_run_record);
      // Same pattern for sport_fragment_tracker_share: both tags map to one resource id, and here
      // the sw600dp tag is put first, which has no effect on lookups.
      final int sport_fragment_tracker_share2 = R.layout.sport_fragment_tracker_share;
      idsByLayoutName.put("layout-sw600dp/sport_fragment_tracker_share_0", sport_fragment_tracker_share2);
      idsByLayoutName.put("layout/sport_fragment_tracker_share_0", sport_fragment_tracker_share2);
      // Both tags of sport_fragment_watch_detail map to the one resource id whose local number is
      // 16 in the switch.
      final int sport_fragment_watch_detail2 = R.layout.sport_fragment_watch_detail;
      idsByLayoutName.put("layout/sport_fragment_watch_detail_0", sport_fragment_watch_detail2);
      idsByLayoutName.put("layout-sw600dp/sport_fragment_watch_detail_0", sport_fragment_watch_detail2);
      idsByLayoutName.put("layout/sport_goal_type_popwindow_0", R.layout.sport_goal_type_popwindow);
      idsByLayoutName.put("layout/sport_item_empty_0", R.layout.sport_item_empty);
      idsByLayoutName.put("layout/sport_item_goal_set_0", R.layout.sport_item_goal_set);
      idsByLayoutName.put("layout/sport_item_goal_type_0", R.layout.sport_item_goal_type);
      idsByLayoutName.put("layout/sport_item_motion_list_header_0", R.layout.sport_item_motion_list_header);
      idsByLayoutName.put("layout/sport_item_motion_list_item_0", R.layout.sport_item_motion_list_item);
      idsByLayoutName.put("layout/sport_layout_ring_detail_cycling_0", R.layout.sport_layout_ring_detail_cycling);
      idsByLayoutName.put("layout/sport_layout_ring_detail_two_0", R.layout.sport_layout_ring_detail_two);
      idsByLayoutName.put("layout/sport_layout_watch_detail_one_0", R.layout.sport_layout_watch_detail_one);
      idsByLayoutName.put("layout/sport_layout_watch_detail_two_0", R.layout.sport_layout_watch_detail_two);
      idsByLayoutName.put("layout/sport_layout_watch_home_pace_two_0", R.layout.sport_layout_watch_home_pace_two);
      idsByLayoutName.put("layout/sport_layout_watch_home_page_one_0", R.layout.sport_layout_watch_home_page_one);
      idsByLayoutName.put("layout/sport_map_tip_layout_0", R.layout.sport_map_tip_layout);
      // The sw600dp and default tags of sport_mapdata_detail share one id, so getLayoutId cannot
      // tell which variant a tag came from; only getDataBinder makes that distinction.
      final int sport_mapdata_detail2 = R.layout.sport_mapdata_detail;
      idsByLayoutName.put("layout-sw600dp/sport_mapdata_detail_0", sport_mapdata_detail2);
      idsByLayoutName.put("layout/sport_mapdata_detail_0", sport_mapdata_detail2);
      idsByLayoutName.put("layout/sport_permission_dialog_0", R.layout.sport_permission_dialog);
      idsByLayoutName.put("layout/sport_share_include_ring_cycling_0", R.layout.sport_share_include_ring_cycling);
      idsByLayoutName.put("layout/sport_share_include_ring_two_0", R.layout.sport_share_include_ring_two);
      idsByLayoutName.put("layout/sport_share_include_sport_0", R.layout.sport_share_include_sport);
      idsByLayoutName.put("layout/sport_share_include_watch_one_0", R.layout.sport_share_include_watch_one);
      idsByLayoutName.put("layout/sport_share_include_watch_two_0", R.layout.sport_share_include_watch_two);
      idsByLayoutName.put("layout/sport_title_bar_0", R.layout.sport_title_bar);
      idsByLayoutName.put("layout/sport_watch_empty_0", R.layout.sport_watch_empty);
      // Every tag accepted by getDataBinder has an entry here. A tag added to the switch without a
      // matching put would make getLayoutId return 0 for it.
      idsByLayoutName.put("layout/sport_watch_home_fragment_0", R.layout.sport_watch_home_fragment);
    }
  }
}
