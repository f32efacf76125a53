/*
 * Wraps a Throwable; the second constructor accepts an Int and passes only e on.
 */
package connector

class ConnectionException(throwable: Throwable) {
    constructor(e: Throwable, i: Int) : this(e)
}
