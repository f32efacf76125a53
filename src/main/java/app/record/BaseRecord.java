/*
 * An empty base class with one empty final nested subclass.
 */
package app.record;

public class BaseRecord {
    public static final class DerivedRecord extends BaseRecord {
    }
}
