/*
 * Static helpers on Iterable receivers; both reject a null receiver through
 * Intrinsics.checkNotNullParameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class IterablesKt extends CollectionsKt {
    /**
     * A Collection answers with its size without being iterated; any other Iterable gets
     * defaultValue.
     */
    public static int countOrDefault(Iterable iterable, int defaultValue) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection)iterable).size() : defaultValue;
    }
    /**
     * Each outer element, in iteration order, is cast to Iterable and handed with the new list to
     * Qg.o0; a non-Iterable element throws ClassCastException.
     */
    public static ArrayList flatten(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList mutableList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Qg.o0(mutableList, (Iterable) it.next());
        }
        return mutableList;
    }
}
