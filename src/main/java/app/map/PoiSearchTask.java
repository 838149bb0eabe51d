/*
 * Runs a POI keyword search for a city and posts the outcome to the searcher's handler as a
 * message with what 701 and arg1 12. arg2 is 1000 on success or the AMapException error code on
 * failure. The message obj is a PoiSearchResult holding the searcher's query and the search
 * result.
 */
package app.map;

import android.os.Message;

import com.amap.api.services.core.AMapException;

public final class PoiSearchTask implements Runnable {
    public final PoiSearcher searchHelper;
    public final String keyword;
    public final String city;

    public PoiSearchTask(PoiSearcher searcher, String keyword, String city) {
        this.searchHelper = searcher;
        this.keyword = keyword;
        this.city = city;
    }

    @Override
    public final void run() {
        PoiSearcher searcher = this.searchHelper;
        String kw = this.keyword;
        String ct = this.city;
        Message msg = HandlerProvider.get().obtainMessage();
        try {
            msg.arg1 = 12;
            msg.what = 701;
            PoiSearchResult result = new PoiSearchResult();
            result.query = searcher.query;
            // obj is set before the search runs, so a failed search still sends the query, with a
            // null result.
            msg.obj = result;
            result.result = PoiSearcher.search(searcher, kw, ct);
            msg.arg2 = 1000;
        } catch (AMapException e) {
            msg.arg2 = e.getErrorCode();
        } finally {
            // The message is sent whether the search succeeds or throws.
            searcher.handler.sendMessage(msg);
        }
    }
}
