// Stands in for the Ali agent SDK's data transport over the app's own Bluetooth link (not served).
package com.alibaba.aliagentsdk.api;

public abstract class IJustDataTransportAliBt {
}
