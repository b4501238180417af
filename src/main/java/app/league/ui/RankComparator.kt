/*
 * Orders leagues by descending rank by comparing the second argument's rank with the first's.
 */
package app.league.ui

import com.renlenor.model.leagueModel

import java.util.Comparator

class RankComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as leagueModel).rank, (o as leagueModel).rank)
    }
}
