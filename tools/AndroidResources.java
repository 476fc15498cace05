// Maven-side replacement for AGP's AAR handling + resource linking, run by exec-maven-plugin:
//   java tools/AndroidResources.java <basedir> <frameworkApk> <appPackage> [<other packages that get the app's R>]
// 0. src/main/java -> target/src-main, less the files that README.md lists between its
//    "<!-- build-excludes -->" markers (the one exclude list both kotlinc and javac see)
// 1. target/aar/main/*.aar -> classes.jar + libs/*.jar unpacked into target/classes,
//    target/aar/test/*.aar (test-only ones) into target/test-classes
// 2. res/ of every AAR -> target/aar-res/<aar>/res, rewritten so that aapt v1 (Android 10) accepts it
// 3. aapt package (app res first, then the AARs as overlays) -> target/resources.ap_ + R.txt
// 4. R.java for the app and for every AAR package (only that AAR's R.txt symbols, app-final ids)
// 5. target/test-classes/com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and shared between the steps of main, so the order matters: frameworkAttrs
 * and androidAttrIds must be filled before fixResources, and fixResources must fill
 * strippedStyleableAttrs before patchStyleables reads it after linking.
 */
public class AndroidResources {
  /**
   * Set first in main; every other method resolves its paths against these two.
   */
  static Path base, target;
  static final Set<String> frameworkAttrs = new HashSet<>();                     // android:attr names of framework-res
  /**
   * Filled by stripUnknownAndroidAttrsInValues while fixResources runs, and read back by
   * patchStyleables once aapt has linked.
   */
  static final Map<String, Set<String>> strippedStyleableAttrs = new TreeMap<>(); // styleable -> android attrs unknown there
  static final Map<String, Integer> androidAttrIds = new HashMap<>();            // android attr -> id, from the AARs' R.txt
  static final Set<String> arraySymbols = new HashSet<>();                       // styleable names that are int[]

  /**
   * Arguments: a[0] project dir, a[1] framework APK, a[2] app package, optional a[3] a comma list
   * of further packages. If any of the first three is missing, the array access throws.
   */
  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath(); target = base.resolve("target");
    String framework = a[1], appPackage = a[2];
    filterSources();
    Path resOut = target.resolve("aar-res"), assetsOut = target.resolve("aar-assets"), gen = target.resolve("generated-sources/r");
    // Clearing the previous run's output keeps resources and R classes from stale AARs out of this
    // run. assetsOut is created again because it is always passed to aapt with -A.
    for (Path p : List.of(resOut, assetsOut, gen)) deleteTree(p);
    Files.createDirectories(assetsOut);
    // Each matching dump line names one framework attribute, as in "spec resource 0x...
    // android:attr/NAME:". Only NAME is kept.
    for (String line : run(List.of("aapt", "dump", "resources", framework)).split("\n")) {
      Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(line);
      if (m.find()) frameworkAttrs.add(m.group(1));
    }
    // Test AARs whose file name also appears under main are skipped at the next check, so a
    // library is unpacked once, into target/classes.
    Set<String> mainAars = list(target.resolve("aar/main"));
    List<String> resDirs = new ArrayList<>();
    Map<String, Set<String>> symbolsByPackage = new TreeMap<>();   // package -> "type name" lines of its R.txt
    for (String dirName : List.of("main", "test")) {
      for (String aar : list(target.resolve("aar/" + dirName))) {
        if (dirName.equals("test") && mainAars.contains(aar)) continue;
        Path classesOut = target.resolve(dirName.equals("main") ? "classes" : "test-classes");
        // The AAR file name without ".aar" names its directory under aar-res and prefixes its
        // renamed .kotlin_module files.
        String name = aar.replaceAll("\\.aar$", ""), pkg = null;
        List<String> rTxt = List.of();
        try (ZipFile z = new ZipFile(target.resolve("aar/" + dirName + "/" + aar).toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
              unpackJar(z.getInputStream(e), classesOut, name);
            else if (n.startsWith("res/")) copy(z.getInputStream(e), resOut.resolve(name).resolve(n));
            else if (n.startsWith("assets/")) copy(z.getInputStream(e), assetsOut.resolve(n.substring(7)));
            else if (n.equals("R.txt")) rTxt = lines(z.getInputStream(e));
            else if (n.equals("AndroidManifest.xml")) {
              // The package attribute is read with a regex over the manifest text. DOTALL and the
              // lazy [^>]*? let the match span lines while staying inside the manifest start tag.
              Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
                  .matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
              if (m.find()) pkg = m.group(1);
            }
          }
        }
        // Only AARs that ship res/ become -S directories, in sorted file-name order, main before
        // test.
        if (Files.isDirectory(resOut.resolve(name).resolve("res"))) resDirs.add(resOut.resolve(name).resolve("res").toString());
        // R.txt lines read "kind type name value", e.g. "int attr colorPrimary 0x7f040001" gives
        // the symbol "attr colorPrimary". Lines with fewer than four fields are skipped.
        if (pkg != null && !rTxt.isEmpty()) {
          Set<String> syms = symbolsByPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
          Map<String, List<Integer>> arrays = new HashMap<>();
          for (String l : rTxt) {
            String[] f = l.split(" ");
            if (f.length < 4) continue;
            syms.add(f[1] + " " + f[2]);
            // An int[] line splits into more than four fields because of the braces. parseIds
            // keeps the full id list by name for the next loop.
            if (f[0].equals("int[]")) { arrays.put(f[2], parseIds(l)); arraySymbols.add(f[2]); }
          }
          for (String l : rTxt) {   // the R.txt of a library knows the framework ids of the android:* attrs it uses
            String[] f = l.split(" ");
            // For "int styleable Foo_android_text 3", k is 3 and the array "Foo" is looked up. If
            // entry 3 has package byte 0x01, "text" maps to that id; 9 is the length of
            // "_android_". k > 0 rules out an empty styleable prefix.
            int k = f.length == 4 && f[1].equals("styleable") ? f[2].indexOf("_android_") : -1;
            List<Integer> ids = k > 0 ? arrays.get(f[2].substring(0, k)) : null;
            if (ids != null && Integer.parseInt(f[3]) < ids.size() && (ids.get(Integer.parseInt(f[3])) >>> 24) == 1)
              androidAttrIds.put(f[2].substring(k + 9), ids.get(Integer.parseInt(f[3])));
          }
        }
      }
    }
    // Rewriting happens only after every AAR is extracted, so the frameworkAttrs and macros maps
    // are ready.
    for (String d : resDirs) fixResources(Paths.get(d));

    // aapt v1 link
    Path rtxtDir = target.resolve("aapt"); deleteTree(rtxtDir); Files.createDirectories(rtxtDir);
    // -m writes R.java into package directories, --auto-add-overlay lets overlay dirs add new
    // resources, and --max-res-version 29 drops qualifier dirs above v29. Each dropped dir is
    // logged and counted below.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework, "-J", rtxtDir.toString(), "--output-text-symbols", rtxtDir.toString(),
        "-F", target.resolve("resources.ap_").toString(), "-A", assetsOut.toString()));
    // Project assets are optional; the AAR assets dir is always passed.
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    // App resources go before every AAR directory.
    cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    // run throws on a nonzero exit, so a failed link stops the build and shows aapt's output.
    String aaptOut = run(cmd);
    // The skip notices are only counted; every other non-blank line is echoed.
    long skipped = aaptOut.lines().filter(l -> l.startsWith("max res 29, skipping")).count();
    aaptOut.lines().filter(l -> !l.startsWith("max res 29, skipping") && !l.isBlank()).forEach(l -> System.out.println("[aapt] " + l));

    // R classes from the linked R.txt
    Map<String, String> values = new LinkedHashMap<>();   // "type name" -> java initializer
    // The linked R.txt holds the final ids. It is patched in place first, so the reinserted
    // attributes and shifted indices reach every generated R.
    List<String> linked = Files.readAllLines(rtxtDir.resolve("R.txt"));
    patchStyleables(linked);
    for (String l : linked) {
      // A limit of 4 keeps an int[] brace list whole in f[3], e.g. "{ 0x01010000, 0x7f040001 }".
      String[] f = l.split(" ", 4);
      values.put(f[1] + " " + f[2], f[3].trim());
    }
    // The app R and each extra package from a[3] get every linked symbol.
    writeR(gen, appPackage, values, values.keySet());
    if (a.length > 3) for (String pkg : a[3].split(",")) if (!pkg.isBlank()) writeR(gen, pkg.trim(), values, values.keySet());
    Set<String> stubbed = new TreeSet<>();   // symbols only defined in res/*-v30+ (dropped by --max-res-version 29)
    // Each AAR package gets only the symbols of its own R.txt, with the app's final values. A
    // symbol the link did not produce is written as 0 or an empty array by writeR and recorded in
    // stubbed-symbols.txt.
    for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) {
      if (e.getKey().equals(appPackage)) continue;
      for (String s : e.getValue()) if (!values.containsKey(s)) stubbed.add(s);
      writeR(gen, e.getKey(), values, e.getValue());
    }
    Files.write(rtxtDir.resolve("stubbed-symbols.txt"), stubbed);
    System.out.println("[AndroidResources] " + resDirs.size() + " AAR res dirs linked (" + skipped + " res/*-v30+ dirs skipped), R classes for " + (symbolsByPackage.size() + 1)
        + " packages, " + stubbed.size() + " symbols stubbed as 0 (target/aapt/stubbed-symbols.txt), android attrs put back into styleables: "
        + strippedStyleableAttrs);

    // Robolectric reads this file: the source manifest and res, the extracted AAR assets and the
    // linked resources.ap_.
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
        + "android_merged_assets=" + assetsOut + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPackage + "\n");
  }

  // ---- source filtering ------------------------------------------------------------------------
  static void filterSources() throws IOException {
    Path src = base.resolve("src/main/java"), out = target.resolve("src-main");
    List<PathMatcher> excludes = new ArrayList<>();
    boolean in = false;
    for (String l : Files.readAllLines(base.resolve("README.md"))) {
      if (l.contains("<!-- build-excludes -->")) in = true;
      else if (l.contains("<!-- /build-excludes -->")) in = false;
      else if (in) {
        Matcher m = Pattern.compile("^\\s*[-*] `([^`]+)`").matcher(l);
        if (m.find()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1)));
      }
    }
    deleteTree(out);
    // n[0] counts copied files and n[1] excluded ones.
    int[] n = {0, 0};
    try (Stream<Path> files = Files.walk(src)) {
      // Casting the stream's iterator allows a for-each loop while try-with-resources still closes
      // the walk.
      for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(f);
        if (excludes.stream().anyMatch(x -> x.matches(rel))) { n[1]++; continue; }
        Files.createDirectories(out.resolve(rel).getParent());
        Files.copy(f, out.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
        n[0]++;
      }
    }
    System.out.println("[AndroidResources] sources: " + n[0] + " files to target/src-main, " + n[1] + " left out (README.md)");
  }

  // ---- resource rewriting for aapt v1 -------------------------------------------------------
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
  /**
   * Static, so macros from earlier res dirs stay visible to later ones.
   */
  static final Map<String, String> macros = new HashMap<>();

  /**
   * Pass 1 collects every macro in the dir before pass 2 rewrites, because a reference may come
   * before its definition or sit in another file.
   */
  static void fixResources(Path res) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {   // pass 1: collect <macro> (aapt2-only) definitions
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      // Any parent dir named values or values-<qualifier> takes the values rules.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      s = MACRO.matcher(s).replaceAll("");
      // A reference to an unknown macro keeps its original text.
      s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      if (values) {
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");              // aapt2-only <id>
        // The % is required: <dimen name="x">50%</dimen> becomes <item name="x"
        // type="dimen">50%</item>, while plain dimensions stay as they are.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fractions
        // Two patterns drop the format of an android: attr declaration, whether format comes
        // before or after name.
        s = s.replaceAll("(<attr) format=\"[^\"]*\" (name=\"android:[^\"]+\")", "$1 $2");                  // re-typed android attrs
        s = s.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
        s = stripUnknownAndroidAttrsInValues(s);
      } else {
        // Turning references into declarations lets a layout name an id before any file declares
        // it.
        s = s.replace("\"@id/", "\"@+id/");                                                           // forward id references
        // Drops each android:X attribute whose X is not in this framework-res, so aapt v1 does not
        // reject it.
        s = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(s)
            .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
      }
      // Files are written only when changed.
      if (!s.equals(o)) Files.writeString(f, s);
      // extractInlineXml parses the file from disk, so it must run after the rewrite above is
      // saved.
      if (!values && s.contains("http://schemas.android.com/aapt")) extractInlineXml(f);
    }
  }

  // aapt2's inline resources (<aapt:attr name="android:drawable"><vector .../></aapt:attr>) are unknown to aapt v1:
  // move each one into its own file next to the parent and reference it, as aapt2 does internally.
  static void extractInlineXml(Path f) throws Exception {
    // The type is the dir name before its qualifiers, e.g. "drawable-v24" gives "drawable" for the
    // "@drawable/..." reference.
    String aaptNs = "http://schemas.android.com/aapt", type = f.getParent().getFileName().toString().split("-")[0];
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    // The list is refetched after every extraction and item 0 is always taken, so each removal is
    // reflected in the next pass.
    org.w3c.dom.NodeList attrs = doc.getElementsByTagNameNS(aaptNs, "attr");
    String baseName = f.getFileName().toString().replace(".xml", "");
    int n = 0;
    while (attrs.getLength() > 0) {
      org.w3c.dom.Element a = (org.w3c.dom.Element) attrs.item(0), parent = (org.w3c.dom.Element) a.getParentNode();
      org.w3c.dom.Element content = null;
      // The last element child of aapt:attr becomes the root of the new file.
      for (org.w3c.dom.Node c = a.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof org.w3c.dom.Element) content = (org.w3c.dom.Element) c;
      // Names count per file: "icon__inline0", "icon__inline1". A nested extraction from
      // "icon__inline0" yields "icon__inline0__inline0".
      String name = baseName + "__inline" + n++, attr = a.getAttribute("name");
      org.w3c.dom.Document sub = dbf.newDocumentBuilder().newDocument();
      org.w3c.dom.Element root = (org.w3c.dom.Element) sub.importNode(content, true);
      // The extracted element loses the namespace declarations of the old root, so the common ones
      // are declared again on the new one.
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", aaptNs);
      sub.appendChild(root);
      Path out = f.resolveSibling(name + ".xml");
      writeXml(sub, out);
      parent.removeChild(a);
      // The parent gets a plain reference instead. Names without the android: prefix are set in
      // res-auto as app:NAME.
      if (attr.startsWith("android:")) parent.setAttributeNS("http://schemas.android.com/apk/res/android", attr, "@" + type + "/" + name);
      else parent.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + attr, "@" + type + "/" + name);
      // The sub file is already saved, so the recursion re-reads it, extracts its own inline parts
      // and overwrites it.
      if (sub.getElementsByTagNameNS(aaptNs, "attr").getLength() > 0) extractInlineXml(out);   // nested
      attrs = doc.getElementsByTagNameNS(aaptNs, "attr");
    }
    writeXml(doc, f);
  }

  /**
   * An identity Transformer serialises the DOM as it stands.
   */
  static void writeXml(org.w3c.dom.Document d, Path out) throws Exception {
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(out.toFile()));
  }

  /**
   * Each declare-styleable is rebuilt with its body filtered. quoteReplacement keeps $ and \ in
   * the body literal in appendReplacement.
   */
  static String stripUnknownAndroidAttrsInValues(String s) {
    // <declare-styleable name="S"> ... <attr name="android:X"/> ... : remove X, remember it for the R patch
    Matcher ds = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
    StringBuilder sb = new StringBuilder();
    while (ds.find()) {
      String styleable = ds.group(1);
      // Only self-closing <attr name="android:X"/> entries are checked; entries with format or
      // child elements stay.
      String body = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>").matcher(ds.group(2)).replaceAll(m -> {
        if (frameworkAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
        strippedStyleableAttrs.computeIfAbsent(styleable, k -> new TreeSet<>()).add(m.group(1));
        return "";
      });
      ds.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + styleable + "\">" + body + "</declare-styleable>"));
    }
    ds.appendTail(sb);
    // <item name="android:X">..</item> in styles
    return Pattern.compile("\\s*<item name=\"android:(\\w+)\">[^<]*</item>").matcher(sb.toString())
        .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
  }

  // Put the stripped android attrs back into the styleable arrays (ids from the AARs' R.txt) and shift the indices.
  static void patchStyleables(List<String> linked) {
    // Example: inserting 0x01010098 into "{ 0x01010001, 0x7f040002 }" counts one smaller id, so
    // pos is 1. Index lines ≥ 1 move up by one, and "Foo_android_X 1" is added.
    for (Map.Entry<String, Set<String>> e : strippedStyleableAttrs.entrySet()) {
      String styleable = e.getKey();
      for (String attr : e.getValue()) {
        Integer id = androidAttrIds.get(attr);
        // An attribute with no id from any AAR's R.txt is left out of every styleable.
        if (id == null) { System.out.println("[AndroidResources] no id known for android:" + attr); continue; }
        for (int i = 0; i < linked.size(); i++) {
          String l = linked.get(i);
          // The trailing space keeps "Foo" from matching the line of "FooBar".
          if (!l.startsWith("int[] styleable " + styleable + " ")) continue;
          List<Integer> ids = parseIds(l);
          // Ids are compared unsigned, so the insert point keeps the ascending id order of the
          // array.
          int pos = (int) ids.stream().filter(x -> Integer.compareUnsigned(x, id) < 0).count();
          ids.add(pos, id);
          linked.set(i, "int[] styleable " + styleable + " { " + ids.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }");
          int j = i + 1;
          // Index lines are expected right after their array line; the scan stops at the first
          // line without the prefix, where the new index line goes.
          for (; j < linked.size() && linked.get(j).startsWith("int styleable " + styleable + "_"); j++) {
            String[] f = linked.get(j).split(" ");
            int idx = Integer.parseInt(f[3]);
            if (idx >= pos) linked.set(j, f[0] + " " + f[1] + " " + f[2] + " " + (idx + 1));
          }
          linked.add(j, "int styleable " + styleable + "_android_" + attr + " " + pos);
          // Only the first matching array is patched; a styleable missing from the link is passed
          // over without notice.
          break;
        }
      }
    }
  }

  /**
   * Reads between the first '{' and the last '}'. Each "0x..." is parsed as unsigned hex, so ids
   * of 0x80000000 and above do not overflow; "{ }" gives an empty list.
   */
  static List<Integer> parseIds(String line) {
    String inner = line.substring(line.indexOf('{') + 1, line.lastIndexOf('}')).trim();
    List<Integer> ids = new ArrayList<>();
    if (!inner.isEmpty()) for (String x : inner.split(",")) ids.add(Integer.parseUnsignedInt(x.trim().substring(2), 16));
    return ids;
  }

  /**
   * For a missing symbol, arraySymbols decides between int[] and int: an unlinked styleable array
   * becomes "{ }", anything else 0. byType is a TreeMap, so the nested classes come out sorted by
   * type.
   */
  static void writeR(Path gen, String pkg, Map<String, String> values, Collection<String> symbols) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String s : symbols) {
      String[] tn = s.split(" ");
      String v = values.get(s);
      boolean array = tn[0].equals("styleable") && (v != null ? v.startsWith("{") : arraySymbols.contains(tn[1]));
      if (v == null) v = array ? "{ }" : "0";
      byType.computeIfAbsent(tn[0], k -> new StringBuilder())
          .append("    public static ").append(array ? "final int[] " : "final int ").append(tn[1]).append(" = ").append(v).append(";\n");
    }
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    byType.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n    private ").append(t).append("() {}\n").append(body).append("  }\n"));
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("}\n"));
  }

  // ---- classes ------------------------------------------------------------------------------
  static final Set<Path> written = new HashSet<>();

  /**
   * Manifests, signature files and module-info are skipped because the classes of many jars share
   * one output tree.
   */
  static void unpackJar(InputStream in, Path outDir, String aarName) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || n.endsWith("module-info.class")) continue;
      // Renaming gives "META-INF/core.kotlin_module" from foo.aar the name
      // "META-INF/foo_core.kotlin_module"; substring(9) drops "META-INF/".
      if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + aarName + "_" + n.substring(9);  // keep them unique
      Path out = outDir.resolve(n);
      Files.createDirectories(out.getParent());
      // written is static across all AARs and both output dirs, so a path already written by an
      // earlier jar counts as seen.
      boolean again = !written.add(out);
      if (again && n.startsWith("META-INF/services/")) {
        // Service files are appended so the registrations of every jar are kept.
        Files.write(out, zin.readAllBytes(), StandardOpenOption.APPEND);   // merge service registrations
      } else {
        // Any other repeated path is overwritten, so the jar read last wins.
        if (again && n.endsWith(".class")) System.out.println("[AndroidResources] duplicate class " + n + " (kept the one from " + aarName + ")");
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- small utils --------------------------------------------------------------------------
  static Set<String> list(Path dir) throws IOException {
    // A missing directory yields an empty set, so an absent aar/test dir is not an error.
    if (!Files.isDirectory(dir)) return new TreeSet<>();
    try (Stream<Path> s = Files.list(dir)) { return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new)); }
  }
  static List<String> lines(InputStream in) throws IOException { return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList()); }
  static void copy(InputStream in, Path out) throws IOException { Files.createDirectories(out.getParent()); Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order puts children before their parents, so each directory is empty when deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
  /**
   * stderr is merged into stdout and read fully before waitFor, so a full pipe cannot block the
   * child. A nonzero exit throws with the first six command words and the output.
   */
  static String run(List<String> cmd) throws Exception {
    Process p;
    try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
    catch (IOException e) { throw new IllegalStateException("cannot run " + cmd.get(0) + ": install Debian's aapt and android-framework-res (./build.sh does)", e); }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...\n" + out);
    return out;
  }
}
