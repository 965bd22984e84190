/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar.entity;

import java.io.Serializable;

/**
 * Optional base for list items: an item that extends it tells BaseSortRecyclerViewAdapter.getPositionForSection
 * its section letter.
 */
public class SortModel implements Serializable {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
