/*
 * Configures Glide through its module hooks. registerComponents routes GlideUrl loads through an
 * OkHttp client. applyOptions sets ARGB_8888 decoding, an internal-cache disk cache, and a memory
 * cache and bitmap pool sized by Glide's own MemorySizeCalculator, which is the one imported here
 * rather than the class of the same name in this package.
 */
package im.velnetro.colorful.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import im.velnetro.colorful.company.R;

import java.io.InputStream;

public class MyGlideModule implements GlideModule {

	@Override
	public void registerComponents(Context context, Glide glide) {
		
		// add the Stetho interceptor when the Stetho library is available
		OkHttpClient client = new OkHttpClient();
		// If the interceptor class cannot be found or instantiated, the stack trace is printed and
		// the client is registered without it.
		try {
			@SuppressWarnings("rawtypes")
			Class stethoClass = Class.forName("com.facebook.stetho.okhttp.StethoInterceptor");
			Object instance = stethoClass.newInstance();
			client.interceptors().add( (Interceptor) instance );
		}catch(ClassNotFoundException e) {
			e.printStackTrace();
		}catch (InstantiationException e) {
			e.printStackTrace();
		}catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		glide.register(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp.OkHttpUrlLoader.Factory(client));
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
		MemorySizeCalculator calculator = new MemorySizeCalculator(context);
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
		// The disk cache lives in the app's internal cache directory under glide_disk_cache,
		// capped at 365 MiB.
		builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_disk_cache", 365 * 1024 * 1024));
		builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
		builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
		// Glide then keeps its request in the view tag under this id, leaving the plain view tag
		// free for app code.
		ViewTarget.setTagId(R.id.glide_view_tag_id);
	}

}
