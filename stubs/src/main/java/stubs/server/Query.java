// Part of the content server stand-in (see ContentServer): PostgREST filter and order syntax over JSON rows.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class Query {
    private Query() {
    }

    /** One query parameter: "column=op.value", or "and=(...)" / "or=(...)" groups. */
    static boolean matches(JsonObject row, String key, String value) {
        if (key.equals("and") || key.equals("or")) return group(row, key, value);
        int dot = value.indexOf('.');
        if (dot < 0) throw new IllegalArgumentException("bad filter " + key + "=" + value);
        return compare(row.get(key), value.substring(0, dot), value.substring(dot + 1));
    }

    /** "and" / "or" over "(cond,cond,...)"; an empty group matches every row. */
    private static boolean group(JsonObject row, String kind, String body) {
        if (!body.startsWith("(") || !body.endsWith(")")) throw new IllegalArgumentException("bad group " + body);
        String inner = body.substring(1, body.length() - 1);
        if (inner.isEmpty()) return true;
        boolean all = kind.equals("and");
        for (String condition : split(inner, ',')) {
            if (condition(row, condition) != all) return !all;
        }
        return all;
    }

    private static boolean condition(JsonObject row, String condition) {
        for (String kind : new String[]{"and", "or"}) {
            if (condition.startsWith(kind + "(")) return group(row, kind, condition.substring(kind.length()));
        }
        int first = condition.indexOf('.');
        int second = condition.indexOf('.', first + 1);
        if (first < 0 || second < 0) throw new IllegalArgumentException("bad condition " + condition);
        return compare(row.get(condition.substring(0, first)), condition.substring(first + 1, second), condition.substring(second + 1));
    }

    private static boolean compare(JsonElement actual, String op, String expected) {
        expected = unquote(expected);
        boolean isNull = actual == null || actual.isJsonNull();
        switch (op) {
            case "is":
                return expected.equals("null") ? isNull : !isNull && actual.getAsString().equals(expected);
            case "eq":
                return !isNull && same(actual, expected);
            case "neq":
                return !isNull && !same(actual, expected);
            case "like":
            case "ilike":
                if (isNull) return false;
                // As in PostgREST, * works like %, but _ is matched literally, not as any one
                // character; ilike.*sun* matches Sunset.
                String regex = ("\\Q" + expected.replace("*", "%") + "\\E").replace("%", "\\E.*\\Q");
                int flags = op.equals("ilike") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
                return Pattern.compile(regex, flags | Pattern.DOTALL).matcher(actual.getAsString()).matches();
            default:
                // Operators beyond these five, such as gt, in or not.eq (read as op "not"), end
                // here, and the server turns this into a 400 answer.
                throw new IllegalArgumentException("unsupported operator " + op);
        }
    }

    private static boolean same(JsonElement actual, String expected) {
        JsonPrimitive value = actual.getAsJsonPrimitive();
        if (value.isNumber()) {
            try {
                return value.getAsBigDecimal().compareTo(new BigDecimal(expected)) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return value.getAsString().equals(expected);
    }

    /** "col.asc|desc[.nullsfirst|.nullslast],..." */
    static Comparator<JsonObject> order(String spec) {
        Comparator<JsonObject> result = (a, b) -> 0;
        for (String part : split(spec, ',')) {
            String[] pieces = part.split("\\.");
            String column = pieces[0];
            boolean descending = pieces.length > 1 && pieces[1].equals("desc");
            boolean nullsFirst = part.endsWith(".nullsfirst") || (descending && !part.endsWith(".nullslast"));
            Comparator<JsonObject> byColumn = (a, b) -> {
                JsonElement x = a.get(column), y = b.get(column);
                boolean xNull = x == null || x.isJsonNull(), yNull = y == null || y.isJsonNull();
                if (xNull || yNull) return xNull == yNull ? 0 : (xNull == nullsFirst ? -1 : 1);
                int c = valueOrder(x.getAsJsonPrimitive(), y.getAsJsonPrimitive());
                return descending ? -c : c;
            };
            result = result.thenComparing(byColumn);
        }
        return result;
    }

    private static int valueOrder(JsonPrimitive x, JsonPrimitive y) {
        if (x.isNumber() && y.isNumber()) return x.getAsBigDecimal().compareTo(y.getAsBigDecimal());
        if (x.isBoolean() && y.isBoolean()) return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
        return x.getAsString().compareTo(y.getAsString());
    }

    /** Splits on sep outside parentheses and double quotes. */
    static List<String> split(String s, char sep) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder current = new StringBuilder();
        for (char c : s.toCharArray()) {
            // A backslash does not escape a quote here, unlike PostgREST's quoted values.
            if (c == '"') quoted = !quoted;
            if (!quoted && c == '(') depth++;
            if (!quoted && c == ')') depth--;
            if (c == sep && depth == 0 && !quoted) {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        parts.add(current.toString());
        return parts;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
