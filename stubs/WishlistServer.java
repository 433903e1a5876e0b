/*
 * Stub server: a small working replacement for the shop's web server, which can't be had here. It
 * serves only the wishlist script (ConfigApi.API_APP_WISHLIST, mobilev2/app_wishlist.php) and the
 * product images, on the JDK's HTTP server at 127.0.0.1. The wishlists live in memory, seeded at
 * start from stubs/wishlist.tsv; every product image is stubs/placeholder.png.
 *
 * Run from the project folder: java stubs/WishlistServer.java <port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class WishlistServer {

    /** Each user's saved products, in order: {id, name, price, sprice}. */
    private static final Map<String, List<String[]>> wishlists = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/wishlist.tsv"))) {
            String[] f = line.split("\t");
            if (!line.startsWith("#")) {
                wishlists.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new String[]{f[1], f[2], f[3], f[4]});
            }
        }
        byte[] png = Files.readAllBytes(Paths.get("stubs/placeholder.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/mobilev2/app_wishlist.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            String image = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/placeholder.png";
            send(exchange, "application/json", answer(form, image).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> send(exchange, "image/png", png));
        server.start();
        System.out.println("Wishlist stub listening on http://127.0.0.1:" + args[0] + "/");
    }

    /** flag 1 lists the user's products, flag 3 takes prod_id out of them. */
    static synchronized String answer(Map<String, String> form, String image) {
        String user = form.get("user_id");
        List<String[]> list = wishlists.getOrDefault(user, new ArrayList<>());
        if ("1".equals(form.get("flag")) && !list.isEmpty()) {
            StringJoiner rows = new StringJoiner(",");
            for (String[] p : list) {
                rows.add("{\"id\":" + q(p[0]) + ",\"name\":" + q(p[1]) + ",\"price\":" + q(p[2])
                        + ",\"sprice\":" + q(p[3]) + ",\"image\":" + q(image) + "}");
            }
            return "{\"success\":1,\"data\":[" + rows + "]}";
        }
        String msg;
        if ("1".equals(form.get("flag"))) {
            msg = "Your wishlist is empty";
        } else if (!"3".equals(form.get("flag"))) {
            msg = "Unknown flag";
        } else if (user == null) {
            msg = "Please sign in first";
        } else if (list.removeIf(p -> p[0].equals(form.get("prod_id")))) {
            return "{\"success\":1,\"data\":{\"msg\":\"Product removed from your wishlist\"}}";
        } else {
            msg = "This product is not in your wishlist";
        }
        return "{\"success\":0,\"data\":{\"msg\":" + q(msg) + "}}";
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
