/*
 * Decodes one reply item, a fixed-width phone number followed by a fixed-width reply text, into
 * two strings that callers read or set through accessors. Only fromList fills both fields from
 * bytes. The reply width is taken from the short-reply list's slot size, so the two layouts share
 * one slot length.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

public class NotifyMessageReplyItemBean extends HeadBean {
    public static final int AEM_MSG_PHONE_NUMBER_LEN = 32;
    /**
     * Copied from the non-final NotifyShortReplyListBean.AEM_MSG_REPLAY_MAX_LEN once, when this
     * class is initialised, giving 64 * 6 + 1 = 385.
     */
    public static final int MSG_REPLY_LEN =  NotifyShortReplyListBean.AEM_MSG_REPLAY_MAX_LEN;
    private String msgPhoneNumber;

    public NotifyMessageReplyItemBean(byte[] data) {
        super(data);
    }

    public NotifyMessageReplyItemBean() {
    }

    /**
     * Needs at least 32 + 385 = 417 bytes: bytes 0–31 become the number and bytes 32–416 the
     * reply. A shorter array makes System.arraycopy throw before the reply is set.
     */
    @Override
    public void fromList(byte[] list) {
        byte[] numberBytes = new byte[AEM_MSG_PHONE_NUMBER_LEN];
        byte[] replyBytes = new byte[MSG_REPLY_LEN];
        System.arraycopy(list, 0, numberBytes, 0, AEM_MSG_PHONE_NUMBER_LEN);
        msgPhoneNumber = DataTransferUtils.byteToString(numberBytes);
        System.arraycopy(list, AEM_MSG_PHONE_NUMBER_LEN, replyBytes, 0, MSG_REPLY_LEN);
        msgReply = DataTransferUtils.byteToString(replyBytes);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    public String getMsgPhoneNumber() {
        return msgPhoneNumber;
    }

    public void setMsgPhoneNumber(String msgPhoneNumber) {
        this.msgPhoneNumber = msgPhoneNumber;
    }

    public String getMsgReply() {
        return msgReply;
    }

    public void setMsgReply(String msgReply) {
        this.msgReply = msgReply;
    }

    private String msgReply;

    @Override
    public String toString() {
        return "NotifyMessageReplyItemBean{" +
                "msgPhoneNumber='" + msgPhoneNumber + '\'' +
                ", msgReply='" + msgReply + '\'' +
                '}';
    }
}
