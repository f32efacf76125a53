package com.pritezo.melritec.sdk.v2.ota

import android.app.Application
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** The MelriTec OTA engine's answers to the watch's acks: the frame it writes next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtaResponseHandlerTest {

    private fun ack(command: OtaCommand, status: FcACKTypeInfo) = ByteArray(13).also {
        it[0] = command.value.toByte()
        it[12] = status.value.toByte()
    }

    @Test
    fun aResendAskedForAfterTheEndFrameSendsTheEndFrameAgain() {
        val written = ArrayList<ByteArray>()
        val connection = object : RxBleConnection() {
            override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> {
                written.add(data)
                return super.writeCharacteristic(characteristicUuid, data)
            }
        }
        val session = OtaManager.OtaSession(connection, 244)
        session.header = ByteArray(4)
        session.payload = ByteArray(10)
        session.fileLength = 14
        session.chunkSize = 240
        session.sentCount = 200
        // the last data frame has gone out
        session.retryCount = 14
        val handler = OtaResponseHandler<ByteArray>(session)

        handler.accept(ack(OtaCommand.OTA_CMD_DATA_SYNC_ACK, FcACKTypeInfo.OTA_ACK_OK))
        val end = written.last()
        assertEquals(12, end.size)
        assertEquals(OtaCommand.OTA_CMD_END.value, end[0].toInt())

        handler.accept(ack(OtaCommand.OTA_CMD_OTHER_ERROR_ACK, FcACKTypeInfo.OTA_ACK_PACKAGE_RESEND))
        assertArrayEquals(end, written.last())
    }
}
