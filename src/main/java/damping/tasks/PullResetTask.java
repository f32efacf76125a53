/*
 * Runnable that sets target's c pull percent to 1.0 and then calls c.h(), in that order.
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.a_2;

public final class PullResetTask implements Runnable {
    public final a_2 target;

    public PullResetTask(a_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.c.setPullPercent(1.0f);
        this.target.c.h();
    }
}
