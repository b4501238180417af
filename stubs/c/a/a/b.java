// Stand-in for kotlin-stdlib's collection and comparison functions under the R8 name c.a.a.b;
// each method hands on to kotlin-stdlib.
package c.a.a;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

public final class b {
    private b() {
    }

    // compareValues: nulls first
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int h(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    // reverse, in place
    public static <T> void u(List<T> list) {
        CollectionsKt.reverse(list);
    }

    // sortWith, in place
    public static <T> void v(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
