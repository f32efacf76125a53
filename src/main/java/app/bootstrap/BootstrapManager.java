/*
 * Loads the SDK configuration from an embedded scrambled hex string and copies the parsed result
 * into the RealTimeConfig passed to the constructor. It also picks one payload from the list in
 * payloadStore. initConfig converts the hex to bytes, unscrambles each byte, and hands the text to
 * AppConfig.parse. A finally block then copies AppConfig's settings and options into the holder,
 * so that copy also runs after a caught failure. pickRandomPayload falls back to
 * AppConfig.defaultPayload when the stored list is empty.
 */
package app.bootstrap;

import android.util.Log;
import android.util.Pair;

import com.transsion.ga.anateh;

import java.util.ArrayList;

import config.RealTimeConfig;

import logging.ResultLogger;

import sdk.AppConfig;
import sdk.CommonUtils;
import sdk.PayloadStore;

import androidx.annotation.NonNull;

public final class BootstrapManager {
    public static volatile BootstrapManager instance;
    public PayloadStore payloadStore = new PayloadStore();

    public final RealTimeConfig configHolder;

    public BootstrapManager(RealTimeConfig configHolder) {
        this.configHolder = configHolder;
    }

    public void initConfig() {
        RealTimeConfig realTimeConfig = this.configHolder;
        try {
            // Calling getClass on a null reference throws NullPointerException, so a null holder
            // fails inside the try.
            realTimeConfig.getClass();
            byte[] encoded = CommonUtils.hexToBytes("63D4BEBEBC7ABCA4BC6A796B6AB06B766A6C7D706B6B756F70B07B6F71A4A5AEBCB2D4BEBEBC6A69BCA4BC7A6B69B16A796B6AB06B767D72726A6C65B07B6F71BCB2D4BEBEBC6A7BBCA4BC7A6B7BB16A796B6AB06B767D72726A6C65B07B6F71BCB2D4BEBEBC6F69BCA4BC7A6B69B06B767D72726A6C65B07B6F71BCB2D4BEBEBC6F7BBCA4BC7A6B7BB06B767D72726A6C65B07B6F71BCB2D4BEBEBC7BBCA4BCAF726F777B6F7078AF68A8AF696E726F7D7A7B6F7078BCB2D4BEBEBC77BCA4BCAF726F777B6F7078AF68ADAF6B797B6C796ABCB2D4BEBEBC69BCA4BCAF7D6A7679707DAF7B76797B736E6F75706AAF68ACAF696E726F7D7ABCB2D4BEBEBC787BBCA4BC68AEAC7BBCB2D4BEBEBC787ABCA4BC68AEAC7ABCB2D4BEBEBC7879BCA4BC68AEAC79BCB2D4BEBEBC7568BCA4BC7D7C7B7A79787776757473AD71706F6EBCB2D4BEBEBC67BCA4BCABA7ADA899A99B9CAD9CA5A6AC9BAEABA9AEADAB99A9ACADA8A79D9D98A9AA9DBCD461D4D4");
            String decoded;
            if (encoded == null) {
                decoded = "";
            } else {
                // Undo the byte scrambling of the embedded config
                for (int i = 0; i < encoded.length; i++) {
                    // Each byte b becomes 222 minus b, keeping the low 8 bits. For example, 200
                    // becomes 22, and 22 maps back to 200, so the mapping is its own inverse.
                    encoded[i] = (byte) (222 - (char) encoded[i]);
                }
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                decoded = new String(encoded);
            }
            AppConfig.parse(decoded);
        } catch (Exception e) {
            ResultLogger.error(Log.getStackTraceString(e));
            anateh.a("initSDKConfig", e);
            return;
        } finally {
            // This runs after a successful parse and after the catch branch's return alike. The
            // holder receives whatever AppConfig.sdkSettings and sdkOptions hold at this point.
            realTimeConfig.applySettings(AppConfig.sdkSettings);
            realTimeConfig.options = AppConfig.sdkOptions;
        }
    }

    @NonNull
    public Pair<Integer, byte[]> pickRandomPayload() {
        ArrayList<byte[]> payloads = payloadStore.config.payloads;
        if (CommonUtils.isNotEmpty(payloads)) {
            // The clock value is positive, so the remainder falls in 0..size-1. For example, with
            // 3 payloads and a clock value of 1007, index is 1007 % 3 = 2.
            int index = (int) (System.currentTimeMillis() % payloads.size());
            return new Pair<>(index, payloads.get(index));
        }
        // When the list is empty, the pair is index 0 with the default payload.
        return new Pair<>(0, AppConfig.defaultPayload);
    }

}
