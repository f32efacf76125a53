/*
 * Lays out a notification as a fixed 350-byte payload: a 4-byte timestamp followed by title,
 * package-name and content fields of 64, 32 and 250 bytes. getPayLoad writes all four fields at
 * fixed offsets, and fromList reads the timestamp at offset 0. The three width constants size each
 * encoded string, while getPayLoad's offsets use literal numbers, so the two must be kept in
 * agreement.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * 短信通知结构
 * @ClassName NoticeContentBean
 */
public class NoticeContentBean extends HeadBean {
    /**
     * Byte widths of the text fields; DataTransferUtils.stringToBytesWithLength encodes each
     * string at its width.
     */
    private final int AEM_MSG_MAX_TITLE_LEN = 64;
    private final int AEM_MAX_PKG_NAME_LEN = 32;
    private final int AEM_MSG_MAX_CONTENT_LEN = 250;

    int mTimeStamp;
    String mTitle;
    String mPkgName;
    String mContent;
    /**
     * 4 + 64 + 32 + 250 = 350, the sum of all field widths.
     */
    int length = 350;
    int version = 0;

    public NoticeContentBean() {
    }

    public NoticeContentBean(byte[] bean) {
        super(bean);
    }

    @Override
    public void fromList(byte[] data) {
        byte[] tmp = new byte[4];
        System.arraycopy(data, 0, tmp, 0, tmp.length);
        mTimeStamp = DataTransferUtils.listToIntLittleEndian(tmp);
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        byte[] tmp = DataTransferUtils.intToListLittleEndian(mTimeStamp, 4);
        System.arraycopy(tmp, 0, data, 0, 4);
        // The title starts right after the timestamp, at offset 4.
        tmp = DataTransferUtils.stringToBytesWithLength(mTitle, AEM_MSG_MAX_TITLE_LEN);
        System.arraycopy(tmp, 0, data, 4, tmp.length);
        tmp = DataTransferUtils.stringToBytesWithLength(mPkgName, AEM_MAX_PKG_NAME_LEN);
        // The package name begins at 4 + 64 = 68; the literal 64 has to match
        // AEM_MSG_MAX_TITLE_LEN.
        System.arraycopy(tmp, 0, data, 4 + 64, tmp.length);
        tmp = DataTransferUtils.stringToBytesWithLength(mContent, AEM_MSG_MAX_CONTENT_LEN);
        // Content begins at 4 + 64 + 32 = 100 and fills the remaining 250 bytes, up to 350.
        System.arraycopy(tmp, 0, data, 4 + 64 + 32, tmp.length);
        return data;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public int getTimeStamp() {
        return mTimeStamp;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setPkgName(String mPkgName) {
        this.mPkgName = mPkgName;
    }

    public void setTimeStamp(int mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }


    @Override
    public String toString() {
        return "NoticeContentBean{" +
                "AEM_MSG_MAX_TITLE_LEN=" + AEM_MSG_MAX_TITLE_LEN +
                ", AEM_MAX_PKG_NAME_LEN=" + AEM_MAX_PKG_NAME_LEN +
                ", AEM_MSG_MAX_CONTENT_LEN=" + AEM_MSG_MAX_CONTENT_LEN +
                ", mTimeStamp=" + mTimeStamp +
                ", mTitle='" + mTitle + '\'' +
                ", mPkgName='" + mPkgName + '\'' +
                ", mContent='" + mContent + '\'' +
                ", length=" + length +
                ", version=" + version +
                '}';
    }
}
