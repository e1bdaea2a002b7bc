/*
 * Shows one-time tutorial overlays. A caller passes a location key. If the current interest id is
 * 320 and the preference with the same name as the key is still true, the flag is cleared and the
 * matching guide is laid out in the activity's guideLayout, with ivGuideTop showing the picture
 * and ivConfirm closing it. Each guide pairs an empty click listener on the overlay, which absorbs
 * taps, with a confirm listener that hides it. Each key matches only one string, so a call shows
 * at most one guide.
 */
package im.velnetro.colorful.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import im.velnetro.colorful.activity.EventDetailActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;

public class GuideHelper {
	
	
	
	public static void showGuide(String from,Activity activity){
		// Guides appear only for interest id 320; for any other id the method does nothing.
		long communityId = AppUtils.getInterestId((Context) activity);
		if(communityId == 320){
			if("guide_location_me".equals(from) && CommonPrefs.getBoolean2("guide_location_me", true)){
				// The flag is cleared before the activity type check, so a call from the wrong
				// activity uses up the guide without showing it.
				CommonPrefs.putBoolean2("guide_location_me", false);
				// findViewById returns null when the layout lacks these ids, so the cast and the
				// calls below need the activity's layout to contain them.
				if(activity instanceof MainActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_me_change_bg);
					// Fresh params replace ivGuideTop's previous placement entirely, so each guide
					// must set all of its own rules and margins.
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
					// dpToPx converts dp to pixels for the current screen, so the offset looks the
					// same at any density.
					lp.topMargin = DisplayUtils.dpToPx(92.67f);
					ivGuideTop.setLayoutParams(lp);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					// The overlay listener only absorbs taps; the guide closes only through
					// ivConfirm.
					activity.findViewById(R.id.guideLayout).setOnClickListener(new MeGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new MeGuideConfirmListener(activity));
				}
			}
			if("guide_location_activity_slide".equals(from) && CommonPrefs.getBoolean2("guide_location_activity_slide", true)){
				CommonPrefs.putBoolean2("guide_location_activity_slide", false);
				if(activity instanceof MainActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_activity_filter);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Pinned top right with fixed dp margins; the contact, circle publish,
					// togather publish and share guides use the same placement.
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.topMargin = DisplayUtils.dpToPx(28.67f);
					lp.rightMargin = DisplayUtils.dpToPx(11.33f);
					ivGuideTop.setLayoutParams(lp);
					// Only this guide shows ivGuideMiddle, and its confirm listener hides it again
					// together with the overlay.
					activity.findViewById(R.id.ivGuideMiddle).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.guideLayout).setOnClickListener(new ActivitySlideGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new ActivitySlideGuideConfirmListener(activity));
				}
			}
			
			if("guide_location_contact".equals(from) && CommonPrefs.getBoolean2("guide_location_contact", true)){
				CommonPrefs.putBoolean2("guide_location_contact", false);
				if(activity instanceof MainActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_contact_add);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.topMargin = DisplayUtils.dpToPx(28.67f);
					lp.rightMargin = DisplayUtils.dpToPx(11.33f);
					ivGuideTop.setLayoutParams(lp);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.guideLayout).setOnClickListener(new ContactGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new ContactGuideConfirmListener(activity));
				}
			}
			if("guide_location_circle_publish".equals(from) && CommonPrefs.getBoolean2("guide_location_circle_publish", true)){
				CommonPrefs.putBoolean2("guide_location_circle_publish", false);
				if(activity instanceof MainActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_circle_publish);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.topMargin = DisplayUtils.dpToPx(28.67f);
					lp.rightMargin = DisplayUtils.dpToPx(11.33f);
					ivGuideTop.setLayoutParams(lp);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.guideLayout).setOnClickListener(new CirclePublishGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new CirclePublishGuideConfirmListener(activity));
				}
			}
			if("guide_location_togather_publish".equals(from) && CommonPrefs.getBoolean2("guide_location_togather_publish", true)){
				CommonPrefs.putBoolean2("guide_location_togather_publish", false);
				if(activity instanceof MainActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_togather_publish);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.topMargin = DisplayUtils.dpToPx(28.67f);
					lp.rightMargin = DisplayUtils.dpToPx(11.33f);
					ivGuideTop.setLayoutParams(lp);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.guideLayout).setOnClickListener(new TogatherPublishGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new TogatherPublishGuideConfirmListener(activity));
				}
			}
			if("guide_location_activity_share".equals(from) && CommonPrefs.getBoolean2("guide_location_activity_share", true)){
				CommonPrefs.putBoolean2("guide_location_activity_share", false);
				// This guide alone runs in EventDetailActivity instead of MainActivity.
				if(activity instanceof EventDetailActivity){
					ImageView ivGuideTop = (ImageView)activity.findViewById(R.id.ivGuideTop);
					ivGuideTop.setImageResource(R.drawable.guide_activity_share);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					// The status bar height is subtracted from the top margin: if dpToPx gives 86
					// and the bar is 72 px, the margin becomes 14 px.
					lp.topMargin = DisplayUtils.dpToPx(28.67f) - AppUtils.getStatusBarHeight(activity);
					lp.rightMargin = DisplayUtils.dpToPx(11.33f);
					ivGuideTop.setLayoutParams(lp);
					activity.findViewById(R.id.guideLayout).setVisibility(View.VISIBLE);
					// Same pairing of an empty overlay listener with a confirm listener as the
					// other guides.
					activity.findViewById(R.id.guideLayout).setOnClickListener(new ActivityShareGuideClickListener());
					activity.findViewById(R.id.ivConfirm).setOnClickListener(new ActivityShareGuideConfirmListener(activity));
				}
			}
		}
	}
}
