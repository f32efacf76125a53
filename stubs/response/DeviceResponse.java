package response;

/**
 * Stand-in for the watch push SDK's reply from the watch: its result code (0 is success).
 */
public class DeviceResponse {
    public int result;
}
