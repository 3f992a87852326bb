/*
 * Checks the build output against compile-excludes.txt: every Java file under src/main/java must
 * lack a compiled class if listed and have one if not.
 */
package com.wp3;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

/** The build compiles src/main/java less compile-excludes.txt: a listed file has no class, another one has. */
public class BuildTest {
    @Test
    public void excludedFilesAreLeftOutAndTheRestIsCompiled() throws Exception {
        // Paths are relative to the working directory; each line is a source path relative to
        // src/main/java.
        List<String> excluded = Files.readAllLines(Paths.get("../compile-excludes.txt"));
        Path src = Paths.get("../src/main/java");
        try (var files = Files.walk(src)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(file).toString();
                // The dotted class name, used only in failure messages.
                String name = rel.replaceAll("\\.(kt|java)$", "").replace('/', '.');
                // A Kotlin file with top-level code compiles to NameKt.class, so either class file
                // counts as compiled.
                boolean compiled = Files.exists(Paths.get("target/classes", rel.replaceAll("\\.(kt|java)$", ".class")))
                        || Files.exists(Paths.get("target/classes", rel.replaceAll("\\.(kt|java)$", "Kt.class")));
                // Only .java files are judged; Kotlin sources are walked but never fail the test.
                if (excluded.contains(rel) && compiled && rel.endsWith(".java")) fail(name + " is listed yet compiled");
                if (!excluded.contains(rel) && !compiled && rel.endsWith(".java")) fail(name + " is not listed yet not compiled");
            }
        }
        // Guards against an empty list, which would make every Java file need a class.
        assertTrue(excluded.size() > 0);
    }
}
