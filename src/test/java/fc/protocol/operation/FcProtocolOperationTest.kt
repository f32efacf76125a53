package fc.protocol.operation

import app.priority.Priority2
import app.protocol.FcProtocolQueue
import app.sync.gate.ReleaseLatch
import app.sync.gate.Releasable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.CommandRequest
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FcProtocolOperationTest {

    /** The watch end of the queue: records what is sent and answers through [replies]. */
    private class WatchQueue(val failOn: Int = -1) : FcProtocolQueue {
        val sent = ArrayList<CommandRequest>()
        val received: PublishSubject<CommandRequest> = PublishSubject.create()
        var replies: (CommandRequest) -> List<CommandRequest> = { emptyList() }

        override fun send(packet: CommandRequest, resource: Releasable) {
            if (sent.size == failOn) throw IOException("link lost")
            sent.add(packet)
            replies(packet).forEach { received.onNext(it) }
        }

        override fun getReceive(): Observable<CommandRequest> = received
        override var isBusy = false
        override fun awaitResponse(): Observable<ByteArray> = Observable.never()
        override fun decode(command: Int): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
    }

    private fun <T : Any> run(operation: FcProtocolOperation<T>, queue: FcProtocolQueue, latch: ReleaseLatch) =
        Observable.create<T> { operation.execute(it, latch, queue) }.test()

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun twoWayTakesTheFirstReplyOfTheSameCommandAndKey() {
        val queue = WatchQueue()
        val request = CommandRequest(5, 35, byteArrayOf(0x01, 0x23, 5, 7))
        val answer = CommandRequest(5, 36, byteArrayOf(0))
        queue.replies = { listOf(CommandRequest(5, 35, byteArrayOf(9)), answer, CommandRequest(5, 36, byteArrayOf(1))) }
        val latch = ReleaseLatch()

        val observer = run(FcProtocolTwoWayOperation(request, CommandRequest(5, 36, null), Priority2.HIGH), queue, latch)

        observer.assertValue(answer).assertComplete()
        assertEquals(listOf(request), queue.sent)
        assertArrayEquals(byteArrayOf(0x01, 0x23, 5, 7), queue.sent[0].payload)
        assertTrue(latch.isReleased)
    }

    @Test
    fun twoWayFailsWhenNoReplyComesWithinFifteenSeconds() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val latch = ReleaseLatch()

        val observer = run(
            FcProtocolTwoWayOperation(CommandRequest(2, -60, null), CommandRequest(2, -59, null), Priority2.MEDIUM),
            WatchQueue(), latch
        )
        scheduler.advanceTimeBy(14, TimeUnit.SECONDS)
        observer.assertNotComplete().assertNoErrors()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)

        observer.assertError(TimeoutException::class.java)
        assertTrue(latch.isReleased)
    }

    @Test
    fun sendErrorsReachTheSubscriberAndReleaseTheQueue() {
        val latch = ReleaseLatch()
        run(FcProtocolSendOperation(CommandRequest(2, 3, null)), WatchQueue(failOn = 0), latch)
            .assertError(IOException::class.java)
        assertTrue(latch.isReleased)

        val twoWayLatch = ReleaseLatch()
        run(FcProtocolTwoWayOperation(CommandRequest(2, 3, null), CommandRequest(2, 4, null), Priority2.LOW),
            WatchQueue(failOn = 0), twoWayLatch)
            .assertError(IOException::class.java)
        assertTrue(twoWayLatch.isReleased)
    }

    @Test
    fun batchSendsInListOrderAndStopsAtTheFirstFailure() {
        val packets = listOf(CommandRequest(2, 82, null), CommandRequest(2, 83, null), CommandRequest(2, 125, null))

        val queue = WatchQueue()
        run(FcProtocolBatchOperation(packets), queue, ReleaseLatch()).assertComplete()
        assertEquals(packets, queue.sent)

        val failing = WatchQueue(failOn = 1)
        val latch = ReleaseLatch()
        run(FcProtocolBatchOperation(packets), failing, latch).assertError(IOException::class.java)
        assertEquals(packets.take(1), failing.sent)
        assertTrue(latch.isReleased)
    }
}
