/*
 * Empty generic interface with type parameter R and no members.
 */
package core

interface ResultType<R> {

}
