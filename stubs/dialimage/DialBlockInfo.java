package dialimage;

/**
 * Stand-in for the UTE SDK's dial block entry (the vendor SDK: not rebuilt): the fields of one
 * 24-byte block entry of a dial file, at the offsets its caller copies them from.
 */
public class DialBlockInfo {
    public final byte[] typeBytes = new byte[2];
    public final byte[] widthBytes = new byte[2];
    public final byte[] offsetBytes = new byte[4];
    public final byte[] heightBytes = new byte[2];
    public final byte[] xBytes = new byte[2];
    public final byte[] yBytes = new byte[2];
    public final byte[] extraBytes = new byte[2];
    public final byte[] flagBytes = new byte[1];
    public final byte[] reserveBytes = new byte[7];
}
