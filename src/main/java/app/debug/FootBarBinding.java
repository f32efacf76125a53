package app.debug;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.transsion.widgetslib.widget.FootOperationBar;

/**
 * View-binding holder whose root is the foot operation bar itself.
 */
public final class FootBarBinding implements ViewBinding {

    @NonNull
    public final FootOperationBar footBar;

    public FootBarBinding(@NonNull FootOperationBar footBar) {
        this.footBar = footBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return footBar;
    }
}
