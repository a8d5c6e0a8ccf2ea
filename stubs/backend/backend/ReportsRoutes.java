/*
 * Part of the fleet back-end stand-in: the report screens' calls. Times are "yyyy-MM-dd HH:mm:ss"
 * texts, which compare in time order; a range includes both ends.
 *   sentCommands:           [{vehicleId, command, sentAt, status, response}]
 *   scheduleCommandHistory: [{userId, scheduleCommandId, objectNumber, command, sentAt, status, response}]
 *   smsEmailAlerts:         [{vehicleId, alertType, channel, recipient, message, sentAt}]
 *   reportHeaders:          [{reportId, secondaryReportId, tab, headers: [{key, title}]}]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ReportsRoutes {
    private ReportsRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/reports/sentCommands", request -> {
            String vehicleId = request.param("vehicleId", "");
            return inRange(data.getAsJsonArray("sentCommands"), request, item -> FleetServer.text(item, "vehicleId").equals(vehicleId));
        });
        server.route("/api/reports/headers", request -> {
            for (JsonElement element : data.getAsJsonArray("reportHeaders")) {
                JsonObject entry = element.getAsJsonObject();
                if (FleetServer.text(entry, "reportId").equals(request.param("reportId", ""))
                        && FleetServer.text(entry, "secondaryReportId").equals(request.param("secondaryReportId", ""))
                        && FleetServer.text(entry, "tab").equalsIgnoreCase(request.param("tab", ""))) {
                    return entry.get("headers");
                }
            }
            throw new FleetServer.Failure("No such report");
        });
        server.route("/api/reports/scheduleCommandHistory", request -> {
            String userId = request.param("userId", "");
            if (FleetServer.find(data.getAsJsonArray("users"), "userId", userId) == null) {
                throw new FleetServer.Failure("Unknown user");
            }
            String id = request.param("scheduleCommandId", "");
            return inRange(data.getAsJsonArray("scheduleCommandHistory"), request,
                    item -> FleetServer.text(item, "userId").equals(userId) && FleetServer.text(item, "scheduleCommandId").equals(id));
        });
        server.route("/api/reports/smsEmailDetail", request -> {
            String vehicleId = request.param("vehicleId", "");
            return inRange(data.getAsJsonArray("smsEmailAlerts"), request, item -> FleetServer.text(item, "vehicleId").equals(vehicleId));
        });
    }

    /** The items that match and whose sentAt lies in [from, to], oldest first. */
    private static JsonArray inRange(JsonArray items, FleetServer.Request request, Predicate<JsonObject> match) {
        String from = request.param("from", "");
        String to = request.param("to", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String sentAt = FleetServer.text(item, "sentAt");
            if (match.test(item) && sentAt.compareTo(from) >= 0 && sentAt.compareTo(to) <= 0) found.add(item);
        }
        found.sort(Comparator.comparing(item -> FleetServer.text(item, "sentAt")));
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        return answer;
    }
}
