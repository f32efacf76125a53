/*
 * Decodes a Wi-Fi settings record. A 10-byte fixed part holds an auto-connect flag, four IP bytes,
 * a 16-bit frequency, a scan result byte and the ssid and password lengths; the ssid and password
 * bytes follow. The parser's fill sums two length bytes into the static headerLength, and getType
 * adds 10. The constructor wraps the decoded values in one SsidInfo.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import encoder.SizedEncoderBuffer;
import gv.ByteStringCodec;
import kotlin.collections.t;

import java.util.List;

public final class SsidInfo2 extends c1_2 {

    @NonNull2
    public static final SsidInfoParser parser = new SsidInfoParser();

    public static int headerLength = 0;

    public static final class SsidInfoParser extends SizedEncoderBuffer {

        @Override
        public int getType() {
            return headerLength + 10;
        }

        @Override
        public c1_2 create(List list) {
            return new SsidInfo2(list);
        }

        @Override
        public int getCapacity() {
            return 10;
        }

        @Override
        public int getCount() {
            return 2;
        }

        // Sum of the ssid and password lengths
        @Override
        public void fill(@NonNull2 List b) {
            headerLength = 0;
            if (b.size() == 2) {
                headerLength = (((Number) b.get(0)).byteValue() & 0xFF) + (((Number) b.get(1)).byteValue() & 0xFF);
            }
        }
    }




    @Nullable2
    public final SsidInfo ssid;

    @kotlin.b_2
    public SsidInfo2(@NonNull2 List<Byte> bleData) {
        super();
        if (bleData.size() < SsidInfo2.parser.getType() ) {
            throw new IndexOutOfBoundsException("SsidInfoModel need " + SsidInfo2.parser.getType()  + " Byte");
        }

        // True only when byte 0 is exactly 1; any other value gives false.
        boolean autoConnect = bleData.get(0) == 1;
        // Each byte is masked so it prints as 0 to 255, and the four are joined with dots in byte
        // order.
        String ipAddress = (bleData.get(1) & 0xFF) + "." + ((bleData.get(2) & 0xFF))  + "." + ((bleData.get(3) & 0xFF))  +"." + ((bleData.get(4) & 0xFF) );

        int frequency = (((bleData.get(5) & 0xFF)) << 8) | (((bleData.get(6) & 0xFF)) << 0);
        byte scanResult = bleData.get(7);
        int ssidLength = bleData.get(8) & 0xFF;
        int passwordLength = bleData.get(9) & 0xFF;
        // The two strings follow the header back to back. E.g. ssid length 4 and password length 8
        // read the ssid from 10 to 14 and the password from 14 to 22; a length of 0 gives an empty
        // sublist.
        String ssid = ByteStringCodec.decode(t.K(bleData.subList(10,ssidLength+10)));
        String password = ByteStringCodec.decode(t.K(bleData.subList(10 + ssidLength,passwordLength+10 + ssidLength)));

        this.ssid = new SsidInfo(autoConnect, ipAddress, frequency,scanResult, ssid, password);

    }

    @Override
    @NonNull2
    public String toString() {
        return "ssidInfo: " + this.ssid;
    }
}
