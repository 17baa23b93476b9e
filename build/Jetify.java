/*
 * One Jetifier Processor built from the default config serves every match. Each matching file is
 * written to a copy named with the jetified- prefix beside it, and the copy is then renamed over
 * the input.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Rewrites, in place, the AARs in args[0] whose names start with args[1..]: support-library references become androidx. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (File aar : new File(args[0]).listFiles()) {
            for (int i = 1; i < args.length; i++) {
                if (!aar.getName().startsWith(args[i])) continue;
                File out = new File(aar.getParentFile(), "jetified-" + aar.getName());
                processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
                // A file whose name starts with two of the prefixes is transformed twice; a failed
                // rename stops the run with an exception and leaves the jetified copy beside the
                // original.
                if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
            }
        }
    }
}
