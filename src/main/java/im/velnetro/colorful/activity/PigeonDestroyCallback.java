/*
 * When a destroy response succeeds, it records an analytics event, removes the pigeon at the
 * position captured when the callback was made and refreshes the adapter. A failure is only
 * logged, with the server's message and codes.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.LbsPigeonsDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class PigeonDestroyCallback extends ResponseCallback<LbsPigeonsDestroyResponse> {
		
		final MyBirdMsgActivity activity;
		final int position;

		PigeonDestroyCallback(MyBirdMsgActivity activity, Context context, int position) {
			super(context);
			this.activity = activity;
			this.position = position;
		}

		@Override
		public void onSuccess(LbsPigeonsDestroyResponse response) {
			super.onSuccess(response);
			if (response.isSuccess()) {
				com.umeng.analytics.MobclickAgent.onEvent(activity,"DelPigeon",null,1);
				activity.birds.remove(position);
				activity.birdAdapter.notifyDataSetChanged();
			} else {
				LogUtil.log("MyBirdMsgActivity", "msg = " + response.getMsg()+" subMsg = "+response.getSubMsg()+" code = "+response.getErrorCode());
			}
		}

	}
