/*
 * Part of the fleet back-end stand-in: the server list, login and the user's rights.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(FleetServer server) {
        JsonObject data = server.data();
        server.route("/api/login/servers", request -> {
            String code = request.param("code", "").trim();
            JsonArray answer = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("servers")) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get("code").getAsString().equalsIgnoreCase(code)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("SERVERNAME", entry.get("name").getAsString());
                    item.addProperty("IPADDRESS", entry.get("ip").getAsString());
                    // the server's own address as the caller reached it, with the server's path
                    item.addProperty("SERVERURL", "http://" + request.host + entry.get("path").getAsString());
                    answer.add(item);
                }
            }
            if (answer.size() == 0) throw new FleetServer.Failure("Invalid server name");
            return answer;
        });
        server.route("/api/login", request -> {
            JsonObject user = FleetServer.find(data.getAsJsonArray("users"), "userName", request.param("userName", ""));
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                throw new FleetServer.Failure("Invalid user name or password");
            }
            JsonObject versions = data.getAsJsonObject("appVersions");
            String version = request.param("version", "");
            JsonObject answer = new JsonObject();
            answer.add("userId", user.get("userId"));
            answer.addProperty("token", user.get("userId").getAsString() + "-" + Long.toHexString(System.nanoTime()));
            answer.addProperty("action", versions.has(version) ? versions.get(version).getAsString() : "");
            answer.add("version", data.get("versionDialog"));
            answer.add("warningMessage", user.get("warningMessage"));
            return answer;
        });
        server.route("/api/login/rights", request -> {
            JsonObject user = FleetServer.find(data.getAsJsonArray("users"), "userId", request.param("userId", ""));
            if (user == null) throw new FleetServer.Failure("Unknown user");
            return user.get("rights");
        });
    }
}
