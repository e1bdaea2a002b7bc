/*
 * Scales a VideoView so the video covers a target area with its aspect ratio kept, overflowing in
 * one dimension. adjustSize stores the chosen size in two fields, and onMeasure imposes it once
 * both are non-zero. adjustSize does not request a layout itself, so the size takes effect from
 * the next measure pass.
 */
package im.velnetro.colorful.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import im.velnetro.colorful.util.LogUtil;

/**
 * 根据视频尺寸和目标尺寸计算测量尺寸，使视频按比例铺满
 * 
 */
public class CenterCropVideoView extends VideoView {
	private int measuredWidth;
	private int measuredHeight;

	public CenterCropVideoView(Context context) {
		this(context, null);
	}

	public CenterCropVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CenterCropVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Until adjustSize has set both values, the size measured by VideoView stands.
		if (measuredWidth != 0 && measuredHeight != 0) {
			setMeasuredDimension(measuredWidth, measuredHeight);
			LogUtil.log("CenterCropVideoView", "setMeasuredDimension" + measuredWidth + " " + measuredHeight);
		}

	}
	public void adjustSize(int videoWidth, int videoHeight, int availableWidth,
			int availableHeight) {

		// When exactly one dimension matches the target, no branch applies and the previous size
		// is kept.
		if (videoWidth != availableWidth || videoHeight != availableHeight) { // 视频尺寸和目标尺寸不相同

			if (videoWidth > availableWidth && videoHeight < availableHeight) { // 视频宽度大于目标宽度，高度小于目标高度
				// Example: a 1920x1080 video in a 1080x1920 area gives width 1920/1080*1920 = 3413
				// and height 1920, cropping the sides.
				measuredWidth = (int) ((float) availableHeight / videoHeight * videoWidth);
				measuredHeight = availableHeight;
			} else if (videoWidth < availableWidth && videoHeight > availableHeight) { // 视频宽度小于目标宽度，高度大于目标高度
				measuredWidth = availableWidth;
				measuredHeight = (int) ((float) availableWidth / videoWidth * videoHeight);
			} else if (videoWidth > availableWidth && videoHeight > availableHeight
					|| videoWidth < availableWidth && videoHeight < availableHeight) { // 视频和目标宽度和高度同时大于或同时小于

				float wRatio = (float) videoWidth / (float) availableWidth; // 视频和目标宽度比例
				float hRatio = (float) videoHeight / (float) availableHeight; // 视频和目标高度比例

				// Scaling by the smaller ratio makes both sides reach the target. For 640x360 into
				// 1080x1920, wRatio 0.59 and hRatio 0.1875 give 3413x1920.
				if (wRatio > hRatio) { // 按高度比例缩放
					measuredWidth = (int) (videoWidth / hRatio);
					measuredHeight = availableHeight;
				} else if (wRatio == hRatio) { // 等比例缩放
					measuredWidth = availableWidth;
					measuredHeight = availableHeight;
				}// 按宽度比例缩放
				else {
					measuredWidth = availableWidth;
					measuredHeight = (int) (videoHeight / wRatio);
				}
			}
		}

		LogUtil.log("CenterCropVideoView", "videoWidth" + videoWidth);
		LogUtil.log("CenterCropVideoView", "videoHeight" + videoHeight);
		LogUtil.log("CenterCropVideoView", "targetWidth" + availableWidth);
		LogUtil.log("CenterCropVideoView", "targetHeight" + availableHeight);
		LogUtil.log("CenterCropVideoView", "measuredWidth" + measuredWidth);
		LogUtil.log("CenterCropVideoView", "measuredHeight" + measuredHeight);
	}
}
