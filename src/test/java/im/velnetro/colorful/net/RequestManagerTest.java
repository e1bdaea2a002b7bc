package im.velnetro.colorful.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.request.ActivityCancelPraiseCall;
import com.velnetro.api.request.ActivityCancelPraiseRequest;
import com.velnetro.api.response.ActivityCancelPraiseResponse;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.network.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private HttpServer server;
    private int status = 200;
    private final List<Object> results = new ArrayList<Object>();

    /** 覆写onSuccess的回调：基类的onResponse要传到这里 */
    class SuccessCallback extends ResponseCallback<ActivityCancelPraiseResponse> {
        SuccessCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(ActivityCancelPraiseResponse response) {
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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        RequestManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(null);
        server.stop(0);
    }

    private Object send() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        RequestManager.addRequest(new ActivityCancelPraiseCall(new ActivityCancelPraiseRequest("tok"),
                new SuccessCallback(context), new FailureCallback(context)), this);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void responseReachesTheResponseCallbackOnTheMainThread() throws Exception {
        Object result = send();
        assertTrue(((ActivityCancelPraiseResponse) result).isSuccess());
    }

    @Test
    public void errorStatusReachesTheErrorCallback() throws Exception {
        status = 500;
        assertTrue(send() instanceof ServerError);
    }

    @Test
    public void unreachableServerReachesTheErrorCallback() throws Exception {
        server.stop(0);
        assertTrue(send() instanceof NoConnectionError);
    }
}
