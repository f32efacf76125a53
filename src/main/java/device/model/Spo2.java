/*
 * Holds one spo2 reading with its time; toString always prints index as a fixed 0.
 */
package device.model;

public final class Spo2
{
    public int spo2;
    public long time;

    public Spo2() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Spo2{index=0, spo2=").append(spo2).append(", time=").append(time).append('}').toString();
    }
}
