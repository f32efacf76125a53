/*
 * Supplies the data-binding mapper for a module that registers no layouts of its own. Both lookup
 * tables are empty, so for any layout id getDataBinder returns null and getLayoutId returns 0. The
 * framework then relies on the mappers returned by collectDependencies, which here is the base
 * adapters mapper, to resolve bindings. Only binding id 0 has a name.
 */
package com.transsion.baselib;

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
     * Empty table with capacity 0. SparseIntArray.get returns 0 for a missing key, so the "> 0"
     * tag checks below never fire while it stays empty.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check applies only to layouts listed in the lookup. For any other id this
        // returns null, so the layout is not bound by this mapper.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the check entirely. Otherwise only the first view's tag is
        // examined.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // Both a null tag and a tag absent from the map give 0, and the map is empty, so every tag
        // currently yields 0.
        if (tag == null || (num = InnerLayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, which here means every id
        // except 0.
        return InnerBrLookup.brIdStrings.get(localId);
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> brIdStrings;

        static {
            SparseArray<String> _sparseArray;
            _sparseArray = new SparseArray<>(1);
            brIdStrings = _sparseArray;
            // Id 0 is the only entry and maps to "_all".
            _sparseArray.put(0, "_all");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
