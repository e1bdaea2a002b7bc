/*
 * Masks a Glide-loaded bitmap with a drawable resource. The drawable is stretched over a new
 * ARGB_8888 bitmap the size of the source. The source is then drawn on top with a SRC_IN paint, so
 * each result pixel keeps the source color only where the mask has alpha. getId builds the cache
 * key from the mask's resource entry name.
 */
package im.velnetro.colorful.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

//以模板图层作为mask，原图只保留与模板重叠的部分
public class MaskTransformation implements Transformation<Bitmap> {

	/**
	 * Shared by all instances. SRC_IN keeps incoming source pixels only where the destination,
	 * which is the mask already drawn, is not transparent.
	 */
	private static Paint maskPaint = new Paint();
	static {
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	private BitmapPool bitmapPool;
	private int maskId;
	private Context context;

    public MaskTransformation(Context context, int maskId) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.context = context;
        this.maskId = maskId;
    }

	@Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		// outWidth and outHeight are not used, so the result always has the source's own size.
		Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Drawable d = context.getResources().getDrawable(maskId);
        Canvas canvas = new Canvas(result);
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        canvas.drawBitmap(source, 0, 0, maskPaint);
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
    	String maskName = context.getResources().getResourceEntryName(maskId);
        return "GlideMaskTransformation(maskId=" + maskName + ")";
    }

}
