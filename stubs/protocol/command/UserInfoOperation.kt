// Stands in for the MelriTec SDK's user-info operation (in no file): it keeps the user's height,
// weight, age and sex that go to the watch; the packet is the watch's protocol, which no file holds,
// so run on the link's queue it ends with an error and sends nothing.
package protocol.command

import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.ObservableEmitter

class UserInfoOperation : FcProtocolOperation<Unit>() {

    private var height = 0f
    private var weight = 0f
    private var age = 0
    private var sex = false
    private var set = false

    /** Keeps the values; true when they differ from the ones kept before (or none were). */
    @Synchronized
    fun setUserInfo(height: Float, weight: Float, age: Int, sex: Boolean): Boolean {
        val changed = !set || height != this.height || weight != this.weight || age != this.age || sex != this.sex
        this.height = height
        this.weight = weight
        this.age = age
        this.sex = sex
        set = true
        return changed
    }

    override fun execute(emitter: ObservableEmitter<Unit>, resource: Releasable, fcProtocolQueue: FcProtocolQueue) {
        resource.release()
        emitter.tryOnError(UnsupportedOperationException("the user-info packet is in no file"))
    }
}
