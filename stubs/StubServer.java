/*
 * Stub HTTPS server that stands in for the app's servers (app config, CDN config/API/pages, manual
 * lists, Timstreamer link service, scores API, geo look-up, streams and images) for runs and tests
 * under Robolectric. JDK only; run from the repo root with:  java stubs/StubServer.java
 *
 * System properties: stub.data (default stubs/data), stub.keystore (target/stubs/server.p12, a
 * PKCS12 keystore holding the server key), stub.storepass (changeit), stub.port (443),
 * stub.address (127.0.0.1, the loopback address it listens on); clients map every host name to it
 * with -Djdk.net.hosts.file=stubs/hosts.
 * It prints one line per request: method, host (Host header without port), path?query and
 * " Referer: <value>" when one was sent.
 *
 * Data folder (stub.data):
 *   <host>/<path>      static files by Host header and path (the query is ignored); when no file
 *                      is there, <path>.json is tried (api.thescore.com/<league>/schedule).
 *   pages.json         {"<page name>": "<stream link>"}: any GET on cdn-live.example answers an
 *                      HTML page whose script is a p,a,c,k,e,d packed text (packed per request)
 *                      holding a "thieves" decoy link first, then that link. The page name is the
 *                      last path segment; an unknown name gets a page with no packed script.
 *   timstreamer.json   {"<id>": "<stream link>"}: POST timstreamer.example/api/stream {"id":"<id>"}
 *                      answers Base64(IV + AES/CBC/PKCS5 ciphertext) of the link, keyed by the
 *                      secretkey of config-host.example/config.json cut or zero-padded to 16 bytes.
 *   geo.json           the geo look-up object, answered as jsonFeed(<object>);
 *   api.thescore.com/<league>/events/<id>.json   one event each; /<league>/events?id.in=a,b
 *                      answers the JSON array of those events in the order asked (unknown ids
 *                      are left out).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    record Reply(int status, String type, byte[] body) {}

    static final Reply NOT_FOUND = new Reply(404, "text/plain; charset=utf-8", "not found\n".getBytes(UTF_8));
    static final Pattern PAIR = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"");
    static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    static final SecureRandom RANDOM = new SecureRandom();
    static Path data;

    public static void main(String[] args) throws Exception {
        data = Path.of(System.getProperty("stub.data", "stubs/data")).toAbsolutePath().normalize();
        char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = Integer.getInteger("stub.port", 443);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore", "target/stubs/server.p12")))) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stub ready on " + server.getAddress());
    }

    static void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            String query = uri.getRawQuery();
            String referer = ex.getRequestHeaders().getFirst("Referer");
            System.out.println(method + " " + host + " " + uri.getRawPath() + (query == null ? "" : "?" + query)
                    + (referer == null ? "" : " Referer: " + referer));
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply reply;
            try {
                reply = route(method, host, uri.getPath(), query, new String(body, UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
                reply = new Reply(500, "text/plain; charset=utf-8", (e + "\n").getBytes(UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body().length));
                ex.sendResponseHeaders(reply.status(), -1);
            } else {
                ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
                ex.getResponseBody().write(reply.body());
            }
        } catch (IOException e) {
            System.err.println("stub: " + e);
        } finally {
            ex.close();
        }
    }

    static Reply route(String method, String host, String path, String query, String body) throws Exception {
        switch (host) {
            case "cdn-live.example":
                return page(path.substring(path.lastIndexOf('/') + 1));
            case "timstreamer.example":
                if (method.equals("POST") && path.equals("/api/stream")) return timstreamer(body);
                break;
            case "geolocation.onetrust.com":
                if (path.equals("/cookieconsentpub/v1/geo/location"))
                    return new Reply(200, "application/javascript; charset=utf-8", ("jsonFeed(" + read("geo.json").trim() + ");").getBytes(UTF_8));
                break;
            case "api.thescore.com":
                if (path.matches("/\\w+/events")) return scoreEvents(path, query);
                break;
        }
        return file(host, path);
    }

    static Reply page(String name) throws IOException {
        String link = map("pages.json").get(name);
        String script = link == null ? "" : "<script>" + pack("var decoy=\"https://thieves.example/live/decoy.m3u8\";var src=\""
                + link + "\";player.setup({file:src,autostart:true});", 62) + "</script>\n";
        String html = "<!DOCTYPE html>\n<html><head><title>Live player</title>\n"
                + "<script>var player={setup:function(o){}};</script></head>\n<body><div id=\"player\"></div>\n"
                + script + "</body></html>\n";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    /**
     * Dean Edwards' packer scheme: each word becomes its base-radix index into the word list. As in
     * the original, a word that is itself the token of an index in range sits at that index, so
     * the unpacker's per-index replacement loop can't rewrite an already decoded word.
     */
    static String pack(String source, int radix) {
        List<String> seen = WORD.matcher(source).results().map(MatchResult::group).distinct().collect(Collectors.toList());
        String[] words = new String[seen.size()];
        for (int i = 0; i < words.length; i++) if (seen.contains(encode(i, radix))) words[i] = encode(i, radix);
        List<String> list = Arrays.asList(words);
        int free = 0;
        for (String w : seen) {
            if (list.contains(w)) continue;
            while (words[free] != null) free++;
            words[free] = w;
        }
        String p = WORD.matcher(source).replaceAll(r -> encode(list.indexOf(r.group()), radix));
        String payload = p.replace("\\", "\\\\").replace("'", "\\'");
        return "eval(function(p,a,c,k,e,d){e=function(c){return(c<a?'':e(parseInt(c/a)))+((c=c%a)>35?"
                + "String.fromCharCode(c+29):c.toString(36))};if(!''.replace(/^/,String)){while(c--){d[e(c)]=k[c]||e(c)}"
                + "k=[function(e){return d[e]}];e=function(){return'\\\\w+'};c=1};while(c--){if(k[c]){p=p.replace("
                + "new RegExp('\\\\b'+e(c)+'\\\\b','g'),k[c])}}return p}('" + payload + "'," + radix + "," + words.length
                + ",'" + String.join("|", words) + "'.split('|'),0,{}))";
    }

    /** The packer's e(c): digits 0-9a-z, then A-Z (char code + 29) for 36..61. */
    static String encode(int c, int radix) {
        int d = c % radix;
        return (c < radix ? "" : encode(c / radix, radix)) + (d > 35 ? String.valueOf((char) (d + 29)) : Integer.toString(d, 36));
    }

    static Reply timstreamer(String body) throws Exception {
        Matcher id = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        String link = id.find() ? map("timstreamer.json").get(id.group(1)) : null;
        if (link == null) return NOT_FOUND;
        String secret = map("config-host.example/config.json").get("secretkey");
        byte[] key = Arrays.copyOf(secret.getBytes(UTF_8), 16); // as AESCBCDecryptor.padKeyTo16
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] ct = cipher.doFinal(link.getBytes(UTF_8));
        byte[] all = Arrays.copyOf(iv, 16 + ct.length);
        System.arraycopy(ct, 0, all, 16, ct.length);
        return new Reply(200, "text/plain; charset=utf-8", Base64.getEncoder().encode(all));
    }

    static Reply scoreEvents(String path, String query) throws IOException {
        String ids = "";
        for (String kv : query == null ? new String[0] : query.split("&"))
            if (kv.startsWith("id.in=")) ids = URLDecoder.decode(kv.substring(6), UTF_8);
        StringJoiner out = new StringJoiner(",\n", "[", "]");
        for (String id : ids.split(",")) {
            Path f = data.resolve("api.thescore.com" + path + "/" + id.trim() + ".json");
            if (id.trim().matches("\\w+") && Files.isRegularFile(f)) out.add(Files.readString(f).trim());
        }
        // Data templating: a JSON string "TODAY HH:mm:ss Z" (e.g. "TODAY 20:00:00 +0000") is
        // answered as "EEE, dd MMM yyyy HH:mm:ss Z" with the stub's current local date.
        String today = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH).format(LocalDate.now());
        String json = out.toString().replaceAll("\"TODAY (\\d\\d:\\d\\d:\\d\\d [+-]\\d{4})\"", "\"" + today + " $1\"");
        return new Reply(200, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }

    static Reply file(String host, String path) throws IOException {
        if (!host.matches("[a-z0-9-]+(\\.[a-z0-9-]+)*")) return NOT_FOUND;
        Path root = data.resolve(host);
        Path f = data.resolve(host + path).normalize();
        if (!Files.isRegularFile(f)) f = Path.of(f + ".json");
        if (!f.startsWith(root) || !Files.isRegularFile(f)) return NOT_FOUND;
        return new Reply(200, type(f.getFileName().toString()), Files.readAllBytes(f));
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png"
                : n.endsWith(".svg") ? "image/svg+xml"
                : n.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : n.endsWith(".ts") ? "video/mp2t"
                : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".json") ? "application/json; charset=utf-8"
                : n.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
    }

    static String read(String name) throws IOException {
        return Files.readString(data.resolve(name));
    }

    /** All "key": "string" pairs of a small JSON file (no escapes inside the strings). */
    static Map<String, String> map(String name) throws IOException {
        Map<String, String> result = new HashMap<>();
        Matcher m = PAIR.matcher(read(name));
        while (m.find()) result.put(m.group(1), m.group(2));
        return result;
    }
}
