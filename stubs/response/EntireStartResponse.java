package response;

/**
 * Stand-in for the watch push SDK's reply to the entire start: the watch's version and its block
 * and data sizes.
 */
public class EntireStartResponse extends DeviceResponse {
    public int version;
    public int blockLength;
    public int blockLeft;
    public int maxDataLen;
}
