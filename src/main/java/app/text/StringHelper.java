package app.text;

/**
 * R8 outline of the end of a data class's toString: the last value and the closing character.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String appendClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
