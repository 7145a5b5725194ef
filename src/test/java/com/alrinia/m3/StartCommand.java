package com.alrinia.m3;

import android.os.SystemClock;

import engine.NativeEngine;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): launches the game activity with the engine stand-in, sends the
 * engine commands of the file named by -Dcommands (one "key data" per line, # for comments) and
 * prints each answer and each call the engine receives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    @Test
    public void run() throws Exception {
        NativeEngine.listener = call -> System.out.println("engine <- " + call);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("commands", "examples/commands.txt")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] command = line.trim().split(" ", 2);
            String answer = controller.get().processPlatformExtension(command[0], command.length > 1 ? command[1] : "");
            System.out.println(command[0] + " -> " + answer);
            for (int i = 0; i < 20; i++) {
                Engine.idle();
                SystemClock.sleep(10);
            }
        }
        controller.pause().stop().destroy();
        NativeEngine.listener = null;
    }
}
