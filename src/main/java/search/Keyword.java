/*
 * Serializable, with a no-argument constructor that leaves keyword and url null and target_type 0;
 * the other constructor sets only keyword.
 */
package search;

import java.io.Serializable;

/** A search keyword shown in the search box's marquee. */
public class Keyword implements Serializable {
    public String keyword;
    /** Link kind of the keyword (0 = none: a click opens the search page with the keyword). */
    public int target_type;
    public String url;

    public Keyword() {
    }

    public Keyword(String keyword) {
        this.keyword = keyword;
    }
}
