/*
 * Data binding mapper for this module, which maps no layouts of its own: its binding id table and
 * layout name table are empty, so both getDataBinder overloads return null and getLayoutId returns
 * 0. Real bindings come from the six dependency mappers returned by collectDependencies, which the
 * data binding framework consults in turn. Only two binding property names, at indexes 0 and 1,
 * are registered.
 */
package com.transsion.healthlife.devicemanager;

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
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.common.DataBinderMapperImpl());
    result.add(new com.transsion.devices.watchcrp.DataBinderMapperImpl());
    result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // With bindingIds empty, get returns 0 for any id, so the tag check below is skipped and null
    // is returned.
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // Null or empty views yield null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int mappableId) {
    // Returns null for any id other than 0 or 1.
    return BrNames.names.get(mappableId);
  }

  @Override
  public final int getLayoutId(String mappable) {
    if(mappable == null) {
      return 0;
    }
    Integer tmp = LayoutIds.ids.get(mappable);
    return tmp == null ? 0 : tmp;
  }

  public static final SparseIntArray bindingIds = new SparseIntArray(0);

  public static final class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  public static final class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(2);
    static {
      names.put(0, "_all");
      names.put(1, "mShareViewModel");
    }
  }
}
