/*
 * Reads the locally stored clubs off the main thread. Back on the main thread, it either shows
 * them and then asks the activity to load clubs, or, if nothing is stored, only asks it to load.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.manager.DbClubManager;

import java.util.List;

class LoadClubsTask extends AsyncTask {

		final MyClubActivity activity;

		LoadClubsTask(MyClubActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadClubs(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onClubsLoaded((List<LocalClub>) result);
		}

		protected List<LocalClub> loadClubs(Object... params) {
			return DbClubManager.getClubs2();
		}

		protected void onClubsLoaded(List<LocalClub> result) {
			// A null or empty result passes true to loadClubs; stored rows are shown first and
			// then pass false.
			if (result == null || result.size() == 0) {
				activity.loadClubs(true);
			} else {
				activity.clubs.addAll(result);
				activity.adapter.notifyDataSetChanged();
				activity.loadClubs(false);
			}
		}
	}
