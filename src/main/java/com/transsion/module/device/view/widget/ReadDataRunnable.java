/*
 * Defers one of two calls chosen by kind: 0 loads a local image into a ProgressImageView, and any
 * other kind reports a finished DataReadTask to that task's listener.
 */
package com.transsion.module.device.view.widget;

import app.bluetooth.device.DataReadTask;

public final class ReadDataRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * arg comes first in the parameter list, unlike the order of the fields.
     */
    public ReadDataRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProgressImageView.runLoadImageFromLocal((ProgressImageView) target, arg);
                return;
            }
            default: {
                DataReadTask task = (DataReadTask) target;
                // An arg of 6 reports the task's diagnosisData, and every other value reports
                // readData.
                if (arg == 6) {
                    task.listener.readDiagnosisDataFinish(task.diagnosisData);
                } else {
                    task.listener.readDataFinish(task.readData);
                }
                return;
            }
        }
    }
}
