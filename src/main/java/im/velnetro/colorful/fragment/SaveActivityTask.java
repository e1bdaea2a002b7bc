/*
 * Caches the first page of the activity list off the UI thread for ActivityListCallback4. The rows
 * go into the article store and the banner title into CommonPrefs, both scoped by the current role
 * id and the fragment's module id.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ArticleManager;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class SaveActivityTask extends AsyncTask {
final ActivityListCallback4 callback;
final List activities;

	   SaveActivityTask(ActivityListCallback4 activitylistcallback45, List list) {
	       super();
	       callback = activitylistcallback45;
	    
	       activities = list;
	   }

	   protected Void saveInBackground(Object aobj[]) {
	       // Old rows are cleared first even when the new list is null or empty, so an empty page
	       // leaves an empty cache.
	       ArticleManager.deleteArticleBanners(ColorfulApplication.getCurrentRole().getId().longValue(), callback.fragment.article.getModuleId().intValue());
	       if (activities != null && activities.size() > 0)
	           ArticleManager.saveActivityArticles(activities, ColorfulApplication.getCurrentRole().getId(), callback.fragment.article.getModuleId().intValue());
	       // The key is the role id followed by the module id as text; for example, 12 and 3 give
	       // "123", the key ActivityListCallback4 reads back. pageTitle is read when the task
	       // runs, not when it was built.
	       CommonPrefs.putString2((new StringBuilder()).append(ColorfulApplication.getCurrentRole().getId().toString()).append(callback.fragment.article.getModuleId().toString()).toString(), callback.fragment.pageTitle);
	       return null;
	   }

	   /**
	    * AsyncTask's own onPostExecute has an empty body, so nothing follows the save.
	    */
	   protected void finishSave(Void void1) {
	       super.onPostExecute(void1);
	   }

	   @Override
	   protected Object doInBackground(Object aobj[]) {
	       return saveInBackground(aobj);
	   }

	   @Override
	   protected void onPostExecute(Object obj) {
	       finishSave((Void)obj);
	   }
}
