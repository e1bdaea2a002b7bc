/*
 * Caches the views of one interest-picker row that shows up to three interests side by side, each
 * in its own panel with an image, tag, check mark and name.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class ChildHolder {

	FrameLayout panel1;
	FrameLayout panel2;
	FrameLayout panel3;
	
	ImageView image1;
	ImageView image2;
	ImageView image3;
	
	ImageView tag1;
	ImageView tag2;
	ImageView tag3;
	
	View check1;
	View check2;
	View check3;
	
	TextView text1;
	TextView text2;
	TextView text3;
	
	final InterestAdapter adapter;
	
	/**
	 * Each panel is found in the row first, and its image, tag, check and text are then looked up
	 * only inside that panel, with ids that differ per panel (imageView, imageView2, imageView3).
	 * The holder does not put itself into the row's tag; InterestAdapter.getChildHolder does that.
	 */
	public ChildHolder( final InterestAdapter adapter,
			final View root) {
		this.adapter = adapter;
		
		panel1 = (FrameLayout) root.findViewById(R.id.interestPanel);
		panel2 = (FrameLayout) root.findViewById(R.id.interestPanel2);
		panel3 = (FrameLayout) root.findViewById(R.id.interestPanel3);
		
		image1 = (ImageView) panel1.findViewById(R.id.imageView);
		image2 = (ImageView) panel2.findViewById(R.id.imageView2);
		image3 = (ImageView) panel3.findViewById(R.id.imageView3);
		
		tag1 = (ImageView) panel1.findViewById(R.id.tagImg);
		tag2 = (ImageView) panel2.findViewById(R.id.tagImg2);
		tag3 = (ImageView) panel3.findViewById(R.id.tagImg3);
		
		check1 = panel1.findViewById(R.id.ivCheck);
		check2 = panel2.findViewById(R.id.ivCheck2);
		check3 = panel3.findViewById(R.id.ivCheck3);
		
		text1 = (TextView) panel1.findViewById(R.id.textView);
		text2 = (TextView) panel2.findViewById(R.id.textView2);
		text3 = (TextView) panel3.findViewById(R.id.textView3);
	}

}
