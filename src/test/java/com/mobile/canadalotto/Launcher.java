/*
 * Starts a ResultsServer from the JSON file named by the data system property, defaulting to
 * stubs/data/results.json, and opens MainActivity. If the screen property is set, it clicks the
 * first main-menu item whose title contains that value, ignoring case, and builds the activity the
 * click started. It then polls until the window's texts stop changing, saves the window to
 * target/screen.png, and prints the title, the texts and any open Message dialog. The server is
 * stopped in finally even when a step throws.
 */
package com.mobile.canadalotto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.mobile.canadalotto.Utils.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import stubs.ResultsServer;

/**
 * Starts the app as its users do (README): the results stand-in serves -Ddata (default: the
 * sample data), MainActivity opens, the menu entry whose title holds -Dscreen is chosen, and once
 * the screen's texts stop changing it is saved as target/screen.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void run() throws Exception {
        ResultsServer server = ResultsServer.fromFile(System.getProperty("data", "stubs/data/results.json"));
        server.start();
        try {
            Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                // The PopupMenu only inflates R.menu.main so its items and ids can be scanned; it
                // is never shown.
                PopupMenu popup = new PopupMenu(shown, shown.findViewById(R.id.toolbar));
                popup.inflate(R.menu.main);
                Menu menu = popup.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getTitle().toString().toLowerCase().contains(screen.toLowerCase())) {
                        // break keeps the first match in menu order when several titles contain
                        // the value.
                        shadowOf(shown).clickMenuItem(item.getItemId());
                        break;
                    }
                }
                // This is null when no title matched or the item started nothing; MainActivity
                // then stays the screen that is saved.
                Intent started = shadowOf(shown).getNextStartedActivity();
                if (started != null)
                    shown = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class), started).setup().get();
            }
            View root = shown.getWindow().getDecorView();
            List<String> texts = Served.texts(root);
            // Stops after 10 polls in a row with unchanged texts, about one second, or after 300
            // polls, about thirty seconds.
            for (int stable = 0, polls = 0; stable < 10 && polls < 300; polls++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                List<String> now = Served.texts(root);
                stable = now.equals(texts) ? stable + 1 : 0;
                texts = now;
            }
            // The bitmap takes the decor view's size; w360dp-h640dp at xhdpi is 720 by 1280
            // pixels. NATIVE graphics mode is what makes draw render real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + shown.getTitle() + " (saved as target/screen.png)");
            texts.forEach(System.out::println);
            // Message keeps its last dialog in a static field, so this prints it only while it is
            // still on screen.
            if (Message.sweetAlertDialog != null && Message.sweetAlertDialog.isShowing())
                System.out.println("== dialog: " + Served.texts(Message.sweetAlertDialog.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }
}
