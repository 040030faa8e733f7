package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: boots the app under Robolectric as Android would (the manifest's
 * Application, then its launcher activity), with the backend stand-in on this machine, and follows it: an
 * activity that the current one starts becomes the current one. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = StartApp.DeviceBack.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("yjx.backend", server.url().replaceAll("/$", ""));
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();
    private int toasts;
    private Intent waiting; // the outside activity (album, camera) that waits for a result, answered by `pick`

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's media engine: any source plays as one minute of media.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // Bound services: each service of the manifest that binds is created and handed to bindService.
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent(app, Class.forName(info.name));
            android.os.IBinder binder = Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service.class), intent).create().get().onBind(intent);
            if (binder != null) shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        // Lines are read as they come, so the steps may also come from a pipe while the app runs.
        java.io.BufferedReader steps = Files.newBufferedReader(Paths.get(System.getProperty("start.steps")), StandardCharsets.UTF_8);
        for (String line; (line = steps.readLine()) != null; ) {
            String step = line.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            try {
                step(step.split("\\s+", 3));
            } catch (Throwable t) {
                System.out.println("step failed: " + t);
            }
            idle(Duration.ofMillis(100));
            follow();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void step(String[] s) throws Exception {
        switch (s[0]) {
            case "click":
                tap(find(s[1]), s[1]);
                break;
            case "item":
                item(find(s[1]), Integer.parseInt(s[2]), s[1] + " " + s[2]);
                break;
            case "text":
                ((TextView) find(s[1])).setText(s.length > 2 ? s[2] : "");
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(s[1]) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    idle(Duration.ofMillis(50));
                    follow();
                    draw(); // a frame, as the screen draws between frames: what settles as it is drawn (a drawer opening) moves on
                }
                break;
            case "pick":
                // The outside activity waiting for a result (album, camera) answers with that file: written to the
                // capture's EXTRA_OUTPUT, else handed back as the picked uri.
                if (waiting == null) throw new IllegalStateException("nothing outside the app waits for a result");
                Uri output = waiting.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (OutputStream out = current().getContentResolver().openOutputStream(output)) {
                        Files.copy(Paths.get(s[1]), out);
                    }
                }
                shadowOf(current()).receiveResult(waiting, Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(new File(s[1]).getAbsoluteFile())));
                waiting = null;
                break;
            case "dump":
                System.out.println(current().getClass().getName());
                for (View root : roots()) dump(root, "  ");
                break;
            case "shot":
                try (FileOutputStream out = new FileOutputStream(s[1])) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                System.out.println("unknown step: " + s[0]);
        }
    }

    /** Draws what shows. */
    private Bitmap draw() {
        View root = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (View v : roots()) v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The activity's window, then the shown dialog and popup on top of it. */
    private List<View> roots() {
        List<View> roots = new java.util.ArrayList<>();
        roots.add(current().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView().getRootView());
        return roots;
    }

    private View find(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        if (id == 0) id = current().getResources().getIdentifier(name, "id", "android"); // a framework view's (a picker's hour)
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = onScreen(roots.get(i), id);
            if (v == null) v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + name);
    }

    /**
     * Of the views with that id on the screen (not on a pager's page scrolled aside), the first that a finger at its
     * middle reaches (not one under an open drawer), else the first, or null.
     */
    private View onScreen(View root, int id) {
        List<View> found = new java.util.ArrayList<>();
        shown(root, id, found);
        for (View v : found) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            for (Object t = top(root, r.centerX(), r.centerY()); t instanceof View; t = ((View) t).getParent()) if (t == v) return v;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private void shown(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** The shown view that a finger at that point lands on: of children that overlap there, the one drawn last. */
    private View top(View v, int x, int y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View t = top(((ViewGroup) v).getChildAt(i), x, y);
            if (t != null) return t;
        }
        return v;
    }

    /**
     * As a finger: the tap goes to the view or, if it takes no taps, the nearest one around it that does; a disabled
     * one takes it and does nothing.
     */
    private void tap(View tapped, String name) {
        while (!tapped.isClickable() && tapped.getParent() instanceof View) tapped = (View) tapped.getParent();
        if (tapped.isClickable() && tapped.isEnabled()) tapped.performClick();
        else System.out.println("(tap not taken: " + name + (tapped.isClickable() ? " is disabled)" : " takes no taps)"));
    }

    private void item(View list, int n, String name) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            idle(Duration.ofMillis(10));
            // a finger at the middle of the row: the view there that takes taps, as a click
            View row = rv.findViewHolderForAdapterPosition(n).itemView;
            Rect r = new Rect();
            row.getGlobalVisibleRect(r);
            View at = top(row, r.centerX(), r.centerY());
            tap(at == null ? row : at, name);
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (row.hasOnClickListeners()) row.performClick(); // a tap goes to a row that handles its own clicks
            else av.performItemClick(row, n, av.getItemIdAtPosition(n));
        } else if (list instanceof android.widget.NumberPicker) {
            // a finger's scroll to the N-th value: the picker tells its OnValueChangeListener, which setValue does not
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(list, "setValueInternal",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, ((android.widget.NumberPicker) list).getMinValue() + n),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        } else if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(n, false); // at once: a smooth scroll waits for frames that are not drawn here
        } else {
            ((ViewGroup) list).getChildAt(n).performClick();
        }
    }

    private void dump(View v, String indent) {
        if (!v.isShown()) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + (id.isEmpty() ? "-" : id) + " " + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }

    private void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Starts what the app asked to start; drops finished activities and resumes the one below. */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + org.robolectric.util.ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
        // Robolectric hands the started intents back newest first: launch them in the order started.
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.push(next);
        }
        for (Intent intent : started) {
            launch(intent);
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent doneIntent = intents.pop();
            int code = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            done.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
            shadowOf(current()).receiveResult(doneIntent, code, data);
            stack.peek().restart().resume();
            if (!current().isFinishing()) System.out.println("now: " + current().getClass().getName());
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    // The user taps Allow: the permissions are granted and the asking activity is told (0: granted).
                    String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                    System.out.println("(permissions allowed) " + String.join(" ", names));
                    shadowOf(current()).receiveResult(intent, Activity.RESULT_OK,
                            new Intent(intent).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
                    return;
                }
                System.out.println("(outside the app) " + intent);
                waiting = intent;
                return;
            }
            name = info.activityInfo.name;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, parcelled(intent));
        shadowOf(started.get()).setIsTaskRoot(stack.isEmpty()); // one that another opened is no task root
        stack.push(started.setup());
        intents.push(intent);
        System.out.println("now: " + name);
    }

    /** The intent as a started activity gets it on a device: through a parcel, so its extras are its own copies. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Back as on a device. Robolectric's back marks the activity finished without calling its finish(); on a device
     * the system has a screen that is no task root finish itself (finishAfterTransition(), so its own finish(), where
     * a screen may hand back its result). A task root's back stays Robolectric's.
     */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class DeviceBack extends org.robolectric.shadows.ShadowActivity {
        @org.robolectric.annotation.RealObject private Activity activity;

        @Override
        @org.robolectric.annotation.Implementation
        protected void onBackPressed() {
            if (isTaskRoot()) super.onBackPressed();
            else new android.os.Handler(Looper.getMainLooper()).post(activity::finishAfterTransition);
        }
    }
}
