package com.transsion.transvasdk.utils;

/**
 * A bounded first-in first-out buffer of audio bytes.
 */
public class AudioCache {
    private final byte[] mBuffer;
    private int mStart = 0;
    private int mLength = 0;

    public AudioCache(int capacity) {
        mBuffer = new byte[capacity];
    }

    /** Appends as much of data as fits; returns how many bytes were taken. */
    public synchronized int add(byte[] data) {
        int n = Math.min(data.length, mBuffer.length - mLength);
        for (int i = 0; i < n; i++) {
            mBuffer[(mStart + mLength + i) % mBuffer.length] = data[i];
        }
        mLength += n;
        return n;
    }

    public synchronized int getLength() {
        return mLength;
    }

    public synchronized boolean isFull() {
        return mLength == mBuffer.length;
    }

    public synchronized void clear() {
        mStart = 0;
        mLength = 0;
    }

    private byte[] peek(int len) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = mBuffer[(mStart + i) % mBuffer.length];
        }
        return out;
    }

    private void drop(int len) {
        mStart = (mStart + len) % mBuffer.length;
        mLength -= len;
    }

    /** Takes up to len bytes from the front; null when empty. */
    public synchronized byte[] getAudioBuffer(int len) {
        int n = Math.min(len, mLength);
        if (n <= 0) {
            return null;
        }
        byte[] out = peek(n);
        drop(n);
        return out;
    }

    /** Copies up to len bytes from the front without taking them; null when empty. */
    public synchronized byte[] getAudioWithoutConsume(int len) {
        int n = Math.min(len, mLength);
        return n <= 0 ? null : peek(n);
    }

    /**
     * Once windowLen bytes are buffered, copies them from the front and takes the first stepLen of
     * them, so the next window starts stepLen bytes later; null until then.
     */
    public synchronized byte[] getAudioWithFuture(int stepLen, int windowLen) {
        if (mLength < windowLen) {
            return null;
        }
        byte[] out = peek(windowLen);
        drop(Math.min(stepLen, windowLen));
        return out;
    }
}
