// Stand-in for the app's backend, the ad-admin config server and the wallet server, which can't be
// had here. Start: java stubs/server/stubs/StubServer.java
// Settings (system properties): stubs.port (8080), stubs.coins, a new wallet's coins (100), and
// stubs.data, the folder of config files named <package name>.json (stubs/data).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Coins by sign-in token. The server answers one request at a time, on its dispatch thread. */
    private static final Map<String, Integer> wallets = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("stubs.port", 8080));
        System.out.println("Stubs server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> {
            Path config = Paths.get(System.getProperty("stubs.data", "stubs/data"),
                    form(exchange).get("package_name") + ".json");
            if (Files.isRegularFile(config)) {
                answer(exchange, 200, new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
            } else {
                answer(exchange, 404, "{\"success\":0}");
            }
        });
        server.createContext("/api/login", exchange -> {
            if (form(exchange).getOrDefault("mobile", "").isEmpty()) {
                answer(exchange, 400, "{\"success\":0}");
                return;
            }
            String token = UUID.randomUUID().toString();
            wallets.put(token, Integer.getInteger("stubs.coins", 100));
            answer(exchange, 200, "{\"success\":1,\"data\":{\"token\":\"" + token + "\"}}");
        });
        server.createContext("/api/wallet_balance", exchange -> {
            Integer coins = wallets.get(token(exchange));
            if (coins == null) {
                answer(exchange, 401, "{\"success\":0}");
            } else {
                answer(exchange, 200, "{\"wallet_coins\":\"" + coins + "\"}");
            }
        });
        server.createContext("/api/use_coins", exchange -> {
            String token = token(exchange);
            Integer coins = wallets.get(token);
            int amount;
            try {
                amount = Integer.parseInt(form(exchange).get("wallet_coins"));
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (coins == null) {
                answer(exchange, 401, "{\"success\":0}");
            } else if (amount < 0 || amount > coins) {
                answer(exchange, 402, "{\"success\":0,\"wallet_coins\":\"" + coins + "\"}");
            } else {
                wallets.put(token, coins - amount);
                answer(exchange, 200, "{\"success\":1,\"wallet_coins\":\"" + (coins - amount) + "\"}");
            }
        });
        server.start();
        return server;
    }

    private static String token(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Authorization");
    }

    /** The fields of a multipart/form-data body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return fields;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : body.split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            int value = part.indexOf("\r\n\r\n");
            if (name.find() && value >= 0 && part.endsWith("\r\n")) {
                fields.put(name.group(1), part.substring(value + 4, part.length() - 2));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
