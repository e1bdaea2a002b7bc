/*
 * Backs a sticky-header list of tasks: each row shows a task's name and whether it is complete,
 * and rows are grouped under headers keyed by the task's type number. Row and header views are
 * inflated once and then reused, with a TaskViewHolder cached in each view's tag so later binds do
 * not rebuild it.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnetro.api.domain.Task;
import com.velnetro.api.domain.TaskType;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TaskListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private ArrayList<Task> tasks;
    private ArrayList<TaskType> taskTypes;
    private LayoutInflater inflater = LayoutInflater.from(ColorfulApplication.getAppContext());

    public TaskListAdapter(ArrayList<Task> tasks, ArrayList<TaskType> types) {
        this.tasks = tasks;
        this.taskTypes = types;
    }

    /**
     * The holder is created only on a view's first bind and stored in its tag, so later binds of a
     * recycled view get that same holder back.
     */
    private TaskViewHolder getHolder(View view) {
        TaskViewHolder holder = (TaskViewHolder) view.getTag();
        if (holder == null) {
            holder = new TaskViewHolder(this, view);
            view.setTag(holder);
            return holder;
        }
        return holder;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with the same type number share one header.
        return this.tasks.get(position).getTaskType().intValue();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.section_personal_task, null);
        }
        // position 是任务的序号：标题取这个任务所在类目的名字
        Task task = this.tasks.get(position);
        // If several types contain the task, the last match sets the title; if none does, a reused
        // view keeps its previous title.
        for (TaskType type : this.taskTypes) {
            if (type.getTasks().contains(task)) {
                getHolder(convertView).nameView.setText(type.getTypeName());
            }
        }
        return convertView;
    }

    public int getCount() {
        return this.tasks.size();
    }

    public Object getItem(int position) {
        return this.tasks.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_personal_task, null);
        }
        TaskViewHolder holder = getHolder(convertView);
        Task task = this.tasks.get(position);
        holder.nameView.setText(task.getTaskName());
        // The boxed flag is unboxed here; the text reads "完成" (done) when it is true and "未完成"
        // (not done) otherwise.
        holder.statusView.setText(task.getIsComplete().booleanValue() ? "完成" : "未完成");
        return convertView;
    }
}
