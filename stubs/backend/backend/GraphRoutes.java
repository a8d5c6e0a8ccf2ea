/*
 * Part of the fleet back-end stand-in: a vehicle's fuel graph between two times, per fuel port,
 * from its stored points.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GraphRoutes {
    private GraphRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/graph/fuel-fill-drain", request -> {
            JsonObject vehicle = FleetServer.find(data.getAsJsonObject("fuelGraph").getAsJsonArray("vehicles"), "vehicleId", request.param("vehicleId", ""));
            if (vehicle == null) throw new FleetServer.Failure("Unknown vehicle");
            long from = Long.parseLong(request.param("from", "0"));
            long to = Long.parseLong(request.param("to", "0"));
            String speedUnit = vehicle.get("speedUnit").getAsString();
            double maxSpeed = 0;
            JsonArray ports = new JsonArray();
            for (JsonElement element : vehicle.getAsJsonArray("ports")) {
                JsonObject port = element.getAsJsonObject();
                JsonArray points = new JsonArray();
                for (JsonElement item : port.getAsJsonArray("points")) {
                    JsonObject point = item.getAsJsonObject();
                    long time = point.get("militime").getAsLong();
                    if (time < from || time > to) continue;
                    JsonObject answerPoint = point.deepCopy();
                    answerPoint.addProperty("unit", speedUnit);
                    maxSpeed = Math.max(maxSpeed, point.get("speed").getAsDouble());
                    points.add(answerPoint);
                }
                if (points.size() == 0) continue;
                JsonObject answerPort = new JsonObject();
                answerPort.add("portId", port.get("portId"));
                answerPort.add("fuelData", points);
                ports.add(answerPort);
            }
            if (ports.size() == 0) throw new FleetServer.Failure("No fuel data for this vehicle in the chosen period");
            JsonObject answer = new JsonObject();
            answer.add("fuelUnit", vehicle.get("fuelUnit"));
            answer.addProperty("speedUnit", speedUnit);
            answer.addProperty("maxspeed", maxSpeed);
            answer.add("fuelInfo", ports);
            return answer;
        });
    }
}
