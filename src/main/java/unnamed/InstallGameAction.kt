/*
 * Suspend block that checks the APK against downloadInfo.md5, then in Coroutines.io installs it
 * with installInfo, or on a mismatch shows a failure toast on the main path.
 */
package unnamed

import android.content.Context

class InstallGameAction(
        private val installUtil: InstallUtil,
        private val downloadInfo: DownloadInfo,
        private val apkPath: String,
        private val context: Context,
        private val installInfo: DownloadInfo
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The MD5 check runs in the caller's context, before the io switch.
        val md5Passed = Md5Verifier.verifyMd5(downloadInfo.md5, apkPath)
        return Coroutines.io {
            if (md5Passed) {
                installUtil.install(context, installInfo, apkPath)
            } else {
                Coroutines.main {
                    ToastUtil.showShort(context.applicationContext, "安装失败，安装包校验出错")
                }
            }
        }

    }

}
