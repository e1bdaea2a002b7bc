package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.DocumentInfo;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoParam;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoRequest;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的云相册/视频：列出自己云空间里某一类（1 照片，2 视频）的文件夹
 */
public class MyAllVideoActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	int folderType;
	private long roleId;
	private List<DocumentInfo> allDocuments = new ArrayList<DocumentInfo>();
	private List<DocumentInfo> folders = new ArrayList<DocumentInfo>();
	private DocumentListAdapter adapter;

	private void requestDocuments() {
		CloudDocumentInfoParam param = new CloudDocumentInfoParam(ColorfulApplication.getLoginToken());
		param.setRoleId(String.valueOf(roleId));
		param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
		executeRequest(new CloudDocumentInfoRequest(param, new CloudDocumentCallback(this, this),
				new AllVideoErrorCallback(this, this)), false);
	}

	final void updateEmptyView() {
		if (listView.getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater,
					folderType == 1 ? R.drawable.page_null_icon_find : R.drawable.page_null_icon_video,
					folderType == 1 ? "还没有照片" : "还没有视频");
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	/**
	 * 显示文件夹（本地缓存或服务器返回的）
	 */
	final void onDocumentsLoaded(List<DocumentInfo> documents) {
		allDocuments.clear();
		folders.clear();
		if (documents != null) {
			allDocuments.addAll(documents);
			for (DocumentInfo info : documents) {
				if (info.getFolderType() == folderType) {
					folders.add(info);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		// 把照片、视频的数量带回个人主页
		if (allDocuments.size() > 0) {
			int imageCount = 0;
			int videoCount = 0;
			for (DocumentInfo info : allDocuments) {
				if (info.getFolderType() == 1) {
					imageCount += info.getFileNum();
				} else if (info.getFolderType() == 2) {
					videoCount += info.getFileNum();
				}
			}
			Intent data = new Intent();
			data.putExtra("extra_image_count", imageCount);
			data.putExtra("extra_video_count", videoCount);
			setResult(RESULT_OK, data);
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 文件夹里的文件可能有增删，重新取数量
		requestDocuments();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_all_video);

		folderType = getIntent().getIntExtra("FolderType", 2);
		roleId = getIntent().getLongExtra("extra_role_id", ColorfulApplication.getCurrentRole().getId());
		setNavigationTitle(folderType == 1 ? "我的照片" : "我的视频");

		listView = (ListView) findViewById(R.id.lv);
		adapter = new DocumentListAdapter(this, folders);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		AppUtils.executeAsyncTask(new AllVideoLoadTask(this));
		requestDocuments();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DocumentInfo info = folders.get(position);
		Intent intent = new Intent(this, folderType == 1 ? MyPhotoActivity.class : MyVideoActivity.class);
		intent.putExtra("extra_role_id", roleId);
		intent.putExtra("FolderType", folderType);
		intent.putExtra("folder_id", info.getFolderId());
		intent.putExtra("extra_title", info.getFolderName());
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyCloudFolderPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyCloudFolderPage");
	}
}
