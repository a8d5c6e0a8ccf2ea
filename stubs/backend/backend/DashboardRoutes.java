/*
 * Part of the fleet back-end stand-in: the dashboard. Each widget's figures are summed per label from
 * its records in the "dashboard" data (a record: widget id, vehicle id or "" for the whole fleet, days
 * ago or -1 for the current state, label, value), for the request's date range and its company /
 * branch / vehicle and town / zone / ward filters; a label "@" stands for the vehicle's name. The
 * status widgets (1, 130) count the filtered vehicles by status. A widget's saved date filter goes
 * into the user's rights.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/dashboard/widget", request -> {
            JsonObject dashboard = data.getAsJsonObject("dashboard");
            int widgetId = request.intParam("widgetId", 0);
            Map<String, Double> sums = new LinkedHashMap<>();
            if (widgetId == 1 || widgetId == 130) {
                for (JsonElement element : dashboard.getAsJsonArray("vehicles")) {
                    JsonObject vehicle = element.getAsJsonObject();
                    if (matches(vehicle, request)) sums.merge(vehicle.get("status").getAsString(), 1.0, Double::sum);
                }
            } else {
                long from = Long.parseLong(request.param("from", "0"));
                long to = Long.parseLong(request.param("to", String.valueOf(Long.MAX_VALUE)));
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonElement element : dashboard.getAsJsonArray("records")) {
                    JsonArray record = element.getAsJsonArray();
                    if (record.get(0).getAsInt() != widgetId) continue;
                    String vehicleId = record.get(1).getAsString();
                    JsonObject vehicle = vehicleId.isEmpty() ? null : FleetServer.find(dashboard.getAsJsonArray("vehicles"), "id", vehicleId);
                    if (vehicle != null && !matches(vehicle, request)) continue;
                    int daysAgo = record.get(2).getAsInt();
                    // a dated record counts at one minute past the start of its day
                    long time = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000;
                    if (daysAgo >= 0 && (time < from || time > to)) continue;
                    String label = record.get(3).getAsString();
                    if (label.equals("@") && vehicle != null) label = vehicle.get("name").getAsString();
                    sums.merge(label, record.get(4).getAsDouble(), Double::sum);
                    counts.merge(label, 1, Integer::sum);
                }
                // prices and average drive times are averaged over their records
                if (widgetId == 14 || widgetId == 103) sums.replaceAll((label, sum) -> sum / counts.get(label));
            }
            // the widget's own option (fuel kind, checkpoint kind ...): 1 and up keep only that label
            int filter = request.intParam("filter", 0);
            JsonArray values = new JsonArray();
            int index = 0;
            for (Map.Entry<String, Double> sum : sums.entrySet()) {
                if (filter > 0 && ++index != filter) continue;
                JsonObject value = new JsonObject();
                value.addProperty("label", sum.getKey());
                value.addProperty("value", Math.round(sum.getValue() * 100) / 100.0);
                values.add(value);
            }
            JsonObject answer = new JsonObject();
            answer.add("values", values);
            return answer;
        });
        server.route("/api/dashboard/datefilter", request -> {
            JsonObject user = FleetServer.find(data.getAsJsonArray("users"), "userId", request.param("userId", ""));
            if (user == null) throw new FleetServer.Failure("Unknown user");
            JsonArray filters = user.getAsJsonObject("rights").getAsJsonArray("widgetDateFilters");
            JsonObject filter = FleetServer.find(filters, "widgetId", request.param("widgetId", ""));
            if (filter == null) {
                filter = new JsonObject();
                filter.addProperty("widgetId", request.intParam("widgetId", 0));
                filter.add("dateFilter", new JsonArray());
                filters.add(filter);
            }
            filter.addProperty("defaultDateFilter", request.intParam("datePosition", 1));
            filter.addProperty("defaultFilter", request.intParam("defaultFilter", 0));
            filter.addProperty("startDateTime", Long.parseLong(request.param("from", "0")));
            filter.addProperty("endDateTime", Long.parseLong(request.param("to", "0")));
            return filter;
        });
        server.route("/api/dashboard/filters", request -> {
            JsonObject dashboard = data.getAsJsonObject("dashboard");
            JsonObject answer = new JsonObject();
            answer.add("companies", dashboard.get("companies"));
            answer.add("branches", dashboard.get("branches"));
            JsonArray vehicles = new JsonArray();
            Map<String, TreeSet<String>> places = new LinkedHashMap<>();
            for (String field : Arrays.asList("town", "zone", "ward")) places.put(field, new TreeSet<>());
            for (JsonElement element : dashboard.getAsJsonArray("vehicles")) {
                JsonObject vehicle = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", vehicle.get("id"));
                item.add("name", vehicle.get("name"));
                vehicles.add(item);
                places.forEach((field, names) -> names.add(vehicle.get(field).getAsString()));
            }
            answer.add("vehicles", vehicles);
            // towns, zones and wards are named by the vehicles; a name is its own id
            places.forEach((field, names) -> {
                JsonArray list = new JsonArray();
                for (String name : names) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", name);
                    item.addProperty("name", name);
                    list.add(item);
                }
                answer.add(field + "s", list);
            });
            return answer;
        });
    }

    /** Whether the vehicle passes the request's filters ("0", "" or none: all; else ids separated by commas). */
    private static boolean matches(JsonObject vehicle, FleetServer.Request request) {
        String[][] filters = {{"companyIds", "companyId"}, {"branchIds", "branchId"}, {"vehicleIds", "id"},
                {"townIds", "town"}, {"zoneIds", "zone"}, {"wardIds", "ward"}};
        for (String[] filter : filters) {
            String ids = request.param(filter[0], "0");
            if (ids.isEmpty() || ids.equals("0")) continue;
            if (!Arrays.asList(ids.split(",")).contains(vehicle.get(filter[1]).getAsString())) return false;
        }
        return true;
    }
}
