package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.register.ChooseInterestActivity;
import im.velnetro.colorful.company.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 买通行证：选择世界页去商品列表，选一个商品下单，用支付宝付款；没付成功不算买到，付成功后回到选择世界页重新取剩余通行证
 */
@RunWith(RobolectricTestRunner.class)
public class BuyPassportJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
    }

    @After
    public void tearDown() {
        PayTask.setResultForTest(null);
    }

    /** 在选择世界页点“购买通行证”，等商品列表 */
    private static BuyRolesActivity openGoods(ChooseInterestActivity choose) throws Exception {
        choose.findViewById(R.id.chooseInterestBuyPassportTv).performClick();
        BuyRolesActivity buy = next(choose, BuyRolesActivity.class);
        final ListView goods = (ListView) buy.findViewById(R.id.buyRolesListView);
        waitFor("goods", () -> goods.getAdapter().getCount() == 2);
        return buy;
    }

    /** 点第二个商品，到确认付款页点付款 */
    private static ConfirmationPayActivity pay(BuyRolesActivity buy) {
        ListView goods = (ListView) buy.findViewById(R.id.buyRolesListView);
        goods.performItemClick(goods.getAdapter().getView(1, null, goods), 1, 1);
        ConfirmationPayActivity confirm = next(buy, ConfirmationPayActivity.class);
        assertEquals("3个通行证", ((TextView) confirm.findViewById(R.id.role_count_tv)).getText().toString());
        assertEquals("15.0元", ((TextView) confirm.findViewById(R.id.sum_tv)).getText().toString());
        confirm.findViewById(R.id.pay_tv).performClick();
        return confirm;
    }

    /** 页面关掉后选择世界页重新向服务器取剩余通行证 */
    private static void backToChoose(ChooseInterestActivity choose, BuyRolesActivity buy) throws Exception {
        final TextView count = (TextView) choose.findViewById(R.id.chooseInterestPassportTv);
        count.setText("");
        assertTrue(buy.isFinishing());
        returnTo(choose, buy);
        waitFor("passport count", () -> count.length() > 0);
        assertEquals("剩余通行证：0个", count.getText().toString());
    }

    @Test
    public void passportIsBoughtOnlyWhenAlipayAnswersPaid() throws Exception {
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), ChooseInterestActivity.class)
                .putExtra("extra_uid", 1L).putExtra("extra_first_role", false);
        ChooseInterestActivity choose = Robolectric.buildActivity(ChooseInterestActivity.class, chooser).setup().get();
        final TextView count = (TextView) choose.findViewById(R.id.chooseInterestPassportTv);
        waitFor("passport count", () -> count.length() > 0);
        assertEquals("剩余通行证：0个", count.getText().toString());

        // 支付宝（这里的替身）答未付款：提示失败，不算买到，返回后商品列表还在
        BuyRolesActivity buy = openGoods(choose);
        ConfirmationPayActivity confirm = pay(buy);
        waitFor("pay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(confirm.isFinishing());
        confirm.onBackPressed();
        assertTrue(confirm.isFinishing());
        returnTo(buy, confirm);
        assertFalse(buy.isFinishing());
        buy.onBackPressed();
        backToChoose(choose, buy);

        // 付款成功：提示已买到，确定后两页都关掉，选择世界页重新取剩余通行证
        // （应用不把结果告诉服务器，服务器由支付宝通知，这里没有：数目仍是服务器说的）
        PayTask.setResultForTest("resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"true\"}");
        buy = openGoods(choose);
        confirm = pay(buy);
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你已经成功购买3个通行证", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((ViewGroup) dialog.findViewById(R.id.llButtons)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
        returnTo(buy, confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        backToChoose(choose, buy);
    }
}
