/*
 * List adapter for LiveVideoListActivity that shows videos as three view types: 0 for a missing
 * item, 1 for a live video and 2 for a video that is not live. A row is inflated once per type
 * with a VideoItemViewHolder in its tag, and it is rebound from its video on every getView call,
 * with Glide loading the images. setVideos stores the given list itself, so the activity's later
 * edits show after notifyDataSetChanged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import im.velnetro.colorful.bean.Video;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TimeUtils;

import java.util.Date;
import java.util.List;

class VideoListAdapter extends BaseAdapter {

	/**
	 * This is null until setVideos is called, and getCount reports 0 while it is.
	 */
	private List<Video> videos;
		
	final LiveVideoListActivity activity;
	
	VideoListAdapter(LiveVideoListActivity activity) {
		this.activity = activity;
	}
	
	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos == null ? 0 : videos.size();
	}

	@Override
	public Object getItem(int position) {
		// This throws for an unset list or a bad position; getItemViewType relies on catching
		// that.
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		//  0 - 空项
		//  1 - 正在直播
		//  2 - 已经直播
		int type = 0;
		try {
			Video video = (Video) getItem(position);
			if (video == null) {
				return 0;
			}
			if (video.isLive()) {
				type = 1;
			} else {
				type = 2;
			}
		} catch (Exception e) {
		}
		return type;
	}
	
	@Override
	public int getViewTypeCount() {
		// This has to match the three values getItemViewType returns, so that ListView recycles
		// each row only into a row of the same type.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		VideoItemViewHolder holder = null;
		// ListView passes back only a recycled view of the same type. A type 1 or 2 view therefore
		// carries its holder, while a type 0 view has no tag, and holder stays null because
		// nothing is bound for type 0.
		if (convertView == null) {
			if (type == 0) {
				// An empty row is a bare View with no holder and no content.
				convertView = new View(parent.getContext());
			} else if (type == 1) {
				// A live row looks up the player avatar but not a time view.
				holder = new VideoItemViewHolder();
				convertView = View.inflate(parent.getContext(),
						R.layout.item_notlive_video, null);
				holder.playerHeadView = (ImageView) convertView
						.findViewById(R.id.player_head_img);
				holder.videoImage = (ImageView) convertView
						.findViewById(R.id.video_image);
				holder.playerNameView = (TextView) convertView
						.findViewById(R.id.player_name);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title);
				holder.viewerCountView = (TextView) convertView
						.findViewById(R.id.viewer_count);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.address);
				convertView.setTag(holder);
			} else if (type == 2) {
				// A non-live row looks up a time view but no player avatar.
				holder = new VideoItemViewHolder();
				convertView = View.inflate(parent.getContext(),
						R.layout.item_live_video, null);
				holder.videoImage = (ImageView) convertView
						.findViewById(R.id.video_image);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.time);
				holder.videoImage = (ImageView) convertView
						.findViewById(R.id.video_image);
				holder.playerNameView = (TextView) convertView
						.findViewById(R.id.player_name);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title);
				holder.viewerCountView = (TextView) convertView
						.findViewById(R.id.viewer_count);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.address);
				convertView.setTag(holder);
			}
		} else {
			holder = (VideoItemViewHolder) convertView.getTag();
		}
		
		if (type == 1) {
			Video video = (Video) getItem(position);
			// The live player's avatar is cropped to a circle using Glide's shared bitmap pool.
			Glide
					.with(activity)
					.load(AppUtils.appendImageSizeDp(video.getImgPath(),
							22.6f, 22.6f))
					.placeholder(R.drawable.default_circle_head_image)
					.centerCrop()
					.bitmapTransform(new Transformation[] { new CropCircleTransformation(Glide
							.get((Context) activity).getBitmapPool()) }).into(holder.playerHeadView);
			// For live videos the play count is labelled as people watching now.
			holder.viewerCountView.setText(video.getPlayTimes() + "人在看");
			// The cover request is sized from the screen width and a fixed height, so the server
			// can return a matching image.
			Glide
					.with(activity)
					.load(AppUtils.appendImageSizeWithStyle(video.getCover(),
							DisplayUtils.getScreenWidth(),
							DisplayUtils.dpToPx(168.6f), true))
					.placeholder(R.drawable.video_live_img_default)
					.centerCrop().into(holder.videoImage);
			holder.titleView.setText(video.getTitle());
			holder.playerNameView.setText(video
					.getNickname());
			// TextUtils.isEmpty treats null as empty, so a missing area id also gets the fixed
			// fallback place name.
			if (!TextUtils.isEmpty(video.getAreaId())) {
				holder.addressView.setText(video.getAreaId());
			} else {
				holder.addressView.setText("火星");
			}
		} else if (type == 2) {
			Video video = (Video) getItem(position);
			// For non-live videos the play count is labelled as past views.
			holder.viewerCountView.setText(video.getPlayTimes() + "人看过");
			Glide
					.with(activity)
					.load(AppUtils.appendImageSizeWithStyle(video.getCover(),
							DisplayUtils.getScreenWidth(),
							DisplayUtils.dpToPx(168.6f), true))
					.placeholder(R.drawable.video_list_img_default)
					.centerCrop().into(holder.videoImage);
			holder.titleView.setText(video.getTitle());
			// The nickname line adds the recording time; getTimestamp is passed to Date as
			// milliseconds since the epoch.
			holder.playerNameView.setText(video
					.getNickname()
					+ "拍摄于"
					+ TimeUtils.dateTimeFormat.format(new Date(video
							.getTimestamp())));
			if (!TextUtils.isEmpty(video.getAreaId())) {
				holder.addressView.setText(video.getAreaId());
			} else {
				holder.addressView.setText("火星");
			}
		}
		Log.e("POSITION", position + "");
		return convertView;
	}

}
