/*
 * Pages through images full screen, either to preview them while choosing or just to view them.
 * onCreate reads paths, image data encoded as JSON and the selection maps from the intent. When no
 * selection map is given, the activity is read-only, and the theme has to be set before
 * super.onCreate. In selection mode, updateSelectState matches the check icon and the
 * original-size checkbox to the current page, and updateDoneResult writes both maps back as the
 * result. In read-only mode, an index label fades in and out, and a "view original" text appears
 * for remote images that have no local copy.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.JsonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagePagerActivity extends NavigationBarActivity {

	HackyViewPager viewPager;

	ImagePagerAdapter pagerAdapter;

	public boolean noEvent;

	boolean indexVisible = true;

	/**
	 * Selected image IDs mapped to strings, decoded from the intent's JSON. It is null exactly
	 * when the activity is read-only.
	 */
	LinkedHashMap<Long, String> selectedImages;

	/**
	 * IDs marked for sending at original size. After onCreate it is never null; without the extra
	 * it is an empty map.
	 */
	LinkedHashMap<Long, String> originalImages;

	boolean readOnly;

	int maxCount;

	boolean canAddToFavorites;

	ArrayList<ImageItem> images;

	String[] imagesPath;

	String[] smallImagesPath;

	boolean fromOtherChatWorld;

	private Button doneButton;
	private TextView selectCheckBox;

	TextView indexView;

	/**
	 * Counts the index hints shown so far; only the first one waits 600 ms before fading in.
	 */
	int indexHintCount;

	/**
	 * Cuts the number to one decimal place without rounding, so 1.99f gives "1.9". A string with
	 * no dot, or with one digit after it, is returned unchanged.
	 */
	private static String formatDecimal(float number) {
		String value = String.valueOf(number);
		int len = value.length();
		if (value.contains(".") && len > value.indexOf(".") + 2) {
			value = value.substring(0, value.indexOf(".") + 2);
		}
		return value;
	}

	/**
	 * 格式化单位
	 */
	public static String formatFileSize(long size) {
		// Divides by 1024 for K and by 1024 again for M, switching at 1000 K rather than 1024. For
		// example, 1,000,000 bytes is 976.5625 K and shows as "976.5K", while 2,097,152 bytes is
		// 2048 K and shows as "2.0M".
		float kb, m = 1024.0F;
		kb = size / m;
		String value;
		if (kb < 1000.0F) {
			value = formatDecimal(kb) + "K";
			return value;
		}
		value = formatDecimal(kb / m) + "M";
		return value;
	}

	/**
	 * Does nothing in read-only mode or when selectedImages is null. Otherwise it scans each map
	 * in turn for the page image's ID: a match selects the navigation icon or the original
	 * checkbox, and no match clears it.
	 */
	void updateSelectState(int position) {
		if (readOnly) {
			return;
		}
		if (selectedImages != null) {
			Iterator<Map.Entry<Long, String>> iterator = selectedImages.entrySet()
					.iterator();
			boolean exists = false;
			while (iterator.hasNext()) {
				Map.Entry<Long, String> entry = iterator.next();
				if (images.get(position).getId() == entry.getKey()) {
					getNavigationRightIconView().setSelected(true);
					exists = true;
					break;
				}
			}
			if (!exists) {
				getNavigationRightIconView().setSelected(false);
			}

			exists = false;
			iterator = originalImages.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Long, String> entry = iterator.next();
				if (images.get(position).getId() == entry.getKey()) {
					selectCheckBox.setSelected(true);
					exists = true;
					break;
				}
			}
			if (!exists) {
				selectCheckBox.setSelected(false);
			}

			// The size comes from the pager's current item, not from the position argument.
			// File.length() returns 0 for a missing file, which shows as "0.0K".
			File file = new File(images.get(viewPager.getCurrentItem())
					.getPath());
			long size = file.length();
			selectCheckBox.setText("原图（ " + formatFileSize(size) + "）");
		}
	}

	final void showIndexDelayed() {
		if (indexView != null && indexView.getVisibility() != View.VISIBLE) {
			// Runs only if the index view exists and is not already visible. The first hint is
			// delayed 600 ms and later ones fade in at once.
			long delay = indexHintCount == 1 ? 600 : 0;
			indexView.postDelayed(new FadeInRunnable(this), delay);
		}
	}

	final void hideIndex() {
		if (indexView != null && indexView.getVisibility() != View.GONE) {
			// A 300 ms fade from opaque to transparent; the listener receives the activity for
			// when the fade ends.
			ObjectAnimator hide = ObjectAnimator.ofFloat(indexView, "alpha",
					1.0f, 0.0f);
			hide.setDuration(300);
			hide.addListener(new HideOnAnimationEndListener(this));
			hide.start();
		}
	}

	/**
	 * Updates the button text, e.g. "完成 (2/9)", and stores both maps as JSON in the launching
	 * intent. That intent becomes the result with code 1 on each call, so the latest state is what
	 * is returned.
	 */
	final void updateDoneResult() {
		doneButton.setText("完成 (" + selectedImages.size() + "/" + maxCount + ")");
		String selectedImageData = JsonUtils.toJson(selectedImages);
		String originalImageData = JsonUtils.toJson(originalImages);
		Intent intent = getIntent().putExtra(
				"extra_selected_image_data", selectedImageData);
		intent.putExtra(
				"extra_original_image_data", originalImageData);
		setResult(1, intent);
	}

	public ArrayList<ImageItem> getImages() {
		return images;
	}

	/**
	 * Sets the top-right text and removes any click handler it had.
	 */
	public void setRightText(String text) {
		TextView rightTextView = (TextView) findViewById(R.id.tv);
		rightTextView.setText(text);
		rightTextView.setOnClickListener(null);
	}

	/**
	 * Looks for a local copy, first under the original-image URL derived from the current path and
	 * then under the path itself. The text is shown only when hasHttp is true, the activity is
	 * read-only and neither lookup found a local path.
	 */
	public void updateViewOriginalButton(boolean hasHttp) {
		TextView rightTextView = (TextView) findViewById(R.id.tv);

		String path = "";
		if (viewPager != null && imagesPath != null) {
			path = DbServerUrlManager
					.getLocalPathByServerUrl2(AppUtils
							.getOriginalImageUrl(imagesPath[viewPager
									.getCurrentItem()]));
			if (TextUtils.isEmpty(path)) {
				path = DbServerUrlManager
						.getLocalPathByServerUrl2(imagesPath[viewPager
								.getCurrentItem()]);
			}
		}

		if (hasHttp && readOnly && TextUtils.isEmpty(path)) {
			rightTextView.setText("查看原图");
			rightTextView.setVisibility(View.VISIBLE);
			rightTextView.setOnClickListener(new OptionsClickListener(this));
		} else {
			rightTextView.setVisibility(View.GONE);
		}
	}

	public HackyViewPager getViewPager() {
		return viewPager;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// All extras are read before super.onCreate because the read-only decision picks the
		// theme, and a theme must be set before the activity's views are created.
		maxCount = getIntent().getIntExtra(
				"extra_multiple_select_max_count", 0);
		smallImagesPath = getIntent().getStringArrayExtra(
				"extra_small_images_path");
		imagesPath = getIntent().getStringArrayExtra(
				"extra_images_path");
		noEvent = getIntent().getBooleanExtra("extra_no_event", false);
		int pagerPosition = getIntent().getIntExtra(
				"extra_page_index", 0);
		canAddToFavorites = getIntent().getBooleanExtra(
				"extra_can_add_to_favorites",
				false);
		// fromOtherChatWorld stays false unless the extra key is present.
		if (getIntent().getExtras().containsKey(
				"extra_is_from_other_chat_world")) {
			fromOtherChatWorld = getIntent()
					.getBooleanExtra(
							"extra_is_from_other_chat_world",
							false);
		}

		String selectedImageData = getIntent().getStringExtra(
				"extra_selected_image_data");
		String originalImageData = getIntent().getStringExtra(
				"extra_original_image_data");
		// A missing selection string is what makes the activity read-only; each map is decoded
		// through a type token built with the activity.
		if (selectedImageData != null) {
			Gson gson = new Gson();
			Type mapType = new SelectedImageMapToken(this).getType();
			selectedImages = gson.fromJson(selectedImageData, mapType);
		} else {
			readOnly = true;
		}

		if (!TextUtils.isEmpty(originalImageData)) {
			originalImages = new Gson().fromJson(originalImageData,
					new ImageMapToken(this).getType());
		} else {
			originalImages = new LinkedHashMap();
		}

		if (readOnly) {
			shouldKitkatStatusBarTint(false);
			setTheme(R.style.FullscreenTheme);
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_view_pager);

		selectCheckBox = (TextView) findViewById(R.id.selectCheckBox);

		// Here viewPager is still null, so path stays empty and the view-original text is shown.
		// The block after setCurrentItem works it out again when starting on page 0.
		if (readOnly) {
			setFitsSystemWindows(false);
			setNavigationBarVisible(false);
			updateViewOriginalButton(true);
		}

		String imageData = getIntent().getStringExtra(
				"extra_image_data");
		if (imageData != null) {
			images = new Gson().fromJson(imageData, new ImageListToken(this).getType());
		}

		// Single-choice mode shows a confirm text and hides the bottom bar; multiple-choice mode
		// shows a check icon instead.
		if (!getIntent().getBooleanExtra("extra_is_multiple", false)) {
			if (!readOnly) {
				setNavigationRightText("确定");
			}
			findViewById(R.id.bottomBar).setVisibility(View.GONE);
		} else {
			if (!readOnly) {
				setNavigationRightIcon(R.drawable.check_box_selector3);
			}
		}

		// The title counts from 1, so start position 2 of 10 images gives "3/10". Without image
		// data it counts imagesPath instead.
		if (images != null) {
			setNavigationTitle(pagerPosition + 1 + "/" + images.size());
		} else {
			setNavigationTitle(pagerPosition + 1 + "/" + imagesPath.length);
		}

		if (!readOnly) {
			getNavigationRightIconView().setOnClickListener(
					new LimitedSelectClickListener(this));
			selectCheckBox.setOnClickListener(new SelectClickListener(this));

			doneButton = (Button) findViewById(R.id.doneBtn);
			doneButton.setOnClickListener(new ConfirmClickListener(this));
			updateDoneResult();
		} else {
			indexView = (TextView) findViewById(R.id.index);
			// The index is shown straight away only when opening on page 0 of more than one image.
			// That makes the hint count 1, which means the 600 ms delay.
			if (pagerPosition == 0 && imagesPath.length != 1) {
				indexView.setText(pagerPosition + 1 + "/" + imagesPath.length);
				indexHintCount++;
				showIndexDelayed();
			}
			// The hint count is copied before posting, so the runnable gets its value as of this
			// moment.
			int curCount = indexHintCount;
			indexView.postDelayed(new LoadPositionRunnable(this,
					curCount), 2000L);
		}

		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		// One page is kept alive on each side, with a 16 dp gap between pages.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setPageMargin(DisplayUtils.dpToPx(16.0F));
		pagerAdapter = new ImagePagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this,
				pagerPosition));
		viewPager.setCurrentItem(pagerPosition);
		// updateSelectState is called directly so the start page's selection state is shown
		// without waiting for a page change.
		updateSelectState(pagerPosition);

		// When starting read-only on page 0, the button depends on whether the first path contains
		// "http". A null array or empty first path hides it, and so does any exception, such as
		// indexing an empty array.
		if (pagerPosition == 0 && readOnly) {

			try {
				if (imagesPath == null || TextUtils.isEmpty(imagesPath[0])) {
					updateViewOriginalButton(false);
				} else {
					if (imagesPath[0].contains("http")) {
						updateViewOriginalButton(true);
					} else {

						updateViewOriginalButton(false);
					}
				}
			} catch (Exception e) {

				updateViewOriginalButton(false);
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// In read-only mode the system bars are hidden again on every resume.
		if (readOnly) {
			hideStatusBarAndNavigationBar();
		}
	}
}
