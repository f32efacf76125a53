/*
 * Converts density-independent pixels to pixels using the display density, and sends a text
 * message through the default SmsManager with sent and delivered broadcast callbacks.
 */
package com.transsion.dalnolix.qiwo.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;

import com.transsion.dalnolix.qiwo.ApplicationHolder;

import java.util.UUID;

public class PhoneUtil {
  /**
   * Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 10 dp
   * at density 2.75 gives 27.5 + 0.5 = 28 px.
   */
  public static int dp2Px(Context context,int dp){
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int)(dp*scale+0.5f);
  }

  public static int dp2Px(Context context,float dp){
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int)(dp*scale+0.5f);
  }

  public static void sendSMS(String smsNumber, String smsText) {
    try {
      SmsManager smsManager = SmsManager.getDefault();
      int flag;
      // From Android 12 (S), a PendingIntent must state its mutability, so IMMUTABLE is added
      // there.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ){
        flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
      }else{
        flag = PendingIntent.FLAG_UPDATE_CURRENT;
      }

      // On API levels above 33, one more flag bit, given as hex text, is OR-ed in.
      if(Build.VERSION.SDK_INT > 33){//API 34

        flag |= Integer.parseInt("1000000", 16);
      }
      Intent sentIntent = new Intent("SMS_SENT");         //创建发送意图
      // Request code 0 with FLAG_UPDATE_CURRENT reuses one sent PendingIntent across calls, while
      // the delivered one gets a random request code per send.
      PendingIntent sentPI = PendingIntent.getBroadcast(ApplicationHolder.sApplication, 0, sentIntent, flag);
      Intent intent = new Intent("SMS_DELIVERED");        //创建接收意图
      int requestCode = UUID.randomUUID().hashCode();
      PendingIntent deliverPI = PendingIntent.getBroadcast(ApplicationHolder.sApplication, requestCode, intent,flag);

      Log.i("PhoneUtil","[PhoneUtil]  sendSMS address:"+smsNumber+",text:"+smsText);
      // Any failure, including a SecurityException, is only logged; the caller gets no result.
      smsManager.sendTextMessage(smsNumber, null, smsText, sentPI, deliverPI);
    }catch (Exception e){
      Log.i("PhoneUtil","[PhoneUtil]  sendSMS error",e);
    }

  }
}
