/*
 * Holds class-wide static state, meaning a timestamp, a public label and a list of string entries.
 */
package CalneRa.iII11L1llL;

import java.io.Serializable;
import java.util.ArrayList;

public class DataHolder implements Serializable {
    private static long timestamp;
    public static String label;
    private static ArrayList<String> entries;
    static {
        // Created once when the class loads, so every instance shares this one list.
        entries = new ArrayList<>();
    }

    public DataHolder() {
    }
}
