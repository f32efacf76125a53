/*
 * Resolves this module's layout resources to their data binding classes for the androidx data
 * binding library. A layout id is first turned into a small index through layoutIndexes; that
 * index picks a switch case, which checks the root view's tag against an expected
 * "layout/<name>_0" string and constructs the matching binding. LayoutTagMap goes the other way,
 * from tag to layout id, and BrIdNames maps binding variable ids to their names.
 * collectDependencies returns mappers from other modules alongside this one.
 */
package com.transsion.module.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device.databinding.AlarmItemBinding;
import app.device.databinding.AppItemBinding;
import app.device.databinding.AppListBinding2;
import app.device.databinding.CallInBinding2;
import app.device.databinding.CallInSettingsBinding;
import app.device.databinding.DeviceAlarmBindingImpl;
import app.device.databinding.DeviceAlarmEditBinding;
import app.device.databinding.DeviceConnectedItemBindingImpl;
import app.device.databinding.DeviceConnectedListBindingImpl;
import app.device.databinding.DeviceFunctionItemBinding;
import app.device.databinding.DeviceItemBinding;
import app.device.databinding.DeviceProgressDialogBindingImpl;
import app.device.databinding.DeviceScanBindingImpl;
import app.device.databinding.DeviceScanHeaderBindingImpl;
import app.device.databinding.DeviceUpdateBindingImpl;
import app.device.databinding.DeviceWeatherBindingImpl;
import app.device.databinding.DialCenterBindingImpl;
import app.device.databinding.DoNotDisturbBindingImpl;
import app.device.databinding.NoDeviceBindingImpl;
import app.device.databinding.RoundImageBindingImpl;
import app.device.databinding.SelectTimeBindingImpl;
import app.device.databinding.TimeSelectBindingImpl;
import app.device.databinding.UntyingItemBindingImpl;
import app.device.databinding.ZenTimeRangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices 1 to 24, one per layout, used as switch labels. They start at 1 because
   * SparseIntArray.get returns 0 for an unknown key, and getDataBinder treats 0 as a layout it
   * does not handle. A new layout needs a new index, a layoutIndexes entry, a switch case and a
   * LayoutTagMap entry.
   */
  private static final int LAYOUT_ACTIVITYDEVICEWEATHER = 1;

  private static final int LAYOUT_ACTIVITYUTEZEN = 2;

  private static final int LAYOUT_DEVICEACTIVITYAPPMES = 3;

  private static final int LAYOUT_DEVICEACTIVITYBRIGHTSCREEN = 4;

  private static final int LAYOUT_DEVICEACTIVITYCALLIN = 5;

  private static final int LAYOUT_DEVICEACTIVITYNODISTURB = 6;

  private static final int LAYOUT_DEVICEACTIVITYUPDATE = 7;

  private static final int LAYOUT_DEVICEDIALOGFRAGMENTPROGRESS = 8;

  private static final int LAYOUT_DEVICEFRAGMENTALARMEDIT = 9;

  private static final int LAYOUT_DEVICEFRAGMENTALARMLIST = 10;

  private static final int LAYOUT_DEVICEFRAGMENTBRIGHTSCREENSELECTTIME = 11;

  private static final int LAYOUT_DEVICEFRAGMENTDISCONNECT = 12;

  private static final int LAYOUT_DEVICEFRAGMENTMAIN = 13;

  private static final int LAYOUT_DEVICEFRAGMENTSCAN = 14;

  private static final int LAYOUT_DEVICEFRAGMENTSELECTTIME = 15;

  private static final int LAYOUT_DEVICEFRAMENTNOCONNECT = 16;

  private static final int LAYOUT_DEVICEITEMALARM = 17;

  private static final int LAYOUT_DEVICEITEMAPPMES = 18;

  private static final int LAYOUT_DEVICEITEMDEVICECONNECTED = 19;

  private static final int LAYOUT_DEVICEITEMDIYBG = 20;

  private static final int LAYOUT_DEVICEITEMFEATUREDEVICECOMMON = 21;

  private static final int LAYOUT_DEVICEITEMFEATUREDEVICEDIAL = 22;

  private static final int LAYOUT_DEVICEITEMFEATUREDEVICEUNTYING = 23;

  private static final int LAYOUT_DEVICEITEMSCANRESULTDEVICE = 24;

  /**
   * Layout resource ids are arbitrary ints, so this sparse map turns them into the dense indices
   * above; 24 is the initial capacity, equal to the number of entries.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(24);

  static {
    // A layout left out of this block reads as 0 in getDataBinder, which then returns null for it
    // instead of building a binding.
    layoutIndexes.put(R.layout.activity_device_weather, LAYOUT_ACTIVITYDEVICEWEATHER);
    layoutIndexes.put(R.layout.activity_ute_zen, LAYOUT_ACTIVITYUTEZEN);
    layoutIndexes.put(R.layout.device_activity_app_mes, LAYOUT_DEVICEACTIVITYAPPMES);
    layoutIndexes.put(R.layout.device_activity_bright_screen, LAYOUT_DEVICEACTIVITYBRIGHTSCREEN);
    layoutIndexes.put(R.layout.device_activity_call_in, LAYOUT_DEVICEACTIVITYCALLIN);
    layoutIndexes.put(R.layout.device_activity_no_disturb, LAYOUT_DEVICEACTIVITYNODISTURB);
    layoutIndexes.put(R.layout.device_activity_update, LAYOUT_DEVICEACTIVITYUPDATE);
    layoutIndexes.put(R.layout.device_dialog_fragment_progress, LAYOUT_DEVICEDIALOGFRAGMENTPROGRESS);
    layoutIndexes.put(R.layout.device_fragment_alarm_edit, LAYOUT_DEVICEFRAGMENTALARMEDIT);
    layoutIndexes.put(R.layout.device_fragment_alarm_list, LAYOUT_DEVICEFRAGMENTALARMLIST);
    layoutIndexes.put(R.layout.device_fragment_bright_screen_select_time, LAYOUT_DEVICEFRAGMENTBRIGHTSCREENSELECTTIME);
    layoutIndexes.put(R.layout.device_fragment_disconnect, LAYOUT_DEVICEFRAGMENTDISCONNECT);
    layoutIndexes.put(R.layout.device_fragment_main, LAYOUT_DEVICEFRAGMENTMAIN);
    layoutIndexes.put(R.layout.device_fragment_scan, LAYOUT_DEVICEFRAGMENTSCAN);
    layoutIndexes.put(R.layout.device_fragment_select_time, LAYOUT_DEVICEFRAGMENTSELECTTIME);
    layoutIndexes.put(R.layout.device_frament_no_connect, LAYOUT_DEVICEFRAMENTNOCONNECT);
    layoutIndexes.put(R.layout.device_item_alarm, LAYOUT_DEVICEITEMALARM);
    layoutIndexes.put(R.layout.device_item_app_mes, LAYOUT_DEVICEITEMAPPMES);
    layoutIndexes.put(R.layout.device_item_device_connected, LAYOUT_DEVICEITEMDEVICECONNECTED);
    layoutIndexes.put(R.layout.device_item_diy_bg, LAYOUT_DEVICEITEMDIYBG);
    layoutIndexes.put(R.layout.device_item_feature_device_common, LAYOUT_DEVICEITEMFEATUREDEVICECOMMON);
    layoutIndexes.put(R.layout.device_item_feature_device_dial, LAYOUT_DEVICEITEMFEATUREDEVICEDIAL);
    layoutIndexes.put(R.layout.device_item_feature_device_untying, LAYOUT_DEVICEITEMFEATUREDEVICEUNTYING);
    layoutIndexes.put(R.layout.device_item_scan_result_device, LAYOUT_DEVICEITEMSCANRESULTDEVICE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // An id from another module's layout gives 0 here, skips the tag check and ends in the null
    // return below.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with equals against one fixed string per layout, so a null tag, or any
      // other value such as one ending in "_1", throws for a layout this mapper knows.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows the same rule: a tag equal to this layout's LayoutTagMap key builds
        // the binding, and any other tag throws IllegalArgumentException with the received tag in
        // the message.
        case  LAYOUT_ACTIVITYDEVICEWEATHER: {
          if ("layout/activity_device_weather_0".equals(tag)) {
            return new DeviceWeatherBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for activity_device_weather is invalid. Received: " + tag);
        }
        // Layout and binding names differ here: activity_ute_zen builds DoNotDisturbBindingImpl,
        // while device_activity_no_disturb at index 6 builds CallInSettingsBinding.
        case  LAYOUT_ACTIVITYUTEZEN: {
          if ("layout/activity_ute_zen_0".equals(tag)) {
            return new DoNotDisturbBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for activity_ute_zen is invalid. Received: " + tag);
        }
        // The list layout builds AppListBinding2, and its item layout, device_item_app_mes at
        // index 18, builds AppItemBinding.
        case  LAYOUT_DEVICEACTIVITYAPPMES: {
          if ("layout/device_activity_app_mes_0".equals(tag)) {
            return new AppListBinding2(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_activity_app_mes is invalid. Received: " + tag);
        }
        // device_activity_bright_screen builds ZenTimeRangeBindingImpl, and
        // device_fragment_bright_screen_select_time at index 11 builds TimeSelectBindingImpl.
        case  LAYOUT_DEVICEACTIVITYBRIGHTSCREEN: {
          if ("layout/device_activity_bright_screen_0".equals(tag)) {
            return new ZenTimeRangeBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_activity_bright_screen is invalid. Received: " + tag);
        }
        // device_activity_call_in builds CallInBinding2; like AppListBinding2 at index 3, the
        // class name ends in 2 rather than Impl.
        case  LAYOUT_DEVICEACTIVITYCALLIN: {
          if ("layout/device_activity_call_in_0".equals(tag)) {
            return new CallInBinding2(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_activity_call_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYNODISTURB: {
          if ("layout/device_activity_no_disturb_0".equals(tag)) {
            return new CallInSettingsBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_activity_no_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYUPDATE: {
          if ("layout/device_activity_update_0".equals(tag)) {
            return new DeviceUpdateBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGFRAGMENTPROGRESS: {
          if ("layout/device_dialog_fragment_progress_0".equals(tag)) {
            return new DeviceProgressDialogBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_dialog_fragment_progress is invalid. Received: " + tag);
        }
        // Three alarm layouts map to three classes: alarm edit to DeviceAlarmEditBinding here,
        // alarm list to DeviceAlarmBindingImpl at index 10, and the row layout at index 17 to
        // AlarmItemBinding.
        case  LAYOUT_DEVICEFRAGMENTALARMEDIT: {
          if ("layout/device_fragment_alarm_edit_0".equals(tag)) {
            return new DeviceAlarmEditBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_alarm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTALARMLIST: {
          if ("layout/device_fragment_alarm_list_0".equals(tag)) {
            return new DeviceAlarmBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTBRIGHTSCREENSELECTTIME: {
          if ("layout/device_fragment_bright_screen_select_time_0".equals(tag)) {
            return new TimeSelectBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_bright_screen_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTDISCONNECT: {
          if ("layout/device_fragment_disconnect_0".equals(tag)) {
            return new DeviceConnectedItemBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTMAIN: {
          if ("layout/device_fragment_main_0".equals(tag)) {
            return new DeviceScanHeaderBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSCAN: {
          if ("layout/device_fragment_scan_0".equals(tag)) {
            return new DeviceScanBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_scan is invalid. Received: " + tag);
        }
        // device_fragment_select_time builds SelectTimeBindingImpl, separate from the bright
        // screen picker at index 11.
        case  LAYOUT_DEVICEFRAGMENTSELECTTIME: {
          if ("layout/device_fragment_select_time_0".equals(tag)) {
            return new SelectTimeBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_fragment_select_time is invalid. Received: " + tag);
        }
        // The layout name is spelled device_frament_no_connect in the resource id, the tag string
        // and the constant alike, so all three must keep that exact spelling to stay matched.
        case  LAYOUT_DEVICEFRAMENTNOCONNECT: {
          if ("layout/device_frament_no_connect_0".equals(tag)) {
            return new NoDeviceBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_frament_no_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMALARM: {
          if ("layout/device_item_alarm_0".equals(tag)) {
            return new AlarmItemBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMAPPMES: {
          if ("layout/device_item_app_mes_0".equals(tag)) {
            return new AppItemBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_app_mes is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMDEVICECONNECTED: {
          if ("layout/device_item_device_connected_0".equals(tag)) {
            return new DeviceConnectedListBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_device_connected is invalid. Received: " + tag);
        }
        // device_item_diy_bg builds RoundImageBindingImpl.
        case  LAYOUT_DEVICEITEMDIYBG: {
          if ("layout/device_item_diy_bg_0".equals(tag)) {
            return new RoundImageBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_diy_bg is invalid. Received: " + tag);
        }
        // The three feature item layouts at indices 21 to 23 build DeviceFunctionItemBinding,
        // DialCenterBindingImpl and UntyingItemBindingImpl in that order.
        case  LAYOUT_DEVICEITEMFEATUREDEVICECOMMON: {
          if ("layout/device_item_feature_device_common_0".equals(tag)) {
            return new DeviceFunctionItemBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_feature_device_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMFEATUREDEVICEDIAL: {
          if ("layout/device_item_feature_device_dial_0".equals(tag)) {
            return new DialCenterBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_feature_device_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMFEATUREDEVICEUNTYING: {
          if ("layout/device_item_feature_device_untying_0".equals(tag)) {
            return new UntyingItemBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_feature_device_untying is invalid. Received: " + tag);
        }
        // Highest index, 24; a further layout would take 25 and also need entries in layoutIndexes
        // and LayoutTagMap.
        case  LAYOUT_DEVICEITEMSCANRESULTDEVICE: {
          if ("layout/device_item_scan_result_device_0".equals(tag)) {
            return new DeviceItemBinding(view, mapper);
          }
          throw new IllegalArgumentException("The tag for device_item_scan_result_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from layoutIndexes.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every known layout still returns null from
      // this overload; only the single-view overload builds bindings for this module.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key must match the tag exactly, e.g. "layout/device_item_alarm_0" yields
    // R.layout.device_item_alarm, while the same text without "layout/" yields 0.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, so an unknown id gives null rather
    // than an exception.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of mappers added below; each is a new instance per call,
    // returned in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.common.DataBinderMapperImpl());
    result.add(new com.transsion.healthlife.devicemanager.DataBinderMapperImpl());
    result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names indexed by id; id 0, "_all", stands for every variable at once, and ids 1 to 18
   * follow the names in alphabetical order.
   */
  public static final class BrIdNames {
    /**
     * Capacity 19 covers ids 0 through 18.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(19);

    static {
      brIdNames.put(0, "_all");
      // Ids are dense from 0, so inserting a name in the middle renumbers every later entry in
      // this table.
      brIdNames.put(1, "alarmItem");
      brIdNames.put(2, "clickListener");
      brIdNames.put(3, "connectedDevice");
      brIdNames.put(4, "deviceClient");
      brIdNames.put(5, "dialEntity");
      brIdNames.put(6, "functionEntity");
      brIdNames.put(7, "headerEntity");
      brIdNames.put(8, "mAlarmViewModel");
      brIdNames.put(9, "mAppListViewModel");
      brIdNames.put(10, "mBrightScreenViewModel");
      brIdNames.put(11, "mCallInViewModel");
      brIdNames.put(12, "mNotifyAppUIBean");
      brIdNames.put(13, "mShareViewModel");
      brIdNames.put(14, "mUpdateViewModel");
      brIdNames.put(15, "mWeatherViewModel");
      brIdNames.put(16, "mZenViewModel");
      brIdNames.put(17, "untyingEntity");
      brIdNames.put(18, "viewModel");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder, and each value is the same layout id
   * used as a key in layoutIndexes, so tag, layout id and index form one chain across the two
   * tables and the switch.
   */
  public static final class LayoutTagMap {
    /**
     * 24 entries, one per layout, matching layoutIndexes.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(24);

    static {
      // Every tag ends in "_0"; changing a tag here without changing the string in its switch case
      // makes getLayoutId accept a tag that getDataBinder then rejects.
      layoutTags.put("layout/activity_device_weather_0", R.layout.activity_device_weather);
      layoutTags.put("layout/activity_ute_zen_0", R.layout.activity_ute_zen);
      layoutTags.put("layout/device_activity_app_mes_0", R.layout.device_activity_app_mes);
      layoutTags.put("layout/device_activity_bright_screen_0", R.layout.device_activity_bright_screen);
      layoutTags.put("layout/device_activity_call_in_0", R.layout.device_activity_call_in);
      layoutTags.put("layout/device_activity_no_disturb_0", R.layout.device_activity_no_disturb);
      layoutTags.put("layout/device_activity_update_0", R.layout.device_activity_update);
      layoutTags.put("layout/device_dialog_fragment_progress_0", R.layout.device_dialog_fragment_progress);
      layoutTags.put("layout/device_fragment_alarm_edit_0", R.layout.device_fragment_alarm_edit);
      layoutTags.put("layout/device_fragment_alarm_list_0", R.layout.device_fragment_alarm_list);
      layoutTags.put("layout/device_fragment_bright_screen_select_time_0", R.layout.device_fragment_bright_screen_select_time);
      layoutTags.put("layout/device_fragment_disconnect_0", R.layout.device_fragment_disconnect);
      layoutTags.put("layout/device_fragment_main_0", R.layout.device_fragment_main);
      layoutTags.put("layout/device_fragment_scan_0", R.layout.device_fragment_scan);
      layoutTags.put("layout/device_fragment_select_time_0", R.layout.device_fragment_select_time);
      layoutTags.put("layout/device_frament_no_connect_0", R.layout.device_frament_no_connect);
      layoutTags.put("layout/device_item_alarm_0", R.layout.device_item_alarm);
      layoutTags.put("layout/device_item_app_mes_0", R.layout.device_item_app_mes);
      layoutTags.put("layout/device_item_device_connected_0", R.layout.device_item_device_connected);
      layoutTags.put("layout/device_item_diy_bg_0", R.layout.device_item_diy_bg);
      layoutTags.put("layout/device_item_feature_device_common_0", R.layout.device_item_feature_device_common);
      layoutTags.put("layout/device_item_feature_device_dial_0", R.layout.device_item_feature_device_dial);
      layoutTags.put("layout/device_item_feature_device_untying_0", R.layout.device_item_feature_device_untying);
      layoutTags.put("layout/device_item_scan_result_device_0", R.layout.device_item_scan_result_device);
    }
  }
}
