// Stand-in for the app's PHP JSON backend (server_json_india.php, server_json_india_sub.php), with
// the media files, the web pages (webview.php) and the logout address that it hands to the app.
// Listens on 127.0.0.1:8765; the state lives in memory, fresh at each start.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInBackend {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8765;
    public static final String BASE = "http://" + HOST + ":" + PORT + "/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StandInBackend instance;

    final Methods methods;
    private final Map<String, byte[]> mediaCache = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-backend");
        t.setDaemon(true);
        return t;
    });
    private boolean verbose;

    private StandInBackend(JsonObject catalogue) {
        methods = new Methods(catalogue);
    }

    /** Starts the backend on 127.0.0.1:8765 unless it already runs in this JVM; returns it. */
    public static synchronized StandInBackend startOnce() {
        if (instance == null) {
            StandInBackend b = new StandInBackend(loadCatalogue());
            try {
                b.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = b;
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend b = startOnce();
        b.verbose = true;
        System.out.println("Stand-in backend on " + BASE + " (demo member " + Methods.s(b.methods.cat.getAsJsonObject("demoMember"), "number") + ")");
        Thread.currentThread().join();
    }

    /** The record of the member with this number, or null; tests may set its points. */
    public Member member(String number) {
        synchronized (methods) {
            return methods.members.get(number);
        }
    }

    /** Sets one of catalogue.json's settings (e.g. "version"); tests may change one and restore it. */
    public void setting(String key, String value) {
        synchronized (methods) {
            methods.settings.addProperty(key, value);
        }
    }

    /** Reads catalogue.json: the system property backend.catalogue, else stubs/backend/ under the working directory, else the class path. */
    static JsonObject loadCatalogue() {
        Path p = Paths.get(System.getProperty("backend.catalogue", "stubs/backend/catalogue.json"));
        try {
            if (Files.exists(p)) return new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
            try (InputStream in = StandInBackend.class.getResourceAsStream("catalogue.json")) {
                if (in != null) return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("catalogue.json not found at " + p.toAbsolutePath());
    }

    private void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        int code = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        try {
            if (path.equals("/server_json_india.php") || path.equals("/server_json_india_sub.php")) {
                type = "application/json; charset=utf-8";
                body = GSON.toJson(call(path.endsWith("_sub.php"), q)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/") && (body = media(path)) != null) {
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4";
            } else if (path.equals("/webview.php")) {
                body = html("21".equals(q.get("page")) ? "Buy points"
                        : "Page " + q.getOrDefault("page", ""), "21".equals(q.get("page"))
                        ? "Buying points is not available here: no payment service is connected, so no points were added."
                        : "This page of the stand-in backend has no content.");
            } else if (path.equals("/logout.php")) {
                body = html("Logged out", "You are logged out.");
            } else if (path.equals("/share.php") && methods.mediaTitle.containsKey(q.getOrDefault("tool", ""))) {
                body = html(methods.mediaTitle.get(q.get("tool")), "Shared by member " + q.getOrDefault("from", "") + ".");
            } else {
                code = 404;
                body = html("Not found", path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = html("Error", String.valueOf(e));
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + (type.startsWith("application/json") ? new String(body, StandardCharsets.UTF_8) : body.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One call of the PHP scripts: methods 10, 45 and 46 belong to server_json_india_sub.php, the others to server_json_india.php. */
    private Object call(boolean sub, Map<String, String> q) {
        int m;
        try {
            m = Integer.parseInt(q.getOrDefault("method", "").trim());
        } catch (NumberFormatException e) {
            return Methods.fail("Unknown method.");
        }
        if (sub != (m == 10 || m == 45 || m == 46)) return Methods.fail("Unknown method " + m + ".");
        try {
            return methods.call(m, q.getOrDefault("request", "").split("\\|#", -1), q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Methods.fail("The request could not be processed.");
        }
    }

    private static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** /media/{thumb|preview|full|enc}/{id}.{png|mp4|mp3}: placeholder bytes made here, no media is fetched. */
    private synchronized byte[] media(String path) {
        String[] p = path.substring(7).split("/");
        int dot = p.length == 2 ? p[1].lastIndexOf('.') : -1;
        if (dot < 0) return null;
        String kind = p[0], id = p[1].substring(0, dot), ext = p[1].substring(dot + 1);
        String known = methods.mediaExt.get(id);
        if (known == null || !(kind.equals("thumb") ? "png" : known).equals(ext)) return null;
        if (!Arrays.asList("thumb", "preview", "full", "enc").contains(kind)) return null;
        return mediaCache.computeIfAbsent(path, k -> kind.equals("thumb") ? png(0x406080 ^ (id.hashCode() & 0x7f7f7f))
                : kind.equals("enc") ? encrypt(plain(id, ext)) : plain(id, ext));
    }

    /** The placeholder content of a media file (its plain, downloadable-after-decryption bytes). */
    public static byte[] plain(String id, String ext) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] line = ("stand-in " + ext + " media " + id + "\n").getBytes(StandardCharsets.US_ASCII);
        while (out.size() < 4096) out.writeBytes(line);
        return out.toByteArray();
    }

    /** As the app decrypts: Cipher "AES" (AES/ECB/PKCS5Padding) over the whole file, key = the bytes of AES_encryption_Key. */
    byte[] encrypt(byte[] plain) {
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Methods.s(methods.settings, "AES_encryption_Key").getBytes(StandardCharsets.UTF_8), "AES"));
            return c.doFinal(plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
