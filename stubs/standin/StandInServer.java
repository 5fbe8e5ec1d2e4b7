// Stand-in for the web services the app calls (its config service first): one small HTTP server on a
// loopback port that answers from its own data set and computes each answer from the request.
package standin;

import com.app.video.DispatchCallback;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** The key file's pieces: three config addresses (encrypted with piece 3), the address key, the config key. */
    static final int ROUTES = 3;
    static final String ADDRESS_KEY = "stand-in address key";
    static final String CONFIG_KEY = "stand-in config key";

    /** The config sections, by the constants under which DispatchCallback reads them. */
    static final String[] LIST_KEYS = {
            "e13b482f2a68100f570b3e7d", "ef204b37266d152c52203b5b321a4a", "ec0d520c3d7915195a1e115c",
            "ef0f570b3e7d123f4d2d1b5b", "e11d622d1a460f07411a266d1a2c77", "e00740190d5f013f4d2d1b5b1d0841151a45",
            "e00740190d5f013f5c330458", "ef2a60171d733d19612b1d56172a5c243a7912387e", "ef0b62391244091d733d1961253a7912387e",
            "59e40e78252b681f155f", "ed2c7705204f323a7912387e", "ed19642c227d0e0a5e0b1d73",
            "ed0a5e0b1d733c1d56172a5c243a7912387e", "e11d622d1a46023f4d2d1b5b"};
    static final String SPLASH_IMAGE = "ed276d183d70131a46022c770b3c5c";
    static final String SPLASH_TITLE = "ed276d183d70131a460114753c1968";
    static final String SPLASH_SUBTITLE = "ed276d183d70131a46023e741b14753c1968";
    static final String SPLASH_SECONDS = "ed276d183d70131a460f0d560907431823730d2c71";

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config/", StandInServer::config);
        server.createContext("/files/", StandInServer::file);
        server.start();
        return new StandInServer(server);
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** GET /config/N: the config for route N, encrypted as the app's config callback expects. */
    private static void config(HttpExchange exchange) throws IOException {
        int route;
        try {
            route = Integer.parseInt(exchange.getRequestURI().getPath().substring("/config/".length()));
        } catch (NumberFormatException e) {
            route = -1;
        }
        if (route < 0 || route >= ROUTES) {
            send(exchange, 503, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Map<String, Object> config = new LinkedHashMap<>();
        for (String key : LIST_KEYS) {
            config.put(DispatchCallback.decodeHexChainA(key), new ArrayList<>());
        }
        config.put(DispatchCallback.decodeHexChainA(SPLASH_IMAGE), self + "/files/splash-" + route + ".png");
        config.put(DispatchCallback.decodeHexChainA(SPLASH_TITLE), "Route " + (route + 1));
        config.put(DispatchCallback.decodeHexChainA(SPLASH_SUBTITLE), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        config.put(DispatchCallback.decodeHexChainA(SPLASH_SECONDS), String.valueOf(3 + route));
        String charset = DispatchCallback.decodeHexChainA("4f575b");
        String body = encrypt(new Gson().toJson(config), CONFIG_KEY + DispatchCallback.decodeHexChainA("39"), charset);
        send(exchange, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/NAME.png: a solid square whose colour follows the name. */
    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        send(exchange, 200, "image/png", png(0xFF000000 | (name.hashCode() & 0x7F7F7F)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String encrypt(String text, String key, String charset) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(charset)));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the key file that the app reads from its assets, under the name and separator its decoders give. */
    static void writeKeyAsset(File dir) throws IOException {
        String[] pieces = new String[5];
        for (int i = 0; i < ROUTES; i++) {
            pieces[i] = encrypt("http://config.local/config/" + i, ADDRESS_KEY, "UTF-8");
        }
        pieces[3] = ADDRESS_KEY;
        pieces[4] = CONFIG_KEY;
        String text = String.join(DispatchCallback.decodeHexChainA("02"), pieces);
        File asset = new File(dir, DispatchCallback.decodeHexChainA("7b4953434355120c4c5b"));
        asset.getParentFile().mkdirs();
        Files.write(asset.toPath(), Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] png(int argb) {
        int size = 64;
        byte[] raw = new byte[size * (size * 4 + 1)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
                raw[i++] = (byte) (argb >> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int packedLength = deflater.deflate(packed);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 6, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(packed, packedLength));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(name);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** {@code StandInServer [port]} serves until stopped; {@code StandInServer --key-asset DIR} writes the key file. */
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--key-asset")) {
            writeKeyAsset(new File(args[1]));
            return;
        }
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.address());
    }
}
