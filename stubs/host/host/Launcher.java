// The start: boots the app under Robolectric with the stand-in server, then reads steps (tap/type/back/show) from a file or stdin.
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
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        Screen s = new Screen().launch();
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
                        case "tap": s.tap(line.trim().substring(4).trim()); break;
                        case "type": s.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": s.back(); break;
                        case "show": System.out.print(s.show()); break;
                        default: System.out.println("steps: tap <id-name or text> | type <id-name> <text> | back | show");
                    }
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
            }
        }
    }
}
