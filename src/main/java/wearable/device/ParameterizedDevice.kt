/*
 * Marker interface with one type parameter; it declares no members.
 */
package wearable.device

interface ParameterizedDevice<P>
