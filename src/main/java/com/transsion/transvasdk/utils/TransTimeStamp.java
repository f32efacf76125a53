package com.transsion.transvasdk.utils;

import java.util.HashMap;

/**
 * Time stamps of the steps of one voice bot turn, by name.
 */
public class TransTimeStamp {
    private static final TransTimeStamp INSTANCE = new TransTimeStamp();
    private final HashMap<String, Long> mVbTimeStamps = new HashMap<>();

    public static TransTimeStamp getInstance() {
        return INSTANCE;
    }

    public synchronized void recordVbTimeStamp(String name) {
        mVbTimeStamps.put(name, System.currentTimeMillis());
    }

    /** The time stamp recorded under name, or 0. */
    public synchronized long getVbTimeStamp(String name) {
        Long t = mVbTimeStamps.get(name);
        return t == null ? 0 : t;
    }

    /** end minus start, or 0 when either is missing. */
    public synchronized long getVbTimeStampOffset(String start, String end) {
        long s = getVbTimeStamp(start);
        long e = getVbTimeStamp(end);
        return s == 0 || e == 0 ? 0 : e - s;
    }

    public synchronized void clearVbTimeStamp() {
        mVbTimeStamps.clear();
    }
}
