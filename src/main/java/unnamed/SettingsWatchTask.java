package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.newfirtgr.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

public class SettingsWatchTask extends TimerTask {
    Context context;
    ActivityManager mActivityManager;

    @SuppressLint("Instantiatable")
    public SettingsWatchTask(Context context, boolean goOnClick) {
        this.context = context;
        mActivityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }


    @Override
    public void run() {
        // Stays the settings package if every lookup below fails, so the check then passes
        // whenever the keyboard is enabled.
        String currentApp= "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> task_info = mActivityManager.getRunningTasks(1);
            if(!task_info.isEmpty()){
                task_info.get(0).topActivity.getPackageName().equals(context.getPackageName());
            }
            // Above API 20, the first running process name stands in for the foreground app.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                currentApp = mActivityManager.getRunningAppProcesses().get(0).processName;
            } else {
                currentApp = mActivityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception ex) {
            try {
                currentApp = mActivityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception exx) {
            }

        }
        if (currentApp.equals("com.android.settings") && isKeyboardEnabled(context)) {

            Intent dialogIntent = new Intent(context, MainActivity.class);
            // NEW_TASK allows starting from a non-activity context; CLEAR_TASK leaves MainActivity
            // alone in its task.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(dialogIntent);
            // Stops later runs, so MainActivity is launched at most once.
            this.cancel();
        }

    }


    private boolean isKeyboardEnabled(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Substring match on the list's text, so the package name appearing anywhere in it counts
        // as enabled.
        if(imm.getEnabledInputMethodList().toString().contains(context.getPackageName())){
            return true;
        }
        return false;

    }

}
