/*
 * Shows one image file passed as extra_single_image_path. The navigation bar's right button
 * returns that same path with RESULT_OK. Both load branches skip Glide's memory cache.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;

import java.io.File;

public class ImageViewerActivity extends NavigationBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        this.setNavigationTitle("预览");
        this.setNavigationRightText("确定");

        ImageView photoView = (ImageView) findViewById(R.id.photoView);

        imagePath = getIntent().getStringExtra("extra_single_image_path");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解码出outWidth, outHeight
        // A bounds-only decode reads just the header, so the size check allocates no pixels.
        BitmapFactory.decodeFile(imagePath, options);

        // For example, 4000x3000 exceeds the bound and is scaled to fit within 2048x2048, while
        // 1920x1080 is shown with no transformation.
        if (options.outWidth > 2048 || options.outHeight > 2048) {
            Glide.with(this)
                    .load(new File(imagePath))
                    .skipMemoryCache(true)
                    .override(2048, 2048)
                    .into(photoView);
        } else {
            Glide.with(this)
                    .load(new File(imagePath))
                    .skipMemoryCache(true)
                    .dontTransform()
                    .into(photoView);
        }
    }

    /**
     * Set in onCreate and returned unchanged on confirm.
     */
    private String imagePath;

    @Override
    public void onNavigationRightClick() {
        setResult(RESULT_OK, new Intent().putExtra("extra_single_image_path", imagePath));
        finish();
    }
}
