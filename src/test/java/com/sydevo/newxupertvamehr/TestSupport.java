package com.sydevo.newxupertvamehr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * What the tests share: the stub server (stubs/StubServer.java, started once per test JVM on a
 * copy of stubs/data that a test may change, at the address that stubs/hosts gives the app's host
 * names), waiting on the main looper, and opening the
 * activity that the app started, as the system would.
 */
public final class TestSupport {
    public static final Path DATA = Paths.get("target/test-data");
    public static final Path LOG = Paths.get("target/stubs/requests.log");
    /** The stub's data folder that the copy is made from: stubs/data unless -Dstub.data names one. */
    private static final Path SOURCE = Paths.get(System.getProperty("stub.data", "stubs/data"));
    private TestSupport() {
    }

    /** Once per JVM: each Robolectric sandbox has its own statics, so a system property tells. */
    public static synchronized void startStub() throws Exception {
        if (System.getProperty("stub.started") != null) return;
        copyTree(SOURCE, DATA);
        Files.createDirectories(LOG.getParent());
        Process stub = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstub.data=" + DATA, "-Dstub.address=" + InetAddress.getByName("config-host.example").getHostAddress(),
                "stubs/StubServer.java")
                .redirectErrorStream(true).redirectOutput(LOG.toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        for (int i = 0; i < 600 && !requests().toString().contains("stub ready"); i++) {
            if (!stub.isAlive()) fail("stub server stopped: " + requests());
            Thread.sleep(50);
        }
        System.setProperty("stub.started", "true");
    }

    /** The stub's log: one line per request. */
    public static List<String> requests() throws IOException {
        return Files.exists(LOG) ? Files.readAllLines(LOG) : List.of();
    }

    /** The log's lines from index from on, read once, so lines that come meanwhile don't shift the end. */
    public static List<String> requestsSince(int from) throws IOException {
        List<String> all = requests();
        return all.subList(from, all.size());
    }

    /** Puts a data file of the stub's back as its source has it (or removes it if it has none). */
    public static void restoreData(String path) throws IOException {
        Path source = SOURCE.resolve(path);
        if (Files.exists(source)) Files.copy(source, DATA.resolve(path), StandardCopyOption.REPLACE_EXISTING);
        else Files.deleteIfExists(DATA.resolve(path));
    }

    private static void copyTree(Path from, Path to) throws IOException {
        if (Files.exists(to)) try (Stream<Path> old = Files.walk(to)) {
            old.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target);
            }
        }
    }

    /** Runs the main looper until done holds, for up to 20 s, the clock keeping pace. */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The app's start: MainActivity loads the configs from the stubs and opens Home. */
    public static HomeActivity startApp() throws Exception {
        return next(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Registers a stand-in for the external player app (another program): an installed package
     * with a launcher activity, so the package manager finds it and gives its launch Intent.
     */
    public static void installPlayer(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ActivityInfo launcher = new ActivityInfo();
        launcher.packageName = packageName;
        launcher.name = packageName + ".PlayerActivity";
        launcher.exported = true;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.addOrUpdateActivity(launcher);
        packages.addIntentFilterForActivity(new ComponentName(packageName, launcher.name),
                new IntentFilter(Intent.ACTION_MAIN) {{
                    addCategory(Intent.CATEGORY_LAUNCHER);
                }});
    }

    /** Waits for the activity that from starts, and creates it from that Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
