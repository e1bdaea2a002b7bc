/*
 * Lists the device's image folders from MediaStore so the user can pick one. onCreate binds an
 * empty folder list to an adapter, adds a click listener and starts a load task through AppUtils,
 * and onDestroy cancels that task. queryFolders does the content-provider work. It returns one
 * combined "all images" entry first, then one entry per bucket with its name, count and cover
 * path.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;

public class ImageFolderActivity extends NavigationBarActivity {

    /**
     * This is the list the adapter shows; onCreate creates it empty.
     */
    ArrayList<ImageFolder> folders;

    FolderAdapter adapter;

    /**
     * Kept so that onDestroy can cancel it.
     */
    private AsyncTask loadTask;

    private void loadFolders() {
        loadTask = new FolderLoadTask(this);
        AppUtils.executeAsyncTask(loadTask);
    }
    
    /**
     * Works in two stages: one pass over all images collects the distinct bucket IDs, then one
     * query per bucket reads that bucket's row count, display name and cover path.
     */
    final ArrayList<ImageFolder> queryFolders() {
        ArrayList<ImageFolder> listImageDir = new ArrayList<ImageFolder>();
        String[] IMAGE_PROJECTION = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,};
        // the selection is null, so no selection arguments are passed
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, 0 == 0 ? null : new String[]{"140", "140"}, MediaStore.Images.Media._ID);
        // A null or empty cursor gives an empty list, with no combined entry either.
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<String> listParentId = new ArrayList<String>();
            //所有图片
            cursor.moveToLast();
            // Rows are sorted by ascending _ID, so the last row has the highest ID and gives the
            // combined entry its cover. Its count is left null rather than a number.
            ImageFolder dir = new ImageFolder();
            dir.setName("所有图片");
            dir.setCount(null);
            dir.setCoverPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            listImageDir.add(dir);
            String firstPid = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            // Going backward from the highest _ID, each bucket is added at its first sighting and
            // contains() skips repeats. For example, rows A(1), B(2), A(3) give [A, B].
            if (!listParentId.contains(firstPid)) {
                listParentId.add(firstPid);
            }
            while (cursor.moveToPrevious()) { // 遍历所有图片的父ID
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!listParentId.contains(id)) {
                    listParentId.add(id);
                }
            }
            cursor.close();
            for (int i = 0; i < listParentId.size(); i++) {
                String[] IMAGE_PROJECTION2 = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
                String selectionW = MediaStore.Images.Media.BUCKET_ID + "=" + listParentId.get(i);
                // This query filters on a single bucket, so its row count is that folder's image
                // count. Since every row shares the sort key BUCKET_ID, which row comes last, and
                // so supplies the name and cover, is up to the provider.
                Cursor cursorD = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION2, selectionW, null, MediaStore.Images.Media.BUCKET_ID);
                if (cursorD != null && cursorD.getCount() > 0) {
                    ImageFolder imageDir = new ImageFolder();
                    imageDir.setCount(String.valueOf(cursorD.getCount()));
                    cursorD.moveToLast();
                    String BUCKET_ID = cursorD.getString(cursorD.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    imageDir.setBucketId(BUCKET_ID);
                    imageDir.setName(cursorD.getString(cursorD.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    imageDir.setCoverPath(cursorD.getString(cursorD.getColumnIndex(MediaStore.Images.Media.DATA)));
                    listImageDir.add(imageDir);
                    cursorD.close();
                }
            }
        }
        return listImageDir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_folder);
        setNavigationTitle("图片范围");

        ListView listView = (ListView) findViewById(R.id.listView);

        folders = new ArrayList<ImageFolder>();

        // The adapter gets the same list instance that is stored in folders.
        adapter = new FolderAdapter(this, folders, mLayoutInflater);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FolderItemClickListener2(this));
        // Loading starts only once the adapter and click listener are attached.
        loadFolders();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) lets a running load be interrupted as the activity is destroyed.
        loadTask.cancel(true);
        super.onDestroy();
    }
}
