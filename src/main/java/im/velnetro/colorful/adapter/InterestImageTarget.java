/*
 * Glide target for one interest panel image. After Glide sets the picture on the ImageView, it
 * switches the name text's background to the mask selector and shows or hides the check view from
 * the interest's checked flag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.bean.LocalInterest;
import im.velnetro.colorful.company.R;

class InterestImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {
	final InterestAdapter adapter;
	final TextView text;
	final LocalInterest interest;
	final View check;

	InterestImageTarget(InterestAdapter adapter, ImageView imageView, TextView text,
						LocalInterest interest, View check) {
		super(imageView);
		this.adapter = adapter;
		this.text = text;
		this.interest = interest;
		this.check = check;
	}

	@Override
	public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
			com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
		// The super call puts the drawable into the ImageView first. The checked flag is read now,
		// when the load finishes, not when the request was made, so a later rebind's setChecked is
		// what counts.
		super.onResourceReady(resource,glideAnimation);
		text.setBackgroundResource(R.drawable.choose_interest_mask_selector);
		if (interest.isChecked()) {
			check.setVisibility(View.VISIBLE);
		} else {
			check.setVisibility(View.GONE);
		}
	}

}
