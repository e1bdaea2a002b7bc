/*
 * Screen with four buttons that start image picking through AppUtils helpers, in plain, multiple
 * and two cropped variants, and shows what comes back. Results for request 1 carry one path, which
 * Glide loads centre-cropped into singleImageView. Request 2 carries a path array that refills the
 * grid. A ViewSwitcher shows the grid as child 0 and the single image as child 1.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class ImagePreviewActivity extends Activity implements View.OnClickListener {

    Handler handler;
    GridView gridView;
    ImageGridAdapter adapter;
    ImageView singleImageView;
    Button pickButton;
    Button pickMultipleButton;
    Button cropButton;
    Button crop2Button;
    ViewSwitcher viewSwitcher;
    /**
     * This list backs the adapter, so results are cleared and refilled in place and then announced
     * with notifyDataSetChanged.
     */
    private ArrayList<ImageItem> selectedImages;

    private void initViews() {
        handler = new Handler();
        gridView = (GridView) findViewById(R.id.gridGallery);
        gridView.setFastScrollEnabled(true);
        selectedImages = new ArrayList<>();
        adapter = new ImageGridAdapter(null, selectedImages);
        adapter.setMultiSelect(false);
        gridView.setAdapter(adapter);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        // Starts on the single-image child until a multiple result arrives.
        viewSwitcher.setDisplayedChild(1);
        singleImageView = (ImageView) findViewById(R.id.imgSinglePick);
        pickButton = (Button) findViewById(R.id.btnGalleryPick);
        pickMultipleButton = (Button) findViewById(R.id.btnGalleryPickMul);
        cropButton = (Button) findViewById(R.id.crop);
        crop2Button = (Button) findViewById(R.id.crop2);
        pickButton.setOnClickListener(this);
        pickMultipleButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        crop2Button.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:

                if (resultCode == RESULT_OK) {
                    // Switches back to the single view first, since an earlier multiple result may
                    // have shown the grid.
                    viewSwitcher.setDisplayedChild(1);
                    String imagePath = data.getStringExtra("extra_single_image_path");
                    Glide.with(this)
                            .load(Uri.fromFile(new File(imagePath)))
                            .centerCrop()
                            .into(singleImageView);
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Expects the extra to be present. Each path becomes an ImageItem with nothing
                    // but its path set.
                    String[] all_path = data.getStringArrayExtra("extra_multiple_images_path");

                    ArrayList<ImageItem> dataT = new ArrayList<>();

                    for (String aFile : all_path) {
                        ImageItem item = new ImageItem();
                        item.setPath(aFile);
                        dataT.add(item);
                    }

                    viewSwitcher.setDisplayedChild(0);
                    selectedImages.clear();
                    selectedImages.addAll(dataT);
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each helper receives this activity, so the results return to onActivityResult here.
        switch (v.getId()) {
            case R.id.btnGalleryPick:
                AppUtils.pickImage(this, 1);
                break;
            case R.id.btnGalleryPickMul: {
                AppUtils.pickMultipleImages(this, 6, 2);
            }
            break;
            case R.id.crop:
                AppUtils.pickCroppedImageWithRatio(this, 1, 1, 1);
                break;
            case R.id.crop2:
                AppUtils.pickCroppedImage(this, 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_preview);
        initViews();
    }
}
