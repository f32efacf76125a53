/*
 * Single-method interface taking a non-null MapDelegate; MapLoadedStub holds an implementation.
 */
package app.map;

import androidx.annotation.NonNull;

public interface MapReadyRequester
{
    void getMapAsync(@NonNull MapDelegate mapDelegate);
}
