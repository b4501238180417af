// Stand-in for Firestore's query snapshot (R8 name c.f.c.v.t): the documents in file order.
package c.f.c.v;

import java.util.Iterator;
import java.util.List;

public class t implements Iterable<s> {
    private final List<s> documents;

    public t(List<s> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<s> iterator() {
        return documents.iterator();
    }
}
