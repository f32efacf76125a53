/*
 * Encodes the 0x03 command carrying an image id and, depending on chip and version, a flag byte.
 */
package command;

import java.util.Locale;

public final class ValidateFwImageCmd {

    public final int chip, version, imageId;
    public final byte flag;

    public ValidateFwImageCmd(int chip, int version, int imageId, byte flag) {
        this.chip = chip;
        this.version = version;
        this.imageId = imageId;
        this.flag = flag;
    }

    public byte[] encode() {
        byte cmd = (byte) 0x03;
        byte[] out;
        // Chips 20 and 21 always append the flag; other chips append it only from version 2 on.
        // The image id goes low byte first, so 0x1234 becomes 0x34, 0x12.
        if (chip != 20 && chip != 21) {
            if (version >= 2) {
                out = new byte[]{cmd, (byte) (imageId & 0xFF), (byte) ((imageId >> 8) & 0xFF), flag};
            } else {
                out = new byte[]{cmd, (byte) (imageId & 0xFF), (byte) ((imageId >> 8) & 0xFF)};
            }
        } else {
            out = new byte[]{cmd, (byte) (imageId & 0xFF), (byte) ((imageId >> 8) & 0xFF), flag};
        }
        return out;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // The chip prints as four hex digits and the version as two.
        b.append(String.format("ValidateFwImageCmd(0x%04X-0x%02X:0x%02X) {", chip, version, (byte) 0x03));
        b.append(String.format(Locale.US, "\n\timageId=0x%04X, flag=0x%02X", imageId, flag));
        b.append("\n}");
        return b.toString();
    }

}
