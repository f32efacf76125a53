package device;

/**
 * The widget library's view of the phone it runs on. Dialogs give fold phones a title.
 */
public final class DeviceTypeSingle {
    /** True on a fold phone; the phone's model says nothing of a fold here, so it is false. */
    public static boolean isValmeBex = false;

    private DeviceTypeSingle() {
    }
}
