/*
 * Casts its input to b_2 and returns that object's a field, as an RxJava mapping function.
 */
package app.data

import com.polidea.rxandroidble3.f_2.b_2
import io.reactivex.rxjava3.functions.Function

object DeviceInfoExtractor : Function<Any, Any> {
    override fun apply(protocolInfo: Any) : Any {
        return (protocolInfo as b_2).a
    }
}
