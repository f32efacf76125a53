package uteble;

/** Stand-in for the UTE SDK's raw data callback: the frames a watch sends. No watch sends any here. */
public interface DataCallback {
    void onDataReceived(byte[] data);
}
