/*
 * Marker interface with three type parameters; it declares no members.
 */
package wearable.device

interface TripleParamDevice<P1, P2, P3>
