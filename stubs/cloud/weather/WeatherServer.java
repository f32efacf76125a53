// Stand-in for the weather cloud service (not rebuilt): a small HTTP server on this machine. It keeps
// the cities and the daily forecasts it is given. GET <base>cities?cityName=<text> answers the cities
// whose names contain the text (any case); POST <base>weather?longitude=..&latitude=..&day=<n>
// answers the forecast of the city nearest to that place, its first n days (every day when n is not
// above 0), each day named with that city, or code 404 with no data when it holds no forecast. The app
// reaches it through UserRepository.weatherBaseUrl, set to url().
package cloud.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer extends cloud.LocalServer {
    private static final String BASE = "/wisdom/transit/";

    /** One day's forecast. */
    public static final class Day {
        final long dateMillis;
        final int current, low, high, iconId;
        final String state;

        public Day(long dateMillis, int current, int low, int high, int iconId, String state) {
            this.dateMillis = dateMillis;
            this.current = current;
            this.low = low;
            this.high = high;
            this.iconId = iconId;
            this.state = state;
        }
    }

    private static final class Place {
        String id, name;
        float latitude, longitude;
        List<Day> days = new ArrayList<>();
    }

    private final Map<String, Place> places = new HashMap<>();

    public WeatherServer() throws IOException {
    }

    /** The base URL the app's weather requests are pointed at. */
    @Override
    public String url() {
        return super.url() + BASE;
    }

    /** Adds a city, or replaces its place, with the days of its forecast (none for a city only searched). */
    public synchronized void putCity(String id, String name, float latitude, float longitude, Day... days) {
        Place place = new Place();
        place.id = id;
        place.name = name;
        place.latitude = latitude;
        place.longitude = longitude;
        place.days.addAll(List.of(days));
        places.put(id, place);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals(BASE + "cities")) {
                sendJson(exchange, 200, cities(query.getOrDefault("cityName", "")).toString());
            } else if (path.equals(BASE + "weather")) {
                sendJson(exchange, 200, weather(Float.parseFloat(query.get("latitude")), Float.parseFloat(query.get("longitude")),
                        query.containsKey("day") ? Integer.parseInt(query.get("day")) : 0).toString());
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    private JsonObject cities(String text) {
        JsonArray data = new JsonArray();
        String key = text.toLowerCase(Locale.ROOT);
        for (Place place : places.values()) {
            if (place.name.toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject city = new JsonObject();
                city.addProperty("cityId", place.id);
                city.addProperty("cityName", place.name);
                city.addProperty("latitude", place.latitude);
                city.addProperty("longitude", place.longitude);
                data.add(city);
            }
        }
        return answer(200, data);
    }

    private JsonObject weather(float latitude, float longitude, int days) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : places.values()) {
            double dy = place.latitude - latitude, dx = place.longitude - longitude;
            if (!place.days.isEmpty() && dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = place;
            }
        }
        if (nearest == null) return answer(404, null);
        JsonArray data = new JsonArray();
        for (Day day : nearest.days) {
            if (days > 0 && data.size() == days) break;
            JsonObject item = new JsonObject();
            item.addProperty("cityName", nearest.name);
            item.addProperty("currentTemperature", day.current);
            item.addProperty("dateMillis", day.dateMillis);
            item.addProperty("highTemperature", day.high);
            item.addProperty("iconId", day.iconId);
            item.addProperty("lowTemperature", day.low);
            item.addProperty("state", day.state);
            data.add(item);
        }
        return answer(200, data);
    }

    private static JsonObject answer(int code, JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", code == 200 ? "ok" : "no forecast");
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
