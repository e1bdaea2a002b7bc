// Stand-in for wasabeef's glide-transformations (not served by any registry reached here): a_2 is
// the decompiled short name of CropCircleTransformation (every caller gives it round avatars); it
// is that transformation.
package c.a.a.a;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class a_2 extends CropCircleTransformation {

	public a_2(BitmapPool pool) {
		super(pool);
	}
}
