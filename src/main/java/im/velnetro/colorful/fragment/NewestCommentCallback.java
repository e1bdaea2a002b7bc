/*
 * Merges comments fetched by the polling loop into the fragment's list. It trims the list to its
 * first 20 entries, prepends the new ones, removes duplicates by id and sorts newest first. It
 * then moves commentDate to the newest ctime and refreshes the adapter.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentNewestResponse;

import im.velnetro.colorful.network.ResponseCallback;

import java.util.Collections;
import java.util.List;

class NewestCommentCallback extends
        ResponseCallback<ComponentCommentNewestResponse> {
    final VideoCommentFragment2 fragment;

    NewestCommentCallback(VideoCommentFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ComponentCommentNewestResponse response) {
        super.onSuccess(response);
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            List<Comment> list = response.getComments();
            if (list != null && list.size() > 0) {
                if (fragment.comments.size() > 20){
                    // With 35 loaded comments, only the first 20 are kept; the older ones are
                    // dropped and can be fetched again through load-more.
                    fragment.comments = fragment.comments.subList(0, 20);
                }
                fragment.comments.addAll(0, list);
                // Deduping by id lets the server result overlap the rows already shown. When two
                // entries share an id, the one that comes later wins, which is the local copy
                // because the new ones were prepended. The map loses order, so the sort follows.
                fragment.comments = fragment.dedupeComments(fragment.comments);
                Collections.sort(fragment.comments, new CommentTimeComparator(this));
                // Read after sorting, so commentDate is the newest ctime.
                fragment.commentDate = fragment.comments.get(0).getCtime();
                if (fragment.comments.size() > 20){
                    fragment.hasMore = true;
                }
                fragment.adapter.notifyDataSetChanged();
            }
            // The empty hint is updated only for a successful response.
            fragment.updateEmptyHint();
        }
    }
}
