package com.zenvira.bakingshop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** A screen, dialog or list item that cannot inflate cannot open: every layout of the app must. */
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // R.layout also holds the libraries' layouts: take the app's own, those in src/main/res/layout.
        List<Field> layouts = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            if (new File("src/main/res/layout/" + layout.getName() + ".xml").exists()) {
                layouts.add(layout);
            }
        }
        for (Field layout : layouts) {
            try {
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue(layouts.size() >= 72);
    }
}
