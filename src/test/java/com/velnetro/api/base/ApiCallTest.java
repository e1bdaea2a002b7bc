package com.velnetro.api.base;

import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;
import com.velnetro.api.request.ActivityCancelPraiseCall;
import com.velnetro.api.request.ActivityCancelPraiseRequest;
import com.velnetro.api.request.ClubNameSearchCall;
import com.velnetro.api.request.ClubNameSearchRequest;
import com.velnetro.api.request.ConfigGetV2Request;
import com.velnetro.api.response.ActivityCancelPraiseResponse;
import com.velnetro.api.response.ClubNameSearchResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private HttpServer server;
    private final AtomicReference<String> seen = new AtomicReference<String>();
    private final AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + exchange.getRequestHeaders().getFirst("User-Agent") + " " + body);
            byte[] out = "{\"success\":true,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop(0);
    }

    private <T> T send(com.android.volley.Request<T> call, AtomicReference<T> result) throws Exception {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        queue.add(call);
        waitFor("answer", () -> result.get() != null || error.get() != null);
        queue.stop();
        assertNull(String.valueOf(error.get()), error.get());
        return result.get();
    }

    @Test
    public void postCallSendsParamsInTheBodyWithTokenAndUserAgentAndIsParsed() throws Exception {
        ActivityCancelPraiseRequest request = new ActivityCancelPraiseRequest("tok");
        request.setActivityId(7L);
        AtomicReference<ActivityCancelPraiseResponse> result = new AtomicReference<>();
        ActivityCancelPraiseResponse response = send(new ActivityCancelPraiseCall(request, result::set, error::set), result);
        assertTrue(response.isSuccess());
        assertEquals("ok", response.getMsg());
        String s = seen.get();
        assertTrue(s, s.startsWith("POST /v1/activity/cancelPraise bearer tok android/1 "));
        assertTrue(s, s.contains("activityId=7"));
    }

    @Test
    public void getCallSendsItsParamsEncodedInTheQuery() throws Exception {
        ClubNameSearchRequest request = new ClubNameSearchRequest("tok");
        request.setClubName("骑行 club");
        request.setPageNo(0);
        AtomicReference<ClubNameSearchResponse> result = new AtomicReference<>();
        send(new ClubNameSearchCall(request, result::set, error::set), result);
        assertTrue(seen.get(), seen.get().startsWith(
                "GET /v1/club_name/search?clubName=%E9%AA%91%E8%A1%8C+club&interestId=&pageNo=0&pageSize=& bearer tok"));
    }

    @Test
    public void baseRoleIdGoesOnceIntoTheQueryOfAGetAndIntoTheParamsOfAPost() throws Exception {
        Response.Listener<Object> none = r -> { };
        ConfigGetV2Request config = new ConfigGetV2Request("tok");
        config.setTimestamp(5L);
        ApiRequest<Object> get = new AuthorizedRequest<Object>(config, none, null) { };
        get.setBaseRoleId(9L);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        assertEquals(base + "/v1/config/getV2?timestamp=5&interestId=&baseRoleId=9", get.getUrl());
        assertEquals(base + "/v1/config/getV2?timestamp=5&interestId=&baseRoleId=9", get.getUrl());

        ApiRequest<Object> post = new AuthorizedRequest<Object>(new ActivityCancelPraiseRequest("tok"), none, null) { };
        post.setBaseRoleId(9L);
        assertEquals(base + "/v1/activity/cancelPraise", post.getUrl());
        assertEquals("9", post.getParams().get("baseRoleId"));
    }
}
