package com.transsion.healthlife.aimodule.ai.ability;

/**
 * Why a voice session ended, with its description for the log (TtsSpeaker's end callback).
 */
public enum EndReason {
    END_STOP("stop"),
    END_CANCEL("cancel"),
    END_ERROR("error"),
    END_UN_KNOW("unknown");

    public final String mEndDesc;

    EndReason(String desc) {
        this.mEndDesc = desc;
    }
}
