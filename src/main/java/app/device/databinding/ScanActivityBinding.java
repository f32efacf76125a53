/*
 * View binding for a barcode scanning screen that holds the root ConstraintLayout, the
 * DecoratedBarcodeView and the toolbar, and returns the root from getRoot.
 */
package app.device.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import annotation.NonNull;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes the toolbar before the barcode view, the reverse of the field order, so
   * callers must follow the parameter list.
   */
  public ScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
