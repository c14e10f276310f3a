/*
 * read walks the JSON tree recursively and applies the number rule at every depth. It builds
 * ArrayLists and LinkedTreeMaps, which keep the keys in document order. write hands the value to a
 * separate plain Gson, so serialising never comes back into this adapter.
 */
package com.meltetec.musiclink.app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads Map&lt;String, Object&gt; values keeping whole numbers as Integer (or Long) instead of
 * Gson's default Double, so that map values can be cast to int.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    private static final Gson PLAIN = new Gson();

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                double dbNum = in.nextDouble();
                // Fractions and values above Long.MAX_VALUE stay Double; whole numbers go on to
                // the narrowest integer type. Examples: 3 gives Integer 3, 3.5 gives Double 3.5,
                // 5000000000 gives Long.
                if (dbNum > Long.MAX_VALUE || dbNum != Math.floor(dbNum)) {
                    return dbNum;
                }
                long lngNum = (long) dbNum;
                if (lngNum >= Integer.MIN_VALUE && lngNum <= Integer.MAX_VALUE) {
                    return (int) lngNum;
                }
                return lngNum;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached only for a token that is not the start of a value.
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Using the runtime class writes the fields of the actual object rather than those of the
        // declared type Object.
        PLAIN.toJson(value, value.getClass(), out);
    }
}
