/*
 * Marker interface with four type parameters; it declares no members.
 */
package wearable.device

interface QuadParamDevice<P1, P2, P3, P4>
