package search;

import java.io.Serializable;

/** A search keyword shown in the search box's marquee. */
public class Keyword implements Serializable {
    public String keyword;
}
