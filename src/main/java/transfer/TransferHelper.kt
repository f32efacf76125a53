/*
 * Routes outgoing device commands to the transfer service and implements the TransferObserver
 * callbacks for connecting, file transfer and OTA cleanup. sendCommand sends most commands at once
 * while holding `lock`, but a fixed set of category/command pairs goes onto commandQueue instead.
 * A background CommandPoller thread takes one queued command at a time, posts it to a main-looper
 * handler and then sleeps a second, so queued commands leave in arrival order at most about one
 * per second. Direct sends and handler sends both hold `lock`, so they never reach the service at
 * the same moment.
 */
package transfer

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lormeza.syncservice.ota.OtaState
import com.lormeza.syncservice.utils.LogUtils
import app.assist.FileSender
import java.io.IOException
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantLock
import protocol.TransferObserver

object TransferHelper : TransferObserver {

    /**
     * Must be assigned before the direct send path or the observer methods that read it run;
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var mTransferService: TransferService

    /**
     * Set only by setIsSendingFile2, which also copies the value into
     * TransferService.isSendingFile; no lock guards it.
     */
    var isSendingFile = false

    /**
     * Monitor held around every service send in this object, on the caller's thread and on the
     * main thread alike, so sends are serialized.
     */
    val lock = Any()
    /**
     * FIFO of delayed commands, filled by sendCommand and drained only by CommandPoller.
     */
    private val commandQueue = ConcurrentLinkedQueue<MassDataCommand>()

    private val queueLock = ReentrantLock()
    /**
     * Await and signal on this condition both require holding queueLock, which is why enqueueing
     * takes the lock even though the queue is concurrent.
     */
    private val queueNotEmpty = queueLock.newCondition()

    /**
     * The data array reference is stored as passed, so changes the caller makes before the poller
     * sends it are what gets sent.
     */
    data class MassDataCommand(
        val category: Int,
        val command: Int,
        val data: ByteArray?
    )

    private val handler = Handler(Looper.getMainLooper()) {

        // Only the poller posts to this handler and it always sets a MassDataCommand as obj; the
        // `what` value is not checked.
        val massData = it.obj as MassDataCommand
        synchronized(lock) {
            // This path goes through TransferService directly and does not read mTransferService.
            TransferService.sendCommand(
                massData.category,
                massData.command,
                massData.data
            )
        }

        // Returning false lets Handler.handleMessage run as well, after this callback.
        return@Handler false
    }

    /**
     * 启动一个线程周期性取MassDataCommand中的指令
     */
    private class CommandPoller : Thread() {
        override fun run() {
            try {
                while (true) {
                    // The emptiness check happens under the same lock that sendCommand holds while
                    // signalling, so a signal cannot slip in between the check and await.
                    queueLock.lock()

                    try {
                        while (commandQueue.isEmpty()) {
                            // Await releases queueLock while waiting; the loop re-checks to cover
                            // spurious wakeups.
                            queueNotEmpty.await()
                        }

                        // Only this thread removes items and the queue was just seen non-empty
                        // under the lock, so poll should return a command here.
                        val command = commandQueue.poll()

                        if (command != null) {
                            LogUtils.printLog(
                                "TransferHelper",
                                "polling mass data command, category: ${command.category}, command: ${command.command}"
                            )

                            // The send itself happens later on the main thread, so the poller does
                            // not wait for it to finish.
                            handler.sendMessage(Message.obtain().apply {
                                what = 1001
                                obj = command
                            })
                        }
                    } finally {
                        queueLock.unlock()
                    }

                    // Sleeps outside the lock so callers can enqueue meanwhile; three commands
                    // queued together are posted at roughly 0 s, 1 s and 2 s.
                    sleep(1000)
                }
            } catch (e: Exception) {
                // Any exception, including an interrupt, ends the loop and no new poller is
                // started, so later queued commands stay in the queue.
                LogUtils.printLog("TransferHelper", "MassDataCommandPoller exception: $e")
            } finally {
                // Unlocks only if still held, avoiding IllegalMonitorStateException when the inner
                // finally already released it.
                if (queueLock.isHeldByCurrentThread) {
                    queueLock.unlock()
                }
            }
        }
    }

    init {
        // Object initialization runs once, on first access to TransferHelper, so one poller serves
        // the whole process.
        CommandPoller().start()
    }

    fun sendCommand(category: Int, command: Int, data: ByteArray?) {

        LogUtils.printLog("TransferHelper", "requestCmd() :category = $category, command = $command")

        // Queued pairs are category 0x30 with commands 0x03, 0x04, 0x07, 0x08, 0x0b, 0x0c, 0x11 or
        // 0x12, category 0x48 with 0x02, and category 0x40 with 0x05; e.g. (0x48, 0x02) is queued,
        // while (0x48, 0x01) is sent at once on the caller's thread.
        when (category) {
            0x30 -> {

                if (command == 0x03 ||
                    command == 0x04 ||
                    command == 0x07 ||
                    command == 0x08 ||
                    command == 0x0b ||
                    command == 0x0c ||
                    command == 0x11 ||
                    command == 0x12) {

                    LogUtils.printLog("TransferHelper", "requestCmd, mass data command, category = $category, command = $command, delay request")

                    MassDataCommand(category, command, data).let { command ->
                        queueLock.lock()
                        try {
                            commandQueue.offer(command)
                            // Signal wakes the poller if it is blocked in await on an empty queue.
                            queueNotEmpty.signal() // 添加后发送信号
                        } finally {
                            queueLock.unlock()
                        }
                    }
                } else {
                    synchronized(lock) {
                        // Blocks the caller while a handler send holds `lock`.
                        mTransferService.sendCommand(category, command, data)
                    }
                }
            }

            0x48 -> {
                if (command == 0x02) {
                    LogUtils.printLog("TransferHelper", "requestCmd, mass data command, category = $category, command = $command, delay request")

                    MassDataCommand(category, command, data).let { command ->
                        queueLock.lock()
                        try {
                            commandQueue.offer(command)
                            queueNotEmpty.signal() // 添加后发送信号
                        } finally {
                            queueLock.unlock()
                        }
                    }
                } else {
                    synchronized(lock) {
                        mTransferService.sendCommand(category, command, data)
                    }
                }
            }

            0x40 -> {
                if (command == 0x05) {
                    LogUtils.printLog("TransferHelper", "requestCmd, mass data command, category = $category, command = $command, delay request")

                    MassDataCommand(category, command, data).let { command ->
                        queueLock.lock()
                        try {
                            commandQueue.offer(command)
                            queueNotEmpty.signal() // 添加后发送信号
                        } finally {
                            queueLock.unlock()
                        }
                    }
                } else {
                    synchronized(lock) {
                        mTransferService.sendCommand(category, command, data)
                    }
                }
            }

            else -> {
                synchronized(lock) {
                    mTransferService.sendCommand(category, command, data)
                }
            }
        }
    }

    override fun connectDevice2(mac: String) {
        // 未设置mTransferService时直接抛出异常
        mTransferService
        LogUtils.printLog("TransferService", " initProtocol")
        // The next steps wait with Thread.sleep, so this method blocks its calling thread.
        val context = TransferService.context

        // 等待正在进行的断开连接结束，最多约2.6秒
        if (BlueManager.isDisconnecting) {
            LogUtils.printLog(" connectDevice():disconnectDeviceRunable is runing... waiting.")
            // The wait ends after 13 sleeps of 200 ms even if disconnecting is still true; the
            // connect attempt then carries on regardless.
            var count = 0
            while (BlueManager.isDisconnecting) {
                Thread.sleep(200L)
                if (++count > 12) {
                    break
                }
            }
            LogUtils.printLog(" connectDevice():disconnectDeviceRunable end.")
        }

        // Already connected to the requested address: nothing to do.
        if (BlueManager.deviceAddress == mac && BlueManager.isDeviceConnected) {
            LogUtils.printLog(" connectDevice(): mTargetMac = mac && isDeviceConnected = true .return")
            return
        }

        if (BlueManager.deviceAddress != mac && BlueManager.deviceAddress != null) {
            LogUtils.printLog(" connectDevice(): mTargetMac!=mac .call disconnectDevice()")
            // A different known address is disconnected first, followed by the same bounded wait.
            BlueManager.disconnectDevice2()
            var count = 0
            while (BlueManager.isDisconnecting) {
                Thread.sleep(200L)
                if (++count > 12) {
                    break
                }
            }
            LogUtils.printLog(" connectDevice():disconnectDeviceRunable end. ")
        }

        if (BlueManager.isDeviceConnected) {
            LogUtils.printLog(" connectDevice(): isDeviceConnected = true .return")
            return
        }

        if (BlueManager.gatt != null) {
            LogUtils.printLog(" connectDevice(): mGatt != null. no need to connect again.return")
            return
        }

        // Connection state is reset before the new address, context and adapter are stored.
        BlueManager.resetConnectState()
        BlueManager.deviceAddress = mac
        BlueManager.appContext = context
        // A null context makes this non-null cast throw.
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        BlueManager.bluetoothManager = bluetoothManager
        BlueManager.bluetoothAdapter = bluetoothManager.adapter

        // Both checks are repeated after the reset and field setup.
        if (BlueManager.gatt != null) {
            LogUtils.printLog("BlueManager", "connectDevice2() mGatt != null return")
            return
        }
        if (BlueManager.isDeviceConnected) {
            LogUtils.printLog("BlueManager", "connectDevice2() isDeviceConnected = true. return")
            return
        }

        BlueManager.targetDevice = BlueManager.bluetoothAdapter?.getRemoteDevice(mac)
        LogUtils.printLog(
            "BlueManager",
            " connectDevice2() startConnect mTargetMac:${BlueManager.deviceAddress} mBluetoothManager:${BlueManager.bluetoothManager} mBluetoothAdapter:${BlueManager.bluetoothAdapter} device:${BlueManager.targetDevice} "
        )

        // 每3秒尝试一次连接
        BlueManager.connectTimer?.cancel()
        // Any earlier timer is cancelled so a single retry timer runs; its first task runs
        // immediately and then every 3000 ms, with the attempt count starting from zero.
        BlueManager.connectTimer = Timer()
        BlueManager.connectAttempts = 0
        BlueManager.connectTimer?.schedule(BlueManager.ConnectTimeoutTask(), 0L, 3000L)
    }

    override fun setIsSendingFile2(value: Boolean) {
        LogUtils.printLog("TransferHelper", "setIsSendingFile() $value")
        // This flag is set before the service check, so a missing service leaves it changed while
        // TransferService.isSendingFile is not.
        isSendingFile = value
        // 未设置mTransferService时直接抛出异常
        mTransferService
        LogUtils.printLog("TransferHelper", "setIsSendingFile() $value")
        TransferService.isSendingFile = value
    }

    override fun interruptFileTransfer2(path: String?) {
        FileSender.paused = true
        // Pauses the sender and drops its pending messages with `what` 100.
        FileSender.transferHandler?.removeMessages(100)

        // 发送中断本次文件传输指令
        FileSender.packetSender?.let { packetSender ->

            LogUtils.printLog("interruptFileTransfer")

            LogUtils.printLog("sendInterruptTransferCmd")
            // Stage change, file close and the one-byte 0x05 packet happen only when a packet
            // sender exists; the pause above happens in every case.
            FileSender.transferStage = 5

            FileSender.randomAccessFile?.close()

            val startCommand = byteArrayOf(0x05.toByte())
            packetSender.handle(startCommand)
        }
    }

    override fun isDeviceConnected(): Boolean {
        // 未设置mTransferService时直接抛出异常
        mTransferService
        return BlueManager.isDeviceConnected
    }

    override fun disconnectDevice3() {
        // 未设置mTransferService时直接抛出异常
        mTransferService
        BlueManager.disconnectDevice2()
    }

    override fun cleanOta2() {
        LogUtils.printLog("TransferService", "cleanOta() call")

        // Stops any OTA run by marking it idle, purging its executor and closing its file; an
        // IOException from the close is only printed.
        TransferService.otaManager?.let { manager ->
            manager.isRunning = false
            manager.setState(OtaState.STATE_IDLE)
            manager.executor.purge()
            manager.otaFile?.let { file ->
                try {
                    file.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Null token removes every pending callback and message on the DFU handler.
        BlueManager.dfuHandler?.removeCallbacksAndMessages(null)

        TransferService.receiveBuffer?.let { queue ->
            val packetLock = queue.lock
            // Each buffer is cleared while holding that buffer's own lock, so threads that take
            // the same lock never see it half cleared.
            packetLock.lock()
            try {
                queue.chunks.clear()
            } finally {
                packetLock.unlock()
            }
        }

        TransferService.writeBuffer?.let { queue ->
            val commandLock = queue.lock
            commandLock.lock()
            try {
                queue.items.clear()
            } finally {
                commandLock.unlock()
            }
        }
    }

}
