/*
 * Lets the user crop an image whose file path comes in the launching intent, then returns the path
 * of the saved crop. onCreate reads the path and an optional aspect ratio, shows only a
 * placeholder in the hidden crop view, and posts a runnable that receives the path. The right
 * navigation action crops the image, saves the bitmap under a time-based name and returns the new
 * path with RESULT_OK.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.BitmapFileSaver;

public class ImageCropperActivity extends NavigationBarActivity {

    CropImageView cropImageView;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);
        setNavigationTitle("裁剪");
        setNavigationRightText("确定");
        String path = getIntent().getStringExtra("extra_image_path");
        int aspectRatioX = getIntent().getIntExtra("extra_aspect_ratio_x", 0);
        int aspectRatioY = getIntent().getIntExtra("extra_aspect_ratio_y", 0);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // The view is hidden and given a placeholder before any real image is set; the path itself
        // only reaches the runnable posted at the end of onCreate.
        cropImageView.setVisibility(View.INVISIBLE);

        cropImageView.setImageResource(R.drawable.icon_add);

        // A ratio is fixed only when both extras are non-zero; a missing extra reads as 0, so x=4
        // with no y leaves cropping free.
        if (aspectRatioX != 0 && aspectRatioY != 0) {
            cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
            cropImageView.setFixedAspectRatio(true);
        }

        // post queues the runnable to run later on the UI thread instead of running it inside
        // onCreate.
        cropImageView.post(new CropScaleRunnable(this, path));
    }

    @Override
    public void onNavigationRightClick() {
        Bitmap croppedImage = null;
        try {
            croppedImage = cropImageView.getCroppedImage();
        } catch 
        (Error e) { e.printStackTrace();
        } catch (Exception  e) {
            e.printStackTrace();
        }
        try{
        	// The current time in milliseconds is used as the file name, so each save gets a
        	// time-based name.
        	String name = String.valueOf(System.currentTimeMillis());
        	String path = BitmapFileSaver.saveBitmapToDir(name, croppedImage);
            // A null path and a thrown exception both show the same storage-failure toast and
            // leave the activity open for another try.
            if (path != null) {
                Intent intent = new Intent();
                intent.putExtra("extra_image_path", path);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "图片保存失败，请检查存储空间是否有异常", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
        	Toast.makeText(this, "图片保存失败，请检查存储空间是否有异常", Toast.LENGTH_SHORT).show();
        }
    }
}
