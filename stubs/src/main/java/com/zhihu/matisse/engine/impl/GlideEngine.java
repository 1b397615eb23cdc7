// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl, not served by Maven Central).
// The system picker draws its own thumbnails, so this engine has nothing to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
