// Stand-in for the unmanned-car SDK's cleaner of its temporary log files (package util, not served by
// Maven Central); the stand-in keeps no temporary files, so there is nothing to clean.
package util;

public class TempFileCleaner {
    public static void clean() {
    }
}
