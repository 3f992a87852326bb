/*
 * Adapts a HeaderList to the HeaderMap interface and treats header names without regard to case.
 * entries() and names() both walk the list by index. entries() groups values under lowercased
 * names in a map sorted case-insensitively, while names() keeps the first spelling it meets for
 * each name. get() builds on getAll(), which turns an empty lookup into null, and forEach() hands
 * this map to CoroutineLauncher.
 */
package app.http;

import network.HeaderList;

import engine.EntryConsumer;

import collections.ListUtils;

import util.CoroutineLauncher;

import headers.HeaderMap;

import checks.NullSafetyChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CaseInsensitiveHeaders implements HeaderMap {
    public final HeaderList values;

    public CaseInsensitiveHeaders(final HeaderList values) {
        this.values = values;
    }

    @Override // HeaderMap
    public final Set entries() {
        HeaderList headers = this.values;
        // Dereferences the list, so a null values field fails here with NullPointerException.
        headers.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        NullSafetyChecks.checkExpression(comparator, "CASE_INSENSITIVE_ORDER");
        TreeMap treeMap = new TreeMap(comparator);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            Locale locale = Locale.US;
            NullSafetyChecks.checkExpression(locale, "US");
            // Keys are lowercased with Locale.US so the folding doesn't depend on the device
            // locale; "Accept: a" then "ACCEPT: b" both land under "accept" as [a, b].
            String lowerCase = name.toLowerCase(locale);
            NullSafetyChecks.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                // Creates one list per distinct lowercased name; values keep the order they have
                // in the header list.
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(headers.value(i));
        }
        return treeMap.entrySet();
    }

    @Override // HeaderMap
    public final boolean isCaseInsensitive() {
        return true;
    }

    @Override // HeaderMap
    public final List getAll(final String str) {
        NullSafetyChecks.checkParameter(str, "name");
        HeaderList headers = this.values;
        headers.getClass();
        List list = headers.values(str);
        // An empty result is reported as null, so get() and other callers test for null rather
        // than for emptiness.
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    @Override // HeaderMap
    public final void forEach(EntryConsumer consumer) {
        CoroutineLauncher.forEachEntry(this, consumer);
    }

    @Override // HeaderMap
    public final String get(final String str) {
        NullSafetyChecks.checkParameter(str, "name");
        List list = getAll(str);
        if (list != null) {
            return (String) ListUtils.first(list);
        }
        return null;
    }

    @Override // HeaderMap
    public final Set names() {
        HeaderList headers = this.values;
        headers.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        NullSafetyChecks.checkExpression(comparator, "CASE_INSENSITIVE_ORDER");
        // The case-insensitive set keeps whichever spelling comes first, so "Content-Type" then
        // "content-type" yields only "Content-Type".
        TreeSet treeSet = new TreeSet(comparator);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headers.name(i));
        }
        Set setUnmodifiableSet = Collections.unmodifiableSet(treeSet);
        NullSafetyChecks.checkExpression(setUnmodifiableSet, "unmodifiableSet(result)");
        return setUnmodifiableSet;
    }
}
