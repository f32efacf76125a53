// Stand-in for com.evmero.protocol.model.enums.EUIFromType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EUIFromType {
    A_GPS, CUSTOM, FORM, G15_IMG_PROFILE, G15_IMG_QR_CODE_APP_DOWNLOAD, G15_IMG_THEME_1, G15_IMG_THEME_2, IMAGE, SERVER;
}
