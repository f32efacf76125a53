/*
 * Wraps an IMapHandleDelegate fixed at construction; MapDelegate keeps one of these in its
 * mapHandle field.
 */
package app.map;

import mapinternal.IMapHandleDelegate;

public final class MapHandle
{
    public final IMapHandleDelegate delegate;

    public MapHandle(IMapHandleDelegate iMapHandleDelegate) {
        this.delegate = iMapHandleDelegate;
    }
}
