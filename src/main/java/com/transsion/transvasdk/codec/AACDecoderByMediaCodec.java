/*
 * Decodes a stream of ADTS-framed AAC audio into raw PCM bytes through one shared Android
 * MediaCodec decoder. init builds and starts the decoder. run splits each incoming chunk into
 * complete ADTS frames, strips their 7-byte headers, feeds the payloads to the codec and joins
 * whatever PCM it drains. deinit stops and releases the decoder. Bytes of a frame cut off at the
 * end of a chunk are kept in lastDelayByteArr and put in front of the next chunk, so callers may
 * split the stream anywhere. The calls must go init, then any number of run, then deinit.
 */
package com.transsion.transvasdk.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class AACDecoderByMediaCodec {
    public static final String TAG = "VASports-codec-Decoder-AAC";
    /**
     * Tail of the previous input that did not hold a complete frame, or null when nothing is
     * pending; run consumes and may refill it, and init clears it.
     */
    private byte[] lastDelayByteArr = null;
    private MediaCodec mediaCodec;
    /**
     * Reused for every dequeueOutputBuffer call; after a successful dequeue it carries the size of
     * the PCM block to copy.
     */
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * Renders a byte as eight '0'/'1' characters, most significant bit first. The empty string
     * after the first term forces string concatenation instead of integer addition, and masking
     * with 0x1 after the arithmetic shift keeps negative bytes correct: (byte) 0xA5 gives
     * "10100101".
     */
    private static String getBit(byte b) {
        return ((b >> 7) & 0x1) + "" +
                ((b >> 6) & 0x1) +
                ((b >> 5) & 0x1) +
                ((b >> 4) & 0x1) +
                ((b >> 3) & 0x1) +
                ((b >> 2) & 0x1) +
                ((b >> 1) & 0x1) +
                ((b >> 0) & 0x1);
    }

    /**
     * Holder idiom: INSTANCE is built when HOLDER is first touched, which is the first getInstance
     * call, and class loading guarantees it is built once.
     */
    public static class HOLDER {
        private static final AACDecoderByMediaCodec INSTANCE = new AACDecoderByMediaCodec();

        private HOLDER() {
        }
    }

    private AACDecoderByMediaCodec() {
    }

    public static AACDecoderByMediaCodec getInstance() {
        return AACDecoderByMediaCodec.HOLDER.INSTANCE;
    }

    // An ADTS frame starts with the 12-bit sync word 0xFFF
    private boolean isFrameHead(byte[] aacInput, int index) {
        // Requires at least eight bytes from index, so the 7-byte header copy in run stays inside
        // the array; the match is 0xFF followed by a byte whose top nibble is 0xF.
        if (index < aacInput.length - 7) {
            if ((aacInput[index] & 0xff) == 0xff && (aacInput[index + 1] & 0xf0) == 0xf0) {
                return true;
            }
        }
        return false;
    }

    // Reads the 13-bit frame length (header included) from a 7-byte ADTS header
    private int parseFrameLength(byte[] tmp) {
        // The length bits are the low 2 bits of byte 3, all of byte 4 and the top 3 bits of byte
        // 5. For example, bytes 3..5 of 0x00, 0x20, 0x00 give "00" + "00100000" + "000", which is
        // 256 in base 2.
        String binaryT = getBit(tmp[3]);
        String binaryF = getBit(tmp[4]);
        String binaryL = getBit(tmp[5]);

        binaryL = binaryL.substring(0, 3);
        binaryT = binaryT.substring(6);

        String frameSizeBits = binaryT + binaryF + binaryL;
        return Integer.valueOf(frameSizeBits, 2);
    }

    /**
     * Dereferences mediaCodec directly, so it needs a prior successful init; lastDelayByteArr is
     * left as it is until the next init clears it.
     */
    public void deinit() {
        mediaCodec.stop();
        mediaCodec.release();
        mediaCodec = null;
    }

    public int init() {
        try {
            // Dropping the pending tail keeps bytes from an earlier stream out of the first chunk
            // of the new one.
            lastDelayByteArr = null;
            MediaFormat mMediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 22050, 1);
            mMediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mMediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mMediaFormat.setInteger(MediaFormat.KEY_MAX_BIT_RATE, 64000);
            mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            // AudioSpecificConfig: AAC LC, 22050 Hz, mono
            byte[] data_00 = new byte[]{(byte) 0x13, (byte) 0x88};
            mMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(data_00));
            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            bufferInfo = new MediaCodec.BufferInfo();
            mediaCodec.configure(mMediaFormat, null, null, 0);

            mediaCodec.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly built codec is released and set to null, so run returns
            // null until init succeeds; -1 signals failure and 0 success.
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            return -1;
        }
        return 0;
    }

    /**
     * Returns the PCM drained during this call, or null when init has not succeeded or no output
     * was ready. Output waits are short, so PCM for a frame may come back in a later call.
     */
    public byte[] run(byte[] aacInput) {
        Log.d(TAG, "aacInput = " + aacInput.length);
        byte[] pcmByteArray = null;
        if (mediaCodec == null) {
            Log.e(TAG, "error : mediaCodec = null");
            return null;
        }

        // Prepend the incomplete frame left over from the previous call
        if (lastDelayByteArr != null) {
            byte[] aac = new byte[lastDelayByteArr.length + aacInput.length];
            System.arraycopy(lastDelayByteArr, 0, aac, 0, lastDelayByteArr.length);
            System.arraycopy(aacInput, 0, aac, lastDelayByteArr.length, aacInput.length);
            aacInput = aac;
            lastDelayByteArr = null;
        }

        ArrayList<byte[]> frames = new ArrayList<>();
        byte[] frame = null;
        int lengthNeedRead = 0;
        // Scanning stops at the first position that is not a frame head, or whose frame runs past
        // the end. Everything from that position to the end becomes the pending tail for the next
        // call.
        for (int index = 0; index < aacInput.length; index++) {
            if (isFrameHead(aacInput, index)) {
                byte[] tmp = Arrays.copyOfRange(aacInput, index, index + 7);
                int frameSize = parseFrameLength(tmp);
                // lengthNeedRead equals the start index of the current header, so this checks that
                // the whole frame fits. Example: with 300 bytes whose first header gives 256, one
                // frame with 249 payload bytes is taken and index moves to 256. If the next header
                // also says 256, then 512 > 300 and bytes 256..299 are kept.
                if (lengthNeedRead + frameSize <= aacInput.length) {
                    lengthNeedRead += frameSize;
                    // The payload copy starts after the 7-byte header, so only raw AAC data
                    // reaches the decoder. Adding frameSize - 1, then the loop's index++, lands
                    // exactly on the next frame.
                    frame = Arrays.copyOfRange(aacInput, index + 7, index + frameSize);
                    frames.add(frame);
                    index += frameSize - 1;
                } else {
                    lastDelayByteArr = Arrays.copyOfRange(aacInput, index, aacInput.length);
                    break;
                }
            } else {
                lastDelayByteArr = Arrays.copyOfRange(aacInput, index, aacInput.length);
                break;
            }
        }
        Log.d(TAG, "frame size = " + frames.size() + " , frame all size = " + lengthNeedRead);
        for (int i = 0; i < frames.size(); i++) {
            // Waits without limit for a free input buffer; each frame gets its own buffer.
            int inputIndex = mediaCodec.dequeueInputBuffer(-1);
            if (inputIndex < 0) {
                Log.d(TAG, "error : inputIndex = " + inputIndex);
                continue;
            }
            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
            ((Buffer) inputBuffer).clear();
            frame = frames.get(i);
            inputBuffer.put(frame);
            // Each frame is queued with presentation time 0 and no flags.
            mediaCodec.queueInputBuffer(inputIndex, 0, frame.length, 0, 0);

            // Takes every output buffer that becomes ready within 1000 microseconds of each
            // attempt; a negative index, whether a timeout or a status code, ends the drain for
            // this frame.
            int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 1000);
            while (outputIndex > -1) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
                byte[] pcmBlockArray = new byte[bufferInfo.size];
                outputBuffer.get(pcmBlockArray);
                if (pcmByteArray == null) {
                    pcmByteArray = pcmBlockArray.clone();
                } else {
                    // Each appended block allocates a new array and copies everything gathered so
                    // far.
                    byte[] bufferArray = new byte[pcmByteArray.length + pcmBlockArray.length];
                    System.arraycopy(pcmByteArray, 0, bufferArray, 0, pcmByteArray.length);
                    System.arraycopy(pcmBlockArray, 0, bufferArray, pcmByteArray.length, pcmBlockArray.length);
                    pcmByteArray = bufferArray;
                }
                ((Buffer) outputBuffer).clear();
                // Any exception from the release is ignored and draining continues.
                try {
                    mediaCodec.releaseOutputBuffer(outputIndex, false);
                } catch (Exception e) {
                }
                outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 1000);
            }
        }

        return pcmByteArray;
    }
}
