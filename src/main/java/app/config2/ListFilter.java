/*
 * Maps an ArrayList to a List, which need not be the same object.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import app.annotation.NonNull;

public interface ListFilter {
    @NonNull List filter(@NonNull ArrayList arrayList);
}
