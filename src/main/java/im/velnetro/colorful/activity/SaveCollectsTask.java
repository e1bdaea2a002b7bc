/*
 * Writes a page of server collects to the local database off the main thread, storing each as JSON
 * with its collect id and the current role's id.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.Collect;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalCollect;
import im.velnetro.colorful.db.manager.DbCollectManager;
import im.velnetro.colorful.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class SaveCollectsTask extends AsyncTask<Object, Void, Void> {
    final CollectGetCallback owner;
    /**
     * A raw List holding Collect objects; it is cast back to List<Collect> when iterated.
     */
    final List collects;

    SaveCollectsTask(CollectGetCallback owner, List collects) {
        this.owner = owner;
        this.collects = collects;
    }

    @Override
    protected Void doInBackground(Object... arg0) {
        List<LocalCollect> localCollects = new ArrayList<LocalCollect>();
        for (Collect collect : (List<Collect>) collects) {
            LocalCollect localCollect = new LocalCollect();
            localCollect.setId(collect.getCollectId());
            localCollect.setRid(ColorfulApplication.getCurrentRole().getId());
            localCollect.setCollect(JsonUtils.toJson(collect));
            localCollects.add(localCollect);
        }
        // replace the role's cached collects with the new list
        DbCollectManager.deleteAllCollects(ColorfulApplication.getCurrentRole().getId());
        // The delete runs before the save, so an empty page leaves the role with no cached
        // collects.
        DbCollectManager.saveCollects(localCollects);
        return null;
    }
}
