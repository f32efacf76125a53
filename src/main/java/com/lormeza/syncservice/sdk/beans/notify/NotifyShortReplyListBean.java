/*
 * Holds short reply strings and converts them to and from a fixed block of five 385-byte slots.
 * getPayLoad always allocates the full 5 * 385 = 1925 bytes, fills slots in list order and leaves
 * unused slots zero. fromList appends decoded slots to whatever list is already held.
 * IsShortReplyValid lets callers check count and UTF-8 size before encoding.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * MAX number: 5 ; each MAX length: 385
 * 调用者判断字符串是否超过最大长度，就是字符串按utf-8编码后的最大byte长度
 */
public class NotifyShortReplyListBean extends HeadBean{
    public static int AEM_MSG_REPLAY_MAX_LEN = 64 * 6 + 1;
    public static int AEM_MSG_REPLAY_MAX_NUMBER = 5;
    private List<String>shortReplyList;
    /**
     * Reported by getLength and used as the payload size: 5 * 385 = 1925 bytes.
     */
    protected int length = AEM_MSG_REPLAY_MAX_NUMBER * AEM_MSG_REPLAY_MAX_LEN;
    protected int version = 1;

    /**
     * Returns FALSE for more than five items or for any item whose UTF-8 byte length exceeds 385.
     * The limit counts bytes, not characters: 200 three-byte characters are 600 bytes and fail.
     */
    public static Boolean IsShortReplyValid(List<String> oldList) {
        if (oldList.size() > AEM_MSG_REPLAY_MAX_NUMBER) {
            return Boolean.FALSE;
        }
        for (String item : oldList) {
            int byteNum = DataTransferUtils.lengthOfbytesOfStringByUtf8(item);
            if (byteNum > AEM_MSG_REPLAY_MAX_LEN) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    public NotifyShortReplyListBean() {
    }

    public NotifyShortReplyListBean(byte[] data) {
        super(data);
    }

    /**
     * Creates the list on first use and appends to it; nothing is cleared, so repeated calls
     * accumulate items.
     */
    public void addShortReplyList(List<String> items) {
        if (null == this.shortReplyList) {
            shortReplyList = new ArrayList<>();
        }
        shortReplyList.addAll(items);
    }

    @Override
    public void fromList(byte[] list) {
        byte[] replyBytes = new byte[AEM_MSG_REPLAY_MAX_LEN];
        if (null == shortReplyList) {
            shortReplyList = new ArrayList<>();
        }
        int dataOffset = 0;
        int strLen=AEM_MSG_REPLAY_MAX_LEN;
        // An input shorter than the full 1925-byte block is read as 64-byte slots instead of
        // 385-byte ones; for example, a 320-byte array is read at offsets 0, 64, 128, 192 and 256.
        if(list.length<AEM_MSG_REPLAY_MAX_NUMBER*AEM_MSG_REPLAY_MAX_LEN){
            strLen=64;
        }
        for (int i = 0; i < AEM_MSG_REPLAY_MAX_NUMBER; ++i) {
            System.arraycopy(list, dataOffset, replyBytes, 0, strLen);
            String shortReply = DataTransferUtils.byteToString(replyBytes);
            // Decoding stops at the first slot for which byteToString gives null, so later slots
            // are not read.
            if(shortReply==null){
                break;
            }

            shortReplyList.add(shortReply);
            dataOffset += strLen;
        }

    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[length];
        int posi = 0;
        if (null != shortReplyList) {
            for (int i = 0; i < shortReplyList.size(); ++i) {
                // Each item is converted to exactly 385 bytes and occupies the slot at offset i *
                // 385, so item 2 starts at byte 770.
                byte[] stringBytes = DataTransferUtils.stringToBytesWithLength(shortReplyList.get(i),
                        AEM_MSG_REPLAY_MAX_LEN);
                System.arraycopy(stringBytes, 0, payload, posi, AEM_MSG_REPLAY_MAX_LEN);
                posi += AEM_MSG_REPLAY_MAX_LEN;
            }
        }

        return payload;
    }

    public List<String> getShortReplyList() {
        return shortReplyList;
    }

    /**
     * Delegates to addShortReplyList, so the given items are appended to any list already held
     * rather than replacing it.
     */
    public void setShortReplyList(List<String> shortReplyList) {
        addShortReplyList(shortReplyList);
    }

    @Override
    public String toString() {
        return "NotifyShortReplyListBean{" +
                "shortReplyList=" + shortReplyList +
                '}';
    }
}
