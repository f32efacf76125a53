/*
 * Converts between hex text, bytes and characters. hexToInt and charToByteValue turn single digits
 * into values, the buffer methods decode or encode two hex digits per byte, and the string methods
 * turn each UTF-16 unit into hex after filtering some characters. interleave and intToHex are
 * standalone helpers. State lives only in the two singleton fields and in the SurrogateCharFilter
 * instance that toHexEscaped creates on first use.
 */
package app.util;

import android.text.TextUtils;

import androidx.appcompat.view.menu.TextAndNumber;

import com.bumptech.glide.load.data.mediastore.SurrogateCharFilter;
import com.google.android.gms.internal.firebase_perf.e2_2;

import text.TextJoiner;

public final class HexUtil implements e2_2 {

    /**
     * Created eagerly; getInstance never returns it, because getInstance fills and returns its own
     * separate field.
     */
    public static final HexUtil INSTANCE = new HexUtil();

    /**
     * Reads digits from the right with weight 16^position, so "1F" gives 15·1 + 1·16 = 31. After
     * uppercasing, letters map by subtracting 55, so 'A' is 10, and an empty string gives 0.
     */
    public static int hexToInt(String hexNumber) {
        String hex = hexNumber.toUpperCase();
        int hexLength = hex.length();
        int subTotal = 0;
        int dec;
        for (int i = hexLength; i > 0; i--) {
            char hexPart = hex.charAt(i - 1);
            if (hexPart >= 48 && hexPart <= 57) {//ascii 0-9
                dec = hexPart - 48;
            } else {
                dec = hexPart - 55;
            }
            // Math.pow yields a double, and the compound += narrows the sum back to int at each
            // step.
            subTotal += dec * Math.pow(16, hexLength - i);
        }
        return subTotal;
    }

    public static String hexToString(String hex) {
        String result = "";
        if (hex == null) {
            return result;
        }
        // Only whole pairs are read, so an odd final digit is ignored; "4142" gives the characters
        // with codes 65 and 66.
        for (int i = 0; i < hex.length() / 2; i++) {
            //grab the hex in pairs
            String output = hex.substring(i * 2, (i * 2) + 2);
            //convert hex to decimal
            int decimal = hexToInt(output);
            //convert the decimal to character
            result = TextJoiner.join(result, String.valueOf((char) decimal));
        }
        return result;
    }

    public static byte charToByteValue(char hex) {
        // Returns the digit's index, or -1 cast to byte for anything outside 0-9 and uppercase
        // A-F, which is why the decoders uppercase their input first.
        return (byte) "0123456789ABCDEF".indexOf(hex);
    }

    public static String hexEncodeDigit(int digit) {
        String result = "";
        switch (digit) {
            case 10:
                result = "";
                break;
            case 11:
                result = "";
                break;
            case 12:
                result = "";
                break;
            case 13:
                result = "";
                break;
            case 14:
                result = "";
                break;
            case 15:
                result = "";
                break;
            default:
                result = TextAndNumber.join(result, digit);
        }
        return result;
    }

    /**
     * Each byte is masked with 0xFF so negative bytes print as 80 to FF without sign extension,
     * e.g. -1 becomes FF.
     */
    public static String hexEncodeBuff(byte[] buff) {
        StringBuilder buffer = new StringBuilder();
        for (byte b : buff) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) hex = "".concat(hex);
            buffer.append(hex.toUpperCase());
        }
        return buffer.toString();
    }

    public static HexUtil instance = null;

    public static HexUtil getInstance() {
        if (instance == null) {
            instance = new HexUtil();
        }
        return instance;
    }

    /**
     * Returns null for null or empty input. Otherwise each pair becomes one byte as (high << 4) |
     * low, so "1A" gives 26, and an odd final digit is dropped.
     */
    public static byte[] hexToBuff(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }

        hex = hex.toUpperCase();
        final int len = (hex.length() / 2);
        final char[] chars = hex.toCharArray();
        final byte[] out = new byte[len];

        for (int i = 0; i < len; i++) {
            out[i] = (byte) ((charToByteValue(chars[i * 2]) << 4) | charToByteValue(chars[i * 2 + 1]));
        }
        return out;
    }

    public static byte[] hexToBuff_with_Command(String hex) {
        byte[] out;
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();
        final int len = (hex.length() / 2);
        final char[] chars = hex.toCharArray();
        // For "0A0B" the result has four bytes: 193 (stored as -63), 1, 10, 11.
        out = new byte[len + 2];
        // two header bytes precede the decoded data
        out[0] = (byte) 193;
        out[1] = (byte) 1;
        for (int i = 0; i < len; i++) {
            out[i + 2] = (byte) ((charToByteValue(chars[i * 2]) << 4) | charToByteValue(chars[i * 2 + 1]));
        }
        return out;
    }

    /**
     * Decodes exactly like hexToBuff, with the null and empty check written out.
     */
    public static byte[] HexToByte(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        final int len = (hexString.length() / 2);
        final char[] chars = hexString.toCharArray();
        final byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) ((charToByteValue(chars[i * 2]) << 4) | charToByteValue(chars[i * 2 + 1]));
        }
        return out;
    }

    /**
     * Removes every character SurrogateCharFilter.isSurrogate flags, drops the filtered codes,
     * then appends each remaining UTF-16 unit's hex without padding. Widths therefore vary: 'A'
     * gives 41 and a unit of 0x20AC gives 20AC.
     */
    public static String toHexEscaped(String input) {
        if (SurrogateCharFilter.instance == null) {
            SurrogateCharFilter.instance = new SurrogateCharFilter();
        }
        StringBuilder sb = null;
        String tmp = "";
        boolean metaCharactersFound = false;
        // This first pass only detects flagged characters, so input without any is never copied.
        for (int i = 0, l = input.length(); i < l; i++) {
            if (SurrogateCharFilter.isSurrogate(input.charAt(i))) {
                metaCharactersFound = true;
                break;
            }
        }
        // strip the flagged characters before encoding
        if (metaCharactersFound) {
            for (int i = 0, l = input.length(); i < l; i++) {
                char c = input.charAt(i);
                if (!SurrogateCharFilter.isSurrogate(c)) {
                    if (sb == null) {
                        sb = new StringBuilder(input.length());
                    }
                    sb.append(c);
                }
            }
            if (sb != null && sb.length() != input.length()) {
                input = sb.toString();
            }
        }
        for(int i = 0; i < input.length(); i++){
            int code = Integer.valueOf(input.charAt(i));
            // skip control characters, a few special symbols and a trailing space
            if(code<32 || code==8197 || (code>=127 && code<=159) || code==9924 || code==9748
                    || (i==input.length()-1 && code<=32)){
                continue;
            }
            String hex = Integer.toHexString(code).toUpperCase();
            tmp = TextJoiner.join(tmp, hex);
        }
        return tmp;
    }

    /**
     * data must be as long as salt or one character longer. Characters alternate starting from
     * data, so "abc" with "12" gives "a1b2c".
     */
    public static String interleave(String data, String salt) {
        int difference =  data.length() - salt.length();
        if (difference < 0 || difference > 1)
            throw new IllegalArgumentException("Invalid input received");

        StringBuilder sb = new StringBuilder(data.length() + salt.length());

        for (int i = 0; i < data.length(); i++) {
            sb.append(data.charAt(i));
            if (salt.length() > i)
                sb.append(salt.charAt(i));
        }

        return sb.toString();
    }

    public static String toHexCodePoints(String input) {
        String tmp = "";
        for(int i = 0; i < input.length(); i++){
            int code = input.charAt(i);
            // one four-digit group per UTF-16 unit, so a character outside the basic plane gives
            // its two surrogates; skip control characters, a few special symbols and a trailing space
            if(code<32 || code==8197 || (code>=127 && code<=159) || code==9924 || code==9748
                    || (i==input.length()-1 && code<=32)){
                continue;
            }
            String hex = Integer.toHexString(code).toUpperCase();
            // Pads each unit to four digits, so 'A' (65, hex 41) becomes 0041.
            if(hex.length()==2){
                hex = "00" + hex;
            } else if(hex.length()==3){
                hex = "0" + hex;
            } else if(hex.length()==1){
                hex = "000" + hex;
            }
            tmp = TextJoiner.join(tmp, hex);
        }
        return tmp;
    }


    /**
     * Recurses on n / 16 before adding hexEncodeDigit(n % 16), so digits come most significant
     * first; for 37 it joins the encodings of 2 and then 5.
     */
    public static String intToHex(int n) {
        StringBuilder sbHex = new StringBuilder();
        int d = n/16;
        if(d==0){
            return hexEncodeDigit(n);
        } else {
            return sbHex.append(intToHex(n/16)).append(hexEncodeDigit(n % 16)).toString();
        }
    }

}
