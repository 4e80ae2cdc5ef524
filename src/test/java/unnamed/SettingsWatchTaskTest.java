package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.inputmethod.*;

import com.myphotokeyboard.theme_keyboard.newfirtgr.activity.MainActivity;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTaskTest {
    Application app = RuntimeEnvironment.getApplication();

    void front(String process, String keyboard) {
        var info = new ActivityManager.RunningAppProcessInfo();
        info.processName = process;
        var task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        var activityManager = shadowOf(app.getSystemService(ActivityManager.class));
        activityManager.setProcesses(List.of(info));
        activityManager.setTasks(List.of(task));
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                List.of(new InputMethodInfo(keyboard, "Ime", "Ime", null)));
    }

    @Test
    public void startsMainActivityWhenSettingsInFront() throws Exception {
        front("com.android.settings", app.getPackageName());
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void waitsUnlessSettingsInFrontAndKeyboardEnabled() {
        front("com.android.settings", "other.keyboard");
        new SettingsWatchTask(app, false).run();
        front("other.app", app.getPackageName());
        new SettingsWatchTask(app, false).run();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
