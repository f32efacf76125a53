/*
 * Pool resetter that empties a list before it goes back into the pool.
 */
package app.pool;

import java.util.List;

import annotations.NotNull;

public final class ListResetter implements ObjectPools.Resetter<List<?>> {
    @Override
    public void reset(@NotNull List<?> object) {
        object.clear();
    }
}
