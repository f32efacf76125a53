/*
 * Pool factory that makes a fresh, empty ArrayList on each call to create.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

import annotations.NotNull;

public final class ArrayListFactory implements ObjectPools.Factory<List<?>> {
    @NotNull
    @Override
    public List<?> create() {
        return new ArrayList<>();
    }
}
