/*
 * Casts every input to TaggedValue; any other type throws ClassCastException.
 */
package app.device

import app.sms.TaggedValue
import io.reactivex.rxjava3.functions.Function

object ResultIdentityMapper : Function<Any, TaggedValue> {
    override fun apply(t: Any): TaggedValue {
        return t as TaggedValue
    }

}
