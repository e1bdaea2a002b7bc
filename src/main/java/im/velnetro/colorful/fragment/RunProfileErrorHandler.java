/*
 * Handles a failed run-profile request for the owning RunRecordFragment: after the base error
 * handling, it clears the fragment's loading flag and hides its progress bar.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import im.velnetro.colorful.network.ErrorCallback;

	class RunProfileErrorHandler extends ErrorCallback {
		final RunRecordFragment owner;
		RunProfileErrorHandler(RunRecordFragment owner,Context context){
			super(context);
			this.owner=owner;
		}
		@Override
		public void onError(VolleyError error) {
			super.onError(error);
			owner.loading = false;
			owner.progressBar.setVisibility(View.GONE);
		}
	};
