/*
 * Maps this module's data-binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local index, 1 or 2, or 0 when the
 * layout is unknown. getDataBinder then picks the binding class by the view's tag string, so one
 * layout can give different bindings per resource folder. InnerLayoutIdLookup does the reverse
 * lookup from tag to layout id, and InnerBrLookup names binding variable ids. collectDependencies
 * lists the library mappers that sit alongside this one.
 */
package com.transsion.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.MapperMessage;

import app.databinding.ProcessManagementBindingImpl;
import app.databinding.ShareDataBindingImpl;
import app.databinding.ShareQrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id; SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * takes 0 to mean the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(2);
            sKeys = sparseArray;
            // Id 0 is the "_all" entry, and id 1 names the one binding variable, mShareViewModel.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "mShareViewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            sKeys = hashMap;
            // Keys have the form "<resource folder>/<layout name>_0", matching the view tags; both
            // folders of common_layout_share map to the same id.
            hashMap.put("layout/activity_run_app_bg_0", Integer.valueOf(R.layout.activity_run_app_bg));
            int commonLayoutShare = R.layout.common_layout_share;
            hashMap.put("layout/common_layout_share_0", Integer.valueOf(commonLayoutShare));
            hashMap.put("layout-sw600dp/common_layout_share_0", Integer.valueOf(commonLayoutShare));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_app_bg, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_share, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.transsion.baselib.DataBinderMapperImpl());
        arrayList.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout from another module this is 0, and null is returned at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    if ("layout/activity_run_app_bg_0".equals(tag)) {
                        return new ProcessManagementBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(MapperMessage.join("The tag for activity_run_app_bg is invalid. Received: ", tag));
                }
                // Example: common_layout_share inflated from layout-sw600dp has the tag
                // "layout-sw600dp/common_layout_share_0" and gets ShareQrBindingImpl, while the
                // default folder's tag gets ShareDataBindingImpl.
                if (localizedLayoutId == 2) {
                    if ("layout/common_layout_share_0".equals(tag)) {
                        return new ShareDataBindingImpl(view, component);
                    }
                    if ("layout-sw600dp/common_layout_share_0".equals(tag)) {
                        return new ShareQrBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(MapperMessage.join("The tag for common_layout_share is invalid. Received: ", tag));
                }
                // Reached only for an index other than 1 or 2.
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag gives 0, the same not-found value used by the id lookup.
        if (tag != null && (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) != null) {
            return layoutId.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload only checks that a known layout's first root view has a tag; it never
        // builds a binding.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
