/*
 * Part of the fleet back-end stand-in: the path a vehicle drove between two times, from its stored
 * points (data key "tripPaths": per vehicle, its points [time, latitude, longitude]).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class MapsRoutes {
    private MapsRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/maps/trip-path", request -> {
            JsonObject vehicle = FleetServer.find(data.getAsJsonArray("tripPaths"), "vehicleId", request.param("vehicleId", ""));
            if (vehicle == null) {
                throw new FleetServer.Failure("Unknown vehicle");
            }
            Date from = parse("dd-MM-yyyy HH:mm:ss", request.param("from", ""));
            Date to = parse("dd-MM-yyyy HH:mm:ss", request.param("to", ""));
            JsonArray path = new JsonArray();
            for (JsonElement element : vehicle.getAsJsonArray("points")) {
                JsonArray point = element.getAsJsonArray();
                Date time = parse("yyyy-MM-dd HH:mm:ss", point.get(0).getAsString());
                if (time.before(from) || time.after(to)) continue;
                JsonObject position = new JsonObject();
                position.add("latitude", point.get(1));
                position.add("longitude", point.get(2));
                JsonObject item = new JsonObject();
                item.add("position", position);
                item.add("time", point.get(0));
                path.add(item);
            }
            JsonObject trip = new JsonObject();
            trip.add("PATH", path);
            JsonArray answer = new JsonArray();
            answer.add(trip);
            return answer;
        });
    }

    private static Date parse(String pattern, String text) throws FleetServer.Failure {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new FleetServer.Failure("Invalid date: " + text);
        }
    }
}
