/*
 * Base class for version-tagged frames. The byte constructor takes byte 0 as the version, skips
 * byte 1 and hands the rest to the subclass's fromList. toInt8List writes the version followed by
 * getPayLoad() into getLength()+1 bytes. fromList runs inside this constructor, before any
 * subclass field initializers, so a subclass field it sets must have no initializer or the decoded
 * value is overwritten.
 */
package com.lormeza.syncservice.sdk.beans;

public abstract class HeadBean {
    int length;
    int version = 1;

    public HeadBean() {
    }

    public HeadBean(byte[] bytes) {
        // Input shorter than two bytes leaves version at 1, and fromList is never called.
        if (bytes != null && bytes.length >= 2) {
            this.version = bytes[0];
            byte[] body = new byte[(bytes.length - 2)];
            System.arraycopy(bytes, 2, body, 0, body.length);
            fromList(body);
        }
    }

    public abstract void fromList(byte[] bytes);

    public int getLength() {
        return this.length;
    }

    public abstract byte[] getPayLoad();

    public int getVersion() {
        return this.version;
    }

    public byte[] toInt8List(int i) {
        byte[] bytes = new byte[(getLength() + 1)];
        bytes[0] = (byte) getVersion();
        byte[] payLoad = getPayLoad();
        if (payLoad.length > 0) {
            System.arraycopy(payLoad, 0, bytes, 1, payLoad.length);
        }
        return bytes;
    }
}
