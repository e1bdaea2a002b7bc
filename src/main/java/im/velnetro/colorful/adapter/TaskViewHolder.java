/*
 * Holds the text views found under the ids textView and textView2 in a task row or header, plus
 * the adapter that created the holder.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class TaskViewHolder {
    TextView nameView;
    final TaskListAdapter owner;

    TextView statusView;

    public TaskViewHolder(TaskListAdapter owner, View view) {
        this.owner = owner;
        this.nameView = (TextView) view.findViewById(R.id.textView);
        this.statusView = (TextView) view.findViewById(R.id.textView2);
    }
}
