/*
 * Holds the root row of a dialog's button bar and its two buttons, all passed in already built;
 * getRoot returns the same LinearLayout given as root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import annotation.NonNull;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  public DialogButtonsBinding(@NonNull LinearLayout root, @NonNull Button negativeButton,
      @NonNull Button positiveButton) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
