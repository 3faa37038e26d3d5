/*
 * Each path given on the command line is read, run through ASM's ClassRemapper and written back
 * over the same file. The anonymous Remapper turns every internal name the class refers to into
 * its new name by looking for a matching prefix in MAP. Names that match no prefix stay as they
 * are.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites the old support-library names in the given class files to their AndroidX names
 *  (as Android's build does for libraries compiled against android.support), in place. */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // The first matching entry wins, so the ViewPager entry has to stay above the
                // broader android/support/v4/view/ entry. The rest of the name is kept, so
                // android/support/design/widget/CoordinatorLayout$Behavior becomes
                // androidx/coordinatorlayout/widget/CoordinatorLayout$Behavior.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String arg : args) {
            Path file = Paths.get(arg);
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flags 0, the writer does not recompute max stack sizes or frames; it writes the
            // remapped values as they were read.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // The input file is overwritten. An exception on one argument ends main and leaves the
            // later files unchanged.
            Files.write(file, writer.toByteArray());
        }
    }
}
