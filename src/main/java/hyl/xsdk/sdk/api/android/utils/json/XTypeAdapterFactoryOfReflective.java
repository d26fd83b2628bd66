package hyl.xsdk.sdk.api.android.utils.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 普通 bean 的 Gson 适配: json 中值为 null 的字段不覆盖字段的初始值
 */
public class XTypeAdapterFactoryOfReflective implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;

    public XTypeAdapterFactoryOfReflective(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    private static boolean isPlainBean(Class<?> raw) {
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return false;
        }
        if (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)) {
            return false;
        }
        String name = raw.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("com.google.gson.") || name.startsWith("org.json."));
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!isPlainBean(raw) || excluder.excludeClass(raw, false)) {
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<T>(constructor, boundFields(gson, type, raw));
    }

    private Map<String, BoundField> boundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        Type declaredType = type.getType();
        while (raw != Object.class && raw != null) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = !excluder.excludeField(field, true);
                boolean deserialize = !excluder.excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                field.setAccessible(true);
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                SerializedName sn = field.getAnnotation(SerializedName.class);
                String name = sn != null ? sn.value() : fieldNamingPolicy.translateName(field);
                if (!result.containsKey(name)) {
                    result.put(name, new BoundField(field, gson.getAdapter(TypeToken.get(fieldType)), serialize, deserialize));
                }
                if (sn != null) {
                    for (String alternate : sn.alternate()) {
                        if (!result.containsKey(alternate)) {
                            result.put(alternate, new BoundField(field, gson.getAdapter(TypeToken.get(fieldType)), false, deserialize));
                        }
                    }
                }
            }
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    private static final class BoundField {
        final Field field;
        final TypeAdapter<Object> adapter;
        final boolean serialize;
        final boolean deserialize;

        @SuppressWarnings("unchecked")
        BoundField(Field field, TypeAdapter<?> adapter, boolean serialize, boolean deserialize) {
            this.field = field;
            this.adapter = (TypeAdapter<Object>) adapter;
            this.serialize = serialize;
            this.deserialize = deserialize;
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            T instance = constructor.construct();
            in.beginObject();
            try {
                while (in.hasNext()) {
                    BoundField field = boundFields.get(in.nextName());
                    if (field == null || !field.deserialize) {
                        in.skipValue();
                    } else if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        Object value = field.adapter.read(in);
                        if (value != null || !field.field.getType().isPrimitive()) {
                            field.field.set(instance, value);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new JsonIOException(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (Map.Entry<String, BoundField> e : boundFields.entrySet()) {
                    BoundField field = e.getValue();
                    if (field.serialize) {
                        out.name(e.getKey());
                        field.adapter.write(out, field.field.get(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new JsonIOException(e);
            }
            out.endObject();
        }
    }
}
