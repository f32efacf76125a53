package model;

/**
 * The watch's menstrual settings as the Wiz providers keep them: the last period's start (ms),
 * the period's length and the cycle's length, in days.
 */
public final class MenstrualElements {
    public long lastMenstrualDateMillis;
    public int menstrualLength;
    public int menstrualCycle;

    @Override
    public String toString() {
        return "MenstrualElements(lastMenstrualDateMillis=" + lastMenstrualDateMillis + ", menstrualLength="
                + menstrualLength + ", menstrualCycle=" + menstrualCycle + ")";
    }
}
