package app.map.view

/**
 * The projection between screen points and positions that a map adapter gives
 * (see [app.map.google.GoogleProjection]).
 */
interface MapProjection
