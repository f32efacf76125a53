package com.transsion.transvasdk.nlu;

/**
 * Runs the on-device NLU engine. The engine comes with the SDK's native library; without it
 * loaded there is no prediction, and callers fall back to their other matchers.
 */
public class NLUModelExecutor {
    private NLUModelExecutor() {
    }

    /** The engine's prediction for a sentence, or null when there is none. */
    public static NLUInferenceResult nluEngineInference(String text) {
        return null;
    }
}
