// AarLock: computes the flat closure of AAR dependencies (Gradle-like: highest requested version wins)
// and writes it into the region between <!-- aar-lock:begin --> and <!-- aar-lock:end --> of a pom.
//
// Why: Maven cannot resolve AndroidX graphs itself. Many AAR POMs (material, epoxy, glide, lottie,
// even appcompat) name their AAR dependencies without <type>aar</type>, so Maven asks for a .jar that
// does not exist, and Gradle-style strict versions ("[1.7.1]") fail against partial registry metadata.
// So every AAR is listed flat, with <type>aar</type> and an exclusion of *:*; the plain jars that AARs
// need are listed too (their own transitive deps are left to Maven, their POMs are ordinary).
//
// Usage (run when you add or upgrade a library; needs mvn on PATH, fetches POMs only):
//   java tools/AarLock.java aars/roots.txt aars/pom.xml [aars-test/roots.txt aars-test/pom.xml]
// roots.txt lines:  group:artifact:version       a library you use (AAR or jar)
//                   pin group:artifact:version   force this version wherever it is requested
//                   pin group:*:version          the same for every artifact of the group (AndroidX groups
//                                                such as androidx.lifecycle must be one version)
//                   drop group:artifact          leave this one out of the closure
// The second (test) pair gets only what the first closure lacks; shared ones keep the first's version.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AarLock {
  static final Path REPO = Paths.get(System.getProperty("repo", System.getProperty("user.home") + "/.m2/repository"));
  record Dep(String ga, String version) {}
  record Pom(boolean aar, List<Dep> deps) {}
  static final Map<String, Pom> poms = new HashMap<>();
  static final Set<String> missing = new TreeSet<>();

  public static void main(String[] args) throws Exception {
    if (args.length != 2 && args.length != 4) { System.err.println("usage: roots.txt pom.xml [testRoots.txt testPom.xml]"); System.exit(2); }
    Map<String, String> main = closure(Paths.get(args[0]), Map.of());
    write(Paths.get(args[1]), main, args[0]);
    if (args.length == 4) {
      Map<String, String> test = closure(Paths.get(args[2]), main);
      write(Paths.get(args[3]), test, args[2]);
    }
    if (!missing.isEmpty()) { System.err.println("NOT SERVED (no POM): " + missing); System.exit(1); }
  }

  // ---- closure --------------------------------------------------------------------------------
  static Map<String, String> closure(Path rootsFile, Map<String, String> fixed) throws Exception {
    Map<String, String> roots = new LinkedHashMap<>(), pins = new HashMap<>();
    Set<String> drops = new HashSet<>();
    for (String line : Files.readAllLines(rootsFile)) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      String[] w = line.split("\\s+");
      if (w[0].equals("pin")) { int i = w[1].lastIndexOf(':'); pins.put(w[1].substring(0, i), w[1].substring(i + 1)); }
      else if (w[0].equals("drop")) drops.add(w[1]);
      else { int i = w[0].lastIndexOf(':'); roots.put(w[0].substring(0, i), w[0].substring(i + 1)); }
    }
    Map<String, String> sel = new TreeMap<>();
    for (int round = 0; ; round++) {
      Map<String, String> req = new TreeMap<>();
      roots.forEach((ga, v) -> req.merge(ga, v, AarLock::max));
      Set<String> seen = new HashSet<>();
      List<String> level = new ArrayList<>(roots.keySet());
      while (!level.isEmpty()) {
        List<String> todo = new ArrayList<>();
        for (String ga : level) if (!drops.contains(ga) && !fixed.containsKey(ga) && seen.add(ga)) todo.add(ga);
        Map<String, String> gav = new LinkedHashMap<>();
        for (String ga : todo) gav.put(ga, pin(pins, ga, sel.getOrDefault(ga, req.get(ga))));
        fetch(gav);
        List<String> next = new ArrayList<>();
        for (String ga : todo) {
          Pom p = pom(ga, gav.get(ga));
          if (p == null || !p.aar) continue; // a jar: Maven resolves its dependencies itself
          for (Dep d : p.deps) {
            if (drops.contains(d.ga)) continue;
            if (fixed.containsKey(d.ga)) {
              if (d.version != null && cmp(d.version, fixed.get(d.ga)) > 0)
                System.err.println("warn: " + ga + " wants " + d.ga + ":" + d.version + ", main has " + fixed.get(d.ga));
              continue;
            }
            if (d.version != null) req.merge(d.ga, d.version, AarLock::max); else req.putIfAbsent(d.ga, null);
            next.add(d.ga);
          }
        }
        level = next;
      }
      Map<String, String> nsel = new TreeMap<>();
      for (String ga : seen) { String v = pin(pins, ga, req.get(ga)); if (v != null) nsel.put(ga, v); else System.err.println("warn: no version for " + ga + " (left out)"); }
      if (nsel.equals(sel)) return sel;
      sel = nsel;
      if (round > 20) throw new IllegalStateException("no fixpoint");
    }
  }

  static String pin(Map<String, String> pins, String ga, String v) {
    String p = pins.get(ga);
    if (p == null) p = pins.get(ga.substring(0, ga.indexOf(':')) + ":*");
    return p != null ? p : v;
  }

  // ---- output ---------------------------------------------------------------------------------
  static void write(Path pomFile, Map<String, String> sel, String from) throws Exception {
    StringBuilder b = new StringBuilder("<!-- aar-lock:begin (generated by tools/AarLock.java from " + from + "; do not edit by hand) -->\n");
    int aars = 0, jars = 0;
    for (var e : sel.entrySet()) {
      String[] ga = e.getKey().split(":");
      Pom pm = pom(e.getKey(), e.getValue());
      if (pm == null) { System.err.println("missing: " + e.getKey() + ":" + e.getValue()); continue; }
      boolean aar = pm.aar;
      if (aar) aars++; else jars++;
      b.append("    <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
       .append("</artifactId><version>").append(e.getValue()).append("</version>");
      if (aar) b.append("<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
      b.append("</dependency>\n");
    }
    b.append("    <!-- aar-lock:end -->");
    String s = Files.readString(pomFile);
    int i = s.indexOf("<!-- aar-lock:begin"), j = s.indexOf("<!-- aar-lock:end -->");
    if (i < 0 || j < 0) throw new IllegalStateException(pomFile + " lacks the aar-lock markers");
    Files.writeString(pomFile, s.substring(0, i) + b + s.substring(j + "<!-- aar-lock:end -->".length()));
    System.out.println(pomFile + ": " + aars + " AARs, " + jars + " jars");
  }

  // ---- POMs -----------------------------------------------------------------------------------
  static Path pomPath(String ga, String v) {
    String[] p = ga.split(":");
    return REPO.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(v).resolve(p[1] + "-" + v + ".pom");
  }

  // downloads the POMs that are not in the local repository yet, in one mvn run (one by one on failure)
  static void fetch(Map<String, String> gav) throws Exception {
    List<String> need = new ArrayList<>();
    gav.forEach((ga, v) -> { if (v != null && !Files.exists(pomPath(ga, v)) && !missing.contains(ga + ":" + v)) need.add(ga + ":" + v); });
    if (need.isEmpty() || mvnGetPoms(need)) return;
    for (String c : need) if (!mvnGetPoms(List.of(c))) missing.add(c);
  }

  static boolean mvnGetPoms(List<String> coords) throws Exception {
    Path dir = Files.createTempDirectory("aarlock");
    StringBuilder b = new StringBuilder("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aarlock-fetch</artifactId><version>1</version><dependencies>");
    for (String c : coords) { String[] p = c.split(":");
      b.append("<dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1]).append("</artifactId><version>").append(p[2])
       .append("</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"); }
    Files.writeString(dir.resolve("pom.xml"), b + "</dependencies></project>");
    Process pr = new ProcessBuilder("mvn", "-q", "-B", "dependency:resolve", "-f", dir.resolve("pom.xml").toString())
        .redirectErrorStream(true).redirectOutput(dir.resolve("mvn.log").toFile()).start();
    return pr.waitFor() == 0;
  }

  static Pom pom(String ga, String v) throws Exception {
    if (v == null) return null;
    String key = ga + ":" + v;
    if (poms.containsKey(key)) return poms.get(key);
    Path f = pomPath(ga, v);
    Pom p = null;
    if (Files.exists(f)) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      Element prj = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
      Map<String, String> props = new HashMap<>();
      props.put("project.version", v); props.put("version", v);
      Element parent = child(prj, "parent");
      if (parent != null) props.put("project.parent.version", text(parent, "version"));
      Element pe = child(prj, "properties");
      if (pe != null) for (Element e : children(pe, null)) props.put(e.getTagName(), e.getTextContent().trim());
      Map<String, String> managed = new HashMap<>();
      Element dm = child(prj, "dependencyManagement");
      if (dm != null && child(dm, "dependencies") != null)
        for (Element d : children(child(dm, "dependencies"), "dependency"))
          managed.put(sub(text(d, "groupId"), props) + ":" + sub(text(d, "artifactId"), props), sub(text(d, "version"), props));
      List<Dep> deps = new ArrayList<>();
      Element ds = child(prj, "dependencies");
      if (ds != null) for (Element d : children(ds, "dependency")) {
        String scope = text(d, "scope");
        if (scope != null && !scope.equals("compile") && !scope.equals("runtime")) continue;
        if ("true".equals(text(d, "optional"))) continue;
        String dga = sub(text(d, "groupId"), props) + ":" + sub(text(d, "artifactId"), props);
        String dv = sub(text(d, "version"), props);
        if (dv == null || dv.isEmpty()) dv = managed.get(dga);
        deps.add(new Dep(dga, bound(dv)));
      }
      p = new Pom("aar".equals(text(prj, "packaging")), deps);
    }
    poms.put(key, p);
    return p;
  }

  static String bound(String v) { // "[1.7.1]" -> 1.7.1, "[1.0,2.0)" -> 1.0, "(,2.0]" -> 2.0
    if (v == null || v.isEmpty()) return null;
    if (v.startsWith("[") || v.startsWith("(")) {
      String[] p = v.substring(1, v.length() - 1).split(",", -1);
      return p[0].isEmpty() ? p[1].trim() : p[0].trim();
    }
    return v;
  }

  static String sub(String s, Map<String, String> props) {
    if (s == null) return null;
    for (int k = 0; k < 5 && s.contains("${"); k++)
      for (var e : props.entrySet()) s = s.replace("${" + e.getKey() + "}", e.getValue());
    return s.contains("${") ? null : s;
  }

  static Element child(Element e, String tag) { for (Element c : children(e, tag)) return c; return null; }
  static String text(Element e, String tag) { Element c = child(e, tag); return c == null ? null : c.getTextContent().trim(); }
  static List<Element> children(Element e, String tag) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element c && (tag == null || c.getTagName().equals(tag))) l.add(c);
    return l;
  }

  // ---- versions: numeric parts compare as numbers; alpha < beta < rc < release ----------------
  static String max(String a, String b) { return a == null ? b : b == null ? a : cmp(a, b) >= 0 ? a : b; }
  static int cmp(String a, String b) {
    String[] x = a.split("[.-]"), y = b.split("[.-]");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      String p = i < x.length ? x[i] : "", q = i < y.length ? y[i] : "";
      int c = part(p, q);
      if (c != 0) return c;
    }
    return 0;
  }
  static int part(String p, String q) {
    boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
    if (pn && qn) return Long.compare(Long.parseLong(p), Long.parseLong(q));
    return Integer.compare(rank(p), rank(q)) != 0 ? Integer.compare(rank(p), rank(q)) : p.compareTo(q);
  }
  static int rank(String s) { // number > "" (release) > rc > beta > alpha > other
    if (s.matches("\\d+")) return 5;
    if (s.isEmpty()) return 4;
    s = s.toLowerCase();
    return s.startsWith("rc") ? 3 : s.startsWith("beta") ? 2 : s.startsWith("alpha") ? 1 : 0;
  }
}
