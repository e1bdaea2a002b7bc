/*
 * Click handler for the second avatar slot of a HotRankAdapter row: it opens PersonalPageActivity
 * for the list entry at index 1, passing that entry's rid as "extra_role_id".
 */
package im.velnetro.colorful.adapter;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.bean.HofBean;

class SecondRankClickListener implements View.OnClickListener {
    final HotRankAdapter adapter;
    final HofBean item;

    SecondRankClickListener(HotRankAdapter adapter, HofBean item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so the list must still hold at least two entries then.
        HofBean.HofRankBean rankBean = item.getList().get(1);
        Intent intent = new Intent(adapter.fragment.getActivity(), PersonalPageActivity.class);
        intent.putExtra("extra_role_id", rankBean.getRid());
        adapter.fragment.startActivity(intent);
    }
}
