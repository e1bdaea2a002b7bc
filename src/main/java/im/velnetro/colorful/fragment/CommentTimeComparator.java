/*
 * Orders comments newest first by ctime. NewestCommentCallback uses it to sort the merged list. It
 * implements the raw Comparator interface and casts each argument to Comment.
 */
package im.velnetro.colorful.fragment;

import com.velnetro.api.domain.Comment;

import java.util.Comparator;

class CommentTimeComparator implements Comparator {
    final NewestCommentCallback parent;

    CommentTimeComparator(NewestCommentCallback parent) {
        this.parent = parent;
    }

    public int compareByTime(Comment obj1, Comment obj2) {
        if (obj1 != null && obj2 != null) {
            // The sign of the long difference is tested rather than returned, so no int overflow
            // can occur; for ctimes 2000 and 1000 it returns -1 and 2000 sorts first.
            long d = obj1.getCtime() - obj2.getCtime();
            if (d > 0) {
                return -1;
            } else if (d < 0) {
                return 1;
            } else {
                return 0;
            }
        }
        // A null on either side counts as equal.
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Comment) lhs, (Comment) rhs);
    }
}
