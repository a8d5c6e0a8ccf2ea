/*
 * Part of the fleet back-end stand-in: the schedule-command screen. Its data, under "scheduleCommand":
 *   companies [{id, name, userIds}], deviceTypes [{value, name, companyIds, reply}],
 *   vehicles [{value, name, companyId, deviceTypeId, online}], commands [{value, name, message, channel, deviceTypeId}],
 *   geofences [{value, name, companyId}], rawData {language: {scheduleFor, dayOfWeek, conditionFor}},
 *   schedules (what the screen saved). A command sent now goes to the top-level "sentCommands".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

final class ScheduleRoutes {
    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";

    private ScheduleRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject root = server.data();
        JsonObject data = root.getAsJsonObject("scheduleCommand");
        server.route("/api/schedule/companies", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject company : filter(data, "companies", c -> hasUser(c, request.param("userId", "")))) {
                JsonObject item = new JsonObject();
                item.add("id", company.get("id"));
                item.add("name", company.get("name"));
                answer.add(item);
            }
            return answer;
        });
        server.route("/api/schedule/deviceTypes", request -> names(filter(data, "deviceTypes",
                t -> contains(t.getAsJsonArray("companyIds"), request.param("companyId", "")))));
        server.route("/api/schedule/vehicles", request -> {
            String companyId = request.param("companyId", "");
            JsonObject company = FleetServer.find(data.getAsJsonArray("companies"), "id", companyId);
            if (company == null || !hasUser(company, request.param("userId", ""))) throw new FleetServer.Failure("Unknown company");
            return names(filter(data, "vehicles", v -> FleetServer.text(v, "companyId").equals(companyId)
                    && FleetServer.text(v, "deviceTypeId").equals(request.param("deviceTypeId", ""))));
        });
        server.route("/api/schedule/commands", request -> {
            JsonObject answer = new JsonObject();
            for (String channel : new String[]{"gprs", "sms"}) {
                JsonArray list = new JsonArray();
                for (JsonObject command : filter(data, "commands", c -> FleetServer.text(c, "channel").equals(channel)
                        && FleetServer.text(c, "deviceTypeId").equals(request.param("deviceTypeId", "")))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"value", "name", "message"}) item.add(key, command.get(key));
                    list.add(item);
                }
                answer.add(channel, list);
            }
            return answer;
        });
        server.route("/api/schedule/rawData", request -> {
            JsonObject lists = data.getAsJsonObject("rawData");
            String language = request.param("language", "en");
            JsonObject answer = lists.getAsJsonObject(lists.has(language) ? language : "en").deepCopy();
            JsonArray hours = new JsonArray();  // the quarter hours of a day: value 1..96, name HH:mm
            for (int i = 0; i < 96; i++) {
                JsonObject hour = new JsonObject();
                hour.addProperty("value", String.valueOf(i + 1));
                hour.addProperty("name", String.format(Locale.ROOT, "%02d:%02d", i / 4, i % 4 * 15));
                hours.add(hour);
            }
            answer.add("hours", hours);
            return answer;
        });
        server.route("/api/schedule/geofences", request -> names(filter(data, "geofences",
                g -> FleetServer.text(g, "companyId").equals(request.param("companyId", "")))));
        server.route("/api/schedule/detail", request -> {
            JsonObject schedule = FleetServer.find(schedules(data), "scheduleCommandId", request.param("id", ""));
            if (schedule == null) throw new FleetServer.Failure("No such schedule");
            JsonObject answer = schedule.deepCopy();
            answer.addProperty("executionDateMillis", new SimpleDateFormat(STAMP, Locale.ROOT).parse(FleetServer.text(schedule, "executionDate")).getTime());
            for (JsonElement condition : answer.getAsJsonArray("conditionInfo")) {
                JsonObject geofence = FleetServer.find(data.getAsJsonArray("geofences"), "value", FleetServer.text(condition.getAsJsonObject(), "geofenceId"));
                condition.getAsJsonObject().addProperty("geofence", geofence == null ? "" : FleetServer.text(geofence, "name"));
            }
            return answer;
        });
        server.route("/api/schedule/save", request -> {
            JsonObject form = JsonParser.parseString(request.param("data", "{}")).getAsJsonObject();
            String action = request.param("action", "");
            JsonArray schedules = schedules(data);
            JsonObject saved = FleetServer.find(schedules, "scheduleCommandId", request.param("masterId", ""));
            if (action.equals("Insert") && !form.has("schedule_for")) return sendNow(root, data, form);
            if (action.equals("Insert")) {
                int id = 0;
                for (JsonElement item : schedules) id = Math.max(id, item.getAsJsonObject().get("scheduleCommandId").getAsInt());
                JsonObject schedule = schedule(form);
                schedule.addProperty("scheduleCommandId", id + 1);
                schedules.add(schedule);
                return schedule.get("scheduleCommandId");
            }
            if (saved == null) throw new FleetServer.Failure("No such schedule");
            if (action.equals("Delete")) {
                schedules.remove(saved);
            } else if (action.equals("Update")) {
                JsonObject schedule = schedule(form);
                for (String key : schedule.keySet()) saved.add(key, schedule.get(key));
            } else {
                throw new FleetServer.Failure("Unknown action");
            }
            return saved.get("scheduleCommandId");
        });
        // The vehicle's device answers a pending command when asked here (if it is online); a reply
        // counts only if it came at or after `since`.
        server.route("/api/schedule/reply", request -> {
            long since = Long.parseLong(request.param("since", "0"));
            JsonObject last = null;
            for (JsonElement item : root.has("sentCommands") ? root.getAsJsonArray("sentCommands") : new JsonArray()) {
                if (FleetServer.text(item.getAsJsonObject(), "vehicleId").equals(request.param("vehicleId", ""))) last = item.getAsJsonObject();
            }
            if (last == null || !last.has("deviceReply")) return null;
            JsonObject vehicle = FleetServer.find(data.getAsJsonArray("vehicles"), "value", FleetServer.text(last, "vehicleId"));
            // The device's answer is made up here, and only when this route is polled while the
            // vehicle's stored online flag is true, whereas a real device replies to a command by
            // itself without being asked.
            if (!last.has("repliedAt") && vehicle != null && vehicle.get("online").getAsBoolean()) {
                last.addProperty("status", "Delivered");
                last.add("response", last.get("deviceReply"));
                last.addProperty("repliedAt", System.currentTimeMillis());
            }
            if (!last.has("repliedAt") || last.get("repliedAt").getAsLong() < since) return null;
            JsonObject answer = new JsonObject();
            answer.add("response_msg", last.get("response"));
            return answer;
        });
    }

    /** Records the command for the vehicle; the device's reply is the type's reply word and the message. */
    private static Object sendNow(JsonObject root, JsonObject data, JsonObject form) throws FleetServer.Failure {
        JsonObject vehicle = FleetServer.find(data.getAsJsonArray("vehicles"), "value", FleetServer.text(form, "vehicle_id"));
        if (vehicle == null) throw new FleetServer.Failure("Unknown vehicle");
        JsonObject type = FleetServer.find(data.getAsJsonArray("deviceTypes"), "value", FleetServer.text(vehicle, "deviceTypeId"));
        JsonObject command = FleetServer.find(data.getAsJsonArray("commands"), "value", FleetServer.text(form, "command_id"));
        String message = FleetServer.text(form, "message").trim();
        String sent = message.isEmpty() && command != null ? FleetServer.text(command, "name") : message;
        if (!root.has("sentCommands")) root.add("sentCommands", new JsonArray());
        JsonObject entry = new JsonObject();
        // No command reaches any device here: the entry is only added to sentCommands, and the
        // reply the device will give is fixed in advance from the type's reply word and the text
        // sent.
        entry.addProperty("vehicleId", FleetServer.text(vehicle, "value"));
        entry.addProperty("command", sent);
        entry.addProperty("sentAt", new SimpleDateFormat(STAMP, Locale.ROOT).format(new Date()));
        entry.addProperty("status", "Sent");
        entry.addProperty("response", "");
        entry.addProperty("deviceReply", (type == null ? "OK" : FleetServer.text(type, "reply")) + ": " + sent);
        root.getAsJsonArray("sentCommands").add(entry);
        return entry.get("sentAt");
    }

    /** The screen's snake_case form as the stored (and loaded) schedule. */
    private static JsonObject schedule(JsonObject form) {
        String[][] keys = {{"user_id", "userId"}, {"company_id", "companyId"}, {"device_id", "deviceId"},
                {"vehicle_id", "vehicleId"}, {"type", "type"}, {"command_id", "commandId"}, {"message", "message"},
                {"schedule_for", "scheduleFor"}, {"validity", "validity"}, {"execution_date", "executionDate"},
                {"execution_hour", "executionHour"}, {"execution_time", "executionTime"},
                {"execution_week", "executionWeek"}, {"execution_day", "executionDay"}};
        JsonObject schedule = new JsonObject();
        for (String[] key : keys) schedule.add(key[1], form.get(key[0]));
        JsonArray conditions = new JsonArray();
        for (JsonElement element : form.getAsJsonArray("condition_info")) {
            JsonObject condition = new JsonObject();
            condition.add("conditionId", element.getAsJsonObject().get("condition_for"));
            condition.add("geofenceId", element.getAsJsonObject().get("geofence_id"));
            conditions.add(condition);
        }
        schedule.add("conditionInfo", conditions);
        return schedule;
    }

    private static JsonArray schedules(JsonObject data) {
        if (!data.has("schedules")) data.add("schedules", new JsonArray());
        return data.getAsJsonArray("schedules");
    }

    private static java.util.List<JsonObject> filter(JsonObject data, String key, Predicate<JsonObject> test) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (test.test(element.getAsJsonObject())) list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray names(java.util.List<JsonObject> items) {
        JsonArray answer = new JsonArray();
        for (JsonObject item : items) {
            JsonObject entry = new JsonObject();
            entry.add("value", item.get("value"));
            entry.add("name", item.get("name"));
            answer.add(entry);
        }
        return answer;
    }

    private static boolean hasUser(JsonObject company, String userId) {
        return contains(company.getAsJsonArray("userIds"), userId);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }
}
