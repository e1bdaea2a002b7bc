/*
 * Splits an app memory budget between a memory cache and a bitmap pool. The budget is the
 * ActivityManager memory class in bytes times 0.25 on low-memory devices, or times 0.33 otherwise.
 * The targets are three full ARGB_8888 screens for the cache and four for the pool. If both
 * targets fit together they are used as is; otherwise the budget is divided in the same 4:3 ratio.
 */
package im.velnetro.colorful.util.glide;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Computes the sizes of the memory cache and the bitmap pool from the screen dimensions
 * and the memory class of the application.
 */
public class MemorySizeCalculator {
    private static final int ARGB_8888_BYTES_PER_PIXEL = 4;
    private static final int BITMAP_POOL_MEMORY_SIZE_MULTIPLIER = 4;
    private static final int MEMORY_CACHE_MEMORY_SIZE_MULTIPLIER = 3;
    private static final float NORMAL_MEMORY_CACHE_TARGET = 0.33f;
    private static final float LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.25f;

    private final int bitmapPoolSize;
    private final int memoryCacheSize;
    private final Context context;

    public MemorySizeCalculator(Context context) {
        this(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                new DisplayMetricsScreenDimensions(context.getResources().getDisplayMetrics()));
    }

    MemorySizeCalculator(Context context, ActivityManager activityManager,
            ScreenDimensions screenDimensions) {
        this.context = context;
        final int maxSize = getMaxSize(activityManager);

        final int screenSize = screenDimensions.getWidth() * screenDimensions.getHeight()
                * ARGB_8888_BYTES_PER_PIXEL;

        final int targetBitmapPoolSize = BITMAP_POOL_MEMORY_SIZE_MULTIPLIER * screenSize;

        final int targetMemoryCacheSize = MEMORY_CACHE_MEMORY_SIZE_MULTIPLIER * screenSize;
        final int max2  = targetBitmapPoolSize + targetMemoryCacheSize;

        if (max2 <= maxSize) {
            bitmapPoolSize = targetBitmapPoolSize;
            memoryCacheSize = targetMemoryCacheSize;
        } else {
            // Example: a 1080x1920 screen is 8,294,400 bytes, giving targets of 33,177,600 and
            // 24,883,200. With a 128 MB memory class the budget is about 44.3 million bytes, so
            // part is about 6.33 million, and the pool and cache get about 25.3 and 19.0 million.
            final int part = Math.round((float) maxSize / (BITMAP_POOL_MEMORY_SIZE_MULTIPLIER + MEMORY_CACHE_MEMORY_SIZE_MULTIPLIER));
            bitmapPoolSize = part *4;
            memoryCacheSize = part *3;
        }
    }

    private static int getMaxSize(ActivityManager activityManager) {
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final boolean isLowMemoryDevice =  isLowMemoryDevice(activityManager);
        return Math.round(memoryClassBytes * ( isLowMemoryDevice ?  LOW_MEMORY_MAX_SIZE_MULTIPLIER : NORMAL_MEMORY_CACHE_TARGET ));
    }
    
    /**
     * Devices below Honeycomb count as low-memory. From KitKat on, the system's isLowRamDevice
     * flag decides, and versions in between are treated as normal.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isLowMemoryDevice(ActivityManager am) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return am.isLowRamDevice();
        } else {
            return false;
        }
    }

    /**
     * Returns the size in bytes of the bitmap pool.
     */
    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    /**
     * Returns the size in bytes of the memory cache.
     */
    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }
}
