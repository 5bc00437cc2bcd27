/* Stand-in for a library helper under its obfuscated name: joins a list's items with a separator. */
package n9;

import java.util.StringJoiner;

public final class d_2 {
    public static String l(Iterable<?> items, String separator) {
        StringJoiner joined = new StringJoiner(separator);
        for (Object item : items) {
            joined.add(String.valueOf(item));
        }
        return joined.toString();
    }
}
