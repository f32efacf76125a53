/*
 * Data-binding mapper for the app module. It lists the mappers of the modules and libraries it
 * depends on, creates the binding for its one layout from a tagged root view, and converts layout
 * tags and binding ids to and from names. Lookups use three static tables. layoutIdMap maps the
 * layout resource to a local index. LayoutIdMap.layoutNameToId maps the tag to the resource; each
 * of these two holds one entry. BrIdNameMap holds the forty binding variable names.
 */
package com.transsion.healthlife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.MapperMessage;

import app.debug.DebugActivityBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a small local index; an unknown id reads as 0, which both
     * getDataBinder methods treat as not handled.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Nine dependency mappers are returned so the data-binding framework can consult them for
        // layouts this mapper does not own.
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.transsion.baselib.DataBinderMapperImpl());
        result.add(new com.transsion.common.DataBinderMapperImpl());
        result.add(new com.transsion.module.device.DataBinderMapperImpl());
        result.add(new com.transsion.module.health.DataBinderMapperImpl());
        result.add(new com.transsion.module.mine.DataBinderMapperImpl());
        result.add(new com.transsion.module.sport.DataBinderMapperImpl());
        result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // For example, R.layout.activity_debug maps to 1; any other id gives 0 and the method
        // returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view must carry the layout tag; a missing tag throws.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the tag layout/activity_debug_0 is accepted; any other tag throws, and
                    // the message includes the tag received.
                    if ("layout/activity_debug_0".equals(tag)) {
                        return new DebugActivityBinding2(view, mapperComponent);
                    }
                    throw new IllegalArgumentException(MapperMessage.join("The tag for activity_debug is invalid. Received: ", tag));
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // Returns null for null or empty views, for an unknown layout, or when the first view is
        // tagged. It throws only when a known layout's first view has no tag.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, and so does any tag missing from the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for ids outside 0 to 39.
        return BrIdNameMap.brIdToName.get(localId);
    }

    static {
        // The static block fills layoutIdMap when the class loads, before any lookup.
        layoutIdMap.put(R.layout.activity_debug, 1);
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(1);
        static {
            // The key is the same tag string that getDataBinder checks, so getLayoutId and
            // getDataBinder agree on it.
            layoutNameToId.put("layout/activity_debug_0", R.layout.activity_debug);
        }
    }

    public static final class BrIdNameMap {
        /**
         * Index 0 holds _all, and 1 to 39 hold the binding variable names in sorted order.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(40);
        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "alarmItem");
            brIdToName.put(2, "animationViewModel");
            brIdToName.put(3, "clickListener");
            brIdToName.put(4, "connectedDevice");
            brIdToName.put(5, "deviceClient");
            brIdToName.put(6, "dialEntity");
            brIdToName.put(7, "entity");
            brIdToName.put(8, "functionEntity");
            brIdToName.put(9, "headerEntity");
            brIdToName.put(10, "healthViewModel");
            brIdToName.put(11, "mAboutViewModel");
            brIdToName.put(12, "mAlarmViewModel");
            brIdToName.put(13, "mAppListViewModel");
            brIdToName.put(14, "mBrightScreenViewModel");
            brIdToName.put(15, "mCallInViewModel");
            brIdToName.put(16, "mChartViewModel");
            brIdToName.put(17, "mDebugViewModel");
            brIdToName.put(18, "mDeviceSuggestEntity");
            brIdToName.put(19, "mGoalViewModel");
            brIdToName.put(20, "mGuideMesViewModel");
            brIdToName.put(21, "mHealthViewModel");
            brIdToName.put(22, "mMapViewModel");
            brIdToName.put(23, "mMesViewModel");
            brIdToName.put(24, "mMineViewModel");
            brIdToName.put(25, "mNotifyAppUIBean");
            brIdToName.put(26, "mRecordEntity");
            brIdToName.put(27, "mRecordviewModel");
            brIdToName.put(28, "mSettingsViewModel");
            brIdToName.put(29, "mShareViewModel");
            brIdToName.put(30, "mSportRunViewModel");
            brIdToName.put(31, "mSportShareViewModel");
            brIdToName.put(32, "mUpdateViewModel");
            brIdToName.put(33, "mWatchViewModel");
            brIdToName.put(34, "mWeatherViewModel");
            brIdToName.put(35, "mZenViewModel");
            brIdToName.put(36, "sportViewModel");
            brIdToName.put(37, "titleData");
            brIdToName.put(38, "untyingEntity");
            brIdToName.put(39, "viewModel");
        }
    }
}
