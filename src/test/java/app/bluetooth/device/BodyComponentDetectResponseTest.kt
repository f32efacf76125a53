package app.bluetooth.device

import android.app.Application
import com.evmero.protocol.listener.data.IBodyComponentDetectListener
import com.evmero.protocol.model.datas.BodyComponent
import com.evmero.protocol.model.enums.DetectState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The VP watch's body-component reply: result frames are joined and their two-byte fields become
 * one BodyComponent for the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyComponentDetectResponseTest {
    private class Recorder : IBodyComponentDetectListener {
        var result: BodyComponent? = null
        var progress: Pair<Int, Int>? = null
        var failed: DetectState? = null
        override fun onDetecting(progress: Int, total: Int) {
            this.progress = progress to total
        }
        override fun onDetectSuccess(bodyComponent: BodyComponent) {
            result = bodyComponent
        }
        override fun onDetectFailed(detectState: DetectState) {
            failed = detectState
        }
        override fun onDetectStop() {}
    }

    /** A result frame: header, state code, frame number and count, then 14 payload bytes. */
    private fun frame(state: Int, number: Int, count: Int, payload: Map<Int, Int> = emptyMap()) =
        ByteArray(20).also { f ->
            f[0] = (-109).toByte(); f[1] = 0x04; f[2] = 0x01; f[3] = state.toByte()
            f[4] = number.toByte(); f[5] = count.toByte()
            payload.forEach { (i, v) -> f[6 + i] = v.toByte() }
        }

    private fun start(): Pair<BodyComponentDetectResponse, Recorder> {
        val response = BodyComponentDetectResponse()
        val recorder = Recorder()
        response.a(null, "AA:BB:CC:DD:EE:FF", null, recorder)
        return response to recorder
    }

    @Test
    fun threeResultFramesGiveOneBodyComponent() {
        val (response, recorder) = start()
        // First payload byte 0xA0 marks a result; BMI 235 sits low byte first at offsets 2 and 3,
        // skeletal muscle rate 0x0104 = 260 at offsets 20 and 21 (the second frame's bytes 6 and 7).
        response.handler(frame(1, 1, 3, mapOf(0 to 0xA0, 2 to 235, 3 to 0)))
        response.handler(frame(1, 2, 3, mapOf(6 to 0x04, 7 to 0x01)))
        assertNull(recorder.result)
        response.handler(frame(1, 3, 3))
        ShadowLooper.idleMainLooper()

        val result = recorder.result!!
        assertEquals(23.5f, result.BMI)
        assertEquals(26.0f, result.skeletalMuscleRate)
        assertEquals(-1, result.id)
        assertEquals(2, result.idType)
    }

    @Test
    fun progressAndFailureReachTheListenerAndOtherFramesAreIgnored() {
        val (response, recorder) = start()
        response.handler(frame(0, 40, 100))
        response.handler(frame(3, 0, 0))
        // A frame of another command (byte 1 is not 0x04) changes nothing.
        response.handler(frame(1, 1, 1, mapOf(0 to 0xA0)).also { it[1] = 0x05 })
        ShadowLooper.idleMainLooper()

        assertEquals(40 to 100, recorder.progress)
        assertEquals(DetectState.BUSY, recorder.failed)
        assertNull(recorder.result)
    }
}
