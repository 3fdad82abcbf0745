package app.util2;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import e.i.c.a0;
import e.i.c.c0.o_2;
import e.i.c.c0.u;
import e.i.c.j_2;
import e.i.c.p;
import e.i.c.w;
import e.i.c.x;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <ol>
 * <li>JsonUtils.toJson() 2 json</li>
 * <li>JsonUtils.fromJson() json 2 class</li>
 * </ol>
 */
public class JsonUtils {

    public static j_2 gson;

    static {
        o_2 excluder = o_2.f;
        x longSerializationPolicy = x.DEFAULT;
        e.i.c.c_2 fieldNamingPolicy = e.i.c.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<a0> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Both factory lists are empty, so allFactories ends up empty too. The two reverse steps
        // only decide order if entries are added to those lists.
        gson = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, false, false, false, false,
                longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
    }

    /**
     * A null object gives "{}" rather than "null". Serialization uses the object's runtime class,
     * not T.
     */
    public static <T> String toJson(T object) {
        if (object == null) {
            return "{}";
        }
        Class type = object.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.a(object, type, gson.a(writer));
        } catch (IOException e) {
            throw new p(e);
        }
        return writer.toString();
    }

    public static <T> T fromJson(String json, Class<T> objectClass) throws w {
        Object object;
        // A null string gives null without reading anything.
        if (json == null) {
            object = null;
        } else {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(gson.j);
            // The reader is forced lenient while the value is read, and oldLenient is restored in
            // finally before the trailing-content check.
            boolean oldLenient = reader.isLenient();
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                // Only this peek hits end of input on an empty document. isEmpty is cleared after
                // it, so an EOFException later in the value is thrown instead of returning null.
                reader.peek();
                isEmpty = false;
                object = gson.a(new e.i.c.d0.a_2(objectClass)).a(reader);
            } catch (EOFException e) {
                // 空文档返回 null
                if (!isEmpty) {
                    throw new w(e);
                }
                object = null;
            } catch (IllegalStateException e) {
                throw new w(e);
            } catch (IOException e) {
                throw new w(e);
            } catch (AssertionError e) {
                // Stays an AssertionError, with the message prefixed.
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(oldLenient);
            }
            // Content left after the value is rejected. A null result, such as from an empty
            // document, skips this check.
            if (object != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new p("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new w(e);
                } catch (IOException e) {
                    throw new p(e);
                }
            }
        }
        // 基本类型转为对应的包装类型
        Map primitiveToWrapper = u.a;
        // A primitive class such as int.class would reject any non-null value in cast, so the
        // class found in the map is used when there is one.
        Class<T> wrapper = (Class<T>) primitiveToWrapper.get(objectClass);
        return (wrapper != null ? wrapper : objectClass).cast(object);
    }
}
