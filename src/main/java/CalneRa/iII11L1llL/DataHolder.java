package CalneRa.iII11L1llL;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Static fields are never serialized, so instances carry no state of their own.
 */
public class DataHolder implements Serializable {
    private static long timestamp;
    public static String label;
    private static ArrayList<String> entries;
    static {
        int a = 2 + 2;
        int b = 82 + 2 - 2;
        entries = new ArrayList<>();
        int c = 2 + 2;
    }

    public DataHolder() {
        int a = (((2 & 2) | 2) - 2) + 17 + 2 - 2;
        int b = 2 + 2;
    }
}
