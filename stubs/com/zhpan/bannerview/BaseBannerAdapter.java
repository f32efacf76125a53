// Stand-in for the banner library's com.zhpan.bannerview.BaseBannerAdapter (not on Maven Central): the
// page layout and the binding of one item, which the stand-in BannerViewPager calls for each page.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
  public abstract int getLayoutId(int viewType);

  protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
