/*
 * Abstract data binding for the activity_run_app_bg screen, exposing its two ItemView rows and the
 * toolbar; ProcessManagementBindingImpl supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;

public abstract class ProcessManagementBinding extends androidx.databinding.a0_2 {
  public static final int layoutIndex;

  @NonNull
  public final ItemView aliveItem;

  @NonNull
  public final ItemView processItem;

  @NonNull
  public final Toolbar toolbar;

  static {
    layoutIndex = 0;
  }

  public ProcessManagementBinding(Object _bindingComponent, View _root, ItemView processItem,
      ItemView aliveItem, Toolbar toolbar) {
    // The 0 passed up matches the number of LiveData slots the Impl registers, which is none, so
    // no observed field can mark this binding dirty.
    super(0, _root, _bindingComponent);
    this.processItem = processItem;
    this.aliveItem = aliveItem;
    this.toolbar = toolbar;
  }

  /** Inflates activity_run_app_bg, the layout this binding belongs to. */
  @NonNull
  public static ProcessManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.transsion.common.R.layout.activity_run_app_bg, null, false);
  }
}
