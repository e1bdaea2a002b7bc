/*
 * Shows one image of an image pager and offers actions on it. loadImages runs once per instance
 * and reads position, images_path and small_images_path from the arguments. In just-show mode it
 * shows the small image at once and posts the large load; in picker mode it loads the host
 * activity's local ImageItem file. Large images go through loadImage, which uses Glide with a
 * PhotoView for remote or moderately sized files and the tiled SubsamplingScaleImageView for
 * bigger local ones. A long press opens a menu of actions, and loadCurrentImage reuses or
 * downloads the original-size image.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.velnetro.api.request.CollectAddCall;
import com.velnetro.api.request.CollectAddRequest;

import im.velnetro.colorful.activity.ChooseConversationActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.fragment.BaseFragment;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.subscaleview.ImageSource;
import im.velnetro.colorful.widget.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class ImagePageFragment extends BaseFragment {
	boolean enabled = true;
	PhotoView photoView;
	PhotoView smallPhotoView;
	ProgressBar progressBar;
	Bitmap bitmap;
	private Handler handler;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	/**
	 * Read from the just_show argument. When true the fragment is a viewer with tap-to-finish and
	 * long-press menus; when false it shows a picker item taken from the host activity's images.
	 */
	private boolean justShow;
	private boolean canAddToFavorites;
	private boolean noLongClick;
	/**
	 * When set from is_from_other_chat_world, the menu offers neither sharing to the feed nor
	 * favorites.
	 */
	private boolean fromOtherChat;
	/**
	 * The first loadImages call clears this, so every later call returns at once.
	 */
	private boolean pendingLoad = true;
	/**
	 * The original-image download started by loadCurrentImage. It is replaced only when null or
	 * when its e() returns true, and onDestroy cancels it.
	 */
	private HttpHandler<File> downloadTask;
	/**
	 * One listener instance is reused by every hideProgress call.
	 */
	private Animation.AnimationListener hideAnimationListener = new HideProgressAnimationListener(this);
	
	// 供同包的监听器弹出图片菜单
	static void openImageMenu(ImagePageFragment fragment, String str) {
		fragment.showImageMenu(str);
	}
	
 	void showImageMenu(String str) {
		
		final CommonListDialogBuilder builder = new CommonListDialogBuilder().show(this.getActivity());
		
		if (str.startsWith("http://")) {
			builder.addItem("发送给朋友", new ImageActionClickListener(this, str, builder));
		}//----------end if (str.startsWith("http://"));
		
		if (!fromOtherChat) {
			builder.addItem("分享到动态", new ShareImageClickListener(this, str, builder));
		}//----------end if (!fromOtherChat);
		
		builder.addItem("保存到手机", new SaveImageClickListener(this, str, builder));
		
		if ((!fromOtherChat) && canAddToFavorites && str.startsWith("http://")) {
			builder.addItem("收藏", new ImageSecondActionClickListener(this, str, builder));
		}//----------end if ((!fromOtherChat) && canAddToFavorites && str.startsWith("http://"));
		
		// Cancelling the menu hides the system bars again through DialogCancelListener.
		builder.getDialog().setOnCancelListener(new DialogCancelListener(this));
	}
 	
 	private void showSubsamplingImage(String path, String originalPath) {
		String localPath = path.replace("file://", "");
        final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.sub_image_view);
        // A double tap zooms to scale 1, and quick scale allows the double-tap-and-drag zoom
        // gesture.
        imageView.setDoubleTapZoomScale(1.0f);
        imageView.setQuickScaleEnabled(true);
        //设置图片事件的监听
        imageView.setOnImageEventListener(new SubsamplingEventListener(this));
        
        if (justShow) {
        	imageView.setOnClickListener(new FinishOnClickListener(this));
	        if (! noLongClick) {
	            imageView.setOnLongClickListener(new LongClickCacheListener(this, imageView, originalPath));
	        }
		}
        imageView.setVisibility(View.VISIBLE);
        imageView.setImage(ImageSource.b(localPath));
	}
 	
 	/**
 	 * Picks the loader from shouldUsePhotoView: a Glide bitmap target when it returns true, the
 	 * tiled view otherwise. Width and height matter only on the Glide path, where they become the
 	 * override size. The failure flag goes to GlideImageTarget.
 	 */
 	final void loadImage(String path, String originalPath, int width, int height, boolean turnToDefaultImageAfterFailed) {
		// 图片面积不超过屏幕的1.5倍时用Glide加载，否则分块加载
		if (shouldUsePhotoView(path)) {
			loadWithGlide(path, width, height, turnToDefaultImageAfterFailed);
		} else {
			showSubsamplingImage(path, originalPath);
		}
	}
 	
 	private void loadWithGlide(String path, int width, int height, boolean turnToDefaultImageAfterFailed) {
		DiskCacheStrategy strategy = path.startsWith("file://") ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL;
		Glide.with(this)
                .load(path)
                .asBitmap()
                .diskCacheStrategy(strategy)
                .override(width,height)
                .into(new GlideImageTarget(this,width, height, turnToDefaultImageAfterFailed));
	}
 	
 	/**
 	 * Opens ChooseConversationActivity with type 6 and the URL under the "iamgeUrl" extra, started
 	 * through host.
 	 */
 	final void shareToChat(String imageUrl) {
		Intent intent = new Intent(getActivity(), ChooseConversationActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("iamgeUrl", imageUrl);
        host.startActivity(intent);
	}
 	
 	/**
 	 * Sends an add-to-favorites request of type 2 for the current login token. The content is a
 	 * JSON object holding imageUrl, the creator is the current role, and the URL itself is the
 	 * unique key. CollectAddCallback handles replies and CollectAddErrorCallback handles errors.
 	 */
 	final void collectImage(String imageUrl) {
		CollectAddRequest collectRequest = new CollectAddRequest(ColorfulApplication.getLoginToken());
        collectRequest.setType(Integer.valueOf(2));
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("imageUrl", imageUrl);
        String contentJson = new JSONObject(contentMap).toString();
        collectRequest.setCollectContent(contentJson);
        collectRequest.setCollectCreatorId(ColorfulApplication.getCurrentRole().getId());
        collectRequest.setUniqKey(imageUrl);

        sendRequest(new CollectAddCall(collectRequest, new CollectAddCallback(this, getActivity()), new CollectAddErrorCallback(this, getActivity())));
	}
 	
 	/**
 	 * One-shot guard: only the first call gets past this check, whichever caller makes it.
 	 */
 	final void loadImages() {
		if (pendingLoad) {
			pendingLoad = false;
		} else {
			return;
		}
		Bundle bundle = getArguments();
		int position = bundle.getInt("position");
		String[] larges = bundle.getStringArray("images_path");
		String[] smalls = bundle.getStringArray("small_images_path");
		if (larges == null) {
            LogUtil.log("ImagePagerActivity", "large = null");
        }
		// If the large array exists but this entry is null, only that is logged and nothing loads.
		// A null larges array still falls through, though just-show mode then loads nothing.
		if ((larges != null) && (larges[position] == null)) {
            LogUtil.log("ImagePagerActivity", (new StringBuilder())
                    .append("large[").append(position).append("] = null")
                    .toString());
        } else {
			if (smalls == null) {
                LogUtil.log("ImagePagerActivity", "small = null");
            } else if (smalls[position] != null) {
                LogUtil.log("ImagePagerActivity", (new StringBuilder())
                        .append("small = ").append(smalls[position])
                        .toString());
            } else {
                LogUtil.log("ImagePagerActivity", (new StringBuilder())
                        .append("small[").append(position).append("] = null")
                        .toString());
            }
			if ((larges != null) && (larges[position] != null)) {
                LogUtil.log("ImagePagerActivity", (new StringBuilder())
                        .append("large = ").append(larges[position])
                        .toString());
            } else {
                LogUtil.log("ImagePagerActivity", (new StringBuilder())
                        .append("large[").append(position).append("] = null")
                        .toString());
            }
			// When the small and large paths are equal, the small one is dropped, so
			// smallPhotoView does not load the same image a second time.
			if (((smalls != null) && (smalls[position] != null))&& ((larges != null) && (larges[position] != null))
					&& (smalls[position].equals(larges[position]))) {
				smalls[position] = null;
				LogUtil.log(
						"ImagePagerActivity",
						"传递的小图和大图地址相同，自动设置小图地址为null，不加载小图");
			}
			if (justShow) {
				if (larges != null) {
					// The small preview is requested at once and shown in smallPhotoView while the
					// large image loads separately.
					if ((smalls != null) && (smalls[position] != null)) {
						smallPhotoView.setVisibility(View.VISIBLE);
						Glide.with(this)
                                     .load(smalls[position])
                                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                                     .into(smallPhotoView);
					}
					// The large load is posted to the root view's queue rather than run inline,
					// and it is skipped when getView() is null.
					View root = getView();
                    if (root != null) {
                        root.post(new ImageLoadTask(this,larges, position));
                    }
                    handler.postDelayed(new FragmentRefresher(this), 500L);
				}
			} else {
				// Picker mode: reads the ImageItem at this position from
				// ImagePagerActivity.getImages, so the host must be that activity and its list
				// must cover the position.
				ImagePagerActivity activity = (ImagePagerActivity) getActivity();
				ArrayList<ImageItem> list = activity.getImages();
                ImageItem imageitem = list.get(position);

				Glide.with(this)
                        .load(new File(imageitem.getPath()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photoView);
            }
		}

	}
 	
 	private boolean shouldUsePhotoView(String localPath) {
		LogUtil.log("ImagePagerActivity",
				(new StringBuilder())
						.append("shouldLoadWithPhotoView path=")
						.append(localPath).toString());
		// 非本地图片，或本地图片面积不超过屏幕面积的1.5倍时，用PhotoView加载
		boolean result = true;
		if (localPath.startsWith("file://")
				|| new File(localPath).exists()) {
			final String path = localPath.replace("file://",
					"");
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds fills only outWidth and outHeight without allocating pixels. If
			// decoding fails both are -1, the area is 1, and PhotoView is chosen.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);

			final int bitmapHeight = options.outHeight;
			final int bitmapWidth = options.outWidth;
			final int bitmapArea = bitmapHeight * bitmapWidth;

			final DisplayMetrics dm = AppUtils.getDisplayMetrics(getActivity());
			final int screenWidth = dm.widthPixels;
			final int screenHeight = dm.heightPixels;
			final int screenArea = screenWidth * screenHeight;

			result = (bitmapArea <= 1.5f * screenArea);
		}
		return result;
	}
 	
 	/**
 	 * Fades the bar in only when it is not already visible, so repeated calls do not restart the
 	 * animation.
 	 */
 	public void showProgress() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.startAnimation(fadeInAnimation);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the fade-out unless the bar is already GONE; hideAnimationListener sets GONE at the
     * end, so the bar stays visible during the fade.
     */
    public void hideProgress() {
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(hideAnimationListener);
        }
    }

    // 加载当前图片（有可能是原图）
    public void loadCurrentImage() {
    	// Maps the page's path to its original-image URL. For an http URL, a local copy recorded
    	// by DbServerUrlManager is loaded directly and the view-original button is turned off;
    	// without one, the original is downloaded and DownloadCallback takes over. URLs that do
    	// not start with http: load directly.
    	Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        String paths[] = bundle.getStringArray("images_path");
        String path = paths[position];
        String originalImageUrl = AppUtils.getOriginalImageUrl(path);
        if (originalImageUrl.startsWith("http:")) {
            String localPath = DbServerUrlManager.getLocalPathByServerUrl2(originalImageUrl);
            if (localPath != null) {
            	loadImage(localPath, path, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
                if (getActivity() instanceof ImagePagerActivity) {
                    ((ImagePagerActivity) getActivity()).updateViewOriginalButton(false);
                }
            } else {
            	String newPath = StoragePaths.imageDir + originalImageUrl.replace("http://", "").replace("/", "_").replace(".", "_") + ".ori";
            	// While the previous task's e() returns false, a repeated call starts no second
            	// download.
            	if ((downloadTask == null) || downloadTask.e()) {
            		downloadTask = new HttpUtils().download(originalImageUrl, newPath, true, false, new DownloadCallback(this, originalImageUrl, path));
            	}
            }
        } else {
        	loadImage(originalImageUrl, path, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
	     }
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout params are not applied to the
		// root view.
		rootView = inflater.inflate(R.layout.fragment_image_pager, null);
		handler = new Handler();
		photoView = (PhotoView) rootView.findViewById(R.id.photoView);
		smallPhotoView = (PhotoView) rootView.findViewById(R.id.photoViewSmall);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		fadeInAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.progress_fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.progress_fade_out);
		Bundle bundle = getArguments();
		int position = bundle.getInt("position");
		canAddToFavorites = bundle.getBoolean("can_add_to_favorites");
		noLongClick = bundle.getBoolean("no_long_click");
		fromOtherChat = bundle.getBoolean("is_from_other_chat_world");
		String paths[] = bundle.getStringArray("images_path");
		String path;
		// A missing images_path array gives an empty path to the long-press listeners. The
		// position is used unchecked, so it must fall inside the array.
		if(paths == null) {
			path = "";
		} else {
			path = paths[position];
		}
		
		justShow = bundle.getBoolean("just_show");
		// Only viewer mode gets tap-to-finish on both photo views, plus long-press menus unless
		// no_long_click is set.
		if (justShow) {
			photoView.setOnViewTapListener(new FinishOnTapListener(this));
			smallPhotoView.setOnViewTapListener(new FinishOnViewTapListener(this));
			if(!noLongClick) {
			    smallPhotoView.setOnLongClickListener(new ImageLongClickListener(this, path));
				photoView.setOnLongClickListener(new ImageLongClickListener2(this, path));
			}
		}
		return rootView;
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
		// Cancels any original-image download still held when the fragment is destroyed.
		if (downloadTask != null) {
            downloadTask.cancel();
        }
	}
	
	@Override
	public void onStop() {
	    super.onStop();
		// Clears the running fade and hides the bar at once, so a stopped fragment does not keep
		// the bar showing until a fade-out listener fires.
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		Bundle bundle = getArguments();
		int position = bundle.getInt("position");
		
		Activity host = getActivity();
		ViewPager viewPager = ((ImagePagerActivity) host).getViewPager();
		int index = viewPager.getCurrentItem();
		// Loads right away for the page now on screen, and for every page when preload is on, in
		// picker mode or when long press is off. Other pages wait for PageChangeListener to call
		// loadImages. The host must be an ImagePagerActivity, because of the cast.
		if (index == position || AppConfig.isPreloadEnabled() || ! justShow || noLongClick) {
			loadImages();
		}
	}

}
