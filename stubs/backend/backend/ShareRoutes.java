/*
 * Part of the fleet back-end stand-in: the user's vehicles, geofences, places of interest, and the
 * location shares (stored with their expiry; the answer carries the share's link).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

final class ShareRoutes {
    private ShareRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject share = server.data().getAsJsonObject("shareLocation");
        server.route("/api/share/vehicles", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement vehicle : share.getAsJsonArray("vehicles")) {
                if (vehicle.getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) answer.add(vehicle);
            }
            return answer;
        });
        server.route("/api/share/geofences", request -> ofCompany(share.getAsJsonArray("geofences"), request, null));
        server.route("/api/share/poitypes", request -> share.getAsJsonArray("poiTypes"));
        server.route("/api/share/pois", request ->
                ofCompany(share.getAsJsonArray("pois"), request, Arrays.asList(request.param("poiTypeIds", "").split(","))));
        server.route("/api/share/location", request -> {
            String userId = request.param("userId", "");
            JsonObject vehicle = FleetServer.find(share.getAsJsonArray("vehicles"), "id", request.param("vehicleId", ""));
            if (vehicle == null || !vehicle.get("userId").getAsString().equals(userId)) {
                throw new FleetServer.Failure("Invalid vehicle");
            }
            String code = request.param("code", "");
            int minutes = request.intParam("minutes", 0);
            JsonObject saved = new JsonObject();
            String shareId = "s" + (share.getAsJsonArray("shares").size() + 1);
            saved.addProperty("shareId", shareId);
            saved.addProperty("userId", userId);
            saved.add("vehicleId", vehicle.get("id"));
            saved.addProperty("code", code);
            if (code.equals("next_stop")) {
                saved.addProperty("until", "next_stop");
            } else {
                if (minutes <= 0) throw new FleetServer.Failure("Invalid validity");
                saved.addProperty("expiresAt", Instant.now().plusSeconds(minutes * 60L).toString());
                if (code.equals("geofence") || code.equals("poi")) {
                    String areaId = request.param("areaId", "");
                    JsonObject area = code.equals("geofence") ? FleetServer.find(share.getAsJsonArray("geofences"), "geofenceId", areaId)
                            : FleetServer.find(share.getAsJsonArray("pois"), "poiId", areaId);
                    if (area == null) throw new FleetServer.Failure("Invalid area");
                    saved.addProperty("until", code);
                    saved.addProperty("areaId", areaId);
                }
            }
            String mobile = request.param("mobile", "");
            String email = request.param("email", "");
            saved.addProperty("mobile", mobile);
            saved.addProperty("email", email);
            share.getAsJsonArray("shares").add(saved);
            JsonObject answer = new JsonObject();
            answer.addProperty("smsStatus", mobile.isEmpty() ? "--" : "SMS sent to " + mobile);
            answer.addProperty("emailStatus", email.isEmpty() ? "--" : "E-mail sent to " + email);
            answer.addProperty("link", "http://" + request.host + "/share/" + shareId);
            return answer;
        });
    }

    /** The items of the company and branch asked for ("0": all), of the given POI types ("0": all). */
    private static JsonArray ofCompany(JsonArray items, FleetServer.Request request, List<String> poiTypeIds) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (matches(item, "companyId", request.param("companyId", "0")) && matches(item, "branchId", request.param("branchId", "0"))
                    && (poiTypeIds == null || poiTypeIds.contains("0") || poiTypeIds.contains(item.get("poiTypeId").getAsString()))) {
                answer.add(item);
            }
        }
        return answer;
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted.equals("0") || item.get(field).getAsString().equals(wanted);
    }
}
