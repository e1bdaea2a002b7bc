/*
 * Opens the club details screen for a club tapped in the search results of SearchClubActivity.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ClubItemClickListener implements AdapterView.OnItemClickListener {

    final SearchClubActivity activity;

    ClubItemClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.clubs directly, which matches the row because
        // ClubListAdapter serves rows from that same list in the same order. The channel id is
        // derived from the club id through ChatActivity.buildClubChannelId.
        Intent intent = new Intent(activity, ClubInfoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("apiCid", activity.clubs.get(position).getId());
        intent.putExtra("channel_id", ChatActivity.buildClubChannelId(activity.clubs.get(position).getId()));
        activity.startActivity(intent);
    }
}
