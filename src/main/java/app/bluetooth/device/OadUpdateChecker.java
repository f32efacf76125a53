/*
 * Checks a server for newer firmware for the configured device and, when allowed, downloads the
 * file and verifies its MD5. checkForUpdate builds the query parameters and starts a thread. That
 * thread fetches and parses the version JSON, compares the server version with the device's, and
 * posts results as Runnables to whichever of the two listeners was set. With a newer version and
 * auto download on, the file path is kept inside downloadDir. A file already there with a matching
 * MD5 is reused; otherwise the file is downloaded. verifyDownloadedFile hashes the file, reports
 * success or an error code, and starts a DeviceSession on a match. downloadDir is a static field
 * that every instance shares.
 */
package app.bluetooth.device;

import android.content.Context;
import android.text.TextUtils;

import com.transsion.dalnolix.qiwo.DeviceMapCallback;
import com.evmero.protocol.listener.oad.OnGetOadVersionListener;
import com.evmero.protocol.listener.oad.OnUpdateCheckListener;
import com.evmero.protocol.model.OadFileBean;
import com.evmero.protocol.model.settings.OadSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.CheckFailedTask;
import app.download.DownloadApi;
import hash.HexChars;
import tasks.ErrorCodeTask;
import transfer.GattTask;

public final class OadUpdateChecker extends com.evmero.protocol.a_2 {
   public final Context context;
   public final OadSetting setting;
   public OnUpdateCheckListener updateListener;
   public OnGetOadVersionListener versionListener;
   /**
    * Every instance shares this field. checkForUpdate sets it before any use, and both the
    * firmware file path and verifyDownloadedFile depend on it.
    */
   public static String downloadDir = "";

   /**
    * Each constructor sets only one of the two listeners and leaves the other null; checkForUpdate
    * posts only to the listeners that are non-null.
    */
   public OadUpdateChecker(Context context, OadSetting setting, OnGetOadVersionListener listener) {

      
      this.context = context;
      this.setting = setting;
      this.versionListener = listener;
   }

   public OadUpdateChecker(Context context, OadSetting setting, OnUpdateCheckListener updateListener) {
      
      this.context = context;
      this.setting = setting;
      this.updateListener = updateListener;
   }

   public final void checkForUpdate() {
      // Sets the download folder to the app's external files directory plus vpsdk and a trailing
      // separator, before the thread starts.
      downloadDir = this.context.getExternalFilesDir((String)null) + File.separator + "vpsdk" + File.separator;
      
      // The query sends type=android, devicetype taken from the device number, and testVersion
      // taken from the setting.
      Map<String, String> params = DeviceMapCallback.singletonHashMap("type", "android");
      
      final OadSetting mSetting = this.setting;
      
      params.put("devicetype", String.valueOf(mSetting.getDeviceNumber()));
      params.put("testVersion", mSetting.getDeviceTestVersion());
      
      // These final locals let the anonymous Runnable read the setting and the parameter map.
      final Map<String, String> params2 = params;
      
      (new Thread(new Runnable() {
        
         @Override
         public final void run() {
            // Everything below runs on the new thread, so the HTTP call and any file hashing do
            // not block the caller. Results come back only through a(Runnable).
            String deviceVersion = mSetting.getDeviceVersion();

            final OadSetting setting_ = OadUpdateChecker.this.setting;
            boolean debug = setting_.isDebug();
            String hostUrl = setting_.getHostUrl();
            // downloadDir is rebuilt here with the same value that checkForUpdate already gave it.
            OadUpdateChecker.downloadDir = OadUpdateChecker.this.context.getExternalFilesDir((String)null) + File.separator + "vpsdk" + File.separator;

            // Debug builds use the test server; otherwise a configured host overrides the default one
            DownloadApi api;
            if (debug) {
               api = new DownloadApi(true);
            } else if (!TextUtils.isEmpty(hostUrl)) {
               api = new DownloadApi(hostUrl + "/api/");
            } else {
               api = new DownloadApi();
            }
            // The body is expected to hold a Version3 object with six string fields.
            String res1 = api.httpGet("Version/GetVersionForSport", params2);
         
           OadFileBean oadFileBean = new OadFileBean();
            try {
               JSONObject object = (new JSONObject(res1)).getJSONObject("Version3");
               String deviceType = object.getString("DeviceType");
               String newVersion = object.getString("NewVersion");
               String newMD5 = object.getString("NewMD5");
               String newUrl = object.getString("NewUrl");
               String newSize = object.getString("NewSize");
               String des = object.getString("Des");
               oadFileBean.setDeviceNumber(deviceType);
               oadFileBean.setDeviceVersion(newVersion);
               oadFileBean.setMd5(newMD5);
               oadFileBean.setDownUrl(newUrl);
               oadFileBean.setSize(newSize);
               oadFileBean.setDes(des);
               oadFileBean.toString();
               
            } catch (JSONException e) {
               // On a JSON error, such as an unparsable body or a missing key, fields set before
               // the failure remain in the bean, and the validity check below decides what
               // happens.
               e.printStackTrace();
            } 


            
               
            int valid;
            // The bean is valid only when device number, URL, version, size and MD5 are all
            // non-null and non-empty; Des is not checked.
            if (OadUpdateChecker.isNotEmpty(oadFileBean.getDeviceNumber()) && OadUpdateChecker.isNotEmpty(oadFileBean.getDownUrl()) && OadUpdateChecker.isNotEmpty(oadFileBean.getDeviceVersion()) && OadUpdateChecker.isNotEmpty(oadFileBean.getSize()) && OadUpdateChecker.isNotEmpty(oadFileBean.getMd5())) {
               valid = 1;
            } else {
               valid = 0;
            }

            OnGetOadVersionListener versionListener = OadUpdateChecker.this.versionListener;
            OnUpdateCheckListener updateListener = OadUpdateChecker.this.updateListener;
            if (valid != 0) {
               String newVersion = oadFileBean.getDeviceVersion();
               boolean hasNewVersion;
               // Versions are compared numerically part by part. For example, server 1.10 against
               // device 1.9 compares 10 with 9, which counts as newer.
               if(OadUpdateChecker.compareVersions(newVersion, deviceVersion) > 0) {
                  hasNewVersion = true;
               } else {
                  hasNewVersion = false;
               }

               if (updateListener != null) {
                  // Both listeners get the bean whether or not the version is newer.
                  OadUpdateChecker.this.a(new BluetoothEnableCallback(OadUpdateChecker.this, oadFileBean));
               }

               if (versionListener != null) {
                  OadUpdateChecker.this.a(new OadNetInfoTask(OadUpdateChecker.this, oadFileBean, hasNewVersion));
               }

               if (hasNewVersion && updateListener != null) {
                  if (setting_.isAutoDownload()) {
                     String downUrl = oadFileBean.getDownUrl();
                     String[] parts = null;
              
                     String extension_ = "zip";
         
                     if (downUrl != null && downUrl.length() > 0) {
                        // The extension is taken from the URL's last path segment after dropping
                        // query and fragment. For example, .../fw/v2.bin?x=1 gives bin, while a
                        // segment without a dot keeps zip.
                        String lastSegment = downUrl.split("[?#]")[0];
                        lastSegment = lastSegment.substring(lastSegment.lastIndexOf('/') + 1);
                        parts = lastSegment.split("\\.");
                        if (parts == null) { } else if(parts.length<=1){ } else {
                           extension_ = parts[parts.length - 1];
                        }
                        
                     }

                     // The file name has the form <device number>_<version>.<extension> inside
                     // downloadDir.
                     String filePath = downloadDir + oadFileBean.getDeviceNumber() + "_" + oadFileBean.getDeviceVersion() + "." + extension_;
                     String expectedMd5 = oadFileBean.getMd5();
                     String downloadUrl = oadFileBean.getDownUrl();
                     // Compares canonical paths, so a device number or version containing ../
                     // cannot place the file outside downloadDir; in that case failure code 1 is
                     // reported.
                     if (!OadUpdateChecker.isInsideDir(downloadDir, filePath)) {
                        OadUpdateChecker.this.a(new CheckFailedTask(OadUpdateChecker.this, 1));
                        return;
                     }
                     // A file that is already present with the right MD5 is not downloaded again.
                     // When this returns false, it has already posted code 5 for a mismatch or
                     // code 3 for a missing file, and the download below still starts.
                     if (OadUpdateChecker.this.verifyDownloadedFile(filePath, expectedMd5)) {
                        return;
                     }

                     try {
                        // The download listener is given the target path and the expected MD5.
                        DownloadApi.downloadFile(downloadUrl, filePath, new FirmwareDownloadListener(OadUpdateChecker.this, filePath, expectedMd5));
                     } catch (IOException e) {
                        e.printStackTrace();
                        OadUpdateChecker.this.a(new CheckFailedTask(OadUpdateChecker.this, 1));
                     }
                  } else {
                    
                      // Without auto download, the update listener is told about the remote file
                      // instead.
                      Runnable connectTask=new androidx.camera.core.processing.RemoteOadFileNotifier(OadUpdateChecker.this, oadFileBean);
                      OadUpdateChecker.this.a(connectTask);
                  }
               } else {
                  // Reached when there is no newer version or when there is no update listener.
                  // With only a version listener, that listener receives both OadNetInfoTask and
                  // OadNetInfoRetryTask.
                  if (updateListener != null) {
                     OadUpdateChecker.this.a(new GattTask(OadUpdateChecker.this, 1));
                  }

                  if (versionListener != null) {
                     OadUpdateChecker.this.a(new OadNetInfoRetryTask(OadUpdateChecker.this, oadFileBean, hasNewVersion));
                  }
               }
            } else {
               if (updateListener != null) {
                  OadUpdateChecker.this.a(new CheckFailedTask(OadUpdateChecker.this, 1));
               }

               if (versionListener != null) {
                   OadUpdateChecker.this.a(new OadSettingNotifier(OadUpdateChecker.this));
               }
            }

         }
      })).start();
   }

   public final boolean verifyDownloadedFile(String filePath, String expectedMd5) {
      // Creates downloadDir if it is missing. mkdir creates only the last folder, so a missing
      // parent folder means nothing is created.
      File file = new File(downloadDir);
     
  
      if (!file.exists()) {
         file.mkdir();
      }
      File file_ = new File(filePath);
      boolean fileExists = file_.exists();
      OnUpdateCheckListener updateListener = OadUpdateChecker.this.updateListener;
      boolean result_ = false;
      if (fileExists) {
         InputStream inputStream = null;
         byte[] buffer = new byte[1024];
         int numRead = 0;
         String md5 = null;
         try {
            inputStream = new FileInputStream(filePath);
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // Reads in 1 KB chunks until read returns -1 at end of file.
            while((numRead = inputStream.read(buffer)) > 0) {
               digest.update(buffer, 0, numRead);
            }

            inputStream.close();
            byte[] messageDigest = digest.digest();
             StringBuilder stringBuilder = new StringBuilder(2 * messageDigest.length);

             // Each digest byte becomes two hex digits, high nibble first. For example, byte 0x3F
             // uses HEX_DIGITS indices 3 and 15.
             for(int i = 0; i < messageDigest.length; ++i) {
                 char[] digits = HexChars.HEX_DIGITS;
                 stringBuilder.append(digits[(messageDigest[i] & 240) >>> 4]);
                 stringBuilder.append(HexChars.HEX_DIGITS[messageDigest[i] & 15]);
             }

             md5 = stringBuilder.toString();
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (inputStream != null) {
               try {
                  inputStream.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

         // The comparison ignores case. Any read or hash error leaves md5 null and counts as a
         // mismatch, and expectedMd5 must be non-null.
         result_ = md5 != null && md5.toLowerCase().equals(expectedMd5.toLowerCase());
        
        
         if (result_) {
            if (updateListener != null) {
               // On a match, the path goes to CheckSuccessTask, and a DeviceSession is started
               // with the same setting and listener even if that listener is null.
               OadUpdateChecker.this.a(new CheckSuccessTask(this, filePath));
            }

            (new DeviceSession(this.context, this.setting, updateListener)).start();
         } else if (updateListener != null) {
            OadUpdateChecker.this.a(new ErrorCodeTask(this, 5));
         }
      
      } else if (updateListener != null) {
         OadUpdateChecker.this.a(new androidx.camera.camera2.internal.OadFileMissingNotifier(this, 3));
      }

      // Returns true only when the file existed and its MD5 matched.
      if (fileExists && result_) {
         return true;
      } else {
         return false;
      }
   }

  public static boolean isNotEmpty(String value) {
      return value != null && !value.equals("");
   }

   private static boolean isInsideDir(String dir, String path) {
      try {
         String base = new File(dir).getCanonicalPath();
         String target = new File(path).getCanonicalPath();
         // A trailing separator is added to the base, so a sibling folder such as vpsdk2 does not
         // count as inside vpsdk. Any IOException counts as outside.
         return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
      } catch (IOException e) {
         return false;
      }
   }

   public static int parseIntSafe(String value) {
           int result = 0;
           if(isNotEmpty(value)) {
              try {
                 // Parses through Float, so "3.0" gives 3 and "2.9" gives 2. Empty or unparsable
                 // input gives 0.
                 result = Float.valueOf(value).intValue();
              } catch (Exception e) {
                  e.printStackTrace();
               }
           }

      return result;
   }

   private static int compareVersions(String a, String b) {
      String[] pa = a.split("\\.");
      String[] pb = b.split("\\.");
      // Missing parts count as 0, so 1.2 equals 1.2.0. The result is -1, 0 or 1.
      for (int i = 0; i < Math.max(pa.length, pb.length); ++i) {
         int x = i < pa.length ? parseIntSafe(pa[i]) : 0;
         int y = i < pb.length ? parseIntSafe(pb[i]) : 0;
         if (x != y) {
            return x < y ? -1 : 1;
         }
      }
      return 0;
   }

    // Joins the dotted version parts into one number, e.g. "1.2.3" -> 123
    public static int parseVersionCode(String version) {
     // Parts are joined without padding, so 1.10.0 and 11.0.0 both give 1100.
     String digits="";
     String parts[]=version.split("\\.");
         for(int i = 0; i < parts.length; ++i) {
             digits += parts[i];
         }

         return parseIntSafe(digits);
   }
}
