/*
 * Sends language commands to a device and turns its replies into LanguageData. The overrides a, G,
 * b and e first call a superclass method and then send either a fixed 20-byte frame or a
 * CommandCodes constant through the inherited send. The language-setting a calls no superclass
 * method; it maps an ELanguage to a device code and sends it. Replies enter through a(byte[],
 * IListener), which stores the listener before handler parses the bytes and passes the resulting
 * LanguageData to a inside a LanguageChangeRunnable.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ILanguageDataListener;
import com.evmero.protocol.model.datas.LanguageData;
import com.evmero.protocol.model.enums.ELanguage;
import com.evmero.protocol.model.enums.EOprateStauts;

import app.watch4.CommandCodes;
import ble.ResponseCallback;

public final class LanguageSetter extends com.evmero.protocol.a_2 {
    /**
     * Set by a(byte[], IListener) on each incoming reply and null until the first one.
     */
    public ILanguageDataListener languageListener;
    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        // The superclass e runs first; the frame carries only two header bytes and the other 18
        // stay zero.
        super.e(client, address, callback);
        byte[] packet = new byte[20];
        packet[0] = (byte) 0xF1;
        packet[1] = (byte) 0x80;
        super.send(packet, client, address, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, ELanguage language) {
        byte[] packet = new byte[20];
        // Bytes 1 and 2 both take the device code chosen below and byte 4 takes a flag; byte 3 and
        // bytes 5 to 19 stay zero.
        packet[0] = (byte) 0xf4;
        byte languageCode = 0;
        // Codes run from 0x01, shared by both Chinese variants, up to 0x22 for MALAY, with 0x0c
        // left out; any ELanguage not listed, such as UNKONW, gets 0xe6.
        switch (language) {
            case CHINA:
            case CHINA_TRADITIONAL:
                languageCode = 0x01;
                break;
            case ENGLISH:
                languageCode = 0x02;
                break;
            case JAPAN:
                languageCode = 0x03;
                break;
            case KOREA:
                languageCode = 0x04;
                break;
            case DEUTSCH:
                languageCode = 0x05;
                break;
            case RUSSIA:
                languageCode = 0x06;
                break;
            case SPANISH:
                languageCode = 0x07;
                break;
            case ITALIA:
                languageCode = 0x08;
                break;
            case FRENCH:
                languageCode = 0x09;
                break;
            case VIETNAM:
                languageCode = 0x0a;
                break;
            case PORTUGUESA:
                languageCode = 0x0b;
                break;
            case THAI:
                languageCode = 0x0d;
                break;
            case POLISH:
                languageCode = 0x0e;
                break;
            case SWEDISH:
                languageCode = 0x0f;
                break;
            case TURKISH:
                languageCode = 0x10;
                break;
            case DUTCH:
                languageCode = 0x11;
                break;
            case CZECH:
                languageCode = 0x12;
                break;
            case ARABIC:
                languageCode = 0x13;
                break;
            case HUNGARY:
                languageCode = 0x14;
                break;
            case GREEK:
                languageCode = 0x15;
                break;
            case ROMANIAN:
                languageCode = 0x16;
                break;
            case SLOVAK:
                languageCode = 0x17;
                break;
            case INDONESIAN:
                languageCode = 0x18;
                break;
            case BRAZIL_PORTUGAL:
                languageCode = 0x19;
                break;
            case CROATIAN:
                languageCode = 0x1a;
                break;
            case LITHUANIAN:
                languageCode = 0x1b;
                break;
            case UKRAINE:
                languageCode = 0x1c;
                break;
            case HINDI:
                languageCode = 0x1d;
                break;
            case HEBREW:
                languageCode = 0x1e;
                break;
            case DANISH:
                languageCode = 0x1f;
                break;
            case PERSIAN:
                languageCode = 0x20;
                break;
            case FINNISH:
                languageCode = 0x21;
                break;
            case MALAY:
                languageCode = 0x22;
                break;
            default:
                languageCode = (byte) 0xe6;
                break;

        }
        packet[1] = languageCode;
        packet[2] = languageCode;
        // Traditional Chinese shares code 0x01 in byte 1 but is set apart by 0x0c in byte 2, the
        // same number handler maps back to CHINA_TRADITIONAL.
        if (language == ELanguage.CHINA_TRADITIONAL) {
            packet[2] = 0x0c;
        }

        // Byte 4 is 0 for CHINA and CHINA_TRADITIONAL and 1 for every other language, so ENGLISH
        // sends 0x02, 0x02 and 0x01 in bytes 1, 2 and 4.
        packet[4] = (byte) ((language == ELanguage.CHINA_TRADITIONAL || language == ELanguage.CHINA) ? 0 : 1);

        super.send(packet, client, address, callback);
    }

    @Override
    public final void a(byte[] value, IListener baseListener) {
        // The cast throws ClassCastException for an IListener of any other type; a null listener
        // is stored as null.
        this.languageListener = (ILanguageDataListener) baseListener;
        handler(value);

    }

    @Override
    public final void G(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.G(client, address, callback);
        // Five fixed header bytes are sent after the superclass G runs; the rest of the frame
        // stays zero.
        byte[] packet = new byte[20];
        packet[0] = (byte) 0x00ff;
        packet[1] = (byte) 0x55;
        packet[2] = (byte) 0x01;
        packet[3] = (byte) 0x73;
        packet[4] = (byte) 0x40;
        super.send(packet, client, address, callback);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.b(client, address, callback);
        // Sends the fixed LANGUAGE_AUX_COMMAND constant after the superclass b runs.
        super.send(CommandCodes.LANGUAGE_AUX_COMMAND, client, address, callback);
    }

    @Override
    public final void e(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.e(client, address, callback);
        // Sends the fixed LANGUAGE_ALT_COMMAND constant after the superclass e runs.
        super.send(CommandCodes.LANGUAGE_ALT_COMMAND, client, address, callback);
    }

    @Override
    public final void handler(byte[] value) {
        LanguageData languageData = new LanguageData();
        // A reply shorter than three bytes sets only an UNKNOW status; setLanguage is never called
        // for it.
        if (value.length < 3) {
            languageData.setStauts(EOprateStauts.UNKNOW);
        } else {
            // Bytes are read signed, so values from 0x80 upward become negative and fall into the
            // unknown branches.
            int stauts = value[1];
            int language = value[2];
            // Byte 4 is read whenever the reply has five or more bytes, but it is used only when
            // the reply is exactly 20 bytes long.
            int language2 = value.length > 4 ? value[4] : 0;
            // Status byte 0 means failure and 1 success, anything else unknown; language byte 0
            // maps to CHINA and 1 to ENGLISH, anything else to UNKONW.
            languageData.setStauts(stauts == 0 ? EOprateStauts.OPRATE_FAIL : stauts == 1 ? EOprateStauts.OPRATE_SUCCESS : EOprateStauts.UNKNOW);
            languageData.setLanguage(language == 0 ? ELanguage.CHINA : language == 1 ? ELanguage.ENGLISH : ELanguage.UNKONW);
            // A 20-byte reply with a non-zero byte 4 replaces the byte-2 language, decoding byte 4
            // with the same numbering the set command sends, plus 12 for CHINA_TRADITIONAL.
            if (value.length == 20 && language2 != 0) {
                // ENGLISH is the fallback, so code 2 and any value not listed, negative ones
                // included, give ENGLISH; a byte 4 of 13 gives THAI.
                ELanguage language3 = ELanguage.ENGLISH;
                switch (language2) {
                    case 1:
                        language3 = ELanguage.CHINA;
                        break;
                    case 3:
                        language3 = ELanguage.JAPAN;
                        break;
                    case 4:
                        language3 = ELanguage.KOREA;
                        break;
                    case 5:
                        language3 = ELanguage.DEUTSCH;
                        break;
                    case 6:
                        language3 = ELanguage.RUSSIA;
                        break;
                    case 7:
                        language3 = ELanguage.SPANISH;
                        break;
                    case 8:
                        language3 = ELanguage.ITALIA;
                        break;
                    case 9:
                        language3 = ELanguage.FRENCH;
                        break;
                    case 10:
                        language3 = ELanguage.VIETNAM;
                        break;
                    case 11:
                        language3 = ELanguage.PORTUGUESA;
                        break;
                    case 12:
                        language3 = ELanguage.CHINA_TRADITIONAL;
                        break;
                    case 13:
                        language3 = ELanguage.THAI;
                        break;
                    case 14:
                        language3 = ELanguage.POLISH;
                        break;
                    case 15:
                        language3 = ELanguage.SWEDISH;
                        break;
                    case 16:
                        language3 = ELanguage.TURKISH;
                        break;
                    case 17:
                        language3 = ELanguage.DUTCH;
                        break;
                    case 18:
                        language3 = ELanguage.CZECH;
                        break;
                    case 19:
                        language3 = ELanguage.ARABIC;
                        break;
                    case 20:
                        language3 = ELanguage.HUNGARY;
                        break;
                    case 21:
                        language3 = ELanguage.GREEK;
                        break;
                    case 22:
                        language3 = ELanguage.ROMANIAN;
                        break;
                    case 23:
                        language3 = ELanguage.SLOVAK;
                        break;
                    case 24:
                        language3 = ELanguage.INDONESIAN;
                        break;
                    case 25:
                        language3 = ELanguage.BRAZIL_PORTUGAL;
                        break;
                    case 26:
                        language3 = ELanguage.CROATIAN;
                        break;
                    case 27:
                        language3 = ELanguage.LITHUANIAN;
                        break;
                    case 28:
                        language3 = ELanguage.UKRAINE;
                        break;
                    case 29:
                        language3 = ELanguage.HINDI;
                        break;
                    case 30:
                        language3 = ELanguage.HEBREW;
                        break;
                    case 31:
                        language3 = ELanguage.DANISH;
                        break;
                    case 32:
                        language3 = ELanguage.PERSIAN;
                        break;
                    case 33:
                        language3 = ELanguage.FINNISH;
                        break;
                    case 34:
                        language3 = ELanguage.MALAY;
                        break;
                }
                languageData.setLanguage(language3);
            }

        }
        // Runs for every reply, malformed ones included, so a LanguageData always reaches a.
        a(new LanguageChangeRunnable(this, languageData));
    }
}
