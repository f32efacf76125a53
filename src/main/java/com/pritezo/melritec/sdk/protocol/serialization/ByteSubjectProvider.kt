/*
 * Singleton that hands out PublishSubject<ByteArray> objects; each create call runs the factory,
 * returning a new subject every time.
 */
package com.pritezo.melritec.sdk.protocol.serialization

import io.reactivex.rxjava3.subjects.PublishSubject

object ByteSubjectProvider {

    private val factory: () -> PublishSubject<ByteArray> = { PublishSubject.create() }

    fun create(): PublishSubject<ByteArray> {
        return factory()
    }
}
