// Stand-in for the app's real server, which cannot be had: a small local replacement (JDK HttpServer + Gson)
// that answers every endpoint the app calls. Not part of the app; used for manual runs and tests.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * HTTP side of the stub: binds 127.0.0.1, routes {@code POST /health-api/<path>} to {@link Store}, and serves
 * by GET the files the answers point at (generated images and audio, uploaded avatars, the update APK).
 * Start it in-process with {@link #start(int)} or from the command line with {@link #main(String[])}.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private volatile boolean log;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = any free port), seeded from the seed file. */
    public static StubServer start(int port) {
        try {
            Store store = new Store(Store.loadSeed());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            StubServer s = new StubServer(http, pool, store);
            s.log = Boolean.getBoolean("stub.log");
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: makes the user with this mobile a VIP for one year from now, or takes VIP away. */
    public void setVip(String mobile, boolean vip) { store.setVip(mobile, vip); }

    /** Test-only: the last SMS code the server "sent" to this mobile (printed on the console), or null. */
    public String lastSmsCode(String mobile) { return store.lastSmsCode(mobile); }

    /** Test-only: moves an order to a status (0 unpaid, 1 paid, 2 shipped, 3 done), as no payment ever arrives. */
    public void setOrderStatus(int orderId, int status) { store.setOrderStatus(orderId, status); }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        s.log = true;
        System.out.println("Stub server (stand-in for the app's server) at " + s.baseUrl()
                + "  (app Retrofit base: " + s.baseUrl() + "health-api/)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isBlank() ? baseUrl() : "http://" + host.trim() + "/";
            List<String> segs = new ArrayList<>();
            for (String s : path.split("/")) if (!s.trim().isEmpty()) segs.add(s.trim());
            String first = segs.isEmpty() ? "" : segs.get(0);
            String last = segs.isEmpty() ? "" : segs.get(segs.size() - 1);
            if (method.equals("GET") && segs.size() >= 2 && !first.equals("health-api")) {
                byte[] file = null;
                String type = "application/octet-stream";
                if (first.equals("static") && last.endsWith(".png")) {
                    file = png(last);
                    type = "image/png";
                } else if (first.equals("static") && last.endsWith(".wav")) {
                    file = wav();
                    type = "audio/wav";
                } else if (first.equals("upload")) {
                    Object[] up = store.uploaded(last);
                    if (up != null) { file = (byte[]) up[0]; type = (String) up[1]; }
                } else if (first.equals("download")) {
                    String info = store.versionFile(last);
                    if (info != null) { file = apk(info); type = "application/vnd.android.package-archive"; }
                } else if (first.equals("share") && segs.size() == 3) {
                    String html = store.sharePage(last);
                    if (html != null) { file = html.getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
                } else if (first.equals("billing") && last.equals("query")) {
                    String q = ex.getRequestURI().getQuery();
                    String no = q != null && q.startsWith("outTradeNo=") ? q.substring(11) : "";
                    file = store.billingQuery(no).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
                if (file == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, type, file);
                if (log) System.out.println("GET " + path + " -> " + file.length + " bytes");
                return;
            }
            if (first.equals("health-api")) segs.remove(0);
            String route = String.join("/", segs);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Store.Part pic = null;
            if (route.equals("userinfo/upload")) pic = multipartPart(raw, ctype, "pic");
            boolean multipart = ctype != null && ctype.toLowerCase().startsWith("multipart/") || pic != null;
            Store.Result res = store.call(route, multipart ? new byte[0] : raw, pic,
                    ex.getRequestHeaders().getFirst("HM-Token"), ex.getRequestHeaders().getFirst("HM-Common"), base);
            if (log) System.out.println(method + " " + route + " -> " + res.code() + (res.code() == 1 ? "" : " " + res.msg()));
            send(ex, 200, "application/json; charset=utf-8", res.json().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String json = "{\"hc\":{\"code\":500,\"msg\":\"服务器内部错误\"},\"data\":null}";
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** Finds one form-data part by name; the boundary comes from Content-Type, else from the body's first line. */
    static Store.Part multipartPart(byte[] raw, String ctype, String name) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = null;
        if (ctype != null) for (String p : ctype.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null && s.startsWith("--")) {
            int eol = s.indexOf("\r\n");
            if (eol > 2) boundary = s.substring(2, eol);
        }
        if (boundary == null) return null;
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int hdrEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, start);
            if (hdrEnd < 0 || next < 0 || hdrEnd > next) break;
            String headers = new String(s.substring(start, hdrEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String disp = "", type = "";
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) disp = line;
                if (l.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name.equals(param(disp, "name"))) {
                byte[] data = s.substring(hdrEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                return new Store.Part(param(disp, "filename"), type, data);
            }
            pos = next + 2;
        }
        return null;
    }

    private static String param(String disp, String key) {
        for (String p : disp.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    /** A 96x96 PNG in a colour derived from the name (stands in for pictures, covers and QR codes). */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++)
                img.setRGB(x, y, ((x / 12 + y / 12) % 2 == 0 ? c : c.darker()).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file (stands in for course and memorial audio). */
    static byte[] wav() {
        int n = 8000;
        byte[] b = new byte[44 + n];
        String hdr = "RIFF....WAVEfmt ";
        for (int i = 0; i < 16; i++) b[i] = (byte) hdr.charAt(i);
        int[][] ints = {{4, 36 + n, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, n, 4}};
        for (int[] f : ints) for (int i = 0; i < f[2]; i++) b[f[0] + i] = (byte) (f[1] >> (8 * i));
        b[36] = 'd'; b[37] = 'a'; b[38] = 't'; b[39] = 'a';
        for (int i = 44; i < b.length; i++) b[i] = (byte) 128;
        return b;
    }

    /** A small zip standing in for the update APK; it only carries the version's description. */
    static byte[] apk(String info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("assets/stub-version.txt"));
            z.write(info.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
