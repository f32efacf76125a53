/*
 * Runnable that holds a target and an action code and, when run, makes one of two calls chosen by
 * that code.
 */
package com.tencent.qgame.animplayer;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int action;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Code 0 needs an AnimView target and any other code needs an io.grpc.okhttp.t. A target
        // of the wrong type makes the cast throw ClassCastException.
        switch(this.action) {
            case 0: {
                AnimView.d(((AnimView)this.target));
                return;
            }
            default: {
                ((io.grpc.okhttp.t)this.target).m(null);
            }
        }
    }
}
