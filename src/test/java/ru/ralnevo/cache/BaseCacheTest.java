/*
 * Fills a BaseCache one past MAX_COUNT_ITEMS_IN_CACHE, then expects the first key gone, the size
 * at the cap, and a lookup of "URL1" to find the entry saved as "url1".
 */
package ru.ralnevo.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BaseCacheTest {

    @Test
    public void fullCacheEvictsOldestEntry() {
        BaseCache cache = new BaseCache();
        for (int i = 0; i <= BaseCache.MAX_COUNT_ITEMS_IN_CACHE; i++) cache.saveInCache("url" + i, "data" + i);
        assertFalse(cache.isInCache("url0"));
        assertEquals(BaseCache.MAX_COUNT_ITEMS_IN_CACHE, cache.Cache.size());
        assertEquals("data1", cache.getFromCache("URL1"));
    }
}
