/*
 * Returns the tapped folder's name, and for most positions its bucket id, to the caller with
 * RESULT_OK, then finishes the folder activity.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener2 implements AdapterView.OnItemClickListener
{
    final ImageFolderActivity activity;

    FolderItemClickListener2(ImageFolderActivity imageFolderActivity)
    {
        activity = imageFolderActivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        // Position 0 sends only the display name, so the caller gets no extra_bucket_id for the
        // first entry; other positions send both extras.
        if (i != 0)
            intent.putExtra("extra_bucket_id", ((ImageFolder)activity.folders.get(i)).getBucketId());
        intent.putExtra("extra_bucket_display_name", ((ImageFolder)activity.folders.get(i)).getName());
        activity.setResult(-1, intent);
        activity.finish();
    }
}
