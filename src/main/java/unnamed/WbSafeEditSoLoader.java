/*
 * Picks the native library base name from the device's primary CPU ABI when the class loads and
 * logs the choice: arm64-v8a, x86 and x86_64 get suffixed names, while a null, empty or any other
 * ABI keeps the default.
 */
package unnamed;

import android.os.Build;

public class WbSafeEditSoLoader extends BaseDialog {

    public static String libName = "libwbsafeedit";

    static {
        String soName = libName + ".so"; // 默认so名字
        // Build.CPU_ABI gives one primary ABI, so a 64-bit device that also runs 32-bit code takes
        // the 64-bit branch.
        String cpuType = Build.CPU_ABI;//获取CPU类型
        if (cpuType == null || cpuType.equals("")) {
            libName = "libwbsafeedit";
            soName = libName + ".so";
            LogUtils.info("openSDK_LOG.AuthAgent", "is arm(default) architecture");
        } else if (cpuType.equalsIgnoreCase("arm64-v8a")) {
            libName = "libwbsafeedit_64";//armv8架构，是为arm64-v8a指令集专门开发so
            soName = libName + ".so";
            LogUtils.info("openSDK_LOG.AuthAgent", "is arm64-v8a architecture");
        } else if (cpuType.equalsIgnoreCase("x86")) {
            libName = "libwbsafeedit_x86";   //x86架构开发so
            soName = libName + ".so";
            LogUtils.info("openSDK_LOG.AuthAgent", "is x86 architecture");
        } else if (cpuType.equalsIgnoreCase("x86_64")) {
            libName = "libwbsafeedit_x86_64"; //x86_64架构 开发so
            soName = libName + ".so";
            LogUtils.info("openSDK_LOG.AuthAgent", "is x86_64 architecture");
        } else { // 以上都不行，我们就用默认的
            libName = "libwbsafeedit";
            soName = libName + ".so";
            LogUtils.info("openSDK_LOG.AuthAgent", "is arm(default) architecture");
        }
    }

    public WbSafeEditSoLoader(TokenStore tokenStore) {
        super(tokenStore);
    }
}
