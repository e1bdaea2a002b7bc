/*
 * Shows an article's comment page in a JavaScript-enabled WebView and posts a new comment from the
 * input box. onCreate reads the article id from the intent and builds the page address. A send
 * click copies the text into commentText and, if it is not empty, submitComment sends it with
 * replyTarget as the parent id. CommentCallback2 and CommentErrorCallback2 handle the outcome.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.request.ArticlesCommentsCreateRequest;
import com.velnetro.api.request.ArticlesCommentsCreateTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

/**
 * 推文評論界面
 * 
 */
public class PostActivity extends NavigationBarActivity {

	WebView webView;

	EditText commentInput;

	private String postId = "";

	/**
	 * Parent comment id sent with each new comment; starts empty.
	 */
	String replyTarget = "";

	private String commentText = "";

	/**
	 * 推文評論頁地址
	 */
	String commentsUrl = "";

	private WebViewClient webViewClient = new ReplyWebViewClient(this);

	/**
	 * 发送最终评论
	 */
	private void submitComment() {
		ArticlesCommentsCreateRequest r = new ArticlesCommentsCreateRequest(
				ColorfulApplication.getLoginToken());
		r.setArticleId(postId);
		r.setParentId(replyTarget);
		r.setCommentContent(commentText);
		ArticlesCommentsCreateTask t = new ArticlesCommentsCreateTask(r,
				new CommentCallback2(this, this), new CommentErrorCallback2(
						this, this));
		executeRequest(t);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.send_post_tv:
			// The text is captured into commentText before the empty check, because submitComment
			// reads the field rather than the input.
			commentText = commentInput.getText().toString();
			if (!TextUtils.isEmpty(commentText)) {
				submitComment();
			} else {
				AppUtils.showToastSafe(getApplicationContext(),
						getString(R.string.comment_is_null));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post);
		setNavigationTitle(getIntent().getStringExtra("name"));
		postId = getIntent().getStringExtra("id");
		// The page address asks for the first page of ten comments for postId and is passed
		// through BaseRequest.toServer.
		commentsUrl = BaseRequest.toServer("http://api.app.example/v1/views/article_comment?pageNo=1&pageSize=10&id="
				+ postId);
		webView = (WebView) findViewById(R.id.post_wv);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		commentInput = (EditText) findViewById(R.id.post_et);
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
		webView.loadUrl(commentsUrl);
		webView.setWebViewClient(webViewClient);
		findViewById(R.id.send_post_tv).setOnClickListener(this);
	}

}
