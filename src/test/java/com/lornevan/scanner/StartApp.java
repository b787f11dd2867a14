/*
 * Runs the app's launcher under Robolectric with a local translation server and prints what each
 * launcher button starts, asserting nothing. Buttons are found only as direct children of the
 * content view's first child. Each click's started intent is read from the shadow and printed,
 * either by target class or by action and type.
 */
package com.lornevan.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lornevan.scanner.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translate.TranslateServer;

/**
 * Starts the app on its host here, Robolectric: the application from the manifest, then the
 * launcher, with the translation stand-in server beside it; prints the launcher's buttons and
 * the screen each one opens. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 takes a free port; the endpoint property is set before the launcher is built, so
        // any screen opened afterwards can read it.
        HttpServer server = TranslateServer.start(0);
        System.setProperty("translate.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + launcher.getApplication().getClass().getName() + ", then " + launcher.getLocalClassName());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button) {
                child.performClick();
                Intent next = shadowOf(launcher).getNextStartedActivity();
                System.out.println("[" + ((Button) child).getText() + "] opens "
                        + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getType()));
            }
        }
        server.stop(0);
    }
}
