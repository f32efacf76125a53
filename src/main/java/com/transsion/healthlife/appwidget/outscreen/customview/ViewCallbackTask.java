/*
 * The payload's class must match the type code: a mismatch fails with ClassCastException only when
 * run executes, not when the task is built.
 */
package com.transsion.healthlife.appwidget.outscreen.customview;

import com.evmero.protocol.model.DayState;

import app.bluetooth.device.RRIntervalHandler;

/**
 * Runnable that dispatches on {@code type}: 0 handles an {@link OutScreenSingleCircleView},
 * any other value reports an RR interval read result.
 */
public final class ViewCallbackTask implements Runnable {
    public final int type;
    public final Object payload;
    public ViewCallbackTask(Object payload,int type) {
        this.type=type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly; every other value, including negatives, falls through to
        // the RR interval branch.
        switch (type){
            case 0:
                cancelAnimatorSet((OutScreenSingleCircleView) payload);
                break;
            default:
                readRRIntervalComplete((RRIntervalHandler) payload);
        }
    }
    private void cancelAnimatorSet(OutScreenSingleCircleView outScreenSingleCircleView) {
        OutScreenSingleCircleView.cancelAnimatorSet(outScreenSingleCircleView);
    }

    private void readRRIntervalComplete(RRIntervalHandler rrIntervalHandler) {
            // Looks up that day's entry in dataByDay by fristStamp and passes it, together with
            // the DayState computed from the same stamp, to the handler's progress listener.
            rrIntervalHandler.progressListener.onReadRRIntervalComplete(
                    DayState.getDayState(rrIntervalHandler.fristStamp),rrIntervalHandler.dataByDay.get(rrIntervalHandler.fristStamp));
    }

}
