/*
 * Lets the user pick a local video from a grid, or record a new one, and passes the chosen path
 * onward. onCreate reads the "from" extra and builds the grid over the shared items list. It then
 * adds a fixed "recordVideo" entry and, when external storage is mounted, starts LoadVideosTask.
 * Tapping the record entry opens VideoCameraActivity for request 108, and onActivityResult handles
 * the recorded path the same way a tapped path is handled. For "from_main" the path opens
 * CirclePublishActivity; for "from_publish" it is returned with result code 300.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.upload.VideoThumbnails;

import java.util.ArrayList;
import java.util.List;

public class VideoChooseActivity extends NavigationBarActivity implements OnItemClickListener {

    private String   fromSource;

    VideoChooseAdapter adapter;

    /**
     * Backs the grid adapter, which is built over this same list instance; index 0 is always the
     * "recordVideo" sentinel, not a file path.
     */
    List<String> items = new ArrayList<String>();

    Handler handler = new VideoChooseHandler(this);

    private GridView gridView;

    final Bitmap decodeThumbnail(String path){
        Bitmap originalImage = VideoThumbnails.createScaledThumbnail(path, 400, 500, 1);
        return originalImage;
    }

    /*
     * 加载内存卡中的所有视频
     */
    private void loadVideoList() {
        // Added synchronously before any scan, so the record tile exists even when storage is
        // unmounted and no task is started.
        items.add("recordVideo");

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.executeAsyncTask(new LoadVideosTask(this), new Object[0]);
        }

    }

    protected void initViews() {
        gridView = (GridView) findViewById(R.id.gridView);

        adapter = new VideoChooseAdapter(this,this,0,items);

        gridView.setAdapter(adapter);
    }

    protected void bindListeners() {
        gridView.setOnItemClickListener(this);
    }

    protected void loadData() {
        loadVideoList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 108 is the request code used for VideoCameraActivity in onItemClick; a null intent
        // leaves this screen open.
        if (requestCode == 108 && data != null) {
            String path= data.getStringExtra("url");
            Intent intent = new Intent();
            intent.putExtra("url",path);
            // A fromSource other than the two handled values builds the intent but neither starts
            // nor returns it, yet the activity still finishes.
            if("from_main".equals(fromSource)){
                intent.putExtra("from","from_video_choose");
                startActivityWithNormalAnimation(this,CirclePublishActivity.class, intent);
            }else if("from_publish".equals(fromSource)){
                setResult(300,intent);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);

        // May be null when the caller sets no "from" extra; the equals calls below are written
        // constant-first so null simply matches neither branch.
        fromSource = getIntent().getStringExtra("from");

        // initViews must run before loadData so the adapter already wraps items when entries are
        // added.
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // Every adapter item is a String, either a file path or the "recordVideo" sentinel.
        String path = (String) adapter.getItem(position);

        if("recordVideo".equals(path)){
            VideoChooseActivity.this.startActivityForResult(new Intent(this,VideoCameraActivity.class),108);

        }else{
            Intent intent = new Intent();
            intent.putExtra("url", path);
            if ("from_main".equals(fromSource)) {
                intent.putExtra("from", "from_video_choose");
                startActivityWithNormalAnimation(this, CirclePublishActivity.class, intent);
            } else if ("from_publish".equals(fromSource)) {
                setResult(300, intent);
            }
            finish();
        }
    }
}
