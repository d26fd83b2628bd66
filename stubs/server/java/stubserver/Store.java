// Stand-in backend: the in-memory store, seeded from stubs/server/data/*.json (one table per file: a JSON array of rows).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 1000;

    void seed() {
        File dir = dataDir();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed data in " + dir);
        for (File f : files) {
            try {
                JsonArray rows = JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)).getAsJsonArray();
                List<JsonObject> list = table(f.getName().replace(".json", ""));
                for (JsonElement e : rows) list.add(e.getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException(f.toString(), e);
            }
        }
    }

    private static File dataDir() {
        URL url = Store.class.getClassLoader().getResource("server-data");
        try {
            if (url != null && "file".equals(url.getProtocol())) return new File(url.toURI());
        } catch (URISyntaxException ignored) {
        }
        return new File("stubs/server/data");
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(key);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) return row;
        }
        return null;
    }

    /** Adds a row, giving it a new id under the given key when it has none. */
    public synchronized JsonObject insert(String table, String idKey, JsonObject row) {
        if (!row.has(idKey)) row.addProperty(idKey, String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static String text(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
