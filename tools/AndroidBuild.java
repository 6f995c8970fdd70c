// Build step for the Android side of the Maven build (run by exec-maven-plugin with the JDK's source launcher):
// unpacks the AARs on the class path, puts their classes on the compile/test class paths, runs Debian's aapt
// over the app's and the AARs' resources (R.java, R.txt, resources.ap_), writes each AAR package's R class
// with the app's ids (not constants, so no compiled class keeps a stale id), compiles the R classes and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * All state is static: main fills arg, build and base before anything else runs, and unpack and
 * the other helpers read build from there, so they only work after main has set it.
 */
public class AndroidBuild {
    /**
     * Holds the key=value command-line arguments. Each argument must contain '=' or substring
     * throws, and a repeated key keeps its last value.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path build, base;

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        build = Paths.get(arg.get("buildDir"));
        base = Paths.get(arg.get("baseDir"));
        Path framework = Paths.get(arg.get("frameworkRes"));
        // fail exits the JVM with status 1, so the exec step and the Maven build stop here.
        if (!Files.exists(framework)) fail("missing " + framework + ": apt-get install android-framework-res");
        if (!onPath("aapt")) fail("aapt not found: apt-get install aapt");
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        List<Path> mainAars = aars(build.resolve("android/aars-main.txt"));
        List<Path> testAars = aars(build.resolve("android/aars-test.txt"));
        // An AAR listed for both main and test is kept only as main, so its classes go to classes
        // and not also to test-classes.
        testAars.removeAll(mainAars);
        List<Path> resDirs = new ArrayList<>();
        Map<Path, String> packages = new LinkedHashMap<>();
        // Main AARs come first, so resDirs and packages list them before test AARs, and that is
        // the order their -S options reach aapt.
        for (Path aar : concat(mainAars, testAars)) {
            Path dir = unpack(aar);
            extractClasses(dir, mainAars.contains(aar) ? classes : testClasses);
            Path res = dir.resolve("res");
            // A res directory with no regular files in it is skipped entirely, and its package
            // gets no R class.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
                packages.put(dir, manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        Path appRes = build.resolve("android/res");
        // The app's resources are copied fresh into the build dir, so rewriteRes edits only the
        // copy and never src/main/res, and files deleted from the source do not linger.
        deleteTree(appRes);
        Path srcRes = base.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) copyTree(srcRes, appRes);
        rewriteRes(appRes);
        Path gen = build.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        String rPackage = arg.get("rPackage");
        // --non-constant-id keeps R fields non-final. --output-text-symbols writes R.txt into
        // build/android, which is read back below, and -F produces the resources.ap_ named in
        // test_config.properties.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--non-constant-id", "--min-sdk-version", arg.getOrDefault("minSdk", "21"),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "--custom-package", rPackage, "-J", gen.toString(),
                "--output-text-symbols", build.resolve("android").toString(),
                "-F", build.resolve("android/resources.ap_").toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's messages straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) fail("aapt failed");
        Map<String, Map<String, String>> appSymbols = readSymbols(build.resolve("android/R.txt"));
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            String pkg = e.getValue();
            // A package whose manifest is missing or has no package attribute is skipped. So is
            // the app's own package, which aapt already generated through --custom-package, so a
            // second R.java for it would clash.
            if (pkg == null || pkg.equals(rPackage)) continue;
            Path rtxt = e.getKey().resolve("R.txt");
            // An AAR with an R.txt gets only the symbols it declares; without one, it gets every
            // app symbol. Example: the library lists string foo and bar and the app has only foo,
            // so the library R holds string.foo with the app's id.
            Map<String, Map<String, String>> wanted = Files.exists(rtxt) ? readSymbols(rtxt) : appSymbols;
            // AARs that share a package merge into one R class. Since every value comes from the
            // app's R.txt, repeated names agree.
            Map<String, Map<String, String>> out = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (Map.Entry<String, Map<String, String>> t : wanted.entrySet()) {
                Map<String, String> have = appSymbols.getOrDefault(t.getKey(), Map.of());
                for (String name : t.getValue().keySet())
                    if (have.containsKey(name)) out.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(name, have.get(name));
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue());
        List<File> sources = new ArrayList<>();
        // The walk picks up aapt's own R.java as well as the library R classes written above, so
        // all of them compile together.
        try (var s = Files.walk(gen)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> sources.add(f.toFile())); }
        Files.createDirectories(classes);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "--release", "17"),
                    null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) fail("compiling R classes failed");
        }
        Path config = build.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets path is written even when src/main/assets does not exist.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + build.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + rPackage + "\n");
        System.out.println("[android] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
                + resDirs.size() + " res dirs, " + byPackage.size() + " library R classes");
    }

    static void fail(String msg) { System.err.println("[android] " + msg); System.exit(1); }

    static boolean onPath(String exe) {
        // Looks for an executable file named exactly exe in each PATH directory, with no extension
        // added.
        for (String d : System.getenv("PATH").split(File.pathSeparator)) if (Files.isExecutable(Paths.get(d, exe))) return true;
        return false;
    }

    static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

    static List<Path> aars(Path listFile) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(listFile)) return out;
        // The list file is one line of paths joined by the path separator. Entries that do not end
        // in .aar are ignored, and an empty file gives [""] and so an empty list.
        for (String s : Files.readString(listFile).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        return out;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static Path unpack(Path aar) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = build.resolve("aar").resolve(name);
        // The .unpacked marker is written last, so an unpack that was cut off is redone from a
        // deleted directory. rewriteRes therefore runs once, on freshly unzipped files.
        if (Files.exists(dir.resolve(".unpacked"))) return dir;
        deleteTree(dir);
        unzip(aar, dir, n -> true);
        if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
        Files.writeString(dir.resolve(".unpacked"), "");
        return dir;
    }

    interface Filter { boolean keep(String name); }

    static void unzip(Path zip, Path to, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target directory (for example "../x")
                // are skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path dir, Path into) throws IOException {
        // There is one marker per target, e.g. .extracted-classes and .extracted-test-classes.
        // Extraction is skipped only while the target directory still exists, so a cleaned build
        // extracts again.
        Path marker = dir.resolve(".extracted-" + into.getFileName());
        if (Files.exists(marker) && Files.isDirectory(into)) return;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (var s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars)
            unzip(jar, into, n -> !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    && !n.equals("module-info.class") && !n.startsWith("META-INF/versions/"));
        // The android.support scan runs only on the first extraction into this target.
        if (!Files.exists(marker)) warnSupport(jars, dir);
        Files.writeString(marker, "");
    }

    static void warnSupport(List<Path> jars, Path dir) throws IOException {
        for (Path jar : jars)
            try (ZipFile z = new ZipFile(jar.toFile())) {
                for (var en = z.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    if (!e.getName().endsWith(".class")) continue;
                    // ISO-8859-1 maps each byte to one char, so the ASCII text in a class file's
                    // constant pool can be found with contains.
                    String body = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.ISO_8859_1);
                    if (body.contains("android/support/")) {
                        System.out.println("[android] warning: " + dir.getFileName() + " references android.support classes");
                        // Returns at the first match, so each AAR prints at most one warning.
                        return;
                    }
                }
            }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the manifest text.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches both <id name="x"/> and <id name="x"></id>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches opening attr tags that name an android: attribute. FORMAT then strips format="..."
     * inside them, e.g. <attr name="android:textColor" format="color"/> becomes <attr
     * name="android:textColor"/>.
     */
    static final Pattern FRAMEWORK_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    // Rewrites the AAPT2-only constructs that aapt v1 rejects.
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            String text = Files.readString(f, StandardCharsets.UTF_8), out = text;
            if (dirName.startsWith("values")) {
                out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = FRAMEWORK_ATTR.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
                m.appendTail(sb);
                out = sb.toString();
            } else if (dirName.startsWith("layout")) {
                // Turns every "@id/ reference in layouts into "@+id/, so an id that is only
                // referenced still gets defined.
                out = out.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when something changed, so untouched files keep their
            // timestamps.
            if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
        }
    }

    // type -> name -> value ("0x7f..." or "{ 0x.., 0x.. }" for int[]), from an R.txt
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // An R.txt line looks like "int string app_name 0x7f0b0001". The limit of 4 keeps an
            // array value such as "{ 0x1, 0x2 }" whole in p[3].
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // The "[]" prefix marks int[] entries. For example "int[] styleable Foo { 0x1 }" is
            // stored under styleable as "[]Foo". Both R.txt files use the same keys, so the name
            // matching in main still lines up.
            String key = p[0].equals("int[]") ? "[]" + p[2] : p[2];
            out.computeIfAbsent(p[1], k -> new TreeMap<>()).put(key, p[3]);
        }
        return out;
    }

    static void writeR(Path gen, String pkg, Map<String, Map<String, String>> symbols) throws IOException {
        // Fields are public static but not final, matching aapt's --non-constant-id output.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : symbols.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                boolean array = s.getKey().startsWith("[]");
                // An array field becomes, for example, "public static int[] Foo = { 0x1, 0x2 };",
                // which uses the array initializer allowed in a declaration.
                sb.append("    public static ").append(array ? "int[] " : "int ")
                        .append(array ? s.getKey().substring(2) : s.getKey()).append(" = ").append(s.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // Each target path mirrors the source path relative to from, with directories
                // created before their files are copied in.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
