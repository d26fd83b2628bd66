// The start's driver: runs the app's activities under Robolectric as Android would, and reads or works their screens.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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
    /** The printer beside the phone, when one is on (see TestPrinter.on). */
    public TestPrinter printer;
    /** What the app last opened outside itself (a gallery, a camera, the package installer) and the screen that waits for its answer. */
    private Intent outside;
    private Activity asker;
    /** The id of the next download the phone's DownloadManager is to do (ids run from 0). */
    private long downloaded;
    private static final String APK = "application/vnd.android.package-archive";
    private static final java.util.Set<String> PICTURE_ASKS = new java.util.HashSet<>(java.util.Arrays.asList(
            Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE));
    /** What the start has printed (System.out), kept as well as shown. */
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    static {
        final PrintStream shown = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                shown.write(b);
                synchronized (OUTPUT) {
                    OUTPUT.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                shown.write(b, off, len);
                synchronized (OUTPUT) {
                    OUTPUT.write(b, off, len);
                }
            }
        }, true, StandardCharsets.UTF_8));
    }

    public Screen() {
        if (last != null) {
            while (!last.stack.isEmpty()) last.close(last.stack.pop());
        }
        last = this;
        // as on a phone, the public folders (Download) lie on the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        synchronized (OUTPUT) {
            OUTPUT.reset();
        }
    }

    /** What the start has printed since this screen began: the SMS gateway's messages, the printer's lines. */
    public String output() {
        synchronized (OUTPUT) {
            return new String(OUTPUT.toByteArray(), StandardCharsets.UTF_8);
        }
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
                } else if (top() != null && (PICTURE_ASKS.contains(next.getAction()) || APK.equals(next.getType()))) {
                    // a gallery or a camera: another app's screen, which the pick step answers; or the package installer
                    outside = next;
                    asker = top();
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
            if (printer != null) printer.tend();
            moved |= download() | turnPagers();
            quiet = moved || server.busy() || working() ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** A frame as the phone draws it, for pagers only: one turning to its page (a tab's) moves on; true while one moves. */
    private boolean turnPagers() {
        boolean moved = false;
        for (View v : stack.isEmpty() ? new ArrayList<View>() : views()) {
            if (!(v instanceof androidx.viewpager.widget.ViewPager)) continue;
            int x = v.getScrollX();
            v.computeScroll();
            moved |= x != v.getScrollX();
        }
        return moved;
    }

    /**
     * Plays the phone's DownloadManager: fetches each new request's address, writes the file where the request asked,
     * reports it successful (the download provider names its file) and tells the app with DOWNLOAD_COMPLETE.
     */
    private boolean download() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        if (dm.getRequest(downloaded) == null) return false;
        long id = downloaded++;
        ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(id));
        File file = new File(r.getDestination().getPath());
        try (InputStream in = new java.net.URL(r.getUri().toString()).openStream()) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        r.setTotalSize(file.length());
        r.setBytesSoFar(file.length());
        r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        ShadowContentResolver.registerProviderInternal("downloads", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                c.addRow(new Object[]{shadowOf(dm.getRequest(ContentUris.parseId(uri))).getDestination().getPath()});
                return c;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return APK;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String where, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        });
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return true;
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
        return find(key, 1);
    }

    /** The n-th (from 1) visible view whose id name, else whose text, is the given word. */
    public View find(String key, int n) {
        List<View> byId = new ArrayList<>(), byText = new ArrayList<>();
        for (View v : views()) {
            if (key.equals(idName(v))) byId.add(v);
            else if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) byText.add(v);
        }
        List<View> found = byId.isEmpty() ? byText : byId;
        if (n >= 1 && n <= found.size()) return found.get(n - 1);
        throw new AssertionError("no visible view '" + key + "'" + (n > 1 ? " number " + n : "") + " on " + top().getClass().getSimpleName() + "\n" + show());
    }

    public String text(String id) {
        return String.valueOf(((TextView) find(id)).getText());
    }

    public Screen tap(String key) {
        return tap(key, 1);
    }

    /** Taps the n-th (from 1) visible match, e.g. the second row of a list. */
    public Screen tap(String key, int n) {
        View v = find(key, n);
        // a label without a listener of its own: the user's tap lands on the clickable view around it
        View c = v;
        while (!c.hasOnClickListeners() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) {
            c = (View) c.getParent();
        }
        if (c.hasOnClickListeners()) v = c;
        else {
            // none listens: a finger's tap goes to the nearest clickable view, which may handle it itself (a tab)
            for (c = v; !c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView); ) c = (View) c.getParent();
            if (c.isClickable()) v = c;
        }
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

    /** The keyboard's action key in an input: the action its imeOptions ask for, else done, as a phone's keyboard shows it. */
    public Screen enter(String id) {
        EditText e = (EditText) find(id);
        int action = e.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        e.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        return settle();
    }

    /** The back key, pressed and let go, on what is on top; while another app's screen is open, it closes that one. */
    public Screen back() {
        if (outside != null) return answer(Activity.RESULT_CANCELED, null);
        View window = root().getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return settle();
    }

    /** Swipes the largest visible list (or the one with the given id name) up until it shows its end, as a user would. */
    public Screen scroll(String id) {
        View list = null;
        for (View v : views()) {
            if (!(v instanceof AbsListView || v instanceof RecyclerView || v instanceof android.widget.ScrollView
                    || v instanceof androidx.core.widget.NestedScrollView)) continue;
            if (id != null ? id.equals(idName(v)) : list == null || v.getWidth() * v.getHeight() > list.getWidth() * list.getHeight()) list = v;
        }
        if (list == null) throw new AssertionError("no list" + (id == null ? "" : " '" + id + "'") + " to scroll on " + top().getClass().getSimpleName());
        return swipe(list);
    }

    /** Swipes the given list up until its end, as a finger would. */
    public Screen swipe(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.2f;
        View window = list.getRootView();
        for (int swipe = 0; swipe == 0 || (swipe < 30 && list.canScrollVertically(1)); swipe++) {
            // a slow swipe, held still before letting go, so it stops where the finger does
            long t = SystemClock.uptimeMillis();
            touch(window, t, t, MotionEvent.ACTION_DOWN, x, from);
            for (int i = 1; i <= 10; i++) touch(window, t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
            touch(window, t, t + 1000, MotionEvent.ACTION_MOVE, x, to);
            touch(window, t, t + 1010, MotionEvent.ACTION_UP, x, to);
            settle();
        }
        return this;
    }

    /** One finger event at (x, y) in the window, as the screen hands it to its views. */
    public static void touch(View window, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        window.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Answers the gallery or camera the app opened with a small picture, as the user picking or taking one would. */
    public Screen pick() {
        if (outside == null || !PICTURE_ASKS.contains(outside.getAction())) throw new AssertionError("nothing outside the app waits for a picture");
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x33, 0x99, 0xcc));
        Uri out = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction()) && out == null) {
            // a camera asked for no file hands back a small picture in the answer itself
            return answer(Activity.RESULT_OK, new Intent().putExtra("data", picture));
        }
        File file = out != null && "file".equals(out.getScheme()) ? new File(out.getPath()) : new File(app.getCacheDir(), "picked-" + SystemClock.uptimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream o = out != null && !"file".equals(out.getScheme()) ? app.getContentResolver().openOutputStream(out) : new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // a camera fills the file it was given; a gallery names the picked file
        return answer(Activity.RESULT_OK, out != null ? new Intent() : new Intent().setData(Uri.fromFile(file)));
    }

    private Screen answer(int resultCode, Intent data) {
        Intent asked = outside;
        outside = null;
        if (PICTURE_ASKS.contains(asked.getAction())) shadowOf(asker).receiveResult(asked, resultCode, data);
        return settle();
    }

    /** A push as the push service delivers it: the notification arrives, then the user opens it. */
    public Screen push(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.intent.NOTIFICATION_OPENED"}) {
            app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
            settle();
        }
        return this;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, then one line per visible view that has an id or a text (a web page: its address). */
    public String show() {
        StringBuilder b = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getName()) + "\n");
        for (View v : views()) {
            String id = idName(v);
            String text = v instanceof TextView ? String.valueOf(((TextView) v).getText())
                    : v instanceof WebView && ((WebView) v).getUrl() != null ? ((WebView) v).getUrl() : "";
            if (id.isEmpty() && text.isEmpty()) continue;
            b.append("  ").append(id.isEmpty() ? "-" : id).append("  ").append(v.getClass().getSimpleName());
            if (!text.isEmpty()) b.append("  \"").append(text.replace('\n', ' ')).append('"');
            b.append('\n');
        }
        if (toast() != null) b.append("  toast: ").append(toast()).append('\n');
        if (outside != null) b.append("  open outside the app: ").append(outside.getAction()).append(PICTURE_ASKS.contains(outside.getAction())
                ? " (pick answers it, back closes it)\n" : " " + outside.getType() + " " + outside.getData() + " (the package installer; back closes it)\n");
        return b.toString();
    }
}
