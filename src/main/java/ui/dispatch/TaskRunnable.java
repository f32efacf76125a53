/*
 * Wraps a target object and an int argument so that a call can be posted as a Runnable. run picks
 * the call by kind and casts target to match it.
 */
package ui.dispatch;

import com.jieli.jl_rcsp.watch.rcsp.RcspWatch;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The int argument comes first in the constructor and is stored as arg.
     */
    public TaskRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = value;
    }

    // Kind 0 runs the RcspWatch task, any other kind the image picker one.
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int i = this.arg;
        Object target = this.target;
        // If the target does not match its kind, the cast throws ClassCastException when the task
        // runs.
        switch (kind) {
            case 0:
                RcspWatch.j((RcspWatch) target, i);
                return;
            default:
                ImagePickerDelegate.a((ImagePickerDelegate) target, i);
                return;
        }
    }
}
