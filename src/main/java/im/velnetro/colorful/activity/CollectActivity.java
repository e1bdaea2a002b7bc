/*
 * Lists the user's favorites and plays voice favorites. onCreate reads "from", attaches the
 * scroll, click and, unless from is 2, long-click listeners, and starts LocalCollectLoadTask.
 * deleteCollect sends a CollectGetRequest for favorites older than a timestamp, and cancelCollect
 * sends a delete for one favorite; both pass their results to callback classes that hold this
 * activity. Voice playback shares a single MediaPlayer field, which onDestroy releases along with
 * cancelling the load task. incrementCount builds up the count returned to the previous screen.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velnetro.api.request.CollectDelCall;
import com.velnetro.api.request.CollectDelRequest;
import com.velnetro.api.request.CollectGetCall;
import com.velnetro.api.request.CollectGetRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.imagecompress.FileDownloader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.widget.VoiceImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 * 
 */
public class CollectActivity extends NavigationBarActivity {
	private final String tag = "CollectActivity";

	/**
	 * 收藏列表
	 */
	private ListView collectList;

	/**
	 * 收藏数据
	 */
	List<CollectBean> collects = new ArrayList<CollectBean>();

	/**
	 * 来源，为2时不响应长按
	 */
	int from = 1;

	/**
	 * 加载任务
	 */
	AsyncTask loadTask;
	
	/**
	 * 语音播放控件
	 */
	VoiceImageView voiceView;
	
	/**
	 * 语音播放
	 */
	MediaPlayer player;

	/**
	 * 适配器
	 */
	BaseAdapter adapter = new CollectAdapter(this);

	/**
	 * 是否正在加载数据
	 */
	boolean loading = false;

	/**
	 * 是否有更多的收藏
	 */
	boolean hasMore = true;

	/**
	 * 是否可以刷新
	 */
	boolean refreshable = true;

	/**
	 * 返回给上一个Activity的Intent
	 */
	private Intent resultIntent;

	/**
	 * 返回给上一个Activity的计数
	 */
	private int count;

	/**
	 * 显示空数据提示
	 */
	final void showEmptyView() {
		// The empty view is created and attached only once; later calls return once the list
		// already has one.
		if (collectList.getEmptyView() != null) {
			return;
		}

		// The placeholder is added to the list's parent view so it can sit alongside the list and
		// be shown by setEmptyView.
		View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, 
				R.drawable.page_null_icon_collect, "你还没有收藏");

		((ViewGroup) collectList.getParent()).addView(emptyView);
		collectList.setEmptyView(emptyView);
	}

	private AbsListView.OnScrollListener scrollListener = new CollectScrollListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new CollectItemClickListener(this);

	/**
	 * 取消收藏
	 * 
	 * @param collectBean
	 *            待取消收藏
	 */
	void cancelCollect(CollectBean collectBean) {
		// Only the favorite's id is sent; the bean itself is handed to CollectDeleteCallback.
		CollectDelRequest request = new CollectDelRequest(
				ColorfulApplication.getLoginToken());
		request.setCollectId(collectBean.getId());

		executeRequest(new CollectDelCall(request, new CollectDeleteCallback(
				this, this, collectBean), new CollectLogErrorCallback(this, this)));
	}

	/**
	 * 增加计数并设置返回结果
	 */
	final void incrementCount() {
		// One result intent is reused, so each call overwrites "count" with the running total. For
		// example, three calls leave count = 3 in the RESULT_OK result.
		if (resultIntent == null) {
			resultIntent = new Intent();
		}

		count++;

		resultIntent.putExtra("count", count);

		setResult(RESULT_OK, resultIntent);
	}

	/**
	 * 播放语音
	 * 
	 * @param collectBean
	 *            待播放收藏
	 */
	final void playVoice(final CollectBean collectBean) {
		// A path that does not start with "http" is used directly as a local file path.
		String path = collectBean.getVoiceUrl();

		// 收藏的语音，可能只是本地路径，也可能是远程地址
		if (collectBean.getVoiceUrl().startsWith("http")) {
			// 尝试获取本地路径
			path = DbServerUrlManager
					.getLocalPathByServerUrl2(collectBean
							.getVoiceUrl());

			// 没有本地路径或本地文件不存在
			if (path == null || !new File(path).exists()) {
				// A remote voice with no stored local copy, or whose file is gone, is downloaded
				// instead of played; VoiceDownloadCallback2 receives the bean.
				downloadVoice(collectBean);
				return;
			}
		}

		// Any earlier player is released first so that only one voice plays at a time.
		if (player != null) {
			player.release();
		}

		player = new MediaPlayer();

		// voiceView is not assigned here; it must already point at a view before playback starts,
		// or startAnimation fails outside the IOException handler.
		try {
			player.setDataSource(new File(path).getAbsolutePath());
			player.prepare();
			player.start();
			voiceView.startAnimation();
			player.setOnCompletionListener(new VoicePlaybackCompletionListener2(this));
		} catch (IOException e) {
			e.printStackTrace();
			player.release();
			player = null;
		}
	}

	/**
	 * 加载收藏
	 */
	private void loadCollects() {
		loadTask = new LocalCollectLoadTask(this);

		AppUtils.executeAsyncTask(loadTask);
	}

	/**
	 * 下载收藏的语音
	 * 
	 * @param collectBean
	 *            待下载收藏的语音
	 */
	private void downloadVoice(CollectBean collectBean) {
		// The download target is the voice directory plus the current time from TimeUtils.now().
		uploadDownloadWithAutoCancel(FileDownloader.download(collectBean.getVoiceUrl(),
				StoragePaths.voiceDir + TimeUtils.now(), new VoiceDownloadCallback2(this, collectBean)));
	}

	/**
	 * 向服务器请求收藏
	 * 
	 * @param beforeThisTime
	 *            查询时间戳
	 */
	public void deleteCollect(final long beforeThisTime) {
		CollectGetRequest request = new CollectGetRequest(
				ColorfulApplication.getLoginToken());

		request.setBeforeThisTime(beforeThisTime);

		executeRequest(new CollectGetCall(request, new CollectGetCallback(this,
				this), new CollectErrorCallback(this, this)), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);

		setNavigationTitle("收藏");

		from = getIntent().getIntExtra("from", 1);

		collectList = (ListView) findViewById(R.id.collect_list);
		collectList.setOnScrollListener(scrollListener);
		collectList.setOnItemClickListener(itemClickListener);
		collectList.setAdapter(adapter);

		// When from is 2, long presses on rows do nothing.
		if (from != 2) {
			collectList.setOnItemLongClickListener(new CollectLongClickListener(this));
		}

		loadCollects();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) also interrupts the load task if it is running.
		if (loadTask != null) {
			loadTask.cancel(true);
		}

		if (player != null) {
			player.release();
			player = null;
		}

		super.onDestroy();
	}
}
