// Stand-in for the unmanned-car SDK's log upload to its object storage (net.mivabex.opmsdk.utils, not
// served by Maven Central): a plain stand-in that prints one line for each file it is asked to upload.
package net.mivabex.opmsdk.utils;

public class ZOSUploadUtil {
    private static final ZOSUploadUtil INSTANCE = new ZOSUploadUtil();

    public static ZOSUploadUtil getInstance() {
        return INSTANCE;
    }

    public void preSignPost(String path, String fileName, String vin) {
        System.out.println("ZOSUploadUtil upload vin=" + vin + " file=" + fileName + " path=" + path);
    }
}
