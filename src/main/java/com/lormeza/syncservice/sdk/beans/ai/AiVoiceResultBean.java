/*
 * Builds the reply that carries an AI voice result: a status byte and, when the status is
 * WIZ_SUCCESS, a two-byte result length followed by the result bytes. setStatus and setAiReesult
 * fill the bean, getLength sizes the buffer from them, and getPayLoad writes it. Both setters must
 * run before serialising any status other than WIZ_FAILED.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

import java.util.Arrays;

public class AiVoiceResultBean extends HeadBean {
    public static final int AI_VOICE_RESULT_LEN = 1024;
    WizCommonResultCode status;
    /**
     * Kept in step with aiReesult by setAiReesult and written into the payload as the length
     * prefix.
     */
    int aiResultLength;
    byte[] aiReesult;
    int version = 0;
    int length = 1;

    public AiVoiceResultBean() {
    }

    @Override
    public void fromList(byte[] rData) {
    }

    public byte[] getAiReesult() {
        return aiReesult;
    }

    @Override
    public int getLength() {
        // A failed reply is the status byte alone. Any other status counts the status byte, two
        // length bytes and the result, so a 10-byte result gives 13. aiReesult must be non-null
        // unless the status is WIZ_FAILED.
        if (status == WizCommonResultCode.WIZ_FAILED) {
            length = 1;
        } else {
            length = aiReesult.length + 3;
        }
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] ret = new byte[getLength()];
        int offset = 0;
        ret[offset++] = (byte) status.getValue();
        // Only WIZ_SUCCESS writes the length and the result. A status that is neither success nor
        // failure still gets a buffer of result length + 3, which stays zero after the first byte.
        if (status == WizCommonResultCode.WIZ_SUCCESS) {
            //send result length
            byte[] len = DataTransferUtils.intToListLittleEndian(aiResultLength, 2);
            System.arraycopy(len, 0, ret, offset, len.length);
            offset += len.length;
            //send result
            System.arraycopy(aiReesult, 0, ret, offset, aiResultLength);
        }
        return ret;
    }

    public WizCommonResultCode getStatus() {
        return status;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setAiReesult(byte[] aiReesultIn) {
        aiReesult = aiReesultIn;
        // A null result records a length of 0.
        if (aiReesultIn != null) {
            aiResultLength = aiReesult.length;
        } else {
            aiResultLength = 0;
        }
    }

    public void setStatus(WizCommonResultCode statusIn) {
        status = statusIn;
    }

    @Override
    public String toString() {
        return "AiVoiceResultBean{" +
                "status=" + status +
                ", aiResultLength=" + aiResultLength +
                ", aiReesult=" + Arrays.toString(aiReesult) +
                '}';
    }
}
