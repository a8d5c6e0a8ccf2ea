/*
 * Part of the fleet back-end stand-in: the TPMS wheels of a vehicle.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TpmsRoutes {
    private TpmsRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/tpms/wheels", request -> {
            JsonObject vehicle = FleetServer.find(data.getAsJsonArray("tpms"), "vehicleId", request.param("vehicleId", ""));
            JsonObject answer = new JsonObject();
            // a vehicle without sensors has no wheels to show
            answer.add("tpmsWheels", vehicle == null ? new JsonArray() : vehicle.getAsJsonArray("wheels").deepCopy());
            return answer;
        });
    }
}
