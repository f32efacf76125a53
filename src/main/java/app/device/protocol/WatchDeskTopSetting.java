/*
 * Immutable snapshot of the current watch-face settings. It holds style, font and picture indexes,
 * horizontal and vertical pixel counts, a picture size, and a picture format byte. equals compares
 * all eight fields in constructor order, and hashCode folds them in the same order, so equal
 * settings always hash alike.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class WatchDeskTopSetting {
    public final int curDestTopStyleIndex;
    public final int curFontSize;
    public final int curFontStyleIndex;
    public final long curHorizontalPixel;
    public final byte curPictureFormatType;
    public final long curPictureSize;
    public final int curSelfPictureIndex;
    public final long curVerticalPixel;

    /**
     * The pixel counts and picture size are longs. WatchDeskTopModel passes int values built from
     * 2 or 3 bytes, which widen to long here.
     */
    public WatchDeskTopSetting(int curDestTopStyleIndex, int curFontSize, int curFontStyleIndex, int curSelfPictureIndex, long curHorizontalPixel, long curVerticalPixel, long curPictureSize, byte curPictureFormatType) {
        this.curDestTopStyleIndex = curDestTopStyleIndex;
        this.curFontSize = curFontSize;
        this.curFontStyleIndex = curFontStyleIndex;
        this.curSelfPictureIndex = curSelfPictureIndex;
        this.curHorizontalPixel = curHorizontalPixel;
        this.curVerticalPixel = curVerticalPixel;
        this.curPictureSize = curPictureSize;
        this.curPictureFormatType = curPictureFormatType;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatchDeskTopSetting)) {
            return false;
        }
        WatchDeskTopSetting watchDeskTopSetting = (WatchDeskTopSetting) other;
        // The first field that differs returns false, with the long fields compared by value.
        if (this.curDestTopStyleIndex != watchDeskTopSetting.curDestTopStyleIndex) {
            return false;
        }
        if (this.curFontSize != watchDeskTopSetting.curFontSize) {
            return false;
        }
        if (this.curFontStyleIndex != watchDeskTopSetting.curFontStyleIndex) {
            return false;
        }
        if (this.curSelfPictureIndex != watchDeskTopSetting.curSelfPictureIndex) {
            return false;
        }
        if (this.curHorizontalPixel != watchDeskTopSetting.curHorizontalPixel) {
            return false;
        }
        if (this.curVerticalPixel != watchDeskTopSetting.curVerticalPixel) {
            return false;
        }
        if (this.curPictureSize != watchDeskTopSetting.curPictureSize) {
            return false;
        }
        return this.curPictureFormatType == watchDeskTopSetting.curPictureFormatType;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so values below 2^31 hash to themselves.
        // With only curHorizontalPixel at 360 and every other field 0, the hash is 360 * 31^3 =
        // 10724760.
        return (((((((((((((Integer.hashCode(this.curDestTopStyleIndex) * 31) + Integer.hashCode(this.curFontSize)) * 31) + Integer.hashCode(this.curFontStyleIndex)) * 31) + Integer.hashCode(this.curSelfPictureIndex)) * 31) + Long.hashCode(this.curHorizontalPixel)) * 31) + Long.hashCode(this.curVerticalPixel)) * 31) + Long.hashCode(this.curPictureSize)) * 31) + Byte.hashCode(this.curPictureFormatType);
    }

    @Override
    @NonNull2
    public String toString() {
        // The format byte prints as a signed number.
        return "WatchDeskTopSetting(curDestTopStyleIndex=" + this.curDestTopStyleIndex + ", curFontSize=" + this.curFontSize + ", curFontStyleIndex=" + this.curFontStyleIndex + ", curSelfPictureIndex=" + this.curSelfPictureIndex + ", curHorizontalPixel=" + this.curHorizontalPixel + ", curVerticalPixel=" + this.curVerticalPixel + ", curPictureSize=" + this.curPictureSize + ", curPictureFormatType=" + this.curPictureFormatType + ")";
    }
}
