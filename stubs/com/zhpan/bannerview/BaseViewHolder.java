// Stand-in for the banner library's com.zhpan.bannerview.BaseViewHolder (not on Maven Central): one page's
// view and a look-up of its child views.
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> {
  public final View itemView;

  public BaseViewHolder(View itemView) {
    this.itemView = itemView;
  }

  public <V extends View> V findViewById(int id) {
    return itemView.findViewById(id);
  }
}
