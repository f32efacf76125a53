/*
 * Runnable that, when run, calls a() on the b field of the stored policy.
 */
package app.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class PolicyViolationTask(
    val policy: FragmentStrictMode.b_2,
    val violation: Violation
) : Runnable {

    override fun run() {
        policy.b.a()
    }
}
