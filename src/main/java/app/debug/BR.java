package app.debug;

/**
 * Binding variable ids that the data-binding compiler generates; 0 is the id of every field.
 */
public class BR {
    public static final int _all = 0;
}
