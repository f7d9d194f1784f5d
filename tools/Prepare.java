// Build step before javac (run by maven-antrun): unpacks the AARs that maven-dependency-plugin
// copied to target/aars, runs the data-binding layout tooling and makes R with Debian's aapt.
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.DataBindingBuilder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each run deletes and rebuilds the databinding folder and every AAR's unpack folder; classes and
 * test-classes only get files added or replaced.
 */
public class Prepare {
    /**
     * Passed to aapt with -I, so app and library resources can refer to the platform's android:
     * resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory, and args[1] is the app package used for the binding
        // classes.
        Path base = Path.of(args[0]).toAbsolutePath();
        String pkg = args[1];
        Path target = base.resolve("target"), db = target.resolve("databinding");
        delete(db);
        // On a clash, aapt lets the first -S directory win, so the app's stripped resources in
        // databinding/res come first and the library folders are appended after them.
        // --auto-add-overlay accepts library resources that the app does not declare.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", mkdirs(target.resolve("generated-sources/r")).toString(),
                "-F", target.resolve("notes.ap_").toString(), "-S", db.resolve("res").toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting keeps the order of the library -S folders and extra packages the same on
            // every run.
            aars = s.sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            delete(dir);
            unzip(aar, dir);
            // Robolectric's own AARs (androidx.test) go to the tests' class path only.
            Path classes = target.resolve(name.startsWith("androidx.test") ? "test-classes" : "classes");
            // A missing classes.jar is skipped by the exists check below; any jars under libs are
            // merged into the same class folder.
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) unzip(jar, classes);
            }
            // Test AARs add classes only: no resources, R package or binding data.
            if (name.startsWith("androidx.test")) continue;
            if (Files.isDirectory(dir.resolve("res"))) {
                fixIds(dir.resolve("res"));
                aapt.addAll(List.of("-S", dir.resolve("res").toString()));
                // Each library package with resources goes into --extra-packages, so aapt also
                // writes an R class in that package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
            // The libraries' binding data feeds bindings, which hands dep-class-log to
            // BaseDataBinder as the dependencies' class log.
            copyTree(dir.resolve("data-binding"), db.resolve("deps"));
            copyTree(dir.resolve("data-binding-base-class-log"), db.resolve("dep-class-log"));
        }
        // This must run before aapt, which reads the databinding/res folder that this call writes.
        bindings(base, db, pkg);
        aapt.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // aapt output goes to this process's console; a nonzero exit stops the build step with an
        // exception.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    // What the Android Gradle plugin does before javac: strips <layout>/<data> from the layouts
    // into databinding/res, writes the layout info and the abstract *Binding classes.
    static void bindings(Path base, Path db, String pkg) throws Exception {
        // processResources reads src/main/res and writes the stripped layouts to databinding/res.
        // The layout info it records goes to layout-info. That info, together with the
        // dependencies' class log, drives BaseDataBinder, which writes its output under
        // databinding/classes.
        File info = mkdirs(db.resolve("layout-info")).toFile();
        mkdirs(db.resolve("dep-class-log"));
        mkdirs(db.resolve("aar-out"));
        LayoutXmlProcessor processor = new LayoutXmlProcessor(pkg,
                new DataBindingBuilder.GradleFileWriter(db.resolve("gen").toString()), f -> f, true);
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false,
                base.resolve("src/main/res").toFile(), db.resolve("res").toFile()), false, true);
        processor.writeLayoutInfoFiles(info);
        List<File> infoFiles = List.of(info.listFiles());
        LayoutInfoInput input = new LayoutInfoInput(new LayoutInfoInput.Args(infoFiles, List.of(), info,
                List.of(db.resolve("dep-class-log").toFile()), mkdirs(db.resolve("class-log")).toFile(),
                mkdirs(db.resolve("work")).toFile(), pkg, false, null, true, false, true));
        new BaseDataBinder(input, null).generateAll(new DataBindingBuilder.GradleFileWriter(db.resolve("classes").toString()));
    }

    // aapt v1 rejects <id name="x"/> in values files: it takes <item type="id" name="x"/>.
    static void fixIds(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files in values* folders are rewritten, and only when the pattern changed
            // something; for example, <id name="foo" /> becomes <item type="id" name="foo"/>.
            for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String xml = Files.readString(f);
                String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!fixed.equals(xml)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because parent folders are created per file.
                // META-INF and module-info.class are left out so that jars merged into one folder
                // do not overwrite each other's copies.
                if (e.isDirectory() || n.startsWith("META-INF/") || n.equals("module-info.class")) continue;
                Path out = to.resolve(n).normalize();
                mkdirs(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Relative paths are kept and existing files replaced, so a later AAR overwrites
                // an earlier one's file at the same path.
                Path out = to.resolve(from.relativize(f).toString());
                mkdirs(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Path mkdirs(Path dir) throws IOException {
        return Files.createDirectories(dir);
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their folders, so each folder is empty when it
            // is deleted; a missing path is a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
