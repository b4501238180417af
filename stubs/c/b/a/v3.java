// Stand-in for AdColony's JSON helper (R8 name c.b.a.v3): n puts a boolean option.
package c.b.a;

import org.json.JSONException;
import org.json.JSONObject;

public class v3 {
    public static boolean n(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
