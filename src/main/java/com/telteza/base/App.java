/*
 * Gives partners and ad units one access point to the running application and its current
 * activity. It also opens the screens they need: a rating prompt, a browser and a share chooser.
 * Every call goes through BEApplication.getApp, so the activity-based calls need
 * BEActivity.onCreate to have run first.
 */
package com.telteza.base;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

/**
 * The running app as the partners and ad units see it: its activity, its application and the
 * screens they open (rate prompt, browser, share).
 */
public final class App {
    /**
     * Created eagerly when the class loads, and shared by every caller.
     */
    private static final App instance = new App();

    private App() {
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * This is null until the activity registers itself, and it returns whichever activity
     * registered last.
     */
    public BEActivity getActivity() {
        return BEApplication.getApp().getActivity();
    }

    public Application getApplication() {
        return BEApplication.getApp();
    }

    public static String getAppPackageName() {
        return BEApplication.getApp().getPackageName();
    }

    /** Asks the player to rate the app; OK opens the store page through the partner. */
    public void evaluateAppIntro(final PartnerBase partner) {
        // Cancel closes the dialog without calling the partner. Only OK goes on to the store.
        new AlertDialog.Builder(getActivity())
                .setMessage("Enjoying the game? Please rate it in the store.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        partner.evaluateApp(false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The flags are added to ACTION_VIEW's own flags, so a caller can pass 0 to add none.
     */
    public static void openWebBrowser(String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags);
        instance.getActivity().startActivity(intent);
    }

    public static void shareApp(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // A chooser is used so the player picks the target app, and it has no title because null
        // is passed.
        instance.getActivity().startActivity(Intent.createChooser(intent, null));
    }
}
