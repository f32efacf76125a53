package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler file transfers run on: one thread, so transfers run one after another. */
object RxSchedulers {
    @JvmField val singleScheduler: Scheduler = Schedulers.single()
}
