/*
 * Static helpers: a seconds timestamp, reading a stream to text, a blocking HTTP GET, screen
 * metrics, a network check and a digits-only test. Each works alone, except that initScreenSize
 * writes its metrics into PrivetixApplication's static fields.
 */
package com.privetix.android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;

import com.privetix.android.base.PrivetixApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class CommonUtils {

	static String TAG = "CommonUtils";
	
	public static String currentTimestamp(){
		// Keeps the first ten digits of the millisecond count, which is whole seconds while the
		// count has thirteen digits: "1234567890123" becomes "1234567890".
		String timestamp = System.currentTimeMillis() + "";
		timestamp = timestamp.substring(0, 10);
		
		return timestamp;
	}
	
	/**
	 * 读取输入流
	 */
	public static String readStream(InputStream stream) {
		
		 // Decodes with the platform's default charset.
		 BufferedReader reader = new BufferedReader(new InputStreamReader(stream));  
         StringBuilder builder = new StringBuilder();  
         String line = null;  
         try {  
			 while ((line = reader.readLine()) != null) {  
			     // Every line, the last one included, gets a trailing newline, since readLine
			     // strips the original line ends.
			     builder.append(line + "\n");  
			 }
         } catch (IOException e) {  
             // On a read error the text read so far is returned.
             e.printStackTrace();  
         } 
         finally
		{
			try {
				// The stream is closed here in every case, so callers must not reuse it.
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();  
	}
	
	/**
	 * 发起http请求
	 * @return 失败时返回字符串"null"
	 */
	public static String httpGet(String url) {  
		// Two-second limits on both connecting and waiting for data; the call blocks, so it must
		// not run on the main thread.
		BasicHttpParams httpParams = new BasicHttpParams(); 
		HttpConnectionParams.setConnectionTimeout(httpParams, 2000);
		HttpConnectionParams.setSoTimeout(httpParams, 2000);
        HttpClient client = new DefaultHttpClient(httpParams);  
        HttpGet httpGet = new HttpGet(url);  
          
        HttpResponse httpResponse;  
          
        // Stays the four-letter string "null" on a non-200 status or an I/O error, so callers must
        // compare against that text, not against null.
        String responseText = "null";  
        try {  
            //get the response from the server  
            httpResponse = client.execute(httpGet);  
            //if the code equals "OK" from the server  
            if (httpResponse.getStatusLine().getStatusCode() == 200) {  
                HttpEntity httpEntity = httpResponse.getEntity();  
                // Only a 200 status reads the body, decoded as UTF-8.
                responseText = EntityUtils.toString(httpEntity,"UTF-8"); 
            }  
              
        } catch (ClientProtocolException e) {  
            e.printStackTrace();  
        } catch (IOException e) {  
            e.printStackTrace();  
        }     
        return responseText;  
    }
	
	public static void initScreenSize(Activity activity){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Copies the metrics into PrivetixApplication's static fields, overwriting any earlier
        // values.
        PrivetixApplication.screenHeight = displayMetrics.heightPixels;
        PrivetixApplication.screenWidth = displayMetrics.widthPixels;
        PrivetixApplication.densityDpi = displayMetrics.densityDpi;
        PrivetixApplication.density = displayMetrics.density;
        Log.e(TAG, "screenWidth == " + PrivetixApplication.screenWidth);
		Log.e(TAG, "screenHeight == " + PrivetixApplication.screenHeight);
		
	}
	
	/*
	 * check network availability
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
		// No active network at all counts as unavailable.
		if (networkInfo == null) {
			return false;
		}
		return networkInfo.isAvailable();
	}
	
	public static int getScreenWidth(Activity activity){
		// Reads the metrics fresh on each call rather than from PrivetixApplication.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
	}
	
	 public static boolean isNumeric(String str){ 
         boolean isNumber = false;
         
         if(str == null){
        	 return isNumber;
         }
         else{
        	 // The pattern allows zero digits, so "" counts as numeric while null does not; signs
        	 // and decimal points fail.
        	 Pattern pattern = Pattern.compile("[0-9]*"); 
             Matcher matcher = pattern.matcher(str); 
             if(matcher.matches()){ 
            	 isNumber = true;
             } 
         }
         
      return isNumber;
      }  
}
