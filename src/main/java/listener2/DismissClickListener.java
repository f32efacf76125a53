/*
 * Click listener that dismisses the PickerDialog it was given, whichever view was clicked.
 */
package listener2;

import android.view.View;

import com.transsion.widgetslib.dialog.PickerDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final PickerDialog dialog;

    public DismissClickListener(PickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
