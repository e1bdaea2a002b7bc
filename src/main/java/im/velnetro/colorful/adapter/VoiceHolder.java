/*
 * Row holder that adds an image, a VoiceImageView, a duration text and an unread marker view to
 * BaseHolder.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.widget.VoiceImageView;

class VoiceHolder extends BaseHolder {

	public ImageView image;
	public VoiceImageView voice;
	public TextView duration;
	public View unread;

}
