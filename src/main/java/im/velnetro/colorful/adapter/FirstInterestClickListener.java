/*
 * Click handler for the first interest slot of a row. It hands its bound interest to
 * InterestAdapter.selectInterest, which toggles it and rebinds.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.LocalInterest;

class FirstInterestClickListener implements View.OnClickListener {

	final LocalInterest interest;
	final InterestAdapter adapter;

	FirstInterestClickListener(InterestAdapter adapter, LocalInterest interest) {
		this.adapter = adapter;
		this.interest = interest;
	}

	@Override
	public void onClick(View v) {
		adapter.selectInterest(interest);
	}

}
