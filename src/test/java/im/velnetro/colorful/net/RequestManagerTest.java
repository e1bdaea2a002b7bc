package im.velnetro.colorful.net;

import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.velnetro.api.request.ClubsVideosDestroyCall;
import com.velnetro.api.request.ClubsVideosDestroyRequest;
import com.velnetro.api.request.ConfigGetV2Call;
import com.velnetro.api.request.ConfigGetV2Request;
import com.velnetro.api.response.ConfigGetV2Response;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.network.ResponseCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    @Rule
    public final Jobs jobs = new Jobs();
    private final List<Object> results = new ArrayList<Object>();

    /** 覆写onSuccess的回调：基类的onResponse要传到这里 */
    class SuccessCallback<T> extends ResponseCallback<T> {
        SuccessCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(T response) {
            results.add(response);
        }
    }

    /** 覆写a的回调：基类的onErrorResponse要传到这里 */
    class FailureCallback extends ErrorCallback {
        FailureCallback(Context context) {
            super(context);
        }

        @Override
        public void a(VolleyError error) {
            results.add(error);
        }
    }

    @Before
    public void setUp() {
        RequestManager.init(RuntimeEnvironment.getApplication());
    }

    private Object send(com.android.volley.Request<?> request) throws InterruptedException {
        RequestManager.addRequest(request, this);
        waitFor("answer", () -> !results.isEmpty());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void responseReachesTheResponseCallbackOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Object result = send(new ConfigGetV2Call(new ConfigGetV2Request("tok"),
                new SuccessCallback<ConfigGetV2Response>(context), new FailureCallback(context)));
        assertTrue(((ConfigGetV2Response) result).getIsUpdate());
    }

    @Test
    public void errorStatusReachesTheErrorCallback() throws Exception {
        assertTrue(send(destroyClubVideos()) instanceof ServerError);
    }

    @Test
    public void unreachableServerReachesTheErrorCallback() throws Exception {
        jobs.api.stop();
        assertTrue(send(destroyClubVideos()) instanceof NoConnectionError);
    }

    /** 替身服务器没有这个接口：404 */
    private ClubsVideosDestroyCall destroyClubVideos() {
        Context context = RuntimeEnvironment.getApplication();
        return new ClubsVideosDestroyCall(new ClubsVideosDestroyRequest("tok"),
                new SuccessCallback<>(context), new FailureCallback(context));
    }
}
