package com.myphotokeyboard.theme_keyboard.newfirtgr.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

import unnamed.SettingsWatchTask;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Timer().schedule(new SettingsWatchTask(this, false), 0, 1000);
    }
}
