package mvp;

import android.content.Context;

/**
 * A screen seen by its presenter; the presenter reaches the screen's context through it.
 */
public interface BaseView {
    Context getHostContext();
}
