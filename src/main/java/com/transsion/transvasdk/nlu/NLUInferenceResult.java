package com.transsion.transvasdk.nlu;

/**
 * What the on-device NLU engine predicts for a sentence: intents, entities and the intents'
 * confidences, best first.
 */
public class NLUInferenceResult {
    public String[] mIntent = new String[0];
    public String[] mEntities = new String[0];
    public float[] mIntent_confidences = new float[0];
}
