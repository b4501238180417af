/*
 * Comparator over ytModel items that passes the right item's rank, then the left's, to c.a.a.b.h.
 */
package app.ui.handlers;

import com.livesports.model.ytModel;

import java.util.Comparator;

public final class YtRankComparator<T> implements Comparator<T> {
  @Override // java.util.Comparator
  public final int compare(T left, T right) {
    return c.a.a.b.h(((ytModel) right).getRank(), ((ytModel) left).getRank());
  }
}
