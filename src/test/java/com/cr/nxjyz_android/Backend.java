package com.cr.nxjyz_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.bean.PhotoBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the backend stand-in once and points the app's base URLs (and the Aliyun OSS host) at it (before the first request).
 */
public final class Backend {

    private static StubServer server;

    /**
     * Synchronized so concurrent callers share one server; later calls return it without touching
     * the URLs.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // These are set only on the first start, and every later test in the process keeps
            // them.
            ApiDal.baseUrl = server.url();
            com.cr.nxjyz_android.helper.UploadHelper.ENDPOINT_URL = server.root();
            System.setProperty("rgs.baseUrl", server.rgsUrl());
        }
        return server;
    }

    /**
     * A student logged in as the app keeps one after consent (public params, token), blankj's utilities on this
     * test's application, the home tab's once-per-install intro already seen, and no requests recorded yet.
     */
    public static StubServer loggedIn(String token) {
        StubServer server = start();
        App.getInstance().initPublic();
        // blankj's utilities are initialised on this test's application.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.cr.nxjyz_android.base.UserContext.setUserToken(token);
        com.cr.nxjyz_android.utils.SPUtils.getInstance(App.getContext()).save("HomeTime", "2026-01-01");
        // Cleared last so requests made by the setup above are not counted.
        server.requests().clear();
        return server;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 5 s.
     */
    public static void await(BooleanSupplier condition) {
        // One 5 s deadline covers both loops.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend stand-in's answer");
            }
            pause();
        }
        // a request the stand-in has recorded may not have reached the screen yet: let the main looper
        // run until nothing more arrives for a while
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < end; ) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            pause();
        }
    }

    private static void pause() {
        // idle() runs what is due on the main looper, and the sleep gives OkHttp's threads time to
        // post answers.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife drops clicks until a re-enable it posts to the main looper runs; Robolectric's reset
     * between tests can discard that post, so a test turns clicks back on first.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, built from the folders of the first
     * test to ask; every Robolectric test has new ones, so a test that shares files drops the stale ones.
     */
    public static void freshFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            // Clearing the whole map drops the cached folders of every authority, not only the one
            // the test uses.
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens that earlier tests left open stay on the default EventBus: a test whose events they would answer starts a new one. */
    public static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default set to null, EventBus.getDefault() builds a new bus, and screens
            // registered on the old one no longer receive events.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the photo picker that the screen started with one new photo (its text and a unique tail); returns the photo. */
    public static File answerPicker(Activity screen, Intent picker, String text) throws IOException {
        File photo = File.createTempFile("photo", ".jpg");
        // The random UUID tail gives every photo different bytes, even for the same text.
        Files.write(photo.toPath(), (text + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        PhotoBean picked = new PhotoBean();
        picked.setPath(photo.getAbsolutePath());
        ArrayList<PhotoBean> list = new ArrayList<>();
        list.add(picked);
        // The screen reads the pick as an ArrayList of PhotoBean under the "list" extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("list", list));
        return photo;
    }
}
