/*
 * Opens WriteInfoActivity with the fragment's module id and starts it from the parent fragment
 * with request code 1001, so the parent gets the result.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.WriteInfoActivity;

class WriteInfoClickListener implements View.OnClickListener {
    final LatestInfoFragment2 fragment;

    WriteInfoClickListener(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WriteInfoActivity.class);
        intent.putExtra("extra_module_id", fragment.article.getModuleId());
        fragment.getParentFragment().startActivityForResult(intent, 1001);
    }

}
