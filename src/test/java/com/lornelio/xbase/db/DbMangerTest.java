/*
 * Inserts three search-history rows through the shared DbManger and reads them back by condition.
 * A select with where and order returns every match in that order, find returns one match or null,
 * and a delete reports how many rows it removed.
 */
package com.lornelio.xbase.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltaro.guoling.base.dao.dbtab.HuntKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search history table that MyApp sets up: rows go in and come back by a condition. */
@RunWith(RobolectricTestRunner.class)
public class DbMangerTest {

    private static HuntKey key(String text, int type, int time) {
        HuntKey k = new HuntKey();
        k.setKey(text);
        k.setType(type);
        k.setTime(time);
        return k;
    }

    @Test
    public void storedRowsComeBackByCondition() {
        DbManger db = DbManger.getInstance();
        db.createInsert().insert(key("阿莫西林", 1, 100));
        db.createInsert().insert(key("布洛芬", 1, 200));
        db.createInsert().insert(key("维生素", 2, 300));

        // Only the rows of type 1 match, with times 100 and 200, and "time desc" puts the 200 row,
        // 布洛芬, first.
        List<HuntKey> type1 = db.createSelect().where("type=?", "1").order("time desc").finds(HuntKey.class);
        assertEquals(2, type1.size());
        assertEquals("布洛芬", type1.get(0).getKey());

        // dell returns the number of rows removed, so a key stored once gives exactly 1.
        assertEquals(1, db.createDelete(HuntKey.class).dell("key=?", "布洛芬"));
        HuntKey left = db.createSelect().where("type=?", "1").find(HuntKey.class);
        assertEquals("阿莫西林", left.getKey());
        // find gives null rather than throwing when no row matches.
        assertNull(db.createSelect().where("key=?", "none").find(HuntKey.class));
    }
}
