// Stand-in for com.evmero.protocol.model.enums.EUIFromType of the watch vendor SDK (not available here): the kind
// of watch-face data sent, with the byte that names it in a command.
package com.evmero.protocol.model.enums;

public enum EUIFromType {
    FORM(0), SERVER(1), CUSTOM(2), IMAGE(3), A_GPS(4), G15_IMG_PROFILE(5), G15_IMG_THEME_1(6), G15_IMG_THEME_2(7),
    G15_IMG_QR_CODE_APP_DOWNLOAD(8);

    public final byte code;

    EUIFromType(int code) {
        this.code = (byte) code;
    }
}
