package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import annotation.NonNull;

/**
 * Plain view binding with direct view references and no observation or rebinding. getRoot returns
 * the outer LinearLayout.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final Toolbar toolbar;

  public LayoutToolbarBinding(@NonNull LinearLayout root, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
