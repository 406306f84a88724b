// A plain stand-in for the app's HTTP backend, which can't be had here (not the backend's code, and none of its logic):
// it answers a request for path P with the reply file DATA/P.json (404 where there is none), serves the files under
// DATA/freight/file/view/ as they are, and records every request so that a run or a test can read what the app sent.
// Plain JDK (com.sun.net.httpserver) and Gson, no Android.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final String FILE_VIEW = "freight/file/view/";

    /** One request as the server received it. */
    public static final class Recorded {
        public final String method;
        /** The path without the leading slash, e.g. freight/app/login. */
        public final String path;
        /** The query parameters, decoded. */
        public final Map<String, String> query = new LinkedHashMap<>();
        /** The headers (names as the JDK server spells them, e.g. Content-type), first value of each. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Urlencoded form fields, top-level JSON fields (as strings) or multipart text parts. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** The names of all multipart parts (file parts too), in order. */
        public final List<String> parts = new ArrayList<>();

        Recorded(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " query=" + query)
                    + (fields.isEmpty() ? "" : " fields=" + fields) + (parts.isEmpty() ? "" : " parts=" + parts)
                    + " headers=" + headers;
        }
    }

    private final List<Recorded> mRequests = new ArrayList<>();
    private HttpServer mServer;
    private volatile File[] mData;
    private final java.util.concurrent.atomic.AtomicInteger mInFlight = new java.util.concurrent.atomic.AtomicInteger();

    /** Starts on a free port of 127.0.0.1, answering from dataDir. */
    public void start(File dataDir) throws IOException {
        start(dataDir, 0);
    }

    public void start(File dataDir, int port) throws IOException {
        mData = new File[] {dataDir};
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Answers from other data folders from now on: the first that holds a reply file answers. */
    public void setDataDir(File... dataDirs) {
        mData = dataDirs;
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return mInFlight.get();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    public List<Recorded> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    public void clear() {
        synchronized (mRequests) {
            mRequests.clear();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        mInFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Recorded recorded = new Recorded(exchange.getRequestMethod(), path);
            record(exchange, recorded);
            synchronized (mRequests) {
                mRequests.add(recorded);
            }
            File file = null;
            boolean inside = false;
            for (File dir : mData) {
                file = path.startsWith(FILE_VIEW) ? new File(dir, path) : new File(dir, path + ".json");
                inside = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
                if (inside && file.isFile()) break;
            }
            if (!inside || !file.isFile()) {
                reply(exchange, 404, "text/plain; charset=utf-8", ("no reply file for " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(FILE_VIEW)) {
                String type = Files.probeContentType(file.toPath());
                reply(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                reply(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            mInFlight.decrementAndGet();
        }
    }

    private static void record(HttpExchange exchange, Recorded recorded) throws IOException {
        exchange.getRequestHeaders().forEach((name, values) -> recorded.headers.put(name, values.isEmpty() ? "" : values.get(0)));
        decodeForm(exchange.getRequestURI().getRawQuery(), recorded.query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        try {
            recordBody(body, type, recorded);
        } catch (RuntimeException e) {
            recorded.fields.put("(unreadable body)", String.valueOf(e));
        }
    }

    private static void recordBody(byte[] body, String type, Recorded recorded) {
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), recorded.fields);
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> recorded.fields.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else if (type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                decodeMultipart(body, boundary.group(1), recorded);
            }
        }
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void decodeMultipart(byte[] body, String boundary, Recorded recorded) {
        // ISO-8859-1 keeps one char per byte, so text parts can be decoded as UTF-8 afterwards
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"");
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String head = part.substring(0, headersEnd);
            Matcher matcher = name.matcher(head);
            if (!matcher.find()) {
                continue;
            }
            String partName = new String(matcher.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            recorded.parts.add(partName);
            if (!head.toLowerCase().contains("filename=")) {
                String value = part.substring(headersEnd + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                recorded.fields.put(partName, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
