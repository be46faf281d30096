package com.zenvira.bakingshop;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.zenvira.bakingshop.constant.AppConfig;
import com.zenvira.bakingshop.server.BakingServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Runs each test against a fresh replacement server on loopback, reached through AppConfig.REQUEST_ADDS.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BakingServer server;
    protected Context context;
    private HttpServer own;
    /** What the loopback server of answerAll sends back to every request; a test may change it between requests. */
    protected volatile int answerStatus;
    protected volatile String answerBody;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until the main looper has run its re-enable message; a test that
        // ended right after a click would otherwise leave clicks off for the next one.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = BakingServer.start(0);
        AppConfig.REQUEST_ADDS = server.baseUrl();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        if (own != null) {
            own.stop(0);
        }
        // Activities of one test are never destroyed: drop their subscriptions before the next test.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Points the app at a loopback server that answers every request with this status and body, which the replacement never sends. */
    protected void answerAll(int status, String body) throws IOException {
        answerStatus = status;
        answerBody = body;
        own = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        own.createContext("/", ex -> {
            byte[] bytes = answerBody.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(answerStatus, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        own.start();
        AppConfig.REQUEST_ADDS = "http://127.0.0.1:" + own.getAddress().getPort();
    }

    /** Runs the main looper until the condition holds, for up to 15 s of real time (requests go to the server). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A photo of one colour in the app's files, as a gallery pick hands it over. */
    public File photoOf(int colour) throws IOException {
        File photo = new File(context.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** The image the server serves at url has the colour in its middle, give or take JPEG's loss. */
    public static void assertServedColour(String url, int colour) throws IOException {
        BufferedImage image = ImageIO.read(new URL(url));
        int got = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        assertTrue(String.format("served #%06X, sent #%06X", got & 0xFFFFFF, colour & 0xFFFFFF),
                Math.abs(Color.red(got) - Color.red(colour)) < 12 && Math.abs(Color.green(got) - Color.green(colour)) < 12
                        && Math.abs(Color.blue(got) - Color.blue(colour)) < 12);
    }

    /** Taps the view and runs the main looper, which also re-enables ButterKnife's debounced clicks. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that the given one asked for last, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected a start of " + expected.getSimpleName() + " but got " + intent);
        }
        return launch(expected, intent);
    }

    /** The texts of every visible TextView under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
