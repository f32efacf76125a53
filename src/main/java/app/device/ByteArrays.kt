package app.device

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for a null or empty array; when false, the array is known to be there. */
@OptIn(ExperimentalContracts::class)
fun ByteArray?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}
