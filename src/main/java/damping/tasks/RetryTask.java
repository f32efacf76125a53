/*
 * Runnable that calls target.a, passing target's own field a as the argument.
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.a_2;

public final class RetryTask implements Runnable {
    public final a_2 target;

    public RetryTask(a_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.a(this.target.a);
    }
}
