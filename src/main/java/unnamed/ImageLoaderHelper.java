/*
 * Lazily created singleton holding one LruCache keyed by string; release empties the cache but
 * keeps the instance for reuse.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache of decoded images; release() frees it when the main screen ends.
 */
public class ImageLoaderHelper {
    public static ImageLoaderHelper instance;
    public final LruCache<String, Bitmap> memoryCache = new LruCache<>(4 * 1024 * 1024);

    /**
     * synchronized so two threads cannot both create an instance.
     */
    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public void release() {
        memoryCache.evictAll();
    }
}
