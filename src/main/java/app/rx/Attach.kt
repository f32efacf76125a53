package app.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/** Starts the request and lets it run on its own, as the connector's other fire-and-forget sends do. */
fun Completable.attach(): Disposable = subscribe()
