/*
 * Encodes a 17-byte command: the 0x01 opcode followed by 16 parameter bytes.
 */
package command;

import app.util.HashCombiner;

import java.util.Locale;

public final class StartDfuCmd {

    public final byte[] params;

    public StartDfuCmd(byte[] params) {
        this.params = params;
    }

    public final byte[] encode() {
        byte cmd = (byte) 0x01;
        int len = 1 + 16; // always 17
        byte[] out = new byte[len];
        int offset = 0;
        out[offset++] = cmd;

        // Null params, or params shorter than 16, leave those bytes zero; only the first 16 of
        // longer params are copied.
        if (params != null && params.length >= 16) {
            System.arraycopy(params, 0, out, offset, 16);
        }
        return out;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(String.format("StartDfuCmd(0x%02X) {", (byte) 0x01));
        b.append(String.format(Locale.US, "\n\tparams=%s", HashCombiner.bytesToString(params)));
        b.append("\n}");
        return b.toString();
    }
}
