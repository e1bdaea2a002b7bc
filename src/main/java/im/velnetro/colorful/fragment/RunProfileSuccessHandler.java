/*
 * Receives the run-profile response for the owning RunRecordFragment after the base handling. A
 * successful response is drawn through showProfile, and any other response clears the loading
 * flag; the progress bar is hidden either way.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import im.velnetro.colorful.request.runing.RunProfileResponse;
import im.velnetro.colorful.network.ResponseCallback;

	class RunProfileSuccessHandler extends ResponseCallback<RunProfileResponse> {
		final RunRecordFragment owner;
		RunProfileSuccessHandler(RunRecordFragment owner,Context context){
			super(context);
			this.owner=owner;
		}
		@Override
		public void onSuccess(RunProfileResponse response) {
			super.onSuccess(response);
			if (response.isSuccess()) {
				owner.showProfile(response.getData());				
			} else {
				owner.loading = false;
			}
			owner.progressBar.setVisibility(View.GONE);
		}
	};
