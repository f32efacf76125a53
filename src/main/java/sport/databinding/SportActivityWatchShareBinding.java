package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The binding type of the layout sport_activity_watch_share (SportShareBinding2 binds it): the
 * watch share screen's included title bar.
 */
public abstract class SportActivityWatchShareBinding extends androidx.databinding.a0_2 {

    public final SportTitleBarBinding titleBar;

    protected SportActivityWatchShareBinding(Object bindingComponent, View root, SportTitleBarBinding titleBar) {
        super(1, root, bindingComponent);
        this.titleBar = titleBar;
    }

    public static SportActivityWatchShareBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_activity_watch_share, null, false, null);
    }
}
