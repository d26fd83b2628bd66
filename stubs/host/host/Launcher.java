// The start: boots the app under Robolectric with the stand-in server and the shop's printer, then reads steps from a file or stdin.
package host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // the test below runs in Robolectric's own class loader, so the file's name goes by a system property
        if (args.length > 0) System.setProperty("host.steps", args[0]);
        // as the tests run (pom's argLine): Robolectric instruments its Android jar here rather than fetching one
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        Screen s = new Screen();
        TestPrinter.on(s);
        s.launch();
        System.out.print(s.show());
        String stepsFile = System.getProperty("host.steps");
        try (BufferedReader in = new BufferedReader(stepsFile == null ? new InputStreamReader(System.in) : new FileReader(stepsFile))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+", 3);
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("> " + line.trim());
                try {
                    switch (w[0]) {
                        case "tap": tap(s, line.trim().substring(4).trim()); break;
                        case "type": s.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "enter": s.enter(w[1]); break;
                        case "back": s.back(); break;
                        case "scroll": s.scroll(w.length > 1 ? w[1] : null); break;
                        case "pick": s.pick(); break;
                        case "push": s.push(line.trim().substring(5).trim()); break;
                        case "show": System.out.print(s.show()); break;
                        default: System.out.println("steps: tap <id-name or text> [n] | type <id-name> <text> | enter <id-name> | back | scroll [id-name] | pick | push <json> | show");
                    }
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
            }
        }
    }

    /** "tap tv_title 2" taps the second match: a last word that is a number is the position, unless it is the whole key. */
    private static void tap(Screen s, String key) {
        int cut = key.lastIndexOf(' ');
        if (cut > 0 && key.substring(cut + 1).matches("[1-9][0-9]*")) {
            s.tap(key.substring(0, cut).trim(), Integer.parseInt(key.substring(cut + 1)));
        } else {
            s.tap(key);
        }
    }
}
