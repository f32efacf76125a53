/*
 * Runs a byte stream over a Bluetooth LE link for the rest of the program. connect() opens a GATT
 * connection, and the callback then walks a fixed sequence: on connect it notifies the listener,
 * on service discovery it picks a read and a write characteristic and enables notifications, and
 * on the descriptor write it requests an MTU and reports success. write() queues whole messages,
 * and each write completion sends the next chunk of the front message through sendNextWrite.
 * Incoming notifications are queued in readBuffer, and read() blocks on that queue. Both buffers
 * have their own lock, shared between the caller's threads and the Bluetooth callback thread.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import t0.Keep;
import u4.ReadDataBuffer;
import u4.WriteDataBuffer;
import y4.ByteUtils;
import z0.NonNull;

public final class BluzDeviceBle extends LogDeviceHandle {
    /**
     * These UUIDs are static, so setUuids changes them for every instance; they must be set before
     * connect for service discovery to match them. This first one is the standard Client
     * Characteristic Configuration descriptor that turns notifications on.
     */
    public static UUID cccDescriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static UUID serviceUuid = UUID.fromString("e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1");
    public static UUID writeCharacteristicUuid = UUID.fromString("e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1");
    public static UUID readCharacteristicUuid = UUID.fromString("e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1");
    public final String tag = "BTLOG-BluzDeviceBle";
    /**
     * 写数据缓存区，将需要被写入的数据进行分包
     */
    public WriteDataBuffer writeBuffer = null;

    /**
     * 将从BLE特征接收的数据缓存
     * 从缓存区取出可用的数据返回给调用者
     */
    public ReadDataBuffer readBuffer = null;
    /**
     * Assigned by connect and cleared by disconnect; sendNextWrite and the MTU requests go through
     * this field rather than the callback's gatt argument.
     */
    public BluetoothGatt gatt;
    /**
     * Both characteristics are set during service discovery and are compared by identity in the
     * write and change callbacks to ignore other characteristics.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothDevice device = null;


    /**
     * 收到ble数据后会调用该函数
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        /*
         *连接状态改变调用的函数
         */
        @Keep
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(tag, "onConnectionStateChange() called with: gatt = [" + gatt + "], status = [" + status + "], newState = [" + newState + "]");
            gatt.getDevice();
            // Nothing else happens on connect here, so whatever starts service discovery must come
            // from the listener.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (connectListener != null) {
                    connectListener.onGattConnected(gatt);
                } else {
                    Log.i(tag, "mConnectListener == null");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(tag, "onConnectionStateChange mIsStress:" + false);
                Log.i(tag, "Disconnected from GATT server.");
                // a message cut off by the drop is never completed: clear the queue
                ReentrantLock lock = writeBuffer.lock;
                lock.lock();
                if (writeBuffer.messages != null) {
                    writeBuffer.messages.clear();
                }
                lock.unlock();
                if (connectListener != null)
                    connectListener.onGattDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.i(tag, "onServicesDiscovered status:" + String.valueOf(status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Scans every service, but only the one matching serviceUuid is searched for
                // characteristics. readFifo and writeFifo are reset for each service, so both must
                // come from the same service.
                List<BluetoothGattService> tmpServiceList = gatt.getServices();
                Iterator it = tmpServiceList.iterator();
                while (it.hasNext()) {
                    BluetoothGattService bgs = (BluetoothGattService) it.next();
                    BluetoothGattCharacteristic readFifo = null;
                    BluetoothGattCharacteristic writeFifo = null;
                    Log.i(tag, "service uuid:" + bgs.getUuid().toString());
                    List<BluetoothGattCharacteristic> characteristics = bgs.getCharacteristics();
                    if (bgs.getUuid().equals(serviceUuid)) {
                        Log.e(tag, "service.getUuid():" + bgs.getUuid());
                        Log.e(tag, "service" + serviceUuid);
                        Iterator iterator = characteristics.iterator();
                        while (iterator.hasNext()) {
                            BluetoothGattCharacteristic temp = (BluetoothGattCharacteristic) iterator.next();
                            Log.i(tag, "read characteristic uuid:" + temp.getUuid().toString());
                            UUID character = temp.getUuid();
                            if (character.equals(readCharacteristicUuid)) {
                                readFifo = temp;
                                readCharacteristic = temp;
                            } else if (character.equals(writeCharacteristicUuid)) {
                                writeFifo = temp;
                                // Writes without response still produce an onCharacteristicWrite
                                // callback on Android, and that callback drives the chunk pump.
                                writeFifo.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                                writeCharacteristic = writeFifo;
                            }
                        }
                    }
                    if ((readFifo != null) && (writeFifo != null)) {
                        Log.i(tag, "write fifo type:" + writeCharacteristic.getWriteType());
                        Log.i(tag, "read fifo type:" + readCharacteristic.getWriteType());
                        Log.i(tag, "write fifi property:" + writeCharacteristic.getProperties());
                        Log.i(tag, "read fifo property:" + readCharacteristic.getProperties());
                        Log.i(tag, "enableCCC");

                        // Enabling notifications takes two steps: the local
                        // setCharacteristicNotification and a write of the CCC descriptor to the
                        // device. The setup continues in onDescriptorWrite, so this returns
                        // without reporting success.
                        BluetoothGattCharacteristic characteristic = readFifo;
                        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        gatt.setCharacteristicNotification(characteristic, true);
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(cccDescriptorUuid);
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        Log.i(tag, "enableCCC writeDescriptor");
                        gatt.writeDescriptor(descriptor);
                        return;
                    }
                }
                // Reached only when no service had both characteristics; a discovery failure with
                // a non-success status takes the else branch instead.
                callback.onConnectFailure();
            } else {
                Log.e(tag, "onServicesDiscovered received: " + String.valueOf(status));
                callback.onConnectFailure();
            }
        }

        @Keep
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d(tag, "onDescriptorWrite() called with: gatt = [" + gatt + "], descriptor = [" + descriptor + "], status = [" + status + "]");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                Log.v(tag, "android.os.Build.MANUFACTURER: " + manufacturer + " " + model);
                // The MTU is chosen by device: one manufacturer gets a fixed 20-byte MTU with no
                // request, two specific models request 20, and all others ask for high connection
                // priority and 512. Except in the first case, the final value is set later by
                // onMtuChanged.
                if ("Meizu".equals(manufacturer)) {
                    writeBuffer.mtuReady = true;
                    writeBuffer.mtu = 20;
                } else if (("Xiaomi".equals(manufacturer) && "Mi-4c".equals(model))
                        || ("QiKU".equals(manufacturer) && "8692-M02".equals(model))) {
                    BluzDeviceBle.this.gatt.requestMtu(20);
                } else {
                    BluzDeviceBle.this.gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    BluzDeviceBle.this.gatt.requestMtu(512);
                }
                try {
                    // Blocks the callback thread for one second before reporting success, giving
                    // the MTU exchange time to finish; a failed sleep is only printed.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The connected device is set only here, after notifications are on, so it stays
                // null on every failure path.
                mConnectedDevice = mTargetDevice;

                callback.onConnectSuccess();
            } else {
                Log.w(tag, "onDescriptorWrite received:" + String.valueOf(status));
                callback.onConnectFailure();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        /**
         * 将收到的数据拷贝到新的数据包中，并放入读缓存区
         *
         * @param gatt           Bluetooth gatt
         * @param characteristic Bluetooth characteristic
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.i(tag, "onCharacteristicChanged: characteristic = [" + characteristic.getUuid() + "]");
            if (characteristic == readCharacteristic) {
                byte[] buf = characteristic.getValue();
                // Copies the value so the queued packet does not share the characteristic's own
                // value array, which later notifications may overwrite.
                byte[] packet = new byte[buf.length];
                readBuffer.pendingPacket = packet;
                readBuffer.pendingLength = 0;
                int length = buf.length;
                System.arraycopy(buf, 0, packet, 0, length);
                // pendingLength is reset to zero just above and then raised by the full packet
                // length, so the test holds for every notification, and each one is queued as a
                // whole packet. The signal wakes a read() waiting in await.
                if ((readBuffer.pendingLength += length) >= readBuffer.pendingPacket.length) {
                    ReentrantLock lock = readBuffer.lock;
                    lock.lock();
                    readBuffer.packets.add(readBuffer.pendingPacket);
                    readBuffer.dataAvailable.signal();
                    lock.unlock();
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i(tag, "onCharacteristicWrite: characteristic = [" + characteristic.getUuid() + "], status = [" + status);
            // An invalid-attribute-length status is handled the same as success, so the pump keeps
            // going.
            if (status == BluetoothGatt.GATT_SUCCESS || status == BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH) {
                Log.i(tag, "write success");
                if (characteristic == writeCharacteristic) {
                    // remaining reaches zero only after sendNextWrite has copied the last chunk of
                    // the front message, so this completion belongs to that final chunk.
                    if (writeBuffer.remaining == 0) {
                        // current message fully sent: drop it and start the next one
                        ReentrantLock lock = writeBuffer.lock;
                        lock.lock();
                        // Index 0 is always the message in flight, because write() appends at the
                        // end and starts sending only when the list was empty.
                        writeBuffer.messages.remove(0);
                        Log.i("WriteDataBuffer", "next remove 0 size:" + writeBuffer.messages.size());
                        if (writeBuffer.messages.size() > 0) {
                            writeBuffer.startWrite();
                        }
                        lock.unlock();
                    } else {
                        Log.i(tag, "writeCharacteristic 2");
                        // Sends the next chunk outside any lock; only this callback and the first
                        // startWrite move offset and remaining forward.
                        sendNextWrite(BluzDeviceBle.this);
                    }
                }
            } else {
                Log.w(tag, "onCharacteristicWrite received: " + String.valueOf(status));
                if (characteristic == writeCharacteristic) {
                    // current message failed: drop it and start the next one
                    ReentrantLock lock = writeBuffer.lock;
                    lock.lock();
                    if (writeBuffer.messages != null && writeBuffer.messages.size() > 0) {
                        writeBuffer.messages.remove(0);
                        if (writeBuffer.messages.size() > 0) {
                            writeBuffer.startWrite();
                        }
                    }
                    lock.unlock();
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.d("mtu", "onMtuChanged() called with: gatt = [" + gatt + "], mtu = [" + mtu + "], status = [" + status + "]");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // On success the granted MTU is cut by 5 before it becomes the payload limit, e.g.
                // 247 becomes 242. On failure it falls back to 20. mtuReady is set in both cases.
                mtu -= 5;
            } else {
                mtu = 20;
            }
            Log.v(tag, "onMtuChanged: " + String.valueOf(mtu));
            writeBuffer.mtuReady = true;
            writeBuffer.mtu = mtu;
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onServiceChanged(@NonNull BluetoothGatt gatt) {
            super.onServiceChanged(gatt);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }
    };

    /**
     * 构造函数
     *
     * @param context Android上下文信息
     */
    public BluzDeviceBle(Context context) {
        super(context);

        Log.i(tag, "Create");
        // The adapter comes from the system Bluetooth service. Both buffers are created once here
        // and survive disconnect and reconnect.
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        readBuffer = new ReadDataBuffer();
        // The write buffer gets a callback bound to this instance, which lets startWrite reach the
        // device.
        writeBuffer = new WriteDataBuffer(new BleWriteCallback(this));
    }

    /**
     * 向Ble设备写数据
     *
     * @param buffer 要写入设备的数据
     */
    @Override
    public final void write(byte[] buffer) {
        Log.i(tag, "ble write");
        WriteDataBuffer data = writeBuffer;
        // The lock serialises callers with the write-completion and disconnect callbacks that
        // remove or clear messages.
        data.lock.lock();
        if (data.messages == null) {
            data.messages = new ArrayList<>();
        }
        int size = data.messages.size();
        Log.i("WriteDataBuffer", "add size:" + size + ";buffer size:" + buffer.length);
        data.messages.add(buffer);
        // nothing pending: start sending right away
        if (size == 0) {
            data.startWrite();
        }
        data.lock.unlock();
    }

    @Override
    public final void release() {
    }

    /**
     * 从句柄读出缓冲区中指定的字节长度的字节数到数组中
     *
     * @param buffer     缓冲区
     * @param byteOffset 源的偏移
     * @param byteCount  读取个数
     * @return 读取的真实个数
     * @throws InterruptedException
     */
    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws InterruptedException {
        Log.e(tag, "buffer len:" + buffer.length + ";byteoffset:" + byteOffset + ";byteCount:" + byteCount);
        ReentrantLock lock = readBuffer.lock;
        lock.lock();
        try {
            Log.e("ReadDataBuffer", "mCount:" + readBuffer.count + " byteLeft:" + byteCount + " srcOffset:" + byteOffset);
            int byteLeft = byteCount;
            int destOffset = 0;
            while (true) {
                int count = readBuffer.count;
                if (count < byteLeft + byteOffset) {
                    // When the skip is larger than the current packet, the packet is skipped whole
                    // and the rest of the skip carries on into the next packet.
                    int available = count - byteOffset;
                    if (available > 0) {
                        System.arraycopy(readBuffer.current, readBuffer.offset + byteOffset, buffer, destOffset, available);
                        destOffset += available;
                        byteLeft -= available;
                        byteOffset = 0;
                    } else if (count > 0) {
                        byteOffset -= count;
                    }
                    // drop the consumed packet and wait until the next one arrives
                    while (true) {
                        ArrayList packets = readBuffer.packets;
                        // Removes the exhausted packet from the queue by identity. On the first
                        // call, current may not be in the list yet, and then nothing is removed.
                        packets.remove(readBuffer.current);
                        if (packets.size() > 0) {
                            readBuffer.current = (byte[]) packets.get(0);
                            readBuffer.count = readBuffer.current.length;
                            readBuffer.offset = 0;
                            break;
                        }
                        // await releases the lock while waiting. An interrupt ends the read with
                        // InterruptedException, and the lock is released in finally.
                        readBuffer.dataAvailable.await();
                    }
                } else {
                    // Only byteLeft is taken from count and added to offset, while the copy starts
                    // at offset plus byteOffset.
                    System.arraycopy(readBuffer.current, readBuffer.offset + byteOffset, buffer, destOffset, byteLeft);
                    readBuffer.offset += byteLeft;
                    readBuffer.count -= byteLeft;
                    return byteCount;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final int readByte() throws InterruptedException {
        byte[] bytes = new byte[1];
        read(bytes, 0, 1);
        // Masks the signed byte so the result lies in 0 to 255, e.g. a byte of -1 returns 255.
        return 0xFF & bytes[0];
    }

    @Override
    public final void setUuids(HashMap uuids) {
        Log.i(tag, "setUUID");
        UUID uuid = null;
        String uuidKey = "";
        int size = uuids.size();
        Iterator iterator = uuids.entrySet().iterator();
        int i = 0;
        while (i < size) {
            Map.Entry<String, UUID> entry = (Map.Entry) iterator.next();
            uuidKey = entry.getKey();
            Log.i(tag, "setUUID key:" + String.valueOf(uuidKey));
            uuid = entry.getValue();
            if (uuidKey.equals("keyConfigurationUUID")) {
                cccDescriptorUuid = uuid;
                Log.d(tag, "setUUID keyConfigurationUUID: " + uuid.toString());
            } else if (uuidKey.equals("keyServiceUUID")) {
                serviceUuid = uuid;
                Log.d(tag, "setUUID keyServiceUUID: " + uuid.toString());
            } else if (uuidKey.equals("keyReadCharacteristicUUID")) {
                readCharacteristicUuid = uuid;
                Log.d(tag, "setUUID keyReadCharacteristicUUID: " + uuid.toString());
            } else if (uuidKey.equals("keyWriteCharacteristicUUID")) {
                writeCharacteristicUuid = uuid;
                Log.d(tag, "setUUID keyWriteCharacteristicUUID: " + uuid.toString());
            }
            i++;
        }
    }

    @Override
    public final void connect() {
        // Sends a broadcast carrying this app's package name before each connection attempt.
        Intent it = new Intent("com.actions.ibluz.data.disconnect");
        it.putExtra("package-name", mContext.getPackageName());
        mContext.sendBroadcast(it);

        // Cleared first, so a failed or pending attempt never leaves the previous device reported
        // as connected.
        mConnectedDevice = null;
        if (mTargetDevice == null) {
            Log.e("ble", "ble == null");
            return;
        }
        device = mTargetDevice;
        Log.v(tag, "connectBle");
        String model = Build.BRAND;
        // Connects directly, without autoConnect, over the LE transport on the 1M PHY. Every later
        // event for this connection arrives in gattCallback.
        gatt = device.connectGatt(mContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
    }

    @Keep
    @Override
    public final void disconnect() {
        Log.i(tag, "disconnect!");
        if (gatt != null) {
            Log.i(tag, "清理gatt缓存");
            //清理gatt缓存
            try {
                BluetoothGatt localBluetoothGatt = gatt;
                // Calls BluetoothGatt's non-public refresh method through reflection to drop the
                // cached service table; any failure is only printed, and the disconnect goes on.
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    boolean bool = (Boolean) localMethod.invoke(gatt);
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            if (gatt != null) {
                if (readCharacteristic != null) {
                    Log.d(tag, "read");
                    gatt.setCharacteristicNotification(readCharacteristic, false);
                }
                if (writeCharacteristic != null) {
                    Log.d(tag, "write");
                    gatt.setCharacteristicNotification(writeCharacteristic, false);
                }
            }
            // Close comes after disconnect, and the field is cleared so that sendNextWrite and
            // later disconnect calls see no connection.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * 写命令，应该保证尽快传送命令包
     *
     * @param gatt 接受命令包
     */
    public static void sendNextWrite(BluzDeviceBle gatt) {
        Log.v(gatt.tag, "writeCharacteristic()");
        if ((gatt.gatt == null)
                || (gatt.writeCharacteristic == null)) {
            Log.v(gatt.tag, "gatt == null");
            return;
        }
        //得到待写入缓存区的数据buffer
        WriteDataBuffer data = gatt.writeBuffer;
        int length = data.remaining;
        int packetSize = data.packetSize;
        if (length > packetSize) {
            length = packetSize;
        }
        Log.e("getBuffer", length + ";" + data.remaining + ";" + data.packetSize);
        byte[] b = new byte[length];
        System.arraycopy(data.data, data.offset, b, 0, length);
        data.remaining -= length;
        data.offset += length;
        Log.e("getBuffer", "end:" + length);
        Log.v(gatt.tag, ByteUtils.toHexString(b));
        Log.e(gatt.tag, "writeCharacteristic buffer.length:" + length);
        //写入设备写缓存
        gatt.writeCharacteristic.setValue(b);
        // The write result is not checked; the next step comes from onCharacteristicWrite.
        gatt.gatt.writeCharacteristic(gatt.writeCharacteristic);
    }

    public interface BleListener {
    }
}
