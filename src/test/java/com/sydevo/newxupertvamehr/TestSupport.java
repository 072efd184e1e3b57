package com.sydevo.newxupertvamehr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * What the tests share: the stub server (stubs/StubServer.java, started once per test JVM on a
 * copy of stubs/data that a test may change), waiting on the main looper, and opening the
 * activity that the app started, as the system would.
 */
public final class TestSupport {
    public static final Path DATA = Paths.get("target/test-data");
    public static final Path LOG = Paths.get("target/stubs/requests.log");
    private static Process stub;

    private TestSupport() {
    }

    public static synchronized void startStub() throws Exception {
        if (stub != null && stub.isAlive()) return;
        copyTree(Paths.get("stubs/data"), DATA);
        Files.createDirectories(LOG.getParent());
        stub = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstub.data=" + DATA, "stubs/StubServer.java")
                .redirectErrorStream(true).redirectOutput(LOG.toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        for (int i = 0; i < 600 && !requests().toString().contains("stub ready"); i++) {
            if (!stub.isAlive()) fail("stub server stopped: " + requests());
            Thread.sleep(50);
        }
    }

    /** The stub's log: one line per request. */
    public static List<String> requests() throws IOException {
        return Files.exists(LOG) ? Files.readAllLines(LOG) : List.of();
    }

    /** Puts a data file of the stub's back as stubs/data has it (or removes it if it has none). */
    public static void restoreData(String path) throws IOException {
        Path source = Paths.get("stubs/data", path);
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

    /** Runs the main looper until done holds, for up to 20 s of real time. */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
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
