/*
 * Loads the folder list off the main thread through ImageFolderActivity.queryFolders. Back on the
 * main thread, it appends the result to the activity's folders and refreshes the adapter.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.os.AsyncTask;

import java.util.ArrayList;

class FolderLoadTask extends AsyncTask
{
    final ImageFolderActivity activity;

    FolderLoadTask(ImageFolderActivity imageFolderActivity)
    {
        activity = imageFolderActivity;
    }

    protected ArrayList<ImageFolder> loadFolders(Object... aobj)
    {
        return activity.queryFolders();
    }

    protected void showFolders(ArrayList<ImageFolder> arraylist)
    {
        super.onPostExecute(arraylist);
        activity.folders.addAll(arraylist);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * The raw AsyncTask overrides forward to the typed helpers: doInBackground runs on a worker
     * thread, onPostExecute on the main thread.
     */
    protected Object doInBackground(Object aobj[])
    {
        return loadFolders(aobj);
    }

    protected void onPostExecute(Object obj)
    {
        showFolders((ArrayList<ImageFolder>)obj);
    }
}
