/*
 * Converts between dp and pixels using the application's display density, and reports the screen
 * width and size in pixels.
 */
package im.velnetro.colorful.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import im.velnetro.colorful.app.ColorfulApplication;

public class DisplayUtils {
	
	private static int[] screenSizeCache = new int[2];

	public static int getScreenWidth() {
        return ColorfulApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        float density = ColorfulApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, which becomes 5px.
        return (int) (dp * density + 0.5f);
    }
    
    public static int[] getScreenSize(Activity act) {
        // The first call that reads non-zero metrics fills the cache. Later calls return those
        // same values whatever activity is passed, and they hand back the same array object.
        if (screenSizeCache[0] == 0 && screenSizeCache[1] == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenSizeCache[0] = dm.widthPixels;
            screenSizeCache[1] = dm.heightPixels;
        }
        return screenSizeCache;
    }

    public static int pxToDp(float pixel_size) {
        float density = ColorfulApplication.getAppContext().getResources().getDisplayMetrics().density;
        // The same rounding runs in reverse: 5px at density 1.5 gives 3.33 + 0.5, which truncates
        // to 3dp.
        return (int) (pixel_size / density + 0.5f);
    }
}
