/*
 * Checks the app's start: the welcome screen finishes, the main screen it started shows the
 * agreement dialog, and the home tabs come from three server modules, the first of type 1.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.zenvira.bakingshop.ui.MainActivity;
import com.zenvira.bakingshop.ui.login.WelcomeActivity;
import com.zenvira.bakingshop.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartJobTest extends AppTestBase {

    @Test
    public void welcomeOpensMainWhichAsksForAgreementAndBuildsTabsFromServerModules() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The paused main looper runs posts only as its clock moves, so 1100 ms of simulated time
        // must cover the welcome screen's delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(welcome.isFinishing());
        MainActivity main = follow(welcome, MainActivity.class);

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        waitFor("home tab", () -> main.moduleList.size() == 3);
        assertEquals("1", main.moduleList.get(0).getModule_type());
    }
}
