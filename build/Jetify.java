/*
 * Rewrites a jar so that its class files refer to AndroidX classes instead of support-library
 * ones. main reads the jar named by args[0] one entry at a time and writes each entry to the jar
 * named by args[1]. Class files pass through ASM's ClassRemapper, which hands every internal type
 * name to the anonymous Remapper. Every other entry is copied byte for byte.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites the support-library names in a jar to their AndroidX classes (the libraries that the
 *  build takes still name android.support classes; Gradle's jetifier would do this). */
public class Jetify {
    /**
     * Entries are tried in insertion order and the first matching prefix wins. A key for one class
     * must therefore come before a shorter package key with the same stem, as ViewPager comes
     * before android/support/v4/view/.
     */
    static final Map<String, String> PREFIX = new LinkedHashMap<>();
    static {
        PREFIX.put("android/support/annotation/", "androidx/annotation/");
        PREFIX.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIX.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIX.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        PREFIX.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIX.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIX.put("android/support/v4/view/", "androidx/core/view/");
        PREFIX.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIX.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIX.entrySet()) {
                    // Matching is by plain prefix, so longer and nested names follow too:
                    // android/support/v7/widget/RecyclerView$Adapter becomes
                    // androidx/recyclerview/widget/RecyclerView$Adapter.
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // With flags 0, no frames or max sizes are recomputed. The reader passes the
                    // existing frames through with their type names remapped, which is enough
                    // because only names change, never code.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                }
                // The entry name is kept, so a class file stays at its old path inside the jar;
                // only the name is carried into the new entry.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
