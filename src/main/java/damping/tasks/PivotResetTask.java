/*
 * Runnable that moves the pivot of target's d view to its horizontal centre and top edge; for
 * example, width 200 gives pivot (100, 0).
 */
package damping.tasks;

import com.transsion.widgetslib.view.damping.a_2;

public final class PivotResetTask implements Runnable {
    public final a_2 target;

    public PivotResetTask(a_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.d.setPivotX(((float) this.target.d.getWidth()) / 2.0f);
        this.target.d.setPivotY(0.0f);
    }
}
