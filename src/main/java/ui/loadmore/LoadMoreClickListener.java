/*
 * Restarts loading when the load-more view is clicked, but only while the controller status is
 * Fail or Complete.
 */
package ui.loadmore;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreController target;

    public LoadMoreClickListener(LoadMoreController target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        LoadMoreController controller = target;

        LoadMoreStatus status = controller.status;
        // Clicks in any other status do nothing, so a load already running is not started a second
        // time.
        if (status == LoadMoreStatus.Fail || status == LoadMoreStatus.Complete)
            controller.loadMore();
    }
}
