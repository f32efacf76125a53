/*
 * Pairs a fixed id with a mutable timestamp; the timestamp is -1 whenever none is given.
 */
package device.model;

public final class IdTimestamp
{
    public final int id;

    public long timestamp;

    public IdTimestamp(int param)
    {
        this.timestamp = -1L;
        this.id = param;
    }

    public IdTimestamp(int paramInt, long timestamp)
    {

        this.timestamp = -1L;
        this.id = paramInt;
        this.timestamp = timestamp;
    }
}
