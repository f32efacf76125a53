/*
 * Maps string keys to cache values held only through weak references, so a value stays cached
 * while something else references it and may vanish after garbage collection. Reads unwrap the
 * reference and treat a cleared one as absent. size, isEmpty, put, putAll and remove each sweep
 * out entries whose referents are gone. entrySet and values return fresh snapshots of the live
 * values rather than views of the backing map.
 */
package app.weakcache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import scope.AppScope;

import cache.CacheValue;

import annotation.NonNull;
import annotation.Nullable;

@AppScope
public final class WeakValueMap implements Map<String, CacheValue> {
    /**
     * Builds the weak wrapper for each stored value; put, putAll and entrySet all go through it.
     */
    public final WeakValueRef.Factory refFactory;
    public final HashMap<String, WeakValueRef> map;

    @Inject public WeakValueMap() {
        this.refFactory = new WeakValueRef.Factory() {
            @Override
            public final WeakValueRef create(CacheValue value) {
                return new WeakValueRef(value);
            }
        };
        this.map = new HashMap<>();
    }

    // Drops entries whose values have already been collected.
    public final void expungeStale() {
        Iterator<Map.Entry<String, WeakValueRef>> iterator = this.map.entrySet().iterator();

        while(iterator.hasNext()) {
            if (iterator.next().getValue().get() == null) {
                iterator.remove();
            }
        }

    }

    @Override
    @NonNull
    public final Set<Map.Entry<String, CacheValue>> entrySet() {
        Set<Map.Entry<String, CacheValue>> entries = new HashSet<>();
        Iterator<Map.Entry<String, WeakValueRef>> iterator = this.map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, WeakValueRef> entry = iterator.next();
            WeakValueRef ref = entry.getValue();
            if (ref.get() != null) {
                // Each live entry is copied into a new WeakEntry with a fresh reference, so
                // changes to the returned set never reach the map.
                Map.Entry<String, CacheValue> weakEntry = new WeakEntry(entry.getKey(), this.refFactory.create(ref.get()));
                entries.add(weakEntry);
            }
        }

        return entries;
    }

    @Override
    @NonNull
    public final Set<String> keySet() {
        // Returns the backing key view without sweeping first, so keys whose values were collected
        // can still appear, and removals through the view change the map.
        return this.map.keySet();
    }

    @Override
    public final int size() {
        this.expungeStale();
        return this.map.size();
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean contains;
        // Needs both the key and a live referent: a key whose value was collected counts as
        // absent.
        if (this.map.containsKey(key) && this.get(key) != null) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    @Override
    public final boolean containsValue(Object value) {
        Iterator<WeakValueRef> iterator = this.map.values().iterator();

        while(iterator.hasNext()) {
            CacheValue current = iterator.next().get();
            // Compares by id and only against live values; an argument that is not a CacheValue
            // never matches.
            if (value instanceof CacheValue && current != null && current.getId() == ((CacheValue) value).getId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean isEmpty() {
        this.expungeStale();
        return this.map.isEmpty();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    @Nullable
    public final CacheValue get(Object key) {
        WeakValueRef ref = this.map.get(key);
        CacheValue value;
        if (ref != null) {
            value = ref.get();
        } else {
            value = null;
        }

        return value;
    }

    @Override
    public final CacheValue put(String key, CacheValue value) {
        // Returns the value just stored, not the one it replaced.
        this.map.put(key, this.refFactory.create(value));
        // Every write also sweeps the whole map for cleared references, so a put takes time in
        // proportion to the map's size.
        this.expungeStale();
        return value;
    }

    @Override
    public final void putAll(@NonNull Map<? extends String, ? extends CacheValue> other) {
        Iterator<? extends Map.Entry<? extends String, ? extends CacheValue>> iterator = other.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<? extends String, ? extends CacheValue> entry = iterator.next();
            String key = entry.getKey();
            CacheValue value = entry.getValue();
            this.map.put(key, this.refFactory.create(value));
            this.expungeStale();
        }

    }

    @Override
    public final CacheValue remove(Object key) {
        WeakValueRef ref = this.map.remove(key);
        this.expungeStale();
        CacheValue value;
        if (ref != null) {
            // Null when the key was absent or its value was already collected, so callers cannot
            // tell these two cases apart.
            value = ref.get();
        } else {
            value = null;
        }

        return value;
    }

    @Override
    @NonNull
    public final Collection<CacheValue> values() {
        // Builds a new list of the live values, in the HashMap's iteration order.
        ArrayList<CacheValue> list = new ArrayList<>();
        Iterator<WeakValueRef> iterator = this.map.values().iterator();

        while(iterator.hasNext()) {
            WeakValueRef ref = iterator.next();
            if (ref.get() != null) {
                list.add(ref.get());
            }
        }

        return list;
    }
}
