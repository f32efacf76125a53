/*
 * Holds two raw-typed final ArrayList fields, items and history.
 */
package ble.parser;

import java.util.ArrayList;

public final class ListPairHolder {
    public final ArrayList items = new ArrayList();
    public final ArrayList history = new ArrayList();

}
