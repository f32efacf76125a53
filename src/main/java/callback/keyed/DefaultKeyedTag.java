/*
 * Implements KeyedTag as a raw type and adds no members.
 */
package callback.keyed;

public final class DefaultKeyedTag implements KeyedTag {
}
