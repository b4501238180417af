// Stand-in for Firestore's database object: a local document store read from the JSON file named
// by the system property "firestore.data", shaped {"<collection path>": {"<doc id>": {fields}}}.
package com.google.firebase.firestore;

import c.f.c.v.k;
import c.f.c.v.s;
import c.f.c.v.t;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    // collection(path); a path may be nested, e.g. "football/<push>/livelink".
    public CollectionReference a(String path) {
        return new CollectionReference(path);
    }

    // Reads the file now and returns the documents of one collection in file order; a missing
    // collection is empty, a file that can't be read or parsed is an error.
    static t load(String path) throws k {
        String file = System.getProperty("firestore.data");
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONObject docs = root.optJSONObject(path);
            List<s> list = new ArrayList<>();
            if (docs != null) {
                for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    list.add(new s(toMap(docs.getJSONObject(ids.next()))));
                }
            }
            return new t(list);
        } catch (Exception e) {
            throw new k("Cannot read Firestore data file " + file, e);
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toJava(object.get(key)));
        }
        return map;
    }

    private static Object toJava(Object value) throws Exception {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
