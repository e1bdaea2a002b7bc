package im.velnetro.colorful.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.velnetro.api.domain.Task;
import com.velnetro.api.domain.TaskType;

import im.velnetro.colorful.company.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的任务：任务按类目排在一起（TasksListCallback），每组上面的标题是它所在类目的名字
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListAdapterTest {

    private static Task task(int type, String name) {
        Task task = new Task();
        task.setTaskType(type);
        task.setTaskName(name);
        task.setIsComplete(false);
        return task;
    }

    private static TaskType type(String name, Task... tasks) {
        TaskType type = new TaskType();
        type.setTypeName(name);
        type.setTasks(new ArrayList<Task>(Arrays.asList(tasks)));
        return type;
    }

    @Test
    public void headerOfEachTaskNamesItsOwnType() {
        ArrayList<TaskType> types = new ArrayList<TaskType>();
        types.add(type("每日任务", task(1, "签到"), task(1, "发动态")));
        types.add(type("新手任务", task(2, "上传头像")));
        ArrayList<Task> tasks = new ArrayList<Task>();
        for (TaskType type : types) {
            tasks.addAll(type.getTasks());
        }
        TaskListAdapter adapter = new TaskListAdapter(tasks, types);

        View header = adapter.getHeaderView(1, null, null);
        assertEquals("每日任务", ((TextView) header.findViewById(R.id.textView)).getText().toString());
        header = adapter.getHeaderView(2, null, null);
        assertEquals("新手任务", ((TextView) header.findViewById(R.id.textView)).getText().toString());
    }
}
