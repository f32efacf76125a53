/*
 * Implementers expose the Koin Scope from which their dependencies are resolved.
 */
package scope

import org.koin.core.scope.Scope

interface ScopeProvider {
    val scope: Scope
}
