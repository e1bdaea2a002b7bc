// Stand-in for wasabeef's glide-transformations (not served by any registry reached here): a Glide
// 3.7.0 BitmapTransformation that crops the image to its centred square and draws it as a circle
// (transparent outside), with android.graphics, into a bitmap taken from Glide's BitmapPool.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropCircleTransformation extends BitmapTransformation {

	public CropCircleTransformation(BitmapPool pool) {
		super(pool);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
		int size = Math.min(source.getWidth(), source.getHeight());
		int left = (source.getWidth() - size) / 2;
		int top = (source.getHeight() - size) / 2;

		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		if (left != 0 || top != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-left, -top);
			shader.setLocalMatrix(matrix);
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);

		float radius = size / 2f;
		new Canvas(result).drawCircle(radius, radius, radius, paint);
		return result;
	}

	@Override
	public String getId() {
		return "CropCircleTransformation()";
	}
}
