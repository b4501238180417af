/*
 * Comparator used by CricketFragment, comparing two items by getDate1.
 */
package app.player;

import com.renlenor.model.ItemModel;

import java.util.Comparator;

// Orders items by date, newest first.
public final class ItemDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T firstItem, T secondItem) {
        // Passing the second item first reverses the order; an argument that isn't an ItemModel
        // throws ClassCastException.
        return c.a.a.b.h(((ItemModel) secondItem).getDate1(), ((ItemModel) firstItem).getDate1());
    }
}
