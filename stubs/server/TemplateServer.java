/*
 * Stand-in for the template server, which can't be had: the one URL the app posts to
 * (FileUtils.getServerUrl(), the "server_url" setting). It speaks the app's protocol (form-encoded POST,
 * "type" = square | portrait | landscapecategory | landscapevideo | search | like_video |
 * download_video | share_video | view_video) over the catalogue kept beside this file
 * (catalogue.tsv, categories.tsv), pages and sorts it, bumps the counters the action posts name,
 * and serves the tiny template videos and thumbnails in media/ (made with ffmpeg's test sources).
 * Run from the repository root: java stubs/server/TemplateServer.java [port] [data folder]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TemplateServer {
    /** Items per page. */
    static final int LIMIT = 10;

    final File dir;
    final List<String[]> categories = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    /** Orders the "random" sort: fixed while the server runs, so pages never repeat an item. */
    final int seed = (int) System.nanoTime();
    HttpServer http;
    ExecutorService executor;

    static class Item {
        String id, shape, category, name, media, date;
        int views, downloads, shares, likes;
    }

    TemplateServer(File dir) throws IOException {
        this.dir = dir;
        for (String[] row : read("categories.tsv")) {
            categories.add(row);
        }
        for (String[] row : read("catalogue.tsv")) {
            Item item = new Item();
            item.id = row[0];
            item.shape = row[1];
            item.category = row[2];
            item.name = row[3];
            item.media = row[4];
            item.views = Integer.parseInt(row[5]);
            item.downloads = Integer.parseInt(row[6]);
            item.shares = Integer.parseInt(row[7]);
            item.likes = Integer.parseInt(row[8]);
            item.date = row[9];
            items.add(item);
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) over the data in dir. */
    public static TemplateServer start(int port, File dir) throws IOException {
        TemplateServer server = new TemplateServer(dir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/api", server::api);
        server.http.createContext("/media/", server::media);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The URL the app must post to. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        TemplateServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("Template server at " + server.getUrl());
    }

    List<String[]> read(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    void api(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        Map<String, String> params = form(exchange.getRequestBody());
        String type = String.valueOf(params.get("type"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String body;
        synchronized (this) {
            switch (type) {
                case "square":
                case "portrait":
                    body = page(select(type, null, null), params, base);
                    break;
                case "landscapevideo":
                    body = page(select("landscape", String.valueOf(params.get("id")), null), params, base);
                    break;
                case "search":
                    body = page(select(null, null, String.valueOf(params.get("tag"))), params, base);
                    break;
                case "landscapecategory":
                    StringBuilder data = new StringBuilder();
                    for (String[] category : categories) {
                        data.append(data.length() == 0 ? "" : ",")
                                .append("{\"category_id\":").append(quote(category[0]))
                                .append(",\"category_name\":").append(quote(category[1]))
                                .append(",\"category_image\":").append(quote(base + "/media/" + category[2])).append('}');
                    }
                    body = "{\"data\":[" + data + "]}";
                    break;
                case "like_video":
                case "download_video":
                case "share_video":
                case "view_video":
                    Item item = find(params.get("id"));
                    if (item == null) {
                        reply(exchange, 404, "{\"error\":\"no such video\"}");
                        return;
                    }
                    if (type.equals("like_video")) {
                        item.likes++;
                    } else if (type.equals("download_video")) {
                        item.downloads++;
                    } else if (type.equals("share_video")) {
                        item.shares++;
                    } else {
                        item.views++;
                    }
                    body = "{\"status\":\"1\"}";
                    break;
                default:
                    reply(exchange, 400, "{\"error\":\"unknown type\"}");
                    return;
            }
        }
        reply(exchange, 200, body);
    }

    Item find(String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Items of a shape (or any), of a category (or any), whose name holds tag (any case, or any). */
    List<Item> select(String shape, String category, String tag) {
        List<Item> found = new ArrayList<>();
        for (Item item : items) {
            if ((shape == null || item.shape.equals(shape)) && (category == null || item.category.equals(category))
                    && (tag == null || item.name.toLowerCase(Locale.ROOT).contains(tag.toLowerCase(Locale.ROOT)))) {
                found.add(item);
            }
        }
        return found;
    }

    String page(List<Item> found, Map<String, String> params, String base) {
        String sort = String.valueOf(params.get("sort"));
        Comparator<Item> order = Comparator.comparingInt(item -> Integer.parseInt(item.id));
        if (sort.equals("viewstatus")) {
            order = Comparator.comparingInt((Item item) -> -item.views).thenComparing(order);
        } else if (sort.equals("downloadstatus")) {
            order = Comparator.comparingInt((Item item) -> -item.downloads).thenComparing(order);
        } else if (sort.equals("sharestatus")) {
            order = Comparator.comparingInt((Item item) -> -item.shares).thenComparing(order);
        } else if (sort.equals("likestatus")) {
            order = Comparator.comparingInt((Item item) -> -item.likes).thenComparing(order);
        } else if (sort.equals("random")) {
            order = Comparator.comparingInt((Item item) -> (item.id + "/" + seed).hashCode()).thenComparing(order);
        }
        Collections.sort(found, order);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(String.valueOf(params.get("page"))));
        } catch (NumberFormatException ignored) {
        }
        StringBuilder data = new StringBuilder();
        for (int i = (page - 1) * LIMIT; i < Math.min(found.size(), page * LIMIT); i++) {
            Item item = found.get(i);
            String video = base + "/media/" + item.media + ".mp4";
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"id\":").append(quote(item.id))
                    .append(",\"video_name\":").append(quote(item.name))
                    .append(",\"video_thumbnail\":").append(quote(base + "/media/" + item.media + ".jpg"))
                    .append(",\"video_link\":").append(quote(video))
                    .append(",\"video\":").append(quote(video))
                    .append(",\"video_mp4\":").append(quote(video))
                    .append(",\"viewstatus\":").append(quote("" + item.views))
                    .append(",\"downloadstatus\":").append(quote("" + item.downloads))
                    .append(",\"sharestatus\":").append(quote("" + item.shares))
                    .append(",\"date\":").append(quote(item.date)).append('}');
        }
        return "{\"page\":" + quote("" + page) + ",\"total_record\":" + quote("" + found.size())
                + ",\"limit\":" + quote("" + LIMIT) + ",\"data\":[" + data + "]}";
    }

    void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        File file = new File(new File(dir, "media"), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            reply(exchange, 404, "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg" : "video/mp4");
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
