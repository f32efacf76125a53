/*
 * Data binding mapper for this module that creates no bindings itself, since both getDataBinder
 * overloads return null. Layout tags map to ids through LayoutIdMap and binding ids map to names
 * through BrIdNameMap. collectDependencies lists the mappers of six other libraries that the data
 * binding framework also consults.
 */
package com.transsion.devices.watchcrp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layouts whose root view must carry a tag; it is built empty, so get returns 0 for every id
     * and the tag check does not throw.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null or empty view arrays return null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0; with the map built empty here, every tag does.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids absent from brIdNames, so only 0 and 1 yield names.
        return BrIdNameMap.brIdNames.get(id);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call; its capacity of 6 matches the mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.transsion.baselib.DataBinderMapperImpl());
        result.add(new com.transsion.common.DataBinderMapperImpl());
        result.add(new com.transsion.healthlife.rtk.DataBinderMapperImpl());
        result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
        return result;
    }

    public static final class BrIdNameMap {
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(2);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "mShareViewModel");
        }
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }
    }
}
