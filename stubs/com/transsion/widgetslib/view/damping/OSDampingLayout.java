// Stand-in for com.transsion.widgetslib.view.damping.OSDampingLayout of the phone maker's OS widget
// library (not available here): the pull-to-refresh container of the health tab. It lays out its
// children as a FrameLayout; a downward drag past a threshold, from a top that can't scroll up,
// starts a refresh and tells the listener; its refresh helper keeps the pull state that the tab reads
// and moves the children back. It draws no header and no spring animation.
package com.transsion.widgetslib.view.damping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OSDampingLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RefreshHelper refreshHelper;
    private OnRefreshListener refreshListener;
    private float downY;
    private final int touchSlop;

    public OSDampingLayout(Context context) {
        this(context, null);
    }

    public OSDampingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHelper = new RefreshHelper(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshHelper getRefreshHelper() {
        return refreshHelper;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Moves the content to a pull offset that another part reports. */
    public void updateProgress(float progress) {
        refreshHelper.moveTo(progress);
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        boolean pull = ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshHelper.isRefreshing()
                && ev.getY() - downY > touchSlop && !canChildScrollUp();
        if (pull) {
            // the move taken from a scrolling child counts: only the moves after it reach onTouchEvent
            refreshHelper.moveTo((ev.getY() - downY) / 2f);
        }
        return pull;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshHelper.isRefreshing()) {
                    refreshHelper.moveTo(Math.max(0f, ev.getY() - downY) / 2f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshHelper.isRefreshing()) {
                    return true;
                }
                if (refreshHelper.getOffset() >= refreshHelper.threshold()) {
                    refreshHelper.startRefresh();
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    refreshHelper.moveTo(refreshHelper.getInitialPosition());
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The pull state: the content's offset, whether a refresh runs or is finishing, its spinner and text. */
    public static class RefreshHelper {
        private final OSDampingLayout layout;
        private final LoadingView loadingView;
        private final TextView tipsText;
        private float offset;
        private boolean refreshing;
        private boolean finishing;

        RefreshHelper(OSDampingLayout layout) {
            this.layout = layout;
            this.loadingView = new LoadingView(layout.getContext());
            this.tipsText = new TextView(layout.getContext());
        }

        float threshold() {
            return 64 * layout.getResources().getDisplayMetrics().density;
        }

        void startRefresh() {
            refreshing = true;
            finishing = false;
            moveTo(threshold());
            loadingView.start();
        }

        public float getOffset() {
            return offset;
        }

        public float getInitialPosition() {
            return 0f;
        }

        public boolean isRefreshing() {
            return refreshing;
        }

        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }

        public boolean isFinishing() {
            return finishing;
        }

        /** Once finishing, the content moves back a moment later. */
        public void setFinishing(boolean finishing) {
            this.finishing = finishing;
            if (finishing) {
                layout.postDelayed(() -> moveTo(getInitialPosition()), 300);
            }
        }

        public LoadingView getLoadingView() {
            return loadingView;
        }

        public TextView getTipsText() {
            return tipsText;
        }

        /** Moves the children to the given offset; back at the start, the refresh is over. */
        public void moveTo(float position) {
            offset = position;
            for (int i = 0; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setTranslationY(position);
            }
            if (position == getInitialPosition()) {
                refreshing = false;
                finishing = false;
                loadingView.stop();
            }
        }
    }

    /** The spinner of the refresh header: running or not. */
    public static class LoadingView extends View {
        private boolean running;

        public LoadingView(Context context) {
            super(context);
        }

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
