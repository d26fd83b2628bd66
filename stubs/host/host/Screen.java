// The start's driver: runs the app's activities under Robolectric as Android would, and reads or works their screens.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class Screen {
    public final StubServer server = StubServer.start().reset();
    /** The screens of the last test: Android would have ended that process, so they are closed when the next starts. */
    private static Screen last;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Screens covered by another one: stopped, as Android stops them. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private int startId;

    public Screen() {
        if (last != null) {
            while (!last.stack.isEmpty()) last.close(last.stack.pop());
        }
        last = this;
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public Screen launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // the user allows what the app asks for
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.isEmpty() ? "com.talvonia.tryshopping.x_ui.LoginActivity" : found.get(0).activityInfo.name;
        start(new Intent(main).setComponent(new ComponentName(app, name)));
        return settle();
    }

    /** Closes every screen and starts the launcher again, as a user reopening the app would; the server keeps its data. */
    public Screen restart() {
        while (!stack.isEmpty()) close(stack.pop());
        return launch();
    }

    /** Launches the app and logs in with the first seeded user (13800000001 / 123456): the home screen is on top. */
    public static Screen loggedIn() {
        return new Screen().launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
    }

    /** Opens a screen as Android would: a new task clears the old one, a singleTask screen comes back to the top. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException notDeclared) {
            // opened as a plain screen
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.pop());
        }
        ActivityController<? extends Activity> same = null;
        for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls) same = c;
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean reuse = same != null && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && singleTop) || (singleTop && same == stack.peek()));
        if (reuse) {
            while (stack.peek() != same) close(stack.pop());
            if (stopped.remove(same)) same.restart();
            same.newIntent(intent);
            same.resume();
            return;
        }
        if (!stack.isEmpty() && !stopped.contains(stack.peek())) {
            stack.peek().pause().stop();
            stopped.add(stack.peek());
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private void close(ActivityController<? extends Activity> c) {
        try {
            if (!stopped.remove(c)) c.pause().stop();
            c.destroy();
        } catch (RuntimeException alreadyGone) {
            // torn down already
        }
    }

    /** Starts (or hands a new command to) a service of the app, as Android would. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        try {
            if (c == null) {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper until the server and the looper have both been quiet for a while; opens started activities. */
    public Screen settle() {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            // time passes as the screen waits: what the app posted for later runs when it is due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            boolean moved = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                    moved = true;
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    startService(next);
                    moved = true;
                }
            }
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (c != stack.peek() && c.get().isFinishing()) {
                    it.remove();
                    close(c);
                    moved = true;
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> doneC = stack.pop();
                close(doneC);
                Activity done = doneC.get();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.peek();
                    // hand the finished screen's result to the one that started it, as Android would
                    try {
                        shadowOf(back.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // it was not started for a result
                    }
                    if (stopped.remove(back)) back.restart().resume();
                }
                moved = true;
            }
            if (!stack.isEmpty() && !moved) {
                ActivityController<? extends Activity> c = stack.peek();
                if (!c.get().hasWindowFocus()) c.resume().visible().windowFocusChanged(true);
            }
            quiet = moved || server.busy() || working() ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** What the user sees on top: a showing popup, else a showing dialog, else the activity. */
    /** True while the app's own background work is under way: an AsyncTask running, or a Volley request not yet answered. */
    private static boolean working() {
        if (android.os.AsyncTask.THREAD_POOL_EXECUTOR instanceof java.util.concurrent.ThreadPoolExecutor
                && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
            return true;
        }
        for (String[] queue : new String[][]{{"hyl.xsdk.sdk.api.android.other_api.XVolleyUtils", "requestQueue"},
                {"com.talvonia.tryshopping.util.net.VolleyTask", "QUEUE"}}) {
            try {
                java.lang.reflect.Field f = Class.forName(queue[0]).getDeclaredField(queue[1]);
                f.setAccessible(true);
                Object q = f.get(null);
                if (q == null) continue;
                java.lang.reflect.Field current = q.getClass().getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                java.util.Set<?> pending = (java.util.Set<?>) current.get(q);
                synchronized (pending) {
                    if (!pending.isEmpty()) return true;
                }
            } catch (ReflectiveOperationException | LinkageError | RuntimeException notThere) {
                // that queue is not in use
            }
        }
        return false;
    }

    private View root() {
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null) return p.getContentView();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** Every visible view, depth first: the app's own rows included. */
    public List<View> views() {
        List<View> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            Resources r = v.getResources();
            return r.getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The first visible view whose id name or text is the given word. */
    public View find(String key) {
        for (View v : views()) if (key.equals(idName(v))) return v;
        for (View v : views()) if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) return v;
        throw new AssertionError("no visible view '" + key + "' on " + top().getClass().getSimpleName() + "\n" + show());
    }

    public String text(String id) {
        return String.valueOf(((TextView) find(id)).getText());
    }

    public Screen tap(String key) {
        View v = find(key);
        // a label without a listener of its own: the user's tap lands on the clickable view around it
        View c = v;
        while (!c.hasOnClickListeners() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) {
            c = (View) c.getParent();
        }
        if (c.hasOnClickListeners()) v = c;
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!v.performClick() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int pos = list.getPositionForView(row);
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        }
        return settle();
    }

    public Screen type(String id, String text) {
        ((EditText) find(id)).setText(text);
        return settle();
    }

    public Screen back() {
        top().onBackPressed();
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, then one line per visible view that has an id or a text. */
    public String show() {
        StringBuilder b = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getName()) + "\n");
        for (View v : views()) {
            String id = idName(v);
            String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
            if (id.isEmpty() && text.isEmpty()) continue;
            b.append("  ").append(id.isEmpty() ? "-" : id).append("  ").append(v.getClass().getSimpleName());
            if (!text.isEmpty()) b.append("  \"").append(text.replace('\n', ' ')).append('"');
            b.append('\n');
        }
        if (toast() != null) b.append("  toast: ").append(toast()).append('\n');
        return b.toString();
    }
}
