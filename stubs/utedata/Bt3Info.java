package utedata;

/**
 * Stand-in for the UTE watch SDK's BT 3.0 (classic Bluetooth) record (the vendor SDK: not rebuilt): the
 * SDK's listener hub passes it to the app's BT 3.0 listener, which reads the watch's classic address.
 */
public class Bt3Info {
    public String address;
}
