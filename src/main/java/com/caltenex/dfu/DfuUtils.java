/*
 * Static helpers used across the package. They cover a 16-bit running checksum over bytes, logging
 * under one tag, and dp-to-pixel rounding. They also build key fingerprint and key description
 * strings from a digest, and run index range checks that throw with descriptive messages. None of
 * the helpers keep state between calls.
 */
package com.caltenex.dfu;

import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.view.menu.TextAndNumber;
import androidx.camera.core.imagecapture.b0_2;
import androidx.camera.core.imagecapture.StringBuilders;

import com.google.android.gms.internal.location.a0_2;
import com.lordanix.siflicore.error.SFError;

import params.ClickSurveyCallback;

import util.ByteUtils;

import java.math.BigInteger;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.k_2;

import digest.HashDigest;

public final class DfuUtils {

    public static int defaultSize = 4;

    public static StringBuilder newStringBuilder(String pre) {
        return StringBuilders.startWith(pre);
    }

    /**
     * Seeds from i and folds each byte in by swapping the low two bytes, XOR-ing in the byte, then
     * mixing with shifted copies. Each round reads only the low 16 bits of the previous value. A
     * null array returns a fixed constant instead of the seed.
     */
    public static byte[] crc16(int i, byte[] bArr) {
        if (bArr == null) {
            return ByteUtils.intToBytes(65258);
        }
        for (byte b : bArr) {
            int crc = (((i & 255) << 8) | ((i & 0xff00) >> 8)) ^ (b & 255);
            i = crc ^ ((crc & 255) >> 4);
            int i2 = i ^ (((i & 255) << 8) << 4);
            i = i2 ^ (((i2 & 255) << 4) << 1);
        }
        return ByteUtils.intToBytes(i);
    }

    public static void logDebug(String str) {
        if (str != null) {
            Log.d("DeviceSdk", str.toString());
        }
    }

    public static final int dpToPx(float f) {
        // Adds 0.5 before truncating to round. Example: density 2.0 and 10.3 dp give 21.1, which
        // becomes 21.
        return (int) (Resources.getSystem().getDisplayMetrics().density * f + 0.5f);
    }

    public static final int dpIntToPx(int i) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * i + 0.5f);
    }

    public static void logError(String str) {
        if (str != null) {
            Log.e("DeviceSdk", str.toString());
        }
    }

    public static String keyFingerprint(BigInteger Y, ClickSurveyCallback para) {
        byte[] bytes = Arrays.concatenate(Y.toByteArray(), para.modulus.toByteArray(), para.generator.toByteArray());
        // Hashes Y, modulus and generator in that order, so all three affect the fingerprint.
        if (160 % 8 != 0) {
            throw new IllegalArgumentException("bitLength must be a multiple of 8");
        }
        HashDigest secretDigest = new HashDigest(256);
        secretDigest.update(0, bytes.length, bytes);
        byte[] bArr = new byte[(160 / 8)];
        secretDigest.doFinal(0, bArr.length, bArr);
        StringBuffer fp = new StringBuffer();
        // Each of the 20 bytes becomes two table entries, high nibble first, joined by colons into
        // 59 characters. Example: byte 0xAB picks entries 10 then 11.
        for (int i = 0; i != bArr.length; i++) {
            if (i > 0) {
                fp.append(":");
            }
            char[] cArr = b0_2.a;
            fp.append(cArr[(bArr[i] >>> 4) & 15]);
            fp.append(cArr[bArr[i] & 15]);
        }
        return fp.toString();
    }

    public static SFError createLordanixError(String message) {
        return new SFError(110, message);
    }

    public static String privateKeyToString(BigInteger x, ClickSurveyCallback para) {
        StringBuffer fp = new StringBuffer("GOST3410 Private Key [");
        String nl = k_2.a;
        // Derives the public value Y = generator^x mod modulus. Only Y and its fingerprint are
        // printed, never x.
        BigInteger Y = para.generator.modPow(x, para.modulus);
        return fp.append(keyFingerprint(Y, para)).append("]").append(nl).append("                  Y: ").append(Y.toString(16)).append(nl).toString();
    }

    public static String publicKeyToString(BigInteger Y, ClickSurveyCallback para) {
        StringBuffer fp = new StringBuffer("GOST3410 Public Key [");
        String nl = k_2.a;
        return fp.append(keyFingerprint(Y, para)).append("]").append(nl).append("                 Y: ").append(Y.toString(16)).append(nl).toString();
    }

    public static void checkElementIndex(int index, int size){
        if(index < 0 || index >= size){
            // With a non-negative index, only a negative size can fail the range test here, and it
            // is reported as a bad argument instead.
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(TextAndNumber.join("negative size: ", size));
            }
            String desc = index >= 0 ? a0_2.a("%s (%s) must be less than size (%s)",
                    "index", Integer.valueOf(index), Integer.valueOf(size))
                    : a0_2.a("%s (%s) must not be negative", "index", Integer.valueOf(index));
            throw new IndexOutOfBoundsException(desc);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike element checks, index == size is allowed. For size 3, positions 0 to 3 pass.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Reports the first failing rule: start outside 0..size, then end outside 0..size,
            // then end before start. Example: start 2, end 1, size 5 gives the third message.
            throw new IndexOutOfBoundsException(
                    (start < 0 || start > size) ? positionIndexMessage(start, size, "start index") : (end < 0 || end > size) ? positionIndexMessage(end, size, "end index") : a0_2.a("end index (%s) must not be less than start index (%s)", new Object[] { end, start }));
        }
    }

    public static String positionIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return a0_2.a("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        // Reaching here means the index is above the size, and a negative size throws instead of
        // producing a message.
        if (i2 >= 0) {
            return a0_2.a("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException(TextAndNumber.join("negative size: ", i2));
    }
}
