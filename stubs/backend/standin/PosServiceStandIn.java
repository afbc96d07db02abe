/*
 * Stand-in (small working replacement) for the merchant backend, a server that can't be had here.
 * No part of the app: it compiles with the tests and serves them and the start on loopback.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers from stubs/backend/posservice.json, where "{base}" stands for this server's address:
 * GET merchants/code/{code}, pos/{merchantId}/sidescreen, categories, version; POST log/error,
 * whose messages it records; any .png as a plain placeholder image; a small HTML page under
 * /backoffice/ and /loyalty/ (the merchant's till and loyalty URLs); 404 for anything else.
 */
public class PosServiceStandIn {
    private static final Pattern MERCHANT = Pattern.compile("/merchants/code/([^/]+)");
    private static final Pattern SIDE_SCREEN = Pattern.compile("/pos/([^/]+)/sidescreen");

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final List<String> loggedErrors = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1 at the given port, 0 for any free one. */
    public PosServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/posservice.json")), StandardCharsets.UTF_8);
        data = new JsonParser().parse(json.replace("{base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL for the app's bellevio.api.url setting. */
    public String baseUrl() {
        return base + "/";
    }

    public List<String> loggedErrors() {
        return loggedErrors;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Matcher merchant = MERCHANT.matcher(path);
        Matcher sideScreen = SIDE_SCREEN.matcher(path);
        if (method.equals("POST") && path.equals("/log/error")) {
            JsonObject error = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            loggedErrors.add(error.get("message").getAsString());
            send(exchange, 204, null, null);
        } else if (!method.equals("GET")) {
            send(exchange, 405, null, null);
        } else if (merchant.matches()) {
            sendJson(exchange, findMerchant("code", merchant.group(1), "merchant"));
        } else if (sideScreen.matches()) {
            sendJson(exchange, findMerchant("merchant", sideScreen.group(1), "sidescreen"));
        } else if (path.equals("/categories")) {
            sendJson(exchange, data.get("categories"));
        } else if (path.equals("/version")) {
            send(exchange, 200, "text/plain", data.get("version").getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".png")) {
            send(exchange, 200, "image/png", placeholderPng());
        } else if (path.startsWith("/backoffice/") || path.startsWith("/loyalty/")) {
            String page = "<html><body><h1>" + path + "</h1></body></html>";
            send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, null, null);
        }
    }

    /**
     * The part named wanted of the merchant entry whose code (key "code") or merchant id (key
     * "merchant") is value; null when there is none.
     */
    private JsonElement findMerchant(String key, String value, String wanted) {
        for (JsonElement element : data.getAsJsonArray("merchants")) {
            JsonObject entry = element.getAsJsonObject();
            String found = key.equals("code") ? entry.get("code").getAsString() : entry.getAsJsonObject("merchant").get("id").getAsString();
            if (found.equals(value)) {
                return entry.get(wanted);
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            send(exchange, 404, null, null);
        } else {
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** A 64 x 64 solid teal square. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0, 128, 128));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
