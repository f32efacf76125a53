/*
 * Holds latitude and longitude rectangles, normalising the corner values so each min field is
 * never above its max field, plus two fixed lists of such rectangles.
 */
package com.transsion.module.sport.utils;

public final class GeoBounds {

    public final double minLongitude;
    public final double minLatitude;
    public final double maxLongitude;
    public final double maxLatitude;

    /**
     * Arguments may come in either order: new GeoBounds(10, 5, 20, 1) still yields latitudes 10 to
     * 20 and longitudes 1 to 5.
     */
    public GeoBounds(double topLatitude, double leftLongitude, double bottomLatitude, double rightLongitude) {
        minLongitude = Math.min(leftLongitude, rightLongitude);
        maxLatitude = Math.max(topLatitude, bottomLatitude);
        maxLongitude = Math.max(leftLongitude, rightLongitude);
        minLatitude = Math.min(topLatitude, bottomLatitude);
    }

    /**
     * Each entry is given as top latitude, left longitude, bottom latitude, right longitude, in
     * degrees.
     */
    public static final GeoBounds[] westernBounds = {
            new GeoBounds(49.2204, 79.4462, 42.8899, 96.3300),
            new GeoBounds(54.1415, 109.6872, 39.3742, 135.0002),
            new GeoBounds(42.8899, 80.1246, 29.5297, 124.143255),
            new GeoBounds(29.5297, 82.9684, 26.7186, 97.0352),
            new GeoBounds(29.5297, 97.0253, 20.414096, 124.367395),
            new GeoBounds(20.414096, 107.975793, 17.871542, 111.744104),
    };

    public static final GeoBounds[] easternBounds = {
            new GeoBounds(25.398623, 119.921265, 21.785006, 122.497559),
            new GeoBounds(22.284, 101.8652, 20.0988, 106.665),
            new GeoBounds(21.5422, 106.4525, 20.4878, 108.051),
            new GeoBounds(55.8175, 109.0323, 50.3257, 119.127),
            new GeoBounds(55.8175, 127.4568, 49.5574, 137.0227),
            new GeoBounds(44.8922, 131.2662, 42.5692, 137.0227),
    };
}
