/*
 * Maps data binding layout tags and binding ids for this module and lists the mappers of the
 * modules it depends on, which the binding runtime also consults. Layout lookups go through the
 * empty LAYOUT_ID_LOOKUP and LayoutIds tables, so the binder methods return null and getLayoutId
 * returns 0, while BrIds supplies the names of binding ids 0 and 1.
 */
package com.transsion.healthlife.rtk;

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
   * Created empty; SparseIntArray.get returns 0 for an absent key, and a result of 0 skips the tag
   * check below.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent mapper, final View view,
                                  final int layoutId) {
    // With the lookup as created, any layoutId yields 0, so no tag is read and the method returns
    // null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent mapper, final View[] views,
                                  final int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to null, which is turned into 0 here before unboxing.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    final int returnVal = tmpVal == null ? 0 : tmpVal;
    return returnVal;
  }

  @Override
  public final String convertBrIdToString(final int localId) {
    // Id 0 gives "_all", id 1 gives "mShareViewModel", and any other id gives null.
    String localVal = BrIds.brIds.get(localId);
    return localVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.common.DataBinderMapperImpl());
    result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
    return result;
  }

  public static final class BrIds {
    public static final SparseArray<String> brIds;

    static {
      brIds = new SparseArray<String>(2);
      brIds.put(0, "_all");
      brIds.put(1, "mShareViewModel");
    }
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
