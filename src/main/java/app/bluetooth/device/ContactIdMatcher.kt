/*
 * Predicate that matches elements whose contact ID equals the held contact's ID; a null or
 * non-Contact element throws on the cast.
 */
package app.bluetooth.device

import com.evmero.protocol.model.datas.Contact
import java.util.function.Predicate

internal class ContactIdMatcher(var contact: Contact) : Predicate<Any?> {
    override fun test(ctt: Any?): Boolean {
        return contact!!.contactID == (ctt as Contact).contactID
    }
}
