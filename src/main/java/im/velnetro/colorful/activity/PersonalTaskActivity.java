/*
 * Shows the user's tasks grouped by task type in a sticky-header list, along with a header
 * describing the person. onCreate sets up empty task and type lists and an adapter over them. It
 * then sends a task list request whose result and error callbacks hold this activity. fillHeader
 * reads the name, points, sex and avatar URL from the launching intent.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Task;
import com.velnetro.api.domain.TaskType;
import com.velnetro.api.request.TasksListRequest;
import com.velnetro.api.request.TasksListWrapper;

import im.velnetro.colorful.adapter.TaskListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PersonalTaskActivity extends NavigationBarActivity {

    StickyListHeadersListView listView;

    /**
     * tasks and taskTypes are handed to TaskListAdapter by reference.
     */
    ArrayList<Task> tasks;
    ArrayList<TaskType> taskTypes;

    TaskListAdapter adapter;

    private void loadTasks() {
        TasksListRequest r = new TasksListRequest(ColorfulApplication.getLoginToken());
        executeRequest(
                new TasksListWrapper(r,
                        new TasksListCallback(this, this),
                        new PersonalTaskErrorCallback(this, this)));
    }

    /**
     * Inflates the header and adds it to the list; each call adds one more header.
     */
    final void fillHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_personal_task, null);
        listView.addHeaderView(header);

        TextView nameTV = (TextView) header.findViewById(R.id.textView);
        nameTV.setText(getIntent().getStringExtra("extra_name"));
        // The extra_level value is shown as a plain number, or 0 when absent.
        long points = getIntent().getLongExtra("extra_level", 0L);
        TextView levelTV = (TextView) header.findViewById(R.id.textView3);
        levelTV.setText(String.valueOf(points));
        ImageView sexIV = (ImageView) header.findViewById(R.id.imageView2);
        // Sex defaults to 1, which shows the male icon; any other value shows the female icon.
        int sex = getIntent().getIntExtra("extra_sex", 1);
        sexIV.setImageResource(sex == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
        ImageView avatarIV = (ImageView) header.findViewById(R.id.imageView);

        String avatarURL = getIntent().getStringExtra("extra_avatar_url");

        // The avatar URL gets a 60x60 dp size appended, is center-cropped and drawn through the
        // mask180 shape, with a default avatar shown until it loads.
        Glide.with(this).
                load(AppUtils.appendImageSizeDp(avatarURL, 60, 60)).placeholder(R.drawable.default_avatar180).
                centerCrop().bitmapTransform(new MaskTransformation(this, R.drawable.mask180)).
                into(avatarIV);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_task);
        setNavigationTitle("我的任务");

        listView = (StickyListHeadersListView) findViewById(R.id.listView);

        // 类目稍微多一些，需要加载类目，才能构造一个任务系统
        tasks = new ArrayList<Task>();
        taskTypes = new ArrayList<TaskType>();
        adapter = new TaskListAdapter(tasks, taskTypes);

        loadTasks();
    }
}
