import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Maps an AAR built on the old support library (android.support.*) to AndroidX, as the Android
 * build's Jetifier does: {@code java -cp 'target/jetifier/*' tools/Jetify.java <in.aar> <out.aar>}.
 */
@SuppressWarnings("deprecation") // createProcessor3: the form that needs no timestamp policy
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
