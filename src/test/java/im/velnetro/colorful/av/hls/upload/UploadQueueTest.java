package im.velnetro.colorful.av.hls.upload;

import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnetro.api.base.BaseRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.db.bean.HLSUploadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播上传队列：任务先存入数据库；没有网络时等待，网络恢复的广播唤醒队列后上传；
 * 上传成功后从队列和数据库中删除，文件也删除。
 */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    private Application app;
    private HttpServer server;
    private final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());
    private ServiceController<UploadService> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(ColorfulApplication.class, "appContext", app);
        DbHLSUploadTaskUtils.clearTasks();

        // 上传接口的替身：记下上传的表单，回复成功
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cloud/file/upload", this::answerUpload);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop(0);
    }

    private void answerUpload(HttpExchange exchange) throws IOException {
        uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body = "{\"ret\":true,\"code\":0}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void setNetworkConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    @Test
    public void taskIsStoredWaitsForTheNetworkAndIsRemovedWhenUploaded() throws Exception {
        setNetworkConnected(false);
        controller = Robolectric.buildService(UploadService.class).create();
        final UploadQueuedThread queue = controller.get().getUploadThread();
        // 队列线程在主线程上注册网络变化的广播
        waitFor("network receiver", () -> shadowOf(app).hasReceiverForIntent(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));

        final File ts = new File(app.getCacheDir(), "index0.ts");
        FileOutputStream out = new FileOutputStream(ts);
        out.write(new byte[]{0x47, 1, 2, 3});
        out.close();
        QueuedUploadTask task = new QueuedUploadTask(7, 0, "room1", ts.getPath(), 10000, 4, false, null);
        task.setListener(new UploadCallback(queue));
        queue.addTask(task);

        // 任务存入数据库
        waitFor("task stored", () -> DbHLSUploadTaskUtils.countTasks() == 1);
        HLSUploadTask stored = DbHLSUploadTaskUtils.listTasks().get(0);
        assertEquals(ts.getPath(), stored.getFilePath());
        assertEquals("room1", stored.getRoomNo());
        assertEquals(7, stored.getSourceType());

        // 没有网络：不上传，任务留在队列里
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(uploads.isEmpty());
        assertEquals(1, queue.getTaskCount());

        // 网络恢复：广播唤醒队列，任务上传
        setNetworkConnected(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("upload finished", () -> queue.getTaskCount() == 0);
        assertEquals(1, uploads.size());
        String form = uploads.get(0);
        assertTrue(form.contains("room1"));
        assertTrue(form.contains("name=\"sourceType\""));
        assertTrue(form.contains("name=\"playTime\""));

        // 上传完成：数据库里的任务和文件都删除
        waitFor("task removed from the database", () -> DbHLSUploadTaskUtils.countTasks() == 0);
        waitFor("file deleted", () -> !ts.exists());
        assertFalse(ts.exists());
    }
}
