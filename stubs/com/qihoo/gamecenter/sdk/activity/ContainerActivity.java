package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the Qihoo SDK's screen; the Matrix stand-in answers in its place.
 */
public class ContainerActivity extends Activity {
}
