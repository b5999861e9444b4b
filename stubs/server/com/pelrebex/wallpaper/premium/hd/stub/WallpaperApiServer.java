// Stand-in for the wallpaper API (wallpaperMaster.php under WallpaperApi.baseUrl), which cannot be
// reached here: a small HTTP server on 127.0.0.1 that answers the form-encoded actions getCategories,
// getWallpapers, likeWallpaper and setAsWallpaper from wallpaper-api.json beside this file, and serves
// the images its answers point to as solid-colour placeholder PNGs. Point WallpaperApi.baseUrl at
// baseUrl() before the app first calls WallpaperApi.getService().
package com.pelrebex.wallpaper.premium.hd.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class WallpaperApiServer {

    static class Data {
        List<Category> categories;
    }

    static class Category {
        int catId;
        String catName;
        String color;
        List<Wallpaper> wallpapers;
    }

    static class Wallpaper {
        int wallpaperId;
        String color;
    }

    private final Gson gson = new Gson();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    /** Image name ("c1", "w101") to its colour. */
    private final Map<String, String> colors = new HashMap<>();
    /** Like totals by wallpaper id, from the likeWallpaper calls seen. */
    private final Map<Integer, Integer> likes = new HashMap<>();
    private final HttpServer server;

    private WallpaperApiServer() throws IOException {
        InputStream in = WallpaperApiServer.class.getResourceAsStream("wallpaper-api.json");
        try {
            for (Category c : gson.fromJson(new InputStreamReader(in, "UTF-8"), Data.class).categories) {
                categories.put(c.catId, c);
                colors.put("c" + c.catId, c.color);
                for (Wallpaper w : c.wallpapers) {
                    colors.put("w" + w.wallpaperId, w.color);
                }
            }
        } finally {
            in.close();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wallpaperMaster.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(read(exchange.getRequestBody()), "UTF-8").split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer(form)).getBytes("UTF-8"));
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/images/".length());
                boolean thumb = name.endsWith("-thumb.png");
                String color = colors.get(name.substring(0, Math.max(0, name.length() - (thumb ? 10 : 4))));
                if (color == null || !name.endsWith(".png")) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                BufferedImage image = new BufferedImage(thumb ? 135 : 270, thumb ? 240 : 480, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[image.getWidth() * image.getHeight()];
                Arrays.fill(pixels, Integer.parseInt(color.substring(1), 16));
                image.setRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            }
        });
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static WallpaperApiServer start() throws IOException {
        WallpaperApiServer s = new WallpaperApiServer();
        s.server.start();
        return s;
    }

    /** The address to put in WallpaperApi.baseUrl, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, Object> answer(Map<String, String> form) {
        String action = form.get("action");
        if ("getCategories".equals(action)) {
            List<Object> data = new ArrayList<>();
            for (Category c : categories.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("catId", c.catId);
                item.put("catName", c.catName);
                item.put("catDefaultImage", baseUrl() + "images/c" + c.catId + ".png");
                item.put("catThumbImage", baseUrl() + "images/c" + c.catId + "-thumb.png");
                item.put("catTotalCount", c.wallpapers.size());
                data.add(item);
            }
            return reply(1, "Categories found", data);
        }
        if (!"getWallpapers".equals(action) && !"likeWallpaper".equals(action) && !"setAsWallpaper".equals(action)) {
            return reply(0, "Unknown action: " + action, null);
        }
        Category category = categories.get(toInt(form.get("catId")));
        if (category == null) {
            return reply(0, "Unknown category: " + form.get("catId"), null);
        }
        if ("getWallpapers".equals(action)) {
            if (category.wallpapers.isEmpty()) {
                return reply(0, "No wallpapers in " + category.catName + " yet", null);
            }
            List<Object> data = new ArrayList<>();
            for (Wallpaper w : category.wallpapers) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("wallpaperId", w.wallpaperId);
                item.put("wallpaperImageThumb", baseUrl() + "images/w" + w.wallpaperId + "-thumb.png");
                item.put("wallpaperImage", baseUrl() + "images/w" + w.wallpaperId + ".png");
                item.put("wallpaperImageTotalLikes", String.valueOf(likesOf(w.wallpaperId)));
                data.add(item);
            }
            return reply(1, "Wallpapers found", data);
        }
        Wallpaper wallpaper = null;
        for (Wallpaper w : category.wallpapers) {
            if (w.wallpaperId == toInt(form.get("wallpaperId"))) {
                wallpaper = w;
            }
        }
        if (wallpaper == null) {
            return reply(0, "Unknown wallpaper: " + form.get("wallpaperId"), null);
        }
        if ("setAsWallpaper".equals(action)) {
            return reply(1, "Wallpaper set", null);
        }
        String state = form.get("state");
        if (!"1".equals(state) && !"0".equals(state)) {
            return reply(0, "Unknown state: " + state, null);
        }
        int total = Math.max(0, likesOf(wallpaper.wallpaperId) + ("1".equals(state) ? 1 : -1));
        likes.put(wallpaper.wallpaperId, total);
        return reply(1, "1".equals(state) ? "Wallpaper liked" : "Wallpaper unliked", null);
    }

    private int likesOf(int wallpaperId) {
        Integer n = likes.get(wallpaperId);
        return n == null ? 0 : n;
    }

    private static Map<String, Object> reply(int status, String message, List<Object> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("errorStatus", status == 1 ? 0 : 1);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
