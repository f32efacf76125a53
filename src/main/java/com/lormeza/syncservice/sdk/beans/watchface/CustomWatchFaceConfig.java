/*
 * Maps a custom watch-face setup to a fixed 16-byte block and back. The block holds the time
 * position, top and bottom widgets, a 4-byte text color, four 2-byte dimensions (height, width,
 * thumbnail height, thumbnail width) and a background type. fromList decodes bytes into enum and
 * int fields and replaces codes the enums' fromValue does not recognise with defaults. getPayLoad
 * encodes the fields in the same order and substitutes defaults for null enum fields. The config
 * beans embed this block after their own header bytes and size it through MAX_SIZE.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceBgType;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceTimePosition;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceWidget;

/**
 * Custom Watch Face Config Bean
 */
public class CustomWatchFaceConfig {
    /**
     * Block size that the config beans read when slicing and sizing their payloads. It is public
     * and not final, so changing it affects those beans but not length below.
     */
    public static int MAX_SIZE = 16;
    public static final String TAG = "CustomWatchFaceConfig";
    WizCustomWatchFaceBgType bgType;
    WizCustomWatchFaceWidget bottomWidget;
    int height;
    /**
     * Size of the array built by getPayLoad, set once per instance.
     */
    private int length = 16;
    int textColor;
    int thumbHeight;
    int thumbWidth;
    WizCustomWatchFaceTimePosition timePosition;
    WizCustomWatchFaceWidget topWidget;
    int width;

    public CustomWatchFaceConfig() {
    }

    public CustomWatchFaceConfig(byte[] data) {
        fromList(data);
    }

    /**
     * Byte layout: 0 time position, 1 top widget, 2 bottom widget, 3 to 6 text color, 7 to 8
     * height, 9 to 10 width, 11 to 12 thumb height, 13 to 14 thumb width, 15 background type. Data
     * must hold at least 16 bytes.
     */
    public void fromList(byte[] data) {
        byte[] colorBytes = new byte[4];
        byte[] sizeBytes = new byte[4];
        // Masked to an unsigned code. An unknown code gives null from fromValue, which falls back
        // to the top position.
        WizCustomWatchFaceTimePosition position = WizCustomWatchFaceTimePosition.fromValue(data[0] & 0xFF);
        if (position == null) {
            position = WizCustomWatchFaceTimePosition.WIZ_CUSTOM_WATCH_FACE_TIME_POS_TOP;
        }
        this.timePosition = position;
        // Both widget slots fall back to NONE when their code is not recognised.
        WizCustomWatchFaceWidget widget = WizCustomWatchFaceWidget.fromValue(data[1] & 0xFF);
        if (widget == null) {
            widget = WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_NONE;
        }
        this.topWidget = widget;
        widget = WizCustomWatchFaceWidget.fromValue(data[2] & 0xFF);
        if (widget == null) {
            widget = WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_NONE;
        }
        this.bottomWidget = widget;
        // colorBytes is filled completely, so the full 4-byte color is read.
        System.arraycopy(data, 3, colorBytes, 0, 4);
        this.textColor = DataTransferUtils.listToIntLittleEndian(colorBytes);
        // Only the low two bytes of sizeBytes are overwritten, and bytes 2 and 3 stay zero from
        // allocation. Each dimension therefore reads as a 16-bit unsigned value: for example, 0x40
        // 0x01 read little-endian gives 320. Reusing the array relies on those upper bytes never
        // being written.
        System.arraycopy(data, 7, sizeBytes, 0, 2);
        this.height = DataTransferUtils.listToIntLittleEndian(sizeBytes);
        System.arraycopy(data, 9, sizeBytes, 0, 2);
        this.width = DataTransferUtils.listToIntLittleEndian(sizeBytes);
        System.arraycopy(data, 11, sizeBytes, 0, 2);
        this.thumbHeight = DataTransferUtils.listToIntLittleEndian(sizeBytes);
        System.arraycopy(data, 13, sizeBytes, 0, 2);
        this.thumbWidth = DataTransferUtils.listToIntLittleEndian(sizeBytes);
        // An unknown code becomes the NONE background type.
        WizCustomWatchFaceBgType type = WizCustomWatchFaceBgType.fromValue(data[15] & 0xFF);
        if (type == null) {
            type = WizCustomWatchFaceBgType.WIZ_CUSTOM_WATCH_FACE_BG_TYPE_NONE;
        }
        this.bgType = type;
    }

    public WizCustomWatchFaceBgType getBgType() {
        return this.bgType;
    }

    public WizCustomWatchFaceWidget getBottomWidget() {
        return this.bottomWidget;
    }

    public int getHeight() {
        return this.height;
    }

    public int getLength() {
        return this.length;
    }

    public byte[] getPayLoad() {
        // Logs each call through WizManager before encoding.
        WizManager.printLog("CustomWatchFaceConfig", "CustomWatchFaceConfig.getPayLoad()");
        byte[] payload = new byte[this.length];
        WizCustomWatchFaceTimePosition position = this.timePosition;
        // A null field is written as the same default that decoding uses for an unknown code.
        if (position == null) {
            payload[0] = (byte) WizCustomWatchFaceTimePosition.WIZ_CUSTOM_WATCH_FACE_TIME_POS_TOP.getValue();
        } else {
            payload[0] = (byte) position.getValue();
        }
        WizCustomWatchFaceWidget widget = this.topWidget;
        if (widget == null) {
            payload[1] = (byte) WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_NONE.getValue();
        } else {
            payload[1] = (byte) widget.getValue();
        }
        widget = this.bottomWidget;
        if (widget == null) {
            payload[2] = (byte) WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_NONE.getValue();
        } else {
            payload[2] = (byte) widget.getValue();
        }
        // Each value goes through the little-endian writer with the byte count of its slot: 4 for
        // the color and 2 for each dimension.
        byte[] valueBytes = DataTransferUtils.intToListLittleEndian(this.textColor, 4);
        System.arraycopy(valueBytes, 0, payload, 3, valueBytes.length);
        valueBytes = DataTransferUtils.intToListLittleEndian(this.height, 2);
        System.arraycopy(valueBytes, 0, payload, 7, valueBytes.length);
        valueBytes = DataTransferUtils.intToListLittleEndian(this.width, 2);
        System.arraycopy(valueBytes, 0, payload, 9, valueBytes.length);
        valueBytes = DataTransferUtils.intToListLittleEndian(this.thumbHeight, 2);
        System.arraycopy(valueBytes, 0, payload, 11, valueBytes.length);
        valueBytes = DataTransferUtils.intToListLittleEndian(this.thumbWidth, 2);
        System.arraycopy(valueBytes, 0, payload, 13, valueBytes.length);
        WizCustomWatchFaceBgType type = this.bgType;
        // A null background type is sent as the PIC value, while decoding an unknown code falls
        // back to NONE instead.
        if (type == null) {
            payload[15] = (byte) WizCustomWatchFaceBgType.WIZ_CUSTOM_WATCH_FACE_BG_TYPE_PIC.getValue();
        } else {
            payload[15] = (byte) type.getValue();
        }
        return payload;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getThumbHeight() {
        return this.thumbHeight;
    }

    public int getThumbWidth() {
        return this.thumbWidth;
    }

    public WizCustomWatchFaceTimePosition getTimePosition() {
        return this.timePosition;
    }

    public WizCustomWatchFaceWidget getTopWidget() {
        return this.topWidget;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBgType(WizCustomWatchFaceBgType bgType) {
        this.bgType = bgType;
    }

    public void setBottomWidget(WizCustomWatchFaceWidget bottomWidget) {
        this.bottomWidget = bottomWidget;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setTimePosition(WizCustomWatchFaceTimePosition timePosition) {
        this.timePosition = timePosition;
    }

    public void setTopWidget(WizCustomWatchFaceWidget topWidget) {
        this.topWidget = topWidget;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "CustomWatchFaceConfig{timePosition=" + this.timePosition + ", topWidget=" + this.topWidget + ", bottomWidget=" + this.bottomWidget + ", textColor=" + this.textColor + ", height=" + this.height + ", width=" + this.width + ", thumbHeight=" + this.thumbHeight + ", thumbWidth=" + this.thumbWidth + ", bgType=" + this.bgType + '}';
    }
}
