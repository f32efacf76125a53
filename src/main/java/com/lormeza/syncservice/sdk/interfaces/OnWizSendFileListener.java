package com.lormeza.syncservice.sdk.interfaces;

/**
 * onSendFileListener call sendFile status.
 */
public interface OnWizSendFileListener {
    /**
     * sendFileFwProgress.
     */
    void onSendGpsFwFile(int varType, double progress);

    /**
     * sendFileFwCmdStatus.
     */
    void onSendGpsFwCmdStatus(int varType, int status);

    /**
     * sendContactProgress.
     */
    void onSendContactFile(int varType, double progress);

    /**
     * sendContactCmdStatus.
     */
    void onSendContactCmdStatus(int varType, int status);

    /**
     * sendWatchFaceProgress.
     */
    void onSendWatchFaceFile(int varType, double progress);

    /**
     * sendWatchFaceCmdStatus.
     */
    void onSendWatchFaceFileCmdStatus(int varType, int status);

    /**
     * sendMessageIconFileProgress.
     */
    void onSendMessageIconFile(int varType, double resultCode);

    /**
     * sendMessageIconCmdStatus.
     */
    void onSendMessageIconFileCmdStatus(int varType, int resultCode);

    /**
     * sendGpsTestFileProgress.
     */
    void onSendGpsTestFile(int varType, double resultCode);

    /**
     * sendGpsTestCmdStatus.
     */
    void onSendGpsTestCmdStatus(int varType, int resultCode);
}
