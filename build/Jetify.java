// Build helper (run by build/jetify.sh with the JDK's single-file launcher and ASM on the class
// path): rewrites the old support-library class names in the given class files to their AndroidX
// names, as the Android build's Jetifier would, and fails if a support-library name is left.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * args[0] is the root directory walked for class files; each one is rewritten in place as it is
 * reached, so an exception partway leaves the files already written changed and the rest
 * untouched.
 */
public class Jetify {

    /**
     * Keys and values are slash-separated internal names, the form ASM passes to map; only
     * top-level classes are listed, and nested names are derived from them.
     */
    static final Map<String, String> CLASSES = Map.of(
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat",
            "android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat",
            "android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter",
            "android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter",
            "android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws IOException {
        // ASM calls map for every internal class name it meets, including the names inside
        // descriptors and signatures.
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                int nested = name.indexOf('$');
                String outer = nested < 0 ? name : name.substring(0, nested);
                String mapped = CLASSES.get(outer);
                // Names outside android/support/ pass through unchanged; an unlisted
                // support-library name stops the build here.
                if (mapped == null && outer.startsWith("android/support/")) {
                    throw new IllegalStateException("no AndroidX name known for " + name);
                }
                return mapped == null ? name : mapped + (nested < 0 ? "" : name.substring(nested));
            }
        };
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flags 0 the writer copies frames and stack sizes as visited instead of
            // recomputing them, which holds because only names change.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            byte[] bytes = writer.toByteArray();
            // ISO-8859-1 turns each byte into one char, so this finds the text anywhere in the
            // class, including string constants the remapper does not rewrite.
            if (new String(bytes, "ISO-8859-1").contains("android/support/")) {
                throw new IllegalStateException(file + " still names the support library");
            }
            // Reached only after the check passes, so a class that fails keeps its original bytes
            // on disk.
            Files.write(file, bytes);
        }
        System.out.println("jetified " + files.size() + " classes in " + args[0]);
    }
}
