package im.velnetro.colorful.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.request.ClubsVideosDestroyCall;
import com.velnetro.api.request.ClubsVideosDestroyRequest;
import com.velnetro.api.request.ConfigGetV2Call;
import com.velnetro.api.request.ConfigGetV2Request;
import com.velnetro.api.response.ConfigGetV2Response;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.network.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private ApiServer server;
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
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
        RequestManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop();
    }

    private Object send(com.android.volley.Request<?> request) throws InterruptedException {
        RequestManager.addRequest(request, this);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
        server.stop();
        assertTrue(send(destroyClubVideos()) instanceof NoConnectionError);
    }

    /** 替身服务器没有这个接口：404 */
    private ClubsVideosDestroyCall destroyClubVideos() {
        Context context = RuntimeEnvironment.getApplication();
        return new ClubsVideosDestroyCall(new ClubsVideosDestroyRequest("tok"),
                new SuccessCallback<>(context), new FailureCallback(context));
    }
}
