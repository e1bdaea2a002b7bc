package im.velnetro.colorful;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnetro.api.base.BaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.ApiServer;
import server.ChatGatewayServer;

/**
 * The app's start under Robolectric (README's start command, not part of the test suite): starts the
 * stand-in servers of stubs/ on loopback, points the app at them, starts the manifest's launcher
 * activity, goes on from the splash to the first screen and prints the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer api = new ApiServer(0);
        api.start();
        ChatGatewayServer chat = new ChatGatewayServer(0, 0);
        chat.start();
        api.setGateway(chat);
        BaseRequest.setBaseUrl("http://127.0.0.1:" + api.getPort());
        System.setProperty("velnetro.web.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("metallica.gate.host", "127.0.0.1");
        System.setProperty("metallica.gate.port", String.valueOf(chat.getGatePort()));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = null;
            while (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("Started " + type.getSimpleName());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
            }
            System.out.println("The first screen, " + screen.getClass().getSimpleName() + ", shows:");
            printTexts(screen.getWindow().getDecorView());
        } finally {
            chat.stop();
            api.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
