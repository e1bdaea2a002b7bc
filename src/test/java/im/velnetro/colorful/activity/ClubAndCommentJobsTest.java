package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.answer;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 用户的两件事：创建俱乐部后能搜到它；给文章发的评论再打开评论页时在列表里
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAndCommentJobsTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
    }

    /** 列表第一项显示的文字 */
    private static String firstItemText(ListView list, int textId) {
        View item = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    @Test
    public void createdClubIsFoundBySearch() throws Exception {
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class).setup().get();
        File logo = new File(create.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        create.findViewById(R.id.add_club_logo).performClick();
        answer(create, new Intent().putExtra("extra_single_image_path", logo.getPath()));
        create.findViewById(R.id.club_position_tv).performClick();
        answer(create, new Intent().putExtra("location", "西湖").putExtra("lat", 30.25).putExtra("lng", 120.15));
        ((EditText) create.findViewById(R.id.club_name_et)).setText("西湖骑行团");
        View confirm = create.findViewById(R.id.navigationRightTextView);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitFor("club created", create::isFinishing);

        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class).setup().get();
        final ListView list = (ListView) search.findViewById(R.id.club_list);
        ((EditText) search.findViewById(R.id.insert_search_et)).setText("骑行");
        waitFor("search result", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("西湖骑行团", firstItemText(list, R.id.club_name_tv));
        // the progress the search showed is gone with the answer
        assertEquals(View.GONE, search.getProgressContainer().getVisibility());
    }

    @Test
    public void postedCommentIsInTheListWhenTheCommentsOpenAgain() throws Exception {
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), ArticleInfoActivity.class)
                .putExtra("id", "42").putExtra("onlycomment", true);
        ArticleInfoActivity article = Robolectric.buildActivity(ArticleInfoActivity.class, comments).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) article.findViewById(R.id.etComment)).setText("路线很棒");
        final View send = article.findViewById(R.id.btnSend);
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor("comment posted", () -> ((EditText) article.findViewById(R.id.etComment)).length() == 0);
        article.finish();

        ArticleInfoActivity again = Robolectric.buildActivity(ArticleInfoActivity.class, comments).setup().get();
        final ListView list = ((PullToRefreshListView) again.findViewById(R.id.lvComment)).getRefreshableView();
        waitFor("comment list", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals("路线很棒", firstItemText(list, R.id.tvText));
    }
}
