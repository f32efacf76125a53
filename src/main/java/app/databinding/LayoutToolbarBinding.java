/*
 * Inflates the toolbar layout and keeps typed references to its root, its toolbar, and its left
 * and right containers. The static inflate is the usual way in: it passes the four required views
 * to the constructor and then fills llWebview, contentView and errorView by id. If a caller uses
 * the constructor directly, those three fields stay null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import annotation.NonNull;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final Toolbar toolbar;

  /** The web page's container under the toolbar (WebviewActivity adds its WebView here). */
  public LinearLayout llWebview;

  /** The page's content, hidden when a load fails, and the error view shown in its place. */
  public View contentView;

  public View errorView;

  public LayoutToolbarBinding(@NonNull LinearLayout root, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the returned root is detached and the
    // caller must add it to its own hierarchy.
    LinearLayout root = (LinearLayout) inflater.inflate(com.transsion.common.R.layout.layout_toolbar, null, false);
    LayoutToolbarBinding binding = new LayoutToolbarBinding(root, root.findViewById(com.transsion.common.R.id.left_container),
        root.findViewById(com.transsion.common.R.id.right_container), root.findViewById(com.transsion.common.R.id.toolbar));
    // findViewById returns null when an id is absent from this layout, so these three fields can
    // be null even after inflate succeeds.
    binding.llWebview = root.findViewById(com.transsion.common.R.id.ll_webview);
    binding.contentView = root.findViewById(com.transsion.common.R.id.content_view);
    binding.errorView = root.findViewById(com.transsion.common.R.id.error_view);
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
