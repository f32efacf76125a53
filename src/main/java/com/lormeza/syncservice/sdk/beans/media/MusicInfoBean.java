/*
 * Builds a fixed 137-byte music status payload. It holds play status, current and total time,
 * maximum and current volume, then the song name and the singer name, each as a length byte
 * followed by a 64-byte field. The name setters cut their input to the 64-byte cap through
 * truncateToUtf8Length and record its UTF-8 byte count. getPayLoad recomputes both counts before
 * writing, so the length bytes follow the current names.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizMusicStatus;

public class MusicInfoBean extends HeadBean {
    public static final int AMS_MUSIC_NAME_MAX_LEN = 64;
    public static final int AMS_SIGNER_NAME_MAX_LEN = 64;


    int version = 1;
    int length = 1 + 2 + 2 + 1 + 1 + 1 + 64 + 1 + 64;

    private WizMusicStatus mStatus;
    private int mCurTimeSec;    //当前播放时间（单位:s）
    private int mTotalTime;     //当前播放曲子总时长
    private int mMaxVolume;     //最大音量
    private int mCurrentVolume;  //当前音量
    private int mMusicNameLen;//传到fw的有效长度不大于配置值
    private String mMusicName;/*name truncated to fit in the wire buffer*/
    private int mSignerNameLen;//传到fw的有效长度不大于配置值
    private String mSignerName;/*singer truncated to fit in the wire buffer*/

    public MusicInfoBean() {
    }

    public MusicInfoBean(byte[] src) {
        super(src);
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        // This is computed from the two 64-byte caps rather than from the length field; both come
        // to 137. Changing a cap therefore changes the buffer size that getPayLoad allocates.
        return 1 + 2 + 2 + 1 + 1 + 1 + AMS_MUSIC_NAME_MAX_LEN + 1 + AMS_SIGNER_NAME_MAX_LEN;
    }

    public byte[] getPayLoad() {
        // Truncation runs again on a local copy, and the count is taken from that copy; a null or
        // empty name gives a count of 0.
        String music_name = DataTransferUtils.truncateToUtf8Length(mMusicName, AMS_MUSIC_NAME_MAX_LEN);
        if (music_name != null && music_name.length() > 0) {
            mMusicNameLen = DataTransferUtils.lengthOfbytesOfStringByUtf8(music_name);
        } else {
            mMusicNameLen = 0;
        }

        String signer_name = DataTransferUtils.truncateToUtf8Length(mSignerName, AMS_SIGNER_NAME_MAX_LEN);
        if (signer_name != null && signer_name.length() > 0) {
            mSignerNameLen = DataTransferUtils.lengthOfbytesOfStringByUtf8(signer_name);
        } else {
            mSignerNameLen = 0;
        }

        // Unwritten regions stay zero, so a null or empty name leaves its 64-byte field all zero
        // after a 0 length byte.
        byte[] bs_ret = new byte[getLength()];

        if (mStatus != null) {
            bs_ret[0] = (byte) mStatus.getValue();
        } else {
            // A null status is sent as WIZ_MUSIC_STATUS_INVALID rather than failing.
            bs_ret[0] = (byte) WizMusicStatus.WIZ_MUSIC_STATUS_INVALID.getValue();
        }

        //curr time
        byte[] bs_tmp = DataTransferUtils.intToListLittleEndian(mCurTimeSec, 2);
        // Only two bytes of each time are copied, at offsets 1 and 3, so times above 65535 seconds
        // cannot be represented.
        System.arraycopy(bs_tmp, 0, bs_ret, 1, 2);
        //total time
        bs_tmp = DataTransferUtils.intToListLittleEndian(mTotalTime, 2);
        System.arraycopy(bs_tmp, 0, bs_ret, 1 + 2, 2);

        // The volumes occupy offsets 5 and 6 and keep only their low 8 bits.
        bs_ret[1 + 2 + 2] = (byte) mMaxVolume;
        bs_ret[1 + 2 + 2 + 1] = (byte) mCurrentVolume;

        // Offset 7 holds the name's UTF-8 byte count, and the name field after it spans offsets 8
        // to 71.
        bs_ret[1 + 2 + 2 + 1 + 1] = (byte) mMusicNameLen;
        if (mMusicName != null && mMusicName.length() > 0) {
            // Exactly 64 bytes are copied, so stringToBytesWithLength must return at least 64.
            bs_tmp = DataTransferUtils.stringToBytesWithLength(mMusicName, AMS_MUSIC_NAME_MAX_LEN);
            System.arraycopy(bs_tmp, 0, bs_ret, 1 + 2 + 2 + 1 + 1 + 1, AMS_MUSIC_NAME_MAX_LEN);
        }

        // The singer's length byte sits at offset 72, and its 64-byte field spans 73 to 136, the
        // last byte of the buffer.
        bs_ret[1 + 2 + 2 + 1 + 1 + 1 + AMS_MUSIC_NAME_MAX_LEN] = (byte) mSignerNameLen;
        if (mSignerName != null && mSignerName.length() > 0) {
            bs_tmp = DataTransferUtils.stringToBytesWithLength(mSignerName, AMS_SIGNER_NAME_MAX_LEN);
            System.arraycopy(bs_tmp, 0, bs_ret, 1 + 2 + 2 + 1 + 1 + 1 + AMS_MUSIC_NAME_MAX_LEN + 1, AMS_SIGNER_NAME_MAX_LEN);
        }

        return bs_ret;
    }

    @Override
    public void fromList(byte[] bs_in) {

    }

    public WizMusicStatus getStatus() {
        return mStatus;
    }

    public void setStatus(WizMusicStatus mStatus) {
        this.mStatus = mStatus;
    }

    public int getCurTimeSec() {
        return mCurTimeSec;
    }

    public void setCurTimeSec(int mCurTimeSec) {
        this.mCurTimeSec = mCurTimeSec;
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public void setTotalTime(int mTotalTime) {
        this.mTotalTime = mTotalTime;
    }

    public int getMaxVolume() {
        return mMaxVolume;
    }

    public void setMaxVolume(int mMaxVolume) {
        this.mMaxVolume = mMaxVolume;
    }

    public int getCurrentVolume() {
        return mCurrentVolume;
    }

    public void setCurrentVolume(int mCurrentVolume) {
        this.mCurrentVolume = mCurrentVolume;
    }

    public String getMusicName() {
        return mMusicName;
    }

    public void setMusicName(String name) {
        // Stores the truncated string, not the argument, so getMusicName returns the cut-down name
        // and the count below matches it.
        mMusicName = DataTransferUtils.truncateToUtf8Length(name, AMS_MUSIC_NAME_MAX_LEN);
        if (mMusicName != null && mMusicName.length() > 0) {
            mMusicNameLen = DataTransferUtils.lengthOfbytesOfStringByUtf8(mMusicName);
        } else {
            mMusicNameLen = 0;
        }
    }

    /**
     * Reflects the last setMusicName or getPayLoad call, and is 0 before either.
     */
    public int getMusicNameLen() {
        return mMusicNameLen;
    }

    public String getSignerName() {
        return mSignerName;
    }

    public void setSignerName(String singer) {
        // Uses the same truncation and count as setMusicName, with the singer's 64-byte cap.
        mSignerName = DataTransferUtils.truncateToUtf8Length(singer, AMS_SIGNER_NAME_MAX_LEN);
        if (mSignerName != null && mSignerName.length() > 0) {
            mSignerNameLen = DataTransferUtils.lengthOfbytesOfStringByUtf8(mSignerName);
        } else {
            mSignerNameLen = 0;
        }
    }

    public int getSignerNameLen() {
        return mSignerNameLen;
    }

    @Override
    public String toString() {
        return "MusicInfoBean{" +
                "mStatus=" + mStatus +
                ", mCurTimeSec=" + mCurTimeSec +
                ", mTotalTime=" + mTotalTime +
                ", mMaxVolume=" + mMaxVolume +
                ", mCurrentVolume=" + mCurrentVolume +
                ", mMusicNameLen=" + mMusicNameLen +
                ", mMusicName='" + mMusicName + '\'' +
                ", mSignerNameLen=" + mSignerNameLen +
                ", mSignerName='" + mSignerName + '\'' +
                '}';
    }
}
