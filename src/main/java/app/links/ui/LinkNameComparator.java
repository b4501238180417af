/*
 * compare casts both arguments to linkModel and passes their names to c.a.a.b.h with the second
 * one first; an argument of any other type throws ClassCastException.
 */
package app.links.ui;

import com.renlenor.model.linkModel;

import java.util.Comparator;

// Orders links by name, descending.
public final class LinkNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return c.a.a.b.h(((linkModel) second).getName(), ((linkModel) first).getName());
    }
}
