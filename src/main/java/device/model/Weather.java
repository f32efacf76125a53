/*
 * Mutable weather snapshot holding a type code and four temperatures.
 */
package device.model;

public final class Weather
{
    public int type;
    public int currentTemperature;
    public int minimumTemperature;
    public int maximumTemperature;
    public int sendibleTemperature;

    public Weather() {
    }

    @Override
    public String toString() {
        // Humidity, pressure, wind, UV, sun times, rainfall, visibility and air quality print as
        // fixed constants because the class stores none of them. type is printed last.
        return (new StringBuilder()).append("Weather{").append("currentTemperature=").append(currentTemperature).append(", minimumTemperature=").append(minimumTemperature).append(", maximumTemperature=").append(maximumTemperature).append(", humidity=0, pressure=0, windDirection=0, windSpeed=0, windScale=0.0, sendibleTemperature=").append(sendibleTemperature).append(", ultravioletIndex=0, sunriseTime=null, sunsetTime=null, rainfallProbability=0, visibility=0, airQuality=0, type=").append(type).append('}').toString();
    }
}
