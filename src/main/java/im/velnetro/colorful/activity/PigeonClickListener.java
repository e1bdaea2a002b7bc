/*
 * Binds a row's call-back button to one pigeon: a click asks the adapter's activity for that
 * pigeon's detail, passing the row position along.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.Pigeon;

class PigeonClickListener implements View.OnClickListener{
		
		final PigeonAdapter adapter;
		final Pigeon pigeon;
		final int position;
		
		PigeonClickListener(PigeonAdapter adapter, Pigeon pigeon, int position) {
			this.adapter = adapter;
			this.pigeon = pigeon;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			adapter.activity.requestBirdDetail(pigeon.getId(), position);
		}
		
	}
