package listener2;

import android.view.View;

import com.transsion.widgetslib.dialog.PromptDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final PromptDialog dialog;

    public DismissClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
