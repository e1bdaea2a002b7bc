/*
 * Shows the details of a single favorite. onCreate reads it from the "collect_bean" JSON extra,
 * loads the creator's avatar through Glide with a mask, sets the name and the collection time,
 * then sends message 0 to CollectDetailHandler, which is built with this activity. parseImageSize
 * turns a "WxH" suffix in an image URL into a display size that fills the screen width minus
 * margins. playVoice plays a locally stored copy of a voice URL, or downloads it first when there
 * is none. The single MediaPlayer is released in onDestroy.
 */
package im.velnetro.colorful.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.imagecompress.FileDownloader;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.VoiceImageView;

import java.io.File;
import java.io.IOException;

public class CollectDetailActivity extends NavigationBarActivity {
	/**
	 * 收藏信息
	 */
	CollectBean collect;
	
	/**
	 * 收藏内容容器
	 */
	LinearLayout contentLayout;
	
	/**
	 * 语音播放控件
	 */
	VoiceImageView voiceView;
	/**
	 * 语音播放
	 */
	MediaPlayer player;

	private Handler handler = new CollectDetailHandler(this);

	/**
	 * 根据屏幕宽度，按收藏图片宽高比例计算（约束）显示区域的宽高
	 * 
	 * @param imageW
	 *            图片宽度
	 * @param imageH
	 *            图片高度
	 * @return 显示区域宽高
	 */
	private int[] computeImageSize(int imageW, int imageH) {
		// The width is the screen width less a 13.33 dp margin on each side, and the height keeps
		// the image's aspect ratio. For example, a 1080 px screen with a 40 px margin gives 1000
		// px, and a 400x300 image gives 1000 * 300 / 400 = 750.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int resW = screenWidth - DisplayUtils.dpToPx(13.33f) * 2;
		int resH = resW * imageH / imageW;

		return new int[] { resW, resH };
	}

	/**
	 * 解析图片尺寸，适配显示区域宽高需求
	 * 
	 * @param url
	 *            图片地址。远程服务器图片，地址中应包含图片宽高后缀
	 * @return 显示区域宽高
	 */
	final int[] parseImageSize(String url) {
		// 默认图片不调整
		int[] defaultSize = new int[] { LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT };

		// The URL is split at dots and the last piece is split at 'x'. For example,
		// "a.jpg.640x480" gives 640 and 480. A last piece without an 'x' returns the default. A
		// number that cannot be parsed, or a zero width that makes the division fail, is caught
		// and also returns the default.
		String[] temp = url.split("\\.");

		try {
			if (temp.length > 1) {
				String str = temp[temp.length - 1];
				temp = str.split("x");
				return temp.length > 1 ? computeImageSize(
						Integer.parseInt(temp[0]), Integer.parseInt(temp[1]))
						: defaultSize;
			}

		} catch (Exception e) {
			return defaultSize;
		}

		return defaultSize;
	};

	final void playVoice(String url) {
		// The URL is always looked up as a server address; a missing or deleted local file leads
		// to a download instead of playback.
		String path = DbServerUrlManager.getLocalPathByServerUrl2(url);
		if (path != null && new File(path).exists()) {
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			try {
				player.setDataSource(new File(path).getAbsolutePath());
				player.prepare();
				player.start();
				voiceView.startAnimation();
				player.setOnCompletionListener(new CollectPlayerCompletionListener(this));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			downloadVoice(url);
		}
	}
	
	private void downloadVoice(String url) {
		// The voice file is saved under the voice directory with the current time as its name, and
		// CollectVoiceDownloadCallback receives the original URL.
		uploadDownloadWithAutoCancel(FileDownloader.download(url, StoragePaths.voiceDir
				+ TimeUtils.now(), new CollectVoiceDownloadCallback(this, url)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_collect_detail);

		setNavigationTitle("详情");

		String collectJson = getIntent().getStringExtra("collect_bean");
		// The lines that follow read collect without checking it, so the extra must hold JSON that
		// parses into a CollectBean.
		collect = JsonUtils.fromJson(collectJson, CollectBean.class);

		ImageView avatar = (ImageView) findViewById(R.id.collect_avatar);
		// 收藏者头像
		Glide.with(this).load(collect.getCreatorHeadImg())
				.placeholder(R.drawable.default_avatar144).centerCrop()
				.bitmapTransform(new Transformation[] { new MaskTransformation(this, R.drawable.mask144) })
				.into(avatar);

		// 收藏者昵称
		((TextView) findViewById(R.id.collect_name)).setText(collect
				.getCreatorName());

		// 收藏时间
		((TextView) findViewById(R.id.collect_time)).setText("收藏于"
				+ TimeUtils.formatDayLabel(collect.getCollectTime()));

		contentLayout = (LinearLayout) findViewById(R.id.collect_content_v);
		
		// Message 0 is sent only after contentLayout is assigned, so the handler can use it.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
