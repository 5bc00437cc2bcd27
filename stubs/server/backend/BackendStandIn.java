/*
 * Stand-in for the posts backend (a server that can't be had here), on 127.0.0.1: random-post/<package>
 * and get-posts-by-category/<package> answer from posts.json, upload/<name> from upload/.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendStandIn {
    static final Path FOLDER = Paths.get("stubs/server/backend");
    /** Each request's path and body, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts the server on a free port and returns its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes());
        requests.add(path + " " + body);
        byte[] answer;
        try {
            answer = path.startsWith("/upload/")
                    ? Files.readAllBytes(FOLDER.resolve("upload").resolve(Paths.get(path).getFileName()))
                    : posts(path, new JSONObject(body)).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
        } catch (Exception e) {
            answer = e.toString().getBytes();
            exchange.sendResponseHeaders(404, answer.length);
        }
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** 25 posts from "offset": only "category_id"'s on the category path, only "ids" unless it is [0]. */
    static String posts(String path, JSONObject request) throws Exception {
        boolean random = path.startsWith("/random-post/");
        if (!random && !path.startsWith("/get-posts-by-category/")) {
            throw new IOException("No such path " + path);
        }
        JSONArray all = new JSONArray(Files.readString(FOLDER.resolve("posts.json")));
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < request.getJSONArray("ids").length(); i++) {
            ids.add(request.getJSONArray("ids").get(i));
        }
        JSONArray page = new JSONArray();
        int skip = request.getInt("offset");
        for (int i = 0; i < all.length() && page.length() < 25; i++) {
            JSONObject post = all.getJSONObject(i);
            if ((random || post.get("category_id").toString().equals(request.getString("category_id")))
                    && (ids.equals(List.of(0)) || ids.contains(post.get("id"))) && skip-- <= 0) {
                page.put(post);
            }
        }
        return new JSONObject().put("data", page).toString();
    }
}
