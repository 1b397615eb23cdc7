/*
 * Runs a scripted session against the app: the data folder answers the app's requests,
 * LaunchingActivity starts, and the steps file is read line by line. Each line's first word picks
 * one Phone action, and the step is printed followed by the screen it leaves. Blank lines and
 * lines starting with # are skipped, and an unknown first word fails the run. Exit calls become
 * exceptions while the script runs, and the saved security manager is put back at the end.
 */
package com.pririvel.omsapp.start;

import static org.junit.Assert.assertEquals;


import com.pririvel.omsapp.LaunchingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

/**
 * The start command (README, "Start the app"): the server stand-in serves -Ddata (default
 * stubs/start/data), the launcher activity starts, and each line of -Dsteps is done as a user would
 * (README's step list), each followed by what the screen shows. Without -Dsteps it runs
 * stubs/start/example.steps and checks that a new user reaches Home. Pictures have their real size:
 * Robolectric's native graphics (SDK 35 loads the android-all jar's libandroid_runtime, built for
 * Linux x86_64 and aarch64, macOS and Windows x86_64).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Phone.PhoneDevice.class, Phone.PhoneSocket.class})
public class AppStart {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void run() throws Exception {
        String steps = System.getProperty("steps", "stubs/start/example.steps");
        // The current manager is kept so the finally block can restore it.
        SecurityManager system = System.getSecurityManager();
        // Home's double back ends the process with System.exit; here it only closes the app.
        System.setSecurityManager(new SecurityManager() {
            // Every permission check passes, so exit is the only thing blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app exits");
            }
        });
        Phone phone = new Phone(Phone.serve(new File(System.getProperty("data", "stubs/start/data"))));
        try {
            phone.launch(LaunchingActivity.class);
            // The screen before any step is printed first, under a (start) marker.
            System.out.print("> (start)\n" + phone.show());
            for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.print("> " + line + "\n");
                // Splits only at the first run of whitespace, so the rest keeps its inner spaces,
                // such as a label made of several words.
                String[] words = line.split("\\s+", 2);
                String rest = words.length > 1 ? words[1] : "";
                switch (words[0]) {
                    case "tap":
                        // A trailing number is split off as the match index: "tap 确定 2" taps the
                        // second 确定 and "tap 确定" the first. A label that itself ends in a space
                        // and digits is read the same way.
                        String[] nth = rest.split("\\s+(?=\\d+$)");
                        phone.tap(nth[0], nth.length > 1 ? Integer.parseInt(nth[1]) : 1);
                        break;
                    case "type":
                        // The first word names the field, and the remainder, possibly empty, is
                        // the text to type.
                        String[] field = rest.split("\\s+", 2);
                        phone.type(field[0], field.length > 1 ? field[1] : "");
                        break;
                    case "longtap":
                        phone.longTap(rest);
                        break;
                    case "hold":
                        phone.hold(rest);
                        break;
                    case "drag":
                        String[] ends = rest.split("\\s+", 2);
                        phone.drag(ends[0], ends.length > 1 ? ends[1] : "");
                        break;
                    case "wheel":
                        phone.wheel(rest);
                        break;
                    case "seek":
                        // The value follows the last space: "seek volume 30" gives the label
                        // volume and 30. With no space, last is -1, so the label is empty and the
                        // whole rest is parsed as the number.
                        int last = rest.lastIndexOf(' ');
                        phone.seek(rest.substring(0, Math.max(last, 0)).trim(), Integer.parseInt(rest.substring(last + 1)));
                        break;
                    case "enter":
                        phone.enter(rest);
                        break;
                    case "scan":
                        phone.scan(rest);
                        break;
                    case "allow":
                        phone.allow();
                        break;
                    case "photo":
                        phone.photo(new File(rest));
                        break;
                    case "fileinput":
                        phone.fileInput();
                        break;
                    case "device":
                        // Same split as seek, but the last word stays a string and the call goes
                        // to Phone itself rather than the instance.
                        int at = rest.lastIndexOf(' ');
                        Phone.device(rest.substring(0, Math.max(at, 0)).trim(), rest.substring(at + 1));
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.waitSeconds(Double.parseDouble(rest));
                        break;
                    // show does nothing itself, since the screen is printed after every step
                    // anyway.
                    case "show":
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + line);
                }
                System.out.print(phone.show());
            }
            // The Home check applies only to the default example script; given steps are just run
            // and printed.
            if (System.getProperty("steps") == null) {
                assertEquals("com.pririvel.omsapp.activity.MainActivity", phone.top().getClass().getName());
            }
        } finally {
            // Runs even when a step throws, closing the phone and putting the saved manager back.
            phone.close();
            System.setSecurityManager(system);
        }
    }
}
