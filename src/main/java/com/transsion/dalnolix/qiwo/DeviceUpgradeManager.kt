/*
 * Keeps the current device upgrade info in process-wide state, publishes it through LiveData, and
 * runs an over-the-air upgrade for one device address. upgrade wraps runUpgrade in an Observable
 * on the io scheduler. runUpgrade takes the first firmware from the stored info and downloads it
 * through readQJSOtaData, emitting progress as Floats; it checks the MD5, unzips the package into
 * the cache and sorts the extracted .bin files by name prefix into DFUImagePath entries. When a
 * diff_ctrl file is present, a separate resource is also downloaded, MD5-checked and added;
 * otherwise a ctrl file is required. setDeviceUpgradeInfo must have stored non-null info before
 * upgrade is subscribed, because runUpgrade dereferences it with !!.
 */
package com.transsion.dalnolix.qiwo

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordanix.siflidfu.DFUImagePath
import com.lordanix.siflidfu.LordanixDFUService
import com.transsion.dalnolix.qiwo.bean.DeviceUpgradeInfo
import com.transsion.dalnolix.qiwo.http.SingleLiveEvent
import com.transsion.dalnolix.qiwo.http.UploadFileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import io.reactivex.ObservableEmitter
import io.reactivex.Observable

import hash.HexChars
import app.hash.HexDigest

import annotations.Keep2

import io.reactivex.schedulers.Schedulers

@Keep2
object DeviceUpgradeManager {

    private const val TAG = "DeviceUpgradeManager"
    private const val JSON_KEY_DEVICE_UPGRADE_INFO = "deviceUpgradeInfo"
    private const val JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME = "lastCheckUpgradeInfoTime"
    const val HAS_WAITING_UPGRADE = "has_waiting_upgrade"

    /**
     * Backing store for deviceUpgradeInfoLiveData, written only by setDeviceUpgradeInfo through
     * postValue.
     */
    private val deviceUpgradeInfoMutableLiveData = MutableLiveData<DeviceUpgradeInfo?>()
    /**
     * Backing store for autoUpgradeLiveData, written only by setAutoUpgradeMutableLiveData.
     */
    private val autoUpgradeMutableLiveData = SingleLiveEvent<Boolean>()

    /**
     * Read by runUpgrade for the firmware list and resource. It is set by setDeviceUpgradeInfo and
     * reset to null by runUpgrade when the diff resource or its url is missing.
     */
    private var deviceUpgradeInfo: DeviceUpgradeInfo? = null
    //qjs
    @JvmField
    var localResource:DeviceUpgradeInfo.Resource? = null
    /**
     * Posted true just before the firmware download and false in a finally block, so observers see
     * true only while readQJSOtaData runs, and see it reset even when that call throws.
     */
    @JvmField
    val qjsDownZipState = MutableLiveData<Boolean>()

    /**
     * Read-only view, so outside code cannot post values; only setDeviceUpgradeInfo changes it.
     */
    @JvmStatic
    val deviceUpgradeInfoLiveData: LiveData<DeviceUpgradeInfo?>
        get() = deviceUpgradeInfoMutableLiveData

    @JvmStatic
    val autoUpgradeLiveData: LiveData<Boolean>
        get() = autoUpgradeMutableLiveData

    @JvmStatic
    fun getDeviceUpgradeInfo(): DeviceUpgradeInfo? = deviceUpgradeInfo

    /**
     * postValue lets any thread call this and delivers the value to observers on the main thread;
     * a null argument is posted as is.
     */
    @JvmStatic
    fun setAutoUpgradeMutableLiveData(isAutoUpgrade: Boolean?) {
        autoUpgradeMutableLiveData.postValue(isAutoUpgrade)
    }

    /**
     * The field is assigned at once while the LiveData update is posted, so getDeviceUpgradeInfo
     * returns the new value before observers receive it. Any exception is logged and swallowed,
     * and nothing reaches the caller.
     */
    @JvmStatic
    fun setDeviceUpgradeInfo(deviceUpgradeInfo: DeviceUpgradeInfo?) {
        try {
            Log.i(TAG, "【OTA - 检查更新】设置更新状态：${deviceUpgradeInfo?.run { toString() }}")
            this.deviceUpgradeInfo = deviceUpgradeInfo
            deviceUpgradeInfoMutableLiveData.postValue(deviceUpgradeInfo)
            Log.i(TAG, "【OTA - 检查更新】设置更新状态 -> 成功")
        } catch (e: Exception) {
            Log.e(TAG, "【OTA - 检查更新】设置更新状态 -> 失败", e)
        }
    }

    /**
     * The Observable is cold, so each subscription runs runUpgrade again on an io thread with path
     * as the device address. doOnComplete runs onUpgradeComplete only on completion, not on error.
     */
    @JvmStatic
    fun upgrade(path: String): Observable<Float> {
        Log.i(TAG, "进来了", null)
        return Observable.create<Float> { emitter -> runUpgrade(path, emitter) }
            .doOnComplete { onUpgradeComplete() }
            .subscribeOn(Schedulers.io())
    }

    private fun runUpgrade(address: String, emitter: ObservableEmitter<Float>) {
        try {
            Log.i(TAG, "进来了", null)
            if(!UploadFileUtils.isNetworkAvailable(ApplicationHolder.sApplication)){
                Log.i(
                    TAG,
                    "【OTA - 更新】失败 无网络", null
                )
            }
            Log.i(
                TAG,
                "【OTA - 检查更新】...OTA开始，重新请求接口"
            )
            // Only index 0 of firmwares is used. A null or empty list emits an error and returns.
            // A null deviceUpgradeInfo throws at !! and reaches onError through the outer catch.
            val firmware =
                deviceUpgradeInfo!!.firmwares?.run {
                    if (isNotEmpty())
                    //todo 目前只取第一个
                        get(0)
                    else
                        null
                } ?: kotlin.run {
                    Log.i(
                        TAG,
                        "【OTA - 更新】失败", null
                    )
                    emitter.onError(NullPointerException())
                    return
                }

            //qjs 设备更新
            qjsDownZipState.postValue(true)
            // Download progress is forwarded to subscribers as onNext values. The finally block
            // resets qjsDownZipState whether the download, MD5 check or unzip succeeds or throws.
            val filesList = try { readQJSOtaData(firmware, object:  UploadFileUtils.ProgressListener{
                    override fun onProgress(bytesRead: Long, contentLength: Long, progress: Float) {
                        emitter.onNext(progress)
                    }
                }) } finally { qjsDownZipState.postValue(false) }

            Log.i(TAG, "【OTA - 更新】==== 下载解压zip完成; === ", null)
            val fileList: ArrayList<DFUImagePath?> = ArrayList<DFUImagePath?>()
            var diffCtrlPath: DFUImagePath? = null
            var imagePathDiff: DFUImagePath? = null
            var imagePathSrom: DFUImagePath? =null;
            var imagePathRomfs:DFUImagePath?=null;
            // Each extracted file is tested against every prefix. Files starting hcpu, lcpu or
            // patch accumulate in fileList in zip-entry order, while ctrl, diff_ctrl, outdyn and
            // outroot hold one slot each, so a later match overwrites an earlier one. A name
            // starting diff_ctrl does not start with ctrl, so it fills only diffCtrlPath.
            for (i in filesList.indices) {
                val fileString = filesList[i]
                val fileName = File(fileString).name
                if (fileName.startsWith("ctrl") && fileName.endsWith(".bin")) {
                    imagePathSrom = DFUImagePath(fileString, null, -1)
            }
                if (fileName.startsWith("diff_ctrl") && fileName.endsWith(".bin")) {
                    diffCtrlPath = DFUImagePath(fileString, null, -1)
                }
                if (fileName.startsWith("hcpu")&& fileName.endsWith(".bin")) {
                    fileList.add(DFUImagePath(fileString, null, 0))
                }
                if (fileName.startsWith("lcpu")&& fileName.endsWith(".bin")) {
                    fileList.add(DFUImagePath(fileString, null, 1))
                }
                if (fileName.startsWith("patch")&& fileName.endsWith(".bin")) {
                    fileList.add(DFUImagePath(fileString, null, 4))
                }
                if (fileName.startsWith("outdyn")&& fileName.endsWith(".bin")) {
                    imagePathDiff = DFUImagePath(fileString, null, 5)
                }
                if (fileName.startsWith("outroot")&& fileName.endsWith(".bin")) {
                    imagePathRomfs= DFUImagePath(fileString, null, 3)
                }
            }
            Log.i(TAG, "【OTA - 更新】判断OTA哪种模式更新开始", null);
            // The diff_ctrl file alone selects this branch. The ctrl, outdyn and outroot paths
            // found above are not added here; the downloaded resource zip is added instead.
            if(diffCtrlPath!=null){
                fileList.add(diffCtrlPath)
                Log.i(TAG, "【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != null==差分", null);
                val resource2: DeviceUpgradeInfo.Resource? = deviceUpgradeInfo!!.resource
                // A missing resource or url also clears the stored upgrade info before the error
                // is emitted.
                if(resource2 == null||resource2.url == null){
                    deviceUpgradeInfo = null
                    emitter.onError(NullPointerException());
                    return
                }
                if (UploadFileUtils.isNetworkAvailable(ApplicationHolder.sApplication) == false) {
                    Log.i(
                        TAG,
                        "【OTA - 更新】失败 无网络", null
                    )
                }
                // The resource is cached as cacheDir/device/qjs_diff/<resource name>, separate
                // from the firmware directory device/qjs.
                var  cacheDir = ApplicationHolder.sApplication.cacheDir;
                cacheDir = File(cacheDir, "device/qjs_diff")
                var  cachaFile:File = File(cacheDir,resource2.name);
                Log.i(TAG, "【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != 下载resource==", null);
                //这个是\device\qjs_diff
                val url: String = resource2.url;
                val parsePath: String = UploadFileUtils.parsePath(url);
                // The whole resource is held in memory. blockingGet blocks this io thread until
                // the download finishes or fails.
                val bytes = (UploadFileUtils.downloadFile(parsePath).blockingGet() as ByteBuffer).array()
                val md5Instance = MessageDigest.getInstance("MD5")
                val digestBytes = md5Instance.digest(bytes)
                // 摘要转为 32 位十六进制字符串
                val hexChars = CharArray(32)
                // Each digest byte i/2 yields two characters, high nibble first, so 16 bytes give
                // 32 characters. For byte 0xA3, b is -93 as an Int; the mask strips sign
                // extension, so the indices are (b ushr 4) and 0xf = 10 and b and 0xf = 3.
                for (i in 0..31 step 2) {
                    val b = digestBytes[i / 2].toInt()
                    hexChars[i] = HexChars.HEX_DIGITS[(b ushr 4) and 0xf]
                    hexChars[i + 1] = HexChars.HEX_DIGITS[b and 0xf]
                }
                val md5 = String(hexChars)
                Log.i(
                    TAG, "【QJS - OTA - 读取更新包】文件下载完成：Size = ${bytes.size}, MD5 = $md5"
                )
                // The comparison ignores case. A mismatch emits an error before anything is
                // written to the cache.
                if (md5.equals(resource2.md5, ignoreCase = true) == false) {
                    Log.i(
                        TAG,
                        "【OTA - 更新】失败 读取更新包】数据检验未通过", null
                    )
                    emitter.onError(NullPointerException());
                    return
                }
                if(TextUtils.isEmpty(resource2.md5))
                {
                    Log.i(TAG, "【OTA - 更新】失败 读取更新包】拆分，MD5为空", null);
                    emitter.onError(NullPointerException());
                    return
                }
                // mkdirs must run first because writeBytes does not create missing parent
                // directories.
                cacheDir.mkdirs()
                cachaFile.writeBytes(bytes)
                val zipFilePath: String = cachaFile.getPath();
                Log.i(
                    TAG, "【OTA - 更新】差分更新】zipFilePath === "+zipFilePath, null
                )
                // The resource zip is appended last, after the hcpu, lcpu, patch and diff_ctrl
                // entries.
                val imagePathZipDiff = DFUImagePath(zipFilePath , null, -2)
                fileList.add(imagePathZipDiff);
                Log.i(TAG, "【OTA - 更新】OTA业务逻辑开始=== start ===startActionDFUNand", null);
                // Completion is emitted before LordanixDFUService.w is called below. Subscribers
                // and onUpgradeComplete therefore see the end of the stream before the file list
                // is handed over.
                emitter.onComplete()
                Log.i(TAG, "【OTA - 更新】=====SM.spSaveBoolean===true", null);
                for (i in fileList.indices) {
                    Log.i(TAG, "【OTA - 更新】==file==" + fileList[i]!!.getImagePath(), null);
                }
            }else{
                // Without diff_ctrl, a ctrl file is required. It is appended after the hcpu, lcpu
                // and patch entries, followed by outdyn and then outroot when present.
                if(imagePathSrom==null){
                    Log.i(
                        TAG,
                        "【OTA - 更新】失败= diffCtrlpath == null", null
                    )
                    emitter.onError(NullPointerException());
                    return
                }else{
                    fileList.add(imagePathSrom)
                }
                if(imagePathDiff!=null){
                    fileList.add(imagePathDiff);
                }
                if(imagePathRomfs!=null){
                    fileList.add(imagePathRomfs);
                }
                emitter.onComplete()
                Log.i(TAG, "【OTA - 更新】=====SM.spSaveBoolean===true", null);
                for (i in fileList.indices) {
                    Log.i(TAG, "【OTA - 更新】==file==" + fileList[i]!!.getImagePath(), null);
                }
            }
            // Only the two branches that emitted onComplete reach this line; every error path
            // returns early or throws.
            LordanixDFUService.w(ApplicationHolder.sApplication, address, fileList)
        } catch (e: Exception) {
            // Exceptions from the download, the MD5 check (IllegalStateException) or unzip all
            // reach subscribers through onError.
            Log.i(TAG, "【OTA - 更新】失败", e)
            emitter.onError(e)
        }
    }

    /**
     * Cache-first read: a file named by the expected md5 under device/firmwares is returned
     * directly. Otherwise the package is downloaded, hashed, compared and then cached under that
     * name.
     */
    private fun readOtaData(url: String, md5: String): ByteArray {
        Log.i(TAG, "【OTA - 读取更新包】开始读取更新包：url = $url, md5 = $md5")

        val cacheBasePath = ApplicationHolder.sApplication.cacheDir
        val cacheDir = File(cacheBasePath, "device/firmwares")
        val cahceFile = File(cacheDir, md5)

        // A cached file is returned without being hashed again, so its content is assumed to match
        // its md5 name.
        if (cahceFile.exists()) {
            val bytes = cahceFile.readBytes()
            Log.i(TAG, "【OTA - 读取更新包】缓存文件可用：[Size = ${bytes.size}]${cahceFile}")
            return bytes
        }

        val parsePath = UploadFileUtils.parsePath(url)
        val bytes = (UploadFileUtils.downloadFile(parsePath).blockingGet() as ByteBuffer).array()

        val md5Instance = MessageDigest.getInstance("MD5")
        val digest = HexDigest(md5Instance)
        val newMD5 = digest.hexDigest(bytes)

        Log.i(TAG, "【OTA - 读取更新包】文件下载完成：Size = ${bytes.size}, MD5 = $newMD5")

        // A mismatch throws before the cache write, so a download that fails the check is never
        // stored under the md5 name.
        if (newMD5.equals(md5, ignoreCase = true).not()) {
            Log.i(TAG, "【OTA - 读取更新包】数据检验未通过")
            throw IllegalStateException("【OTA - 读取更新包】数据检验未通过")
        }

        cacheDir.mkdirs()
        cahceFile.writeBytes(bytes)

        Log.i(TAG, "【OTA - 读取更新包】数据缓存成功：[Size = ${cahceFile.length()}]${cahceFile}")
        return bytes
    }

    /**
     * Unlike readOtaData, this never checks for a cached copy and always downloads again. The zip
     * is saved as device/qjs/<md5> and extracted into that same directory, and the list of
     * extracted file paths is returned.
     */
    private fun readQJSOtaData(firmware:DeviceUpgradeInfo.Firmware,progressListener:UploadFileUtils.ProgressListener): ArrayList<String> {
        Log.i(
            TAG,
            "【QJS - OTA - 读取更新包】开始读取更新包：url = ${firmware.url}, md5 = ${firmware.md5}"
        )
        val cacheBasePath = ApplicationHolder.sApplication.cacheDir
        val cacheDir = File(cacheBasePath, "device/qjs")
        val cacheFile = File(cacheDir, firmware.md5)
            val progressListener1:UploadFileUtils.ProgressListener? = progressListener
        //1.download
        val parsePath = UploadFileUtils.parsePath(firmware.url)
        val bytes = (UploadFileUtils.downloadFile(parsePath,progressListener1).blockingGet() as ByteBuffer).array()
        //2.md5
        val md5Instance = MessageDigest.getInstance("MD5")
        val digest = HexDigest(md5Instance)
        val newMD5 = digest.hexDigest(bytes)
        Log.i(
            TAG, "【QJS - OTA - 读取更新包】文件下载完成：Size = ${bytes.size}, MD5 = $newMD5"
        )

        // Throwing here skips the cache write and the unzip; runUpgrade's catch turns the
        // exception into onError.
        if (newMD5.equals(firmware.md5, ignoreCase = true).not()) {
            Log.i(TAG, "【QJS - OTA - 读取更新包】数据检验未通过")
            throw IllegalStateException("【QJS - OTA - 读取更新包】数据检验未通过")
        }

        cacheDir.mkdirs()
        cacheFile.writeBytes(bytes)

        // 压缩文件路径和目标文件夹路径
        val  zipFilePath = cacheFile.path
        val destinationFilePath = cacheDir.path
        // 解压缩文件
        val filesList:ArrayList<String> = unzip(zipFilePath, destinationFilePath)

        // 解压的文件列表
        return filesList
    }

    @JvmStatic
    fun onUpgradeComplete() {
        Log.i(TAG, "【OTA - 更新】结束")
    }

    /**
     * Returns absolute paths of extracted regular files only; directory entries are not listed.
     * Any exception is logged and rethrown.
     */
    @JvmStatic
    fun unzip(zipFilePath: String, destinationFilePath: String): ArrayList<String> {
        // Entries skipped by the path check do not appear in this list.
        val filesList = ArrayList<String>()
        try {
            // 创建目标目录
            val destinationDir = File(destinationFilePath)
            // Creates the destination first so that its canonical path is resolved for the
            // containment check below.
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }
            // 打开 ZIP 文件
            val zipInputStream =
                ZipInputStream(FileInputStream(zipFilePath))
            try {
            // 遍历 ZIP 文件中的每个条目并解压缩
            while (true) {
                val entry: ZipEntry = zipInputStream.getNextEntry() ?: break
                val entryName = entry.name
                val outputFile = File(destinationFilePath + File.separator + entryName)
                // 跳过指向目标目录之外的条目
                if (!outputFile.canonicalPath.startsWith(destinationDir.canonicalPath + File.separator)) {
                    continue
                }
                if (entry.isDirectory) {
                    // Directory entries are created but not added to filesList.
                    outputFile.mkdirs()
                } else {
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    FileOutputStream(outputFile).use { outputStream ->
                    var bytesRead: Int
                    // read returns -1 at the end of the current entry, so the loop copies exactly
                    // that entry's bytes in chunks of up to 1024.
                    while (zipInputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    }
                    filesList.add(outputFile.absolutePath)

                }
            }
            // 关闭 ZIP 文件输入流
            zipInputStream.closeEntry()
            } finally {
            zipInputStream.close()
            }
        } catch (e: Exception) {
            // The exception is only logged here and rethrown, so callers still see the original
            // failure.
            Log.i(
                TAG,
                "【QJS - OTA - unzip--catch"
            )
            throw e
        }
        return filesList
    }
}
