/*
 * Drives the app interactively under Robolectric. The single test method starts a local server,
 * publishes its address in the app.server property, launches RouteActivity, then repeats act,
 * settle and show for each step until the steps run out, quit is given or no activity is left.
 * Activities are kept as a stack of ActivityControllers whose top is the screen being acted on;
 * settle changes it by launching started intents and destroying finishing activities. tappable is
 * rebuilt by every show, so tap numbers always refer to the last printed screen. main runs the
 * class through JUnitCore and exits with 0 or 1.
 */
package com.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.video.RouteActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import standin.StandInServer;

/**
 * The start command's host: runs the stand-in server and the launcher activity under Robolectric, as a
 * phone would. After each step it prints the screen's texts and its numbered tappable views, and saves a
 * PNG of it. Steps come from the system property host.steps (separated by ';') or from standard input:
 * {@code tap N} / {@code tap TEXT}, {@code type TEXT}, {@code back}, {@code wait}, {@code quit}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {

    /**
     * Newest activity first; peek gives the screen that steps act on.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Views numbered in the last listing; when a dialog is on top it holds only the dialog's
     * views.
     */
    private final List<View> tappable = new ArrayList<>();
    /**
     * Counts pictures so that each show writes a new file: screen-0.png, screen-1.png and so on.
     */
    private int shot;

    public static void main(String[] args) {
        // Running through JUnitCore gives the test its Robolectric environment; any failure prints
        // its trace and sets exit code 1.
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(0);
        // Set before the launch, so the address is already in place while the first activity is
        // built.
        System.setProperty("app.server", server.address());
        System.out.println("stand-in server: " + server.address());
        try {
            launch(new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class));
            settle();
            show();
            Iterator<String> steps = steps();
            // Stops when the steps run out or every activity has finished; blank steps are skipped
            // with no settle and no new screen.
            while (steps.hasNext() && !stack.isEmpty()) {
                String step = steps.next().trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                if (step.equals("quit")) {
                    break;
                }
                act(step);
                settle();
                show();
            }
        } finally {
            // Stops the server even if a step throws.
            server.stop();
        }
    }

    private Iterator<String> steps() {
        String given = System.getProperty("host.steps");
        if (given != null) {
            // Blank pieces, such as those from ";;", are skipped in run.
            return Arrays.asList(given.split(";")).iterator();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The iterator reads one line per step as it is needed, so an interactive user sees each
        // screen before typing the next step.
        return in.lines().iterator();
    }

    private void act(String step) {
        String[] parts = step.split(" ", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        // A dialog counts only if it is showing and belongs to the top activity; in that case type
        // and back go to the dialog instead of the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = shownOnTop(dialog);
        switch (parts[0]) {
            case "tap":
                View view = find(arg);
                if (view == null) {
                    System.out.println("nothing to tap: " + arg);
                } else {
                    view.performClick();
                }
                break;
            case "type":
                // Types into the first EditText in depth-first order, inside the dialog when one
                // is on top.
                EditText edit = firstEdit(dialogShown ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView());
                if (edit == null) {
                    System.out.println("no text field");
                } else {
                    edit.setText(arg);
                }
                break;
            case "back":
                if (dialogShown) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            // Does nothing here; the settle that follows every step lets time pass.
            case "wait":
                break;
            default:
                System.out.println("steps: tap N | tap TEXT | type TEXT | back | wait | quit");
        }
    }

    private View find(String arg) {
        try {
            // A number selects by index and anything else matches a TextView's exact text, first
            // in listing order; an out-of-range number such as "tap 12" with five views returns
            // null without trying text.
            int index = Integer.parseInt(arg);
            return index >= 0 && index < tappable.size() ? tappable.get(index) : null;
        } catch (NumberFormatException e) {
            for (View view : tappable) {
                if (view instanceof TextView && ((TextView) view).getText().toString().equals(arg)) {
                    return view;
                }
            }
            return null;
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void launch(Intent intent) {
        try {
            // Only explicit intents get here; the component's class is loaded by name and must be
            // an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Pushed before setup, so that a controller whose setup throws is on the stack and can
            // be popped below.
            stack.push(controller);
            controller.setup();
        } catch (Throwable e) {
            // Reports the innermost cause and its first frame in com.app. code, then carries on
            // instead of ending the run.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println(intent.getComponent().getShortClassName() + " stopped: " + cause);
            for (StackTraceElement element : cause.getStackTrace()) {
                if (element.getClassName().startsWith("com.app.")) {
                    System.out.println("    at " + element);
                    break;
                }
            }
            // Pops only when the failed activity is on top, so the previous screen stays current.
            if (!stack.isEmpty() && stack.peek().get().getClass().getName().equals(intent.getComponent().getClassName())) {
                stack.pop();
            }
        }
    }

    /** Runs the main looper while network answers and timers arrive, then follows started and finished activities. */
    private void settle() throws InterruptedException {
        // Runs up to three rounds, each idling the looper every 25 ms for 1.5 s and launching at
        // most one started activity. Round 0 always goes on to round 1, and later rounds stop once
        // nothing new was started, so a quiet screen settles in about 3 s and the longest wait is
        // 4.5 s.
        for (int round = 0; round < 3 && !stack.isEmpty(); round++) {
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Intents started from the application context are checked first, then those from the
            // top activity; only one is taken per round.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) {
                next = shadowOf(top()).getNextStartedActivity();
            }
            // Finished activities are popped with the rest of their lifecycle run, several in a
            // row if needed, before the new one is launched on top.
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
            }
            if (next != null && next.getComponent() != null) {
                launch(next);
            } else if (round > 0) {
                break;
            }
        }
    }

    private void show() throws Exception {
        tappable.clear();
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        Activity activity = top();
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        describe(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = shownOnTop(dialog) ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("  -- dialog");
            // The activity's texts stay printed, but only the dialog's views are numbered, so tap
            // N indexes the dialog.
            tappable.clear();
            describe(dialogRoot, "    ");
        }
        File file = new File("target/screens/screen-" + (shot++) + ".png");
        file.getParentFile().mkdirs();
        // At least 1×1, because createBitmap rejects a zero width or height, which a view has
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            // Centres the dialog, whose decor view is not in the activity's tree: on a 720×1280
            // screen, a 600×400 dialog is drawn at (60, 440).
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file.getPath() + ")");
    }

    private void describe(View view, String indent) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only clickable views with a listener get a number, which is their index in tappable in
        // depth-first order, the same order find uses.
        if (view.isClickable() && view.hasOnClickListeners()) {
            System.out.println(indent + "[" + tappable.size() + "] " + view.getClass().getSimpleName() + (text.isEmpty() ? "" : " \"" + text + "\""));
            tappable.add(view);
        } else if (!text.isEmpty()) {
            System.out.println(indent + "\"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the listing is flat.
                describe(group.getChildAt(i), indent);
            }
        }
    }

    private boolean shownOnTop(Dialog dialog) {
        if (dialog == null || !dialog.isShowing() || stack.isEmpty()) {
            return false;
        }
        Context context = dialog.getContext();
        // Unwraps ContextWrappers, such as a dialog's themed context, down to the Activity; a
        // dialog owned by any other activity is not on top.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top();
    }

    private EditText firstEdit(View view) {
        // Returns the first EditText in depth-first order, or null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
