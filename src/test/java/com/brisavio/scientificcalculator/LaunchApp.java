/*
 * Starts the app the way the launcher would and reports what it shows, rather than asserting
 * anything. It resolves the launcher activity from the package manager, builds that activity from
 * the same intent, and prints the visible texts (or hints) of its view tree, indented by depth. It
 * then draws the decor view into a bitmap and saves it as a PNG under target. Native graphics mode
 * lets drawing produce real pixels, and the size qualifiers give the window a fixed layout size.
 */
package com.brisavio.scientificcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.FileOutputStream;

/**
 * "Start the app" under Robolectric: launches the manifest's launcher activity and prints
 * the visible texts of its view tree. Not picked up by surefire's default includes.
 * Run: mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp")
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    // Using the launch intent, not a named class, means the test follows whatever activity the
    // manifest marks as launcher.
    Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // The controller is closed when the block ends.
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("launched " + cls.getName());
      View root = c.get().getWindow().getDecorView();
      dump(root, 0);
      // The bitmap takes the decor view's laid-out size, which the width and height qualifiers
      // fix.
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      // The path is relative to the working directory, so the file lands under the build's target
      // folder when run from the project root.
      try (FileOutputStream out = new FileOutputStream("target/screen.png")) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
      System.out.println("shot " + root.getWidth() + "x" + root.getHeight());
    }
  }

  private static void dump(View v, int depth) {
    // A view that is not VISIBLE is skipped together with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      // When a field is empty its hint is printed instead, so empty inputs still show their
      // placeholder.
      CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
      if (s != null && s.length() > 0) {
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + s);
      }
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
