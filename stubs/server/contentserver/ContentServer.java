/*
 * Stand-in for the app's content server, which is not to be had here. It listens on loopback at
 * the address of R.string.base_url and answers the calls of ru.ralnevo.controller.Controller,
 * computing each answer from stubs/server/content.json; it also serves the placeholder images
 * under stubs/server/images that the data names.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

public class ContentServer {
    public static final int PORT = 8765;
    private static final String DIR = "stubs/server/";

    private final JSONObject data;
    private final HttpServer server;

    public ContentServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "content.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A path is /name/ or /name/argument[/]; the argument comes URL-encoded. */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        String name = path.length > 1 ? path[1] : "";
        String arg = path.length > 2 ? URLDecoder.decode(path[2], "UTF-8") : null;
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (name.equals("images") && arg != null) {
                body = Files.readAllBytes(Paths.get(DIR + "images", arg));
                type = "image/png";
            } else {
                JSONArray answer = answer(name, arg);
                if (answer != null) body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException e) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JSONArray answer(String name, String arg) throws JSONException {
        switch (name) {
            case "get_countries":
                if (arg == null) return fields(data.getJSONArray("countries"), "id", "title", "image");
                return tanks(t -> t.optString("country").equals(arg));
            case "get_description_tank":
                return fields(find("tanks", arg), "description");
            case "get_description_article":
                return fields(find("articles", arg), "description");
            case "get_photos_tank":
                return photos(find("tanks", arg));
            case "get_articles":
                return fields(data.getJSONArray("articles"), "id", "title");
            case "search":
                return arg == null ? null : tanks(t -> t.optString("title").toLowerCase().contains(arg.toLowerCase()));
            case "get_count_update_tanks":
                return new JSONArray().put(new JSONObject().put("count_tank_update", updatedTanks().length()));
            case "get_update_tanks":
                return updatedTanks();
            default:
                return null;
        }
    }

    /** The items of the list whose id is given: none, or one. */
    private JSONArray find(String list, String id) throws JSONException {
        JSONArray all = data.getJSONArray(list), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) found.put(all.getJSONObject(i));
        }
        return found;
    }

    private JSONArray fields(JSONArray items, String... names) throws JSONException {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = new JSONObject();
            for (String n : names) item.put(n, items.getJSONObject(i).getString(n));
            answer.put(item);
        }
        return answer;
    }

    private JSONArray updatedTanks() throws JSONException {
        return tanks(t -> t.optBoolean("updated"));
    }

    /** Tanks as the app reads them: the description and photos fields tell whether it has them. */
    private JSONArray tanks(Predicate<JSONObject> which) throws JSONException {
        JSONArray all = data.getJSONArray("tanks"), answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (!which.test(t)) continue;
            JSONObject tank = fields(new JSONArray().put(t), "id", "title", "image", "small_image").getJSONObject(0);
            tank.put("description", String.valueOf(t.optString("description").length() > 0));
            tank.put("photos", String.valueOf(t.getJSONArray("photos").length() > 0));
            answer.put(tank);
        }
        return answer;
    }

    private JSONArray photos(JSONArray tank) throws JSONException {
        JSONArray answer = new JSONArray();
        if (tank.length() == 0) return answer;
        String id = tank.getJSONObject(0).getString("id");
        JSONArray urls = tank.getJSONObject(0).getJSONArray("photos");
        for (int i = 0; i < urls.length(); i++) {
            String url = urls.getString(i);
            answer.put(new JSONObject().put("id", id + "_" + (i + 1)).put("id_tank", id)
                    .put("image_original", url).put("image_800x480", url).put("image_480", url).put("image_x150", url));
        }
        return answer;
    }
}
