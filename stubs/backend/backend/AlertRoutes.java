/*
 * Part of the fleet back-end stand-in: the add-alert screen's calls. The companies are those of
 * "scheduleCommand" (served by ScheduleRoutes); the lists (alert types, branches, vehicles, users,
 * POIs, geofences, sounds) are filtered by the company and branch asked for; saves insert or
 * update an alert in "alert.alerts", which the detail call then returns.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AlertRoutes {
    /** The bean fields a save sends under the same name. */
    private static final String[] SAVED = {"branchId", "vehicleId", "alarmCategoryId", "geofenceId", "poiId", "digitalType",
            "limitType", "minLimit", "limitType2", "minLimit2", "considerBreak", "deviationBasedOn", "maxLimit", "action",
            "mobileNo", "email", "alertPerTrip", "limitValue", "alertName", "text", "subCategoryId", "validDay",
            "validStartTime", "validEndTime", "alertGenerationOn", "soundId", "alertBasedOn", "vehicleGroupIds",
            "vehicleTypeIds", "queueDuration", "eyeSensorsIds", "digitalType2", "digitalType3", "durationValue", "gSensor"};

    private AlertRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        JsonObject alert = data.getAsJsonObject("alert");
        server.route("/api/alert/types", request -> {
            company(data, request);
            return alert.get("types");
        });
        server.route("/api/alert/branches", request -> ofCompany(alert.getAsJsonArray("branches"), company(data, request)));
        server.route("/api/alert/vehicles", request -> {
            String branch = request.param("branchId", "0");
            JsonArray answer = new JsonArray();
            for (JsonElement element : ofCompany(alert.getAsJsonArray("vehicles"), company(data, request))) {
                if (branch.equals("0") || element.getAsJsonObject().get("branchId").getAsString().equals(branch)) {
                    answer.add(element);
                }
            }
            return answer;
        });
        server.route("/api/alert/users", request -> ofCompany(alert.getAsJsonArray("users"), company(data, request)));
        server.route("/api/alert/pois", request -> ofCompany(alert.getAsJsonArray("pois"), company(data, request)));
        server.route("/api/alert/geofences", request -> ofCompany(alert.getAsJsonArray("geofences"), company(data, request)));
        server.route("/api/alert/sounds", request -> alert.get("sounds"));
        server.route("/api/alert/help-video", request -> {
            JsonObject video = FleetServer.find(alert.getAsJsonArray("helpVideos"), "formId", request.param("formId", ""));
            if (video == null) throw new FleetServer.Failure("No help video for this form");
            JsonObject answer = new JsonObject();
            answer.add("video_url", video.get("url"));
            return answer;
        });
        server.route("/api/alert/detail", request -> {
            JsonObject saved = FleetServer.find(alert.getAsJsonArray("alerts"), "alertId", request.param("alertId", ""));
            if (saved == null) throw new FleetServer.Failure("Alert not found");
            return saved;
        });
        server.route("/api/alert/check-duplicate", request -> {
            String id = "update".equalsIgnoreCase(request.param("mode", "")) ? request.param("alertId", "") : "";
            for (JsonElement element : alert.getAsJsonArray("alerts")) {
                JsonObject saved = element.getAsJsonObject();
                if (!saved.get("alertId").getAsString().equals(id)
                        && saved.get("companyId").getAsString().equals(request.param("companyId", ""))
                        && saved.get("vehicleId").getAsString().equals(request.param("vehicleId", ""))
                        && saved.get("alarmCategoryId").getAsString().equals(request.param("alertType", ""))) {
                    throw new FleetServer.Failure("An alert of this type already exists for this object: "
                            + saved.get("alertName").getAsString());
                }
            }
            return new JsonObject();
        });
        server.route("/api/alert/save", request -> save(data, alert, request));
        server.route("/api/alert/delete", request -> {
            JsonArray alerts = alert.getAsJsonArray("alerts");
            JsonObject saved = FleetServer.find(alerts, "alertId", request.param("alertId", ""));
            if (saved == null) throw new FleetServer.Failure("Alert not found");
            alerts.remove(saved);
            JsonObject answer = new JsonObject();
            answer.add("alertId", saved.get("alertId"));
            return answer;
        });
    }

    /** The companies the user may see (the list that the schedule-command screen's stand-in serves). */
    private static JsonArray companies(JsonObject data, String userId) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("scheduleCommand").getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            for (JsonElement user : company.getAsJsonArray("userIds")) {
                if (user.getAsString().equals(userId)) {
                    JsonObject item = new JsonObject();
                    item.add("id", company.get("id"));
                    item.add("name", company.get("name"));
                    answer.add(item);
                }
            }
        }
        return answer;
    }

    /** The company asked for, which must be one of the user's. */
    private static JsonObject company(JsonObject data, FleetServer.Request request) throws FleetServer.Failure {
        String id = request.param("companyId", "");
        for (JsonElement element : companies(data, request.param("userId", ""))) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new FleetServer.Failure("Unknown company");
    }

    private static JsonArray ofCompany(JsonArray items, JsonObject company) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("companyId").getAsString().equals(company.get("id").getAsString())) {
                answer.add(element);
            }
        }
        return answer;
    }

    private static JsonObject save(JsonObject data, JsonObject alert, FleetServer.Request request) throws FleetServer.Failure {
        JsonObject company = company(data, request);
        if (request.param("alertName", "").trim().isEmpty()) throw new FleetServer.Failure("Alert name is required");
        JsonArray alerts = alert.getAsJsonArray("alerts");
        JsonObject saved;
        if ("insert".equalsIgnoreCase(request.param("saveMode", ""))) {
            saved = new JsonObject();
            int next = alert.get("nextAlertId").getAsInt();
            alert.addProperty("nextAlertId", next + 1);
            saved.addProperty("alertId", String.valueOf(next));
            alerts.add(saved);
        } else {
            saved = FleetServer.find(alerts, "alertId", request.param("alertId", ""));
            if (saved == null) throw new FleetServer.Failure("Alert not found");
        }
        saved.add("companyId", company.get("id"));
        saved.add("company", company.get("name"));
        for (String field : SAVED) saved.addProperty(field, request.param(field, ""));
        saved.addProperty("userId", request.param("notifyUserId", ""));
        saved.addProperty("ownerId", request.param("userId", ""));
        JsonObject branch = FleetServer.find(alert.getAsJsonArray("branches"), "branchId", saved.get("branchId").getAsString());
        saved.addProperty("branch", branch == null ? "All" : branch.get("branchName").getAsString());
        JsonObject type = FleetServer.find(alert.getAsJsonArray("types"), "alarmCategoryId", saved.get("alarmCategoryId").getAsString());
        saved.addProperty("alarmCategory", type == null ? "" : type.get("connectedEntity").getAsString());
        JsonObject sound = FleetServer.find(alert.getAsJsonArray("sounds"), "soundId", saved.get("soundId").getAsString());
        saved.addProperty("soundName", sound == null ? "No Sound" : sound.get("soundName").getAsString());
        saved.addProperty("addressBook", names(alert.getAsJsonArray("pois"), "addressBookId", "referenceName", saved.get("poiId").getAsString()));
        saved.addProperty("geofenceName", names(alert.getAsJsonArray("geofences"), "geofenceDataId", "name", saved.get("geofenceId").getAsString()));
        JsonObject answer = new JsonObject();
        answer.add("alertId", saved.get("alertId"));
        return answer;
    }

    /** The names of the items with the comma-separated ids, comma-separated. */
    private static String names(JsonArray items, String idField, String nameField, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<String> names = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (wanted.contains(item.get(idField).getAsString())) names.add(item.get(nameField).getAsString());
        }
        return String.join(",", names);
    }
}
