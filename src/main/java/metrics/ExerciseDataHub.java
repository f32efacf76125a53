package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class ExerciseDataHub {
    private static ExerciseDataHub instance;

    public static synchronized ExerciseDataHub getInstance() {
        if (instance == null) {
            instance = new ExerciseDataHub();
        }
        return instance;
    }

    public static void handleAb(byte[] data) {
        LogUtils.infoWithTag("handleAb: " + data.length, "ExerciseDataHub");
    }

    public void handle49(byte[] data) {
        LogUtils.infoWithTag("handle49: " + data.length, "ExerciseDataHub");
    }

    public void handle51(String packet, byte[] data) {
        LogUtils.infoWithTag("handle51: " + data.length, "ExerciseDataHub");
    }
}
