package ui.loadmore;

/**
 * Runnable bound to one controller; running it throws if the controller is null.
 */
public final class LoadMoreRunnable implements Runnable {
    public final LoadMoreController target;

    public LoadMoreRunnable(LoadMoreController target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Only checks that the controller is present
        target.getClass();
    }
}
