/*
 * Runs as one pass of main: it writes Robolectric's config, returns early when no input is newer
 * than the apk, else unpacks each AAR, runs aapt once over app and library resources, then
 * rewrites the generated R sources. The helpers share only the path constants, which resolve
 * against the working directory. The AAR loop must come before aapt, as it both fills the -S list
 * and collects the packages that the last step gives R classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven from the project root: java tools/AndroidPrep.java APK
 * Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res/ into target/aar-res,
 * rewritten where aapt v1 rejects it), runs aapt for R (target/generated-sources/r, one R per AAR package too)
 * and the resource apk, and points Robolectric at that apk through com/android/tools/test_config.properties.
 */
public class AndroidPrep {
    static final Path AARS = Paths.get("target/aar"), CLASSES = Paths.get("target/classes"),
            RES = Paths.get("target/aar-res"), R = Paths.get("target/generated-sources/r");

    public static void main(String[] args) throws Exception {
        Path apk = Paths.get(args[0]).toAbsolutePath();
        Path config = Paths.get("target/test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Written before the up-to-date check so the config exists even when the apk is reused;
        // backslashes become slashes because a properties file reads a backslash as an escape.
        Files.write(config, ("android_resource_apk=" + apk.toString().replace("\\", "/") + "\n").getBytes());

        List<Path> aars;
        try (Stream<Path> s = Files.list(AARS)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> inputs = new ArrayList<>(aars);
        inputs.addAll(Arrays.asList(Paths.get("src/main/AndroidManifest.xml"), Paths.get("src/main/res"),
                Paths.get("src/main/assets"), Paths.get("tools/AndroidPrep.java")));
        // Rebuilds unless the apk and the R folder exist and every input, this tool's own source
        // included, was last modified strictly before the apk: an input at 100 ms against an apk
        // at 100 ms still rebuilds.
        if (Files.exists(apk) && Files.exists(R) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
            return; // up to date
        }

        // Removed up front so a run that throws partway leaves no apk for the next check to
        // accept.
        Files.deleteIfExists(apk);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        for (Path aar : aars) {
            // Entry names keep their res/ prefix, so res/values/v.xml of foo.aar lands in
            // target/aar-res/foo/res/values/v.xml, the folder later passed to -S.
            Path res = RES.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                packages.add(packageOf(readAll(zip.getInputStream(zip.getEntry("AndroidManifest.xml")))));
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    } else if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        unjar(zip.getInputStream(e));
                    } else if (n.startsWith("res/")) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, fix(n, readAll(zip.getInputStream(e))));
                        hasRes = true;
                    }
                }
            }
            if (hasRes) {
                cmd.addAll(Arrays.asList("-S", res.resolve("res").toString()));
            }
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.addAll(Arrays.asList("-A", "src/main/assets"));
        }
        Files.createDirectories(R);
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", R.toString(),
                "-F", apk.toString()));
        System.out.println("AndroidPrep: aapt with the res of " + aars.size() + " AARs");
        // A nonzero aapt exit deletes any partial apk, so the next run does not skip, and reports
        // the whole command.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        // aapt's --extra-packages would write the whole R again for every library package (~1M lines to
        // compile); instead each library's R gets classes that inherit the app's R fields, which resolve
        // the same at run time.
        String app = packageOf(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        Path appR = R.resolve(app.replace('.', '/')).resolve("R.java");
        // The app's nested R classes lose final here so the library R classes written below can
        // extend them.
        String r = new String(Files.readAllBytes(appR), StandardCharsets.UTF_8)
                .replace("public static final class ", "public static class ");
        Files.write(appR, r.getBytes(StandardCharsets.UTF_8));
        StringBuilder nested = new StringBuilder();
        // For each nested class, such as string, writes public static class string extends
        // <app>.R.string {}, so a library's R.string.x names the app's field.
        for (Matcher m = Pattern.compile("public static class (\\w+)").matcher(r); m.find(); ) {
            nested.append("    public static class ").append(m.group(1)).append(" extends ").append(app)
                    .append(".R.").append(m.group(1)).append(" {}\n");
        }
        // The TreeSet writes each package once, in sorted order; the app's own package is skipped
        // so its real R is kept.
        for (String pkg : new TreeSet<>(packages)) {
            Path out = R.resolve(pkg.replace('.', '/')).resolve("R.java");
            if (!pkg.equals(app)) {
                Files.createDirectories(out.getParent());
                Files.write(out, ("package " + pkg + ";\n\npublic final class R {\n" + nested + "}\n").getBytes());
            }
        }
    }

    static String packageOf(byte[] manifest) {
        // Takes the first package attribute in the manifest text; with none, group throws
        // IllegalStateException because find failed.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(manifest, StandardCharsets.UTF_8));
        m.find();
        return m.group(1);
    }

    /** Rewrites what aapt v1 rejects in the libraries' resources. */
    static byte[] fix(String name, byte[] data) {
        // Only XML under res/values* or res/layout* is rewritten; other entries come back as they
        // were.
        if (!name.endsWith(".xml") || !name.matches("res/(values|layout)[^/]*/.*")) {
            return data;
        }
        String s = new String(data, StandardCharsets.UTF_8);
        // Turns <id name="a"/> into <item type="id" name="a"/> and drops format from attr
        // declarations of android: names, on whichever side of name it stands.
        String t = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
        if (name.startsWith("res/layout")) {
            // Layouts get @+id/ so an id they only reference is created rather than looked up.
            t = t.replace("\"@id/", "\"@+id/");
        }
        return t.equals(s) ? data : t.getBytes(StandardCharsets.UTF_8);
    }

    static void unjar(InputStream in) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) {
                Path out = CLASSES.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry; the jar manifest is skipped and
                // existing files are replaced.
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static long newest(List<Path> roots) throws IOException {
        long t = 0;
        for (Path root : roots) {
            // Missing roots such as an absent assets folder are skipped; a result of 0 means no
            // input was found.
            if (Files.exists(root)) {
                try (Stream<Path> s = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) s::iterator) {
                        t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
                    }
                }
            }
        }
        return t;
    }
}
