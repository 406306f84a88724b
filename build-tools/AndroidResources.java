// Android resource + AAR step for a plain Maven build (no Android SDK, no Gradle): Debian's aapt 1 (API 29).
// Run by maven-antrun-plugin <exec> at generate-sources with Java's single-file source launcher:
//   java build-tools/AndroidResources.java --basedir=... --target=... --package=... --aapt=... --framework=...
// Inputs (written just before by maven-dependency-plugin:build-classpath; AARs in pom order):
//   target/android/aar-main.txt     runtime AARs           target/android/aar-all.txt   all AARs, test scope too
//   target/android/jars-main.txt    runtime jars (to map android.support.* classes to AndroidX)
//   (target/android/android-all.txt is not read by this variant)
// Outputs:
//   target/android/aar/<name>/    unpacked AARs (res/ as shipped)
//   target/classes/               classes.jar (+ libs/*.jar) of every runtime AAR (so javac, surefire, exec see them)
//   target/test-classes/          classes.jar of test-only AARs (androidx.test:monitor, espresso-idling-resource)
//   target/generated-sources/r/   R.java of the app (final ids) and of every AAR package (fields from its R.txt)
//   target/android/resources.ap_  compiled resources + binary manifest (what Robolectric's binary mode loads)
//   target/android/aapt.log       the aapt command line and its output (look here when aapt fails)
//   target/test-classes/com/android/tools/test_config.properties   (read by Robolectric 4.18.1)
// C1 variant (trimmed for the old library set: appcompat 1.2.0, material 1.2.1, core 1.3.0 ...): AAR res/ is passed
// to aapt 1 as shipped (no rewriting); library R styleables are copied from aapt's merged R.txt.
// Only android.support.* class references are still mapped to AndroidX (SmartRefreshLayout 2.0.x needs it).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      o.put(a.substring(2, i), a.substring(i + 1));
    }
    Path base = Paths.get(o.get("basedir")).toAbsolutePath();
    Path target = Paths.get(o.get("target")).toAbsolutePath();
    String appPackage = o.get("package");
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    Path android = target.resolve("android");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path gen = target.resolve("generated-sources/r");
    Path apk = android.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");

    if (!Files.isRegularFile(Paths.get(framework)))
      fail(framework + " is missing: apt-get install -y aapt android-framework-res");

    List<Path> mainAars = readList(android.resolve("aar-main.txt"));
    List<Path> allAars = readList(android.resolve("aar-all.txt"));
    List<Path> mainJars = readList(android.resolve("jars-main.txt"));
    List<Path> testAars = new ArrayList<>(allAars);
    testAars.removeAll(mainAars);

    // Skip everything when inputs are unchanged (fast incremental builds).
    String stamp = "v5\n" + join(mainAars) + "\n--\n" + join(testAars) + "\n--\n" + join(mainJars) + "\n--\n"
        + treeStamp(appRes) + treeStamp(manifest) + treeStamp(appAssets) + treeStamp(base.resolve("build-tools"))
        + aapt + framework + appPackage;
    Path stampFile = android.resolve("stamp.txt");
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.exists(props) && Files.isDirectory(gen) && Files.exists(classes.resolve(".aar-classes"))) {
      System.out.println("[android] up to date");
      return;
    }
    Files.deleteIfExists(stampFile);

    // 1. unpack the AARs
    Path aarRoot = android.resolve("aar");
    deleteTree(aarRoot);
    List<Lib> libs = new ArrayList<>();
    for (Path aar : concat(mainAars, testAars)) {
      Lib l = new Lib();
      l.test = testAars.contains(aar);
      l.dir = aarRoot.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(aar, l.dir);
      l.pkg = readPackage(l.dir.resolve("AndroidManifest.xml"));
      Path res = l.dir.resolve("res");
      l.hasRes = Files.isDirectory(res) && hasFiles(res);
      Path rtxt = l.dir.resolve("R.txt");
      l.rtxt = Files.exists(rtxt) && Files.size(rtxt) > 0 ? rtxt : null;
      libs.add(l);
    }

    // 2. classes.jar -> target/classes (or test-classes); map android.support.* references to AndroidX (jetifier's job)
    Set<String> known = new HashSet<>();
    for (Lib l : libs) for (Path j : l.jars()) known.addAll(classNames(j));
    for (Path j : mainJars) known.addAll(classNames(j));
    Jetifier jet = new Jetifier(known);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    // remove what the previous run unpacked (a dependency may have changed or gone) before unpacking again
    Path extractedList = android.resolve("extracted-classes.txt");
    if (Files.exists(extractedList))
      for (String f : Files.readAllLines(extractedList)) if (!f.isBlank()) Files.deleteIfExists(Paths.get(f));
    List<Path> extracted = new ArrayList<>();
    for (Lib l : libs)
      for (Path j : l.jars()) extractClasses(j, l.test ? testClasses : classes, jet, extracted);
    Files.writeString(extractedList, join(extracted));
    jet.report();
    Files.writeString(classes.resolve(".aar-classes"), "classes of the AARs, unpacked by build-tools/AndroidResources.java\n");

    // 3. aapt: merged resource table (app first, then AARs in pom order = priority), app R.java, R.txt
    deleteTree(gen);
    Files.createDirectories(gen);
    Path symbols = android.resolve("symbols");
    deleteTree(symbols);
    Files.createDirectories(symbols);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", symbols.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    int resDirs = 0;
    for (Lib l : libs) if (l.hasRes && !l.test) { cmd.add("-S"); cmd.add(l.dir.resolve("res").toString()); resDirs++; }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    Files.deleteIfExists(apk);
    System.out.println("[android] aapt package: app + " + resDirs + " AAR res dirs");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(android.resolve("aapt.log"), String.join(" ", cmd) + "\n" + log);
    if (rc != 0) {
      System.out.println(log);
      fail("aapt failed (exit " + rc + "); the command is in " + android.resolve("aapt.log"));
    }

    // 4. an R class per AAR package, with the fields its R.txt lists and the merged table's values
    Symbols merged = Symbols.read(symbols.resolve("R.txt"));
    Map<String, Symbols> byPackage = new LinkedHashMap<>(); // two AARs may share a package (x and x-android)
    for (Lib l : libs) {
      if (l.test || l.pkg == null || l.rtxt == null || l.pkg.equals(appPackage)) continue;
      Symbols s = Symbols.read(l.rtxt);
      Symbols into = byPackage.putIfAbsent(l.pkg, s);
      if (into != null) into.addAll(s);
    }
    for (Map.Entry<String, Symbols> e : byPackage.entrySet()) writeLibraryR(e.getKey(), e.getValue(), merged, gen);
    int rClasses = byPackage.size();

    // 5. tell Robolectric where the manifest and the compiled resources are
    Files.copy(manifest, android.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
    Properties pr = new Properties();
    pr.setProperty("android_merged_manifest", android.resolve("AndroidManifest.xml").toString());
    pr.setProperty("android_resource_apk", apk.toString());
    pr.setProperty("android_custom_package", appPackage);
    Files.createDirectories(props.getParent());
    try (OutputStream os = Files.newOutputStream(props)) {
      pr.store(os, "written by build-tools/AndroidResources.java");
    }
    Files.writeString(stampFile, stamp);
    System.out.println("[android] " + rClasses + " library R classes; wrote " + apk + " and " + props);
  }

  static final class Lib {
    Path dir;
    String pkg;
    boolean test, hasRes;
    Path rtxt;

    List<Path> jars() throws IOException {
      List<Path> r = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) r.add(dir.resolve("classes.jar"));
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(r::add);
      }
      return r;
    }
  }

  // ---------------------------------------------------------------- R classes

  /** R.txt lines: "int attr alpha 0x7f030000", "int[] styleable Foo { 0x1, 0x2 }", then "int styleable Foo_bar 0". */
  static final class Symbols {
    final Map<String, Map<String, String>> byType = new TreeMap<>();      // type -> name -> value (int or {...})
    final Map<String, List<String>> styleableFields = new LinkedHashMap<>(); // styleable -> its index fields, in order

    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      String current = null;
      for (String line : Files.readAllLines(f)) {
        line = line.trim();
        String[] t = line.split(" ", 4);
        if (t.length < 4) continue;
        if (t[1].equals("styleable")) {
          if (t[0].equals("int[]")) {
            current = t[2];
            s.styleableFields.put(current, new ArrayList<>());
          } else if (current != null && t[2].startsWith(current + "_")) {
            s.styleableFields.get(current).add(t[2]);
          }
        }
        s.byType.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], t[3]);
      }
      return s;
    }

    String get(String type, String name) {
      Map<String, String> m = byType.get(type);
      return m == null ? null : m.get(name);
    }

    void addAll(Symbols o) {
      o.byType.forEach((t, m) -> byType.computeIfAbsent(t, k -> new LinkedHashMap<>()).putAll(m));
      o.styleableFields.forEach(styleableFields::putIfAbsent);
    }
  }

  /**
   * Ints come from the merged table (0 if no AAR defines them any more). Styleables are rebuilt like the Android
   * Gradle plugin does: attr ids from the merged table, android:* attr ids from android-all (so an attr that aapt 1
   * cannot link, e.g. android:lStar, still has its real id and index), sorted by id, indices renumbered.
   */
  static void writeLibraryR(String pkg, Symbols lib, Symbols merged, Path gen)
      throws IOException {
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by build-tools/AndroidResources.java from the AAR's R.txt and the app's merged resource table. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, String>> type : lib.byType.entrySet()) {
      String tn = type.getKey();
      sb.append("  public static final class ").append(tn).append(" {\n    private ").append(tn).append("() {}\n");
      if (tn.equals("styleable")) {
        // aapt 1 saw every attr of these styleables (nothing dropped): array and indices as in the merged table
        for (Map.Entry<String, List<String>> st : lib.styleableFields.entrySet()) {
          String name = st.getKey();
          String arr = merged.get("styleable", name);
          if (arr == null) { missing.add("styleable/" + name); arr = "{ }"; }
          sb.append("    public static final int[] ").append(name).append(" = ").append(arr.trim()).append(";\n");
          for (String fld : st.getValue()) {
            String v = merged.get("styleable", fld);
            if (v == null) { missing.add("styleable/" + fld); v = "0"; }
            sb.append("    public static final int ").append(fld).append(" = ").append(v.trim()).append(";\n");
          }
        }
      } else {
        for (String n : type.getValue().keySet()) {
          String v = merged.get(tn, n);
          if (v == null) { missing.add(tn + "/" + n); v = "0"; }
          sb.append("    public static final int ").append(n).append(" = ").append(v.trim()).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    if (!missing.isEmpty())
      System.out.println("[android] note: " + pkg + " R.txt names " + missing.size()
          + " resources that no AAR in this build defines (left as 0; harmless unless that code runs): "
          + missing.subList(0, Math.min(4, missing.size())) + (missing.size() > 4 ? " ..." : ""));
  }

  // ---------------------------------------------------------------- jetifier (android.support.* -> AndroidX)

  /**
   * Some AARs on Maven Central (e.g. SmartRefreshLayout 2.x) are still compiled against the old support library and
   * rely on Gradle's Jetifier. Map each android/support/... class to the one AndroidX/Material class on the class
   * path with the same simple name (or the table below), by rewriting the class files' constant pools.
   */
  static final class Jetifier {
    static final Map<String, String> FIXED = Map.of(
        "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    final Map<String, List<String>> bySimpleName = new HashMap<>();
    final Map<String, String> map = new TreeMap<>();
    final Set<String> unmapped = new TreeSet<>();
    final Set<String> known;

    Jetifier(Set<String> known) {
      this.known = known;
      for (String c : known) {
        if (!(c.startsWith("androidx/") || c.startsWith("com/google/android/material/")) || c.contains("$")) continue;
        bySimpleName.computeIfAbsent(c.substring(c.lastIndexOf('/') + 1), k -> new ArrayList<>()).add(c);
      }
    }

    String mapClass(String internal) { // android/support/v4/view/ViewCompat$Foo -> androidx/core/view/ViewCompat$Foo
      int d = internal.indexOf('$');
      String outer = d < 0 ? internal : internal.substring(0, d);
      String inner = d < 0 ? "" : internal.substring(d);
      if (known.contains(outer)) return internal; // AndroidX itself still ships a few android/support/v4 classes
      String to = map.get(outer);
      if (to == null && !unmapped.contains(outer)) {
        to = FIXED.get(outer);
        if (to == null) {
          List<String> c = bySimpleName.get(outer.substring(outer.lastIndexOf('/') + 1));
          if (c != null && c.size() == 1) to = c.get(0);
        }
        if (to == null) unmapped.add(outer); else map.put(outer, to);
      }
      return to == null ? internal : to + inner;
    }

    static final Pattern SUPPORT = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

    String mapUtf8(String s) {
      if (!s.contains("android/support/")) return s;
      Matcher m = SUPPORT.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(mapClass(m.group())));
      m.appendTail(sb);
      return sb.toString();
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file; nothing else in a class file points at byte offsets of the pool. */
    byte[] rewriteClass(byte[] b) throws IOException {
      if (!contains(b, "android/support/".getBytes(StandardCharsets.ISO_8859_1))) return b;
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
      ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
      DataOutputStream out = new DataOutputStream(bos);
      out.writeInt(in.readInt());          // magic
      out.writeShort(in.readUnsignedShort()); // minor
      out.writeShort(in.readUnsignedShort()); // major
      int count = in.readUnsignedShort();
      out.writeShort(count);
      for (int i = 1; i < count; i++) {
        int tag = in.readUnsignedByte();
        out.writeByte(tag);
        switch (tag) {
          case 1 -> out.writeUTF(mapUtf8(in.readUTF()));
          case 3, 4 -> out.writeInt(in.readInt());
          case 5, 6 -> { out.writeLong(in.readLong()); i++; }
          case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
          case 9, 10, 11, 12, 17, 18 -> { out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort()); }
          case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
          default -> throw new IOException("unknown constant pool tag " + tag);
        }
      }
      in.transferTo(out);
      out.flush();
      return bos.toByteArray();
    }

    void report() {
      if (!map.isEmpty()) System.out.println("[android] jetified " + map.size() + " android.support classes");
      if (!unmapped.isEmpty()) System.out.println("[android] WARNING no AndroidX class for: " + unmapped);
    }

    static boolean contains(byte[] h, byte[] n) {
      outer:
      for (int i = 0; i + n.length <= h.length; i++) {
        for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
        return true;
      }
      return false;
    }
  }

  // ---------------------------------------------------------------- files

  static Set<String> classNames(Path jar) throws IOException {
    Set<String> r = new HashSet<>();
    if (!Files.exists(jar)) return r;
    try (ZipFile z = new ZipFile(jar.toFile())) {
      z.stream().map(ZipEntry::getName).filter(n -> n.endsWith(".class"))
          .forEach(n -> r.add(n.substring(0, n.length() - 6)));
    }
    return r;
  }

  static void extractClasses(Path jar, Path dest, Jetifier jet, List<Path> extracted) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
            || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + n);
        Files.createDirectories(t.getParent());
        byte[] data = in.readAllBytes();
        if (n.endsWith(".class") && !n.startsWith("androidx/") && !n.startsWith("com/google/android/material/"))
          data = jet.rewriteClass(data);
        Files.write(t, data);
        extracted.add(t);
      }
    }
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(Paths::get).toList();
  }

  static String join(List<Path> l) {
    return l.stream().map(Path::toString).collect(Collectors.joining("\n"));
  }

  static List<Path> concat(List<Path> a, List<Path> b) {
    List<Path> r = new ArrayList<>(a);
    r.addAll(b);
    return r;
  }

  static String readPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = PACKAGE.matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static String treeStamp(Path p) throws IOException {
    if (!Files.exists(p)) return "";
    StringBuilder sb = new StringBuilder();
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().toList())
        sb.append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ').append(Files.size(f)).append('\n');
    }
    return sb.toString();
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }

  static void fail(String msg) {
    System.err.println("[android] ERROR: " + msg);
    System.exit(1);
  }
}

