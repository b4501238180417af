/*
 * Orders ItemModel values by getDate1, handing the second item's date to c.a.a.b.h before the
 * first item's date.
 */
package app.links.ui;

import com.renlenor.model.ItemModel;

import java.util.Comparator;

public final class DateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return c.a.a.b.h(((ItemModel) second).getDate1(), ((ItemModel) first).getDate1());
    }
}
