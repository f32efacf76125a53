// Stand-in for com.prisavan.sdk.bluetoothsdk.core.model.Device of the watch vendor SDK (not available here): a
// scanned or connected watch, keyed by its Bluetooth address. It travels in bundles as a Parcelable (without its
// scan record).
package com.prisavan.sdk.bluetoothsdk.core.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanRecord;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class Device implements Parcelable {
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in.readParcelable(BluetoothDevice.class.getClassLoader()), in.readInt(), null, in.readLong());
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    private final BluetoothDevice device;
    private final int rssi;
    private final ScanRecord scanRecord;
    private final long timestampNanos;
    private List<BluetoothGattCharacteristic> toNotifyCharacteristics;

    public Device(BluetoothDevice device, int rssi, ScanRecord scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getKey() {
        return getMac();
    }

    public int getRssi() {
        return rssi;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public List<BluetoothGattCharacteristic> getmToNotifyCharacteristics() {
        return toNotifyCharacteristics;
    }

    public void setmToNotifyCharacteristics(List<BluetoothGattCharacteristic> characteristics) {
        this.toNotifyCharacteristics = characteristics;
    }

    /** Forgets the characteristics that were to be notified. */
    public void stopNotify() {
        toNotifyCharacteristics = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
        dest.writeLong(timestampNanos);
    }
}
