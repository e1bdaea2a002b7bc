/*
 * Row adapter for the joined-world list; each row shows an interest's name and a join-state label.
 * The state comes from the application's role lookup by interest id. With no role, the label is a
 * blue "join" button whose tag is the interest and whose clicks go to the activity. With a role,
 * it is a grey "joined" label that does not respond to clicks.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velnetro.api.domain.Interest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.DisplayUtils;

import java.util.List;

class JoinedWorldAdapter extends ArrayAdapter<Interest> {

    final JoinedWorldListActivity activity;

    public JoinedWorldAdapter(JoinedWorldListActivity _activity, Context context, int textViewResourceId,
                              List objects) {
        super(context, textViewResourceId, objects);
        activity = _activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InterestViewHolder holder;
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_joined_world_list, null);
            holder = new InterestViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.tvInterestName);
            holder.joinStateText = (TextView) convertView.findViewById(R.id.tvJoinSate);

            convertView.setTag(holder);
        } else {
            holder = (InterestViewHolder) convertView.getTag();
        }

        Interest interest = getItem(position);
        holder.nameText.setText(interest.getInterestName());

        // A result of 0 means no role belongs to this interest.
        long roleId = ColorfulApplication.findRoleIdByInterestId(interest.getInterestId().longValue());
        // Rows are recycled, so the listener is cleared before binding. Otherwise a row reused for
        // a joined interest would keep the old join handler.
        holder.joinStateText.setOnClickListener(null);
        if (roleId == 0L) {
            holder.joinStateText.setText("加入");
            holder.joinStateText.setBackgroundResource(R.drawable.btn_hollow_blue);
            holder.joinStateText.setTextColor(activity.getResources().getColor(R.color.blue));
            holder.joinStateText.setTag(interest);
            holder.joinStateText.setOnClickListener(activity);
            // Padding, background and colour are set in both branches for the same reason: a
            // recycled row still carries the other state's look.
            holder.joinStateText.setPadding(0, 0, 0, 0);
        } else {
            holder.joinStateText.setText("已加入");
            holder.joinStateText.setBackgroundResource(0);
            holder.joinStateText.setTextColor(Color.parseColor("#97a2b7"));
            holder.joinStateText.setPadding(0, 0, DisplayUtils.dpToPx(9.0F), 0);
        }

        return convertView;
    }
}
