/*
 * Copies a Bundle's keys into a serializable string map, reading each value with getString; a null
 * bundle leaves the map empty.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

public class BundleStringMap implements Serializable {
    public final HashMap<String, String> values;

    public BundleStringMap(Bundle bundle) {
        this.values = new HashMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                this.values.put(key, bundle.getString(key));
            }
        }
    }
}
