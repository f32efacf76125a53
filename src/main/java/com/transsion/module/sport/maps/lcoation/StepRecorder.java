/*
 * Turns a stream of cumulative step counts into step and distance deltas for a callback, and can
 * append each count to a text log. The listener compares each new total with lastStep and reports
 * the difference once a baseline exists. It then stores the total and, if stepWriter is set,
 * writes a start-time header once and then one "time,step" line per update. getCurrentStep reads
 * StepUtil directly and touches none of this state.
 */
package com.transsion.module.sport.maps.lcoation;

import android.text.format.DateFormat;

import app.valmebex.DebugLogger;
import nullness.MaybeNull;
import nullness.NeverNull;

import com.transsion.common.step.StepChangeListener;
import com.transsion.common.step.StepUtil;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.utils.StringFormatKt;

import kotlin.Unit;

import java.io.BufferedWriter;
import java.util.Arrays;

import logging.LogFormatter;

import kotlin.jvm.functions.Function2;

import steplog.StepLogWriter;

public final class StepRecorder {

    /**
     * While null, updates still reach the callback but nothing is written.
     */
    @MaybeNull
    public StepLogWriter stepWriter;

    @NeverNull
    public final Function2<Integer, Float, Unit> onStepCallback;
    /**
     * Last cumulative count seen; 0 means there is no baseline yet, so the first update only
     * records it.
     */
    public int lastStep = 0;

    @NeverNull
    public final StepChangeListener stepListener = new StepChangeListener() {
        @Override
        public void onStepChanged(int step, int extra) {
            StepLogWriter logWriter;
            // Distance of the new steps, estimated with a fixed stride factor
            float stepDistance = (step - StepRecorder.this.lastStep) * 0.75f;
            if (stepDistance > 0.0f) {
                StepRecorder stepRecorder = StepRecorder.this;
                // Example: with lastStep 0 and step 120 nothing is reported; a following 130
                // reports 10 steps and 7.5. A falling count gives a negative distance and no call,
                // but still becomes the new baseline.
                if (stepRecorder.lastStep > 0) {
                    stepRecorder.onStepCallback.invoke(Integer.valueOf(step - stepRecorder.lastStep), Float.valueOf(stepDistance));
                }
            }
            String message = "step record change " + step + "  " + StepRecorder.this.lastStep + "}";
            LogUtil.INSTANCE.logInfo(message);
            StepRecorder.this.lastStep = step;
            StepLogWriter currentWriter = StepRecorder.this.stepWriter;
            if (currentWriter == null || (logWriter = currentWriter) == null) {
                return;
            }
            try {
                BufferedWriter bufferedWriter = logWriter.writer;
                if (bufferedWriter != null) {
                    // The first record is preceded by a line with the start time
                    if (!logWriter.headerWritten) {
                        bufferedWriter.write(StringFormatKt.format2("%s\n", Arrays.copyOf(new Object[]{DateFormat.format("HH:mm:ss", System.currentTimeMillis())}, 1)));
                        logWriter.headerWritten = true;
                    }
                    bufferedWriter.write(StringFormatKt.format2("%s,%d", Arrays.copyOf(new Object[]{DateFormat.format("HH:mm:ss", System.currentTimeMillis()), Integer.valueOf(step)}, 2)));
                    bufferedWriter.newLine();
                }
            } catch (Exception e) {
                // A failed write is only logged, so lastStep stays updated and the listener
                // returns normally.
                DebugLogger.logDebug("write error ", e.getMessage(), LogUtil.INSTANCE);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public StepRecorder(@NeverNull Function2<? super Integer, ? super Float, Unit> twoArgFunction) {
        this.onStepCallback = (Function2<Integer, Float, Unit>) twoArgFunction;
    }

    /**
     * Returns the first value of StepUtil's step pair once it has been initialised, else 0; the
     * same value is logged first.
     */
    public static int getCurrentStep() {
        LogUtil logUtil = LogUtil.INSTANCE;
        LogFormatter.log("getCurrentStep ", !StepUtil.INSTANCE.getHasInit() ? 0 : ((Number) StepUtil.INSTANCE.getMStepObj().getSteps().getFirst()).intValue(), logUtil);
        if (StepUtil.INSTANCE.getHasInit()) {
            return ((Number) StepUtil.INSTANCE.getMStepObj().getSteps().getFirst()).intValue();
        }
        return 0;
    }
}
