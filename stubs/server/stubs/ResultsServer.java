/*
 * Stand-in for the lottery results API, a server that can't be had here. It serves, from a JSON
 * data file (an object whose keys are names and whose values are arrays of rows with string
 * values and an ISO tirage_du), /loto_canada_api_V2/Api/getLast<Name>: the rows of the newest
 * tirage_du under that name, and getAll<Name>: every row under that name, newest first. An
 * unknown name answers 404. start() points the JVM's HTTP proxy at it, so the app's URLs, on
 * whatever host, reach it unchanged; stop() clears that again.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsServer {
    private static final String PATH = "/loto_canada_api_V2/Api/";

    private final JSONObject data;
    private HttpServer server;

    public ResultsServer(String json) throws JSONException {
        data = new JSONObject(json);
    }

    public static ResultsServer fromFile(String path) throws IOException, JSONException {
        return new ResultsServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(PATH.length());
        JSONArray body = null;
        try {
            if (endpoint.startsWith("getLast"))
                body = rows(endpoint.substring("getLast".length()), true);
            else if (endpoint.startsWith("getAll"))
                body = rows(endpoint.substring("getAll".length()), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = (body == null ? "unknown endpoint: " + endpoint : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The rows under name, newest first (rows of one date keep the file's order), or null. */
    private JSONArray rows(String name, boolean latestOnly) throws JSONException {
        JSONArray stored = data.optJSONArray(name);
        if (stored == null)
            return null;
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++)
            rows.add(stored.getJSONObject(i));
        rows.sort(Comparator.comparing((JSONObject row) -> row.optString("tirage_du")).reversed());
        JSONArray result = new JSONArray();
        for (JSONObject row : rows) {
            if (latestOnly && !row.optString("tirage_du").equals(rows.get(0).optString("tirage_du")))
                break;
            result.put(row);
        }
        return result;
    }
}
