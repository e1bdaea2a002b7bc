package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ArticeInfoFragment;
import im.velnetro.colorful.fragment.ArticleCommentFragment;
import im.velnetro.colorful.fragment.BaseFragment;
import im.velnetro.colorful.fragment.ChildFragmentListener;
import im.velnetro.colorful.fragment.EmptyFragment;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情：第0页为空白页（滑到此页即关闭），第1页文章，第2页评论；
 * 只看评论时（onlycomment）第1页为评论
 */
public class ArticleInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ChildFragmentListener {

    ViewPager pager;

    List<BaseFragment> fragments;

    int currentPage = 0;

    private ArticeInfoFragment infoFragment;

    private ArticleCommentFragment commentFragment;

    /**
     * 文章标题（网页标题），评论的来源
     */
    private String source = "";

    private Handler handler = new Handler();

    public String getSource() {
        return source;
    }

    public void updateTitle(String title) {
        if (title != null) {
            source = title;
        }
    }

    public void selectPage(int page) {
        if (fragments != null && page < fragments.size()) {
            pager.setCurrentItem(page);
        }
    }

    private String getInputText() {
        if (currentPage == 1 && infoFragment != null) {
            return infoFragment.getCommentText();
        }
        return commentFragment.getInputText();
    }

    @Override
    public void onChildAttached(BaseFragment fragment) {
        if (fragments != null && fragments.indexOf(fragment) == currentPage) {
            fragment.onBundleReady(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (infoFragment != null && fragments.get(currentPage) == commentFragment) {
                selectPage(1);
                return true;
            }
            if (infoFragment != null && fragments.get(currentPage) == infoFragment
                    && infoFragment.handleBackKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            finish();
            return;
        }
        if (infoFragment != null) {
            // 两页的评论输入框内容保持一致
            if (fragments.get(position) == commentFragment) {
                commentFragment.setInputText(infoFragment.getCommentText());
            } else if (fragments.get(position) == infoFragment) {
                infoFragment.setCommentText(commentFragment.getInputText());
            }
        }
        currentPage = position;
        if (fragments.get(position).getView() != null) { // 还没建好的页面在 onChildAttached 里再通知
            fragments.get(position).onBundleReady(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_info);

        fragments = new ArrayList<BaseFragment>();
        fragments.add(new EmptyFragment());
        if (!getIntent().getBooleanExtra("onlycomment", false)) {
            infoFragment = new ArticeInfoFragment();
            fragments.add(infoFragment);
        }
        commentFragment = new ArticleCommentFragment();
        fragments.add(commentFragment);

        pager = (ViewPager) findViewById(R.id.vpArticle);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new ArticlePagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(this);
        handler.post(new ShowFirstPageRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 保存评论草稿
        CommonPrefs.putString2("comment_draft", getInputText());
    }
}
