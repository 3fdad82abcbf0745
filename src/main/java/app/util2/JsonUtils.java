/*
 * Converts objects to JSON and back with one shared Gson that does not escape HTML characters.
 * Parsing reads leniently, treats an empty document as null and rejects trailing content after a
 * value.
 */
package app.util2;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * <ol>
 * <li>JsonUtils.toJson() 2 json</li>
 * <li>JsonUtils.fromJson() json 2 class</li>
 * </ol>
 */
public class JsonUtils {

    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> String toJson(T object) {
        if (object == null) {
            return "{}";
        }
        // Serializes using the runtime class, so subclass fields are included; a null object
        // yields "{}".
        Class type = object.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(object, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    public static <T> T fromJson(String json, Class<T> objectClass) throws JsonSyntaxException {
        Object object;
        if (json == null) {
            object = null;
        } else {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Setting strict mode first makes oldLenient false, so the finally block leaves the
            // reader strict for the trailing-content check.
            reader.setLenient(false);
            boolean oldLenient = reader.isLenient();
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                // peek succeeding means the document is not empty; an EOFException before it
                // becomes a null result, after it a syntax error.
                reader.peek();
                isEmpty = false;
                object = gson.getAdapter(TypeToken.get(objectClass)).read(reader);
            } catch (EOFException e) {
                // 空文档返回 null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
                object = null;
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(oldLenient);
            }
            // The trailing check runs only for non-null results, so a JSON null followed by extra
            // text is not checked.
            if (object != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // 基本类型转为对应的包装类型
        // A primitive class such as int.class would reject any non-null value in cast.
        return Primitives.wrap(objectClass).cast(object);
    }
}
