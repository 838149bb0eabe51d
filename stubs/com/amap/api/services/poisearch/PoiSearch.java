// Stand-in for com.amap.api.services.poisearch.PoiSearch (Amap search SDK, not served; not the real SDK): only its query and bound types are used here.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/**
 * Only the Query and SearchBound holders are kept; the SDK class itself also runs POI searches,
 * which this stub cannot.
 */
public class PoiSearch {
    public static class Query {
        private final String query;
        private final String category;
        private final String city;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }
}
