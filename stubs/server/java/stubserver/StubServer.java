// Stand-in for the shop's backend (no machine here has it): a small HTTP server on 127.0.0.1 with an in-memory store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call is a POST with a JSON body carrying tokenId. Old-style calls go to /app/&lt;ApiCode&gt; and answer
 * ResultInt/ResultString/DataLine; new-style calls go to a path under the same base and answer code/message/data.
 * Each part of the app has one {@link Part} that registers its paths; answers are computed from the {@link Store}.
 */
public class StubServer {
    /** The port R.string.HOST names; a setting (-Dstub.port) for a second copy of the build on the same machine. */
    public static final int PORT = Integer.getInteger("stub.port", 18090);
    static final Gson GSON = new Gson();

    public Store store;
    final Map<String, Route> routes = new LinkedHashMap<>();
    /** Every path asked for, in order, so a test can see what the app called. */
    public final List<String> calls = new ArrayList<>();
    private HttpServer http;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }
    private static StubServer running;

    public interface Route {
        Object answer(Call call);
    }

    /** A part of the backend: registers its routes with {@link #on}. */
    public abstract static class Part {
        protected StubServer server;
        protected Store store;

        protected abstract void register();

        protected void on(String path, Route route) {
            if (server.routes.put(path.replaceAll("^/+", ""), route) != null) {
                throw new IllegalStateException("two parts answer " + path + ": keep one");
            }
        }
    }

    /** Who holds the port: a test with a Robolectric config of its own runs in a sandbox that loads its own copy of this class. */
    private static final String HOLDER = "stubserver.holder";
    private final Runnable release = () -> http.stop(0);

    public static synchronized StubServer start() {
        if (running == null) running = new StubServer();
        Object holder = System.getProperties().get(HOLDER);
        if (holder != running.release) {
            // another sandbox's copy lets the port go and this one takes it
            if (holder instanceof Runnable) ((Runnable) holder).run();
            running.listen(PORT);
            System.getProperties().put(HOLDER, running.release);
        }
        return running;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT;
    }

    StubServer() {
        reset();
    }

    /** Back to the seeded store, with every part registered anew: each test starts from the same data. */
    public synchronized StubServer reset() {
        store = new Store();
        store.seed();
        routes.clear();
        calls.clear();
        for (Part part : new Part[]{new CommonPart(), new AccountPart(), new HomePart(), new CashierPart(), new OrderPart(),
                new StockPart(), new PurchasePart(), new MemberPart(), new AnalysisPart(), new PrintPart()}) {
            part.server = this;
            part.store = store;
            part.register();
        }
        return this;
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + port + " is taken", e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body = read(ex.getRequestBody());
        JsonObject json;
        try {
            JsonElement e = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            json = new JsonObject();
        }
        if (path.startsWith("upyun/")) json.addProperty("form", body); // a form upload (the UpYun stand-in), not JSON
        Object answer;
        synchronized (this) {
            calls.add(path);
            Route route = routes.get(path);
            if (route == null && path.startsWith("app/")) {
                route = routes.get(path.substring(4));
            }
            Call call = new Call(path, json, ex.getRequestHeaders().getFirst("tokenId"), this);
            if (route == null) {
                answer = call.fail(404, "no such call: " + path);
            } else if (!call.isOpen(path) && call.user() == null) {
                answer = call.fail(9999, "session ended, log in again");
            } else {
                try {
                    answer = route.answer(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = call.fail(500, String.valueOf(e.getMessage()));
                }
            }
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer instanceof String && ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toString(StandardCharsets.UTF_8);
    }
}
