/*
 * Background task that replaces the stored feed list for the current role and the owning
 * fragment's feed type with the feeds it was given. doInBackground forwards to saveInBackground,
 * which calls FeedManager.replaceFeedList off the main thread. onPostExecute forwards to
 * onSaveFinished, which only runs the base implementation. CityTimelineCallback creates it when a
 * load replaces the whole list.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedManager;

import java.util.List;

class CityFeedsSaveTask extends AsyncTask<Object, Void, Void> {

    final CityTimelineCallback owner;

    final List feeds;

    CityFeedsSaveTask(CityTimelineCallback owner, List feeds) {
        this.owner = owner;
        this.feeds = feeds;
    }

    protected Void saveInBackground(Object... params) {
        // The feed type is read from the fragment at run time, through the callback's owner.
        FeedManager.replaceFeedList(feeds, ColorfulApplication.getCurrentRole().getId(),
                owner.owner.feedType);
        return null;
    }

    protected void onSaveFinished(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Object[] params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }
}
