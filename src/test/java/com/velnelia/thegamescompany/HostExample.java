/*
 * Drives the real launch path: the splash is built from the manifest's launch intent, then the
 * activity it requested is built the way a device would build it. The Dashboard's navView subtree
 * is then printed as section titles and, for each list, the texts its items bind. Finally, after
 * waiting for thumbnails, the decor view is drawn into a bitmap and saved as a PNG.
 */
package com.velnelia.thegamescompany;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.Activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppTest;

/**
 * The start command's host example (not part of the test suite): launches the launcher activity
 * from the manifest against the content server, runs the main looper until the Dashboard shows,
 * prints its sections and game names and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HostExample extends AppTest {

    @Test
    public void showDashboard() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peek leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // As the device's activity manager would, start what the splash asked for.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        View content = dashboard.findViewById(R.id.navView);
        await(() -> content.getVisibility() == View.VISIBLE);
        System.out.println("== " + dashboard.getString(R.string.app_name) + " Dashboard ==");
        print(content);
        long end = System.currentTimeMillis() + 1500;   // thumbnails arrive off the main thread
        await(() -> System.currentTimeMillis() > end);
        View root = dashboard.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size at the configured qualifiers, so the
        // PNG shows the whole window.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The "screenshot" system property overrides the output path.
        File file = new File(System.getProperty("screenshot", "target/dashboard.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Section titles as shown, and for each list the names its adapter binds. */
    private static void print(View view) {
        // An invisible view skips its whole subtree, so hidden sections print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            StringBuilder names = new StringBuilder();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Every position gets a fresh holder that is created and bound here, so items that
                // are off screen print too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                String text = texts(holder.itemView);
                // Only the first non-empty text is preceded by three spaces and later ones by a
                // comma, so texts "A", "" and "B" print as "   A, B".
                names.append(text.isEmpty() ? "" : (names.length() == 0 ? "   " : ", ") + text);
            }
            // A list whose items bind no text prints its item count followed by "pictures".
            System.out.println(names.length() > 0 ? names : "   " + adapter.getItemCount() + " pictures");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("-- " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Collects a subtree's TextView texts depth-first, joined by single spaces and skipping empty
     * ones, so children with texts "Tank", "" and "Action" give "Tank Action"; a view that is
     * neither a TextView nor a ViewGroup gives "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                all.append(all.length() > 0 ? " " : "").append(text);
            }
        }
        return all.toString();
    }
}
