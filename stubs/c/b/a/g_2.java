// Stand-in for AdColony's app options (R8 name c.b.a.g_2): d holds the option values.
package c.b.a;

import org.json.JSONObject;

public class g_2 {
    public final JSONObject d = new JSONObject();
}
