/*
 * Marker interface with two type parameters; it declares no members.
 */
package wearable.device

interface DualParamDevice<P1, P2>
