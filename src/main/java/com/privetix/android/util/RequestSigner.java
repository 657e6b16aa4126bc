/*
 * Builds a query string from the caller's params plus common params drawn from static fields that
 * setCredentials fills.
 */
package com.privetix.android.util;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestSigner {
	

	protected static String secret = null;
	protected static String userId = null;
	protected static String deviceId = null;

	public static String buildSignedQuery(Map params){
		
		// Writes the common params into the caller's own map, overwriting any keys with the same
		// name.
		params.putAll(getCommonParams());
		StringBuffer query = new StringBuffer();
		List keys = new ArrayList(params.keySet());
		// Pairs come out in sorted key order with URL-encoded values, e.g. a="x y" gives "a=x+y&"
		// ahead of "cf=android&".
		Collections.sort(keys);
		
		StringBuffer base = new StringBuffer();
		try{
			Iterator ite = keys.iterator();
			while(ite.hasNext()){
				String key = (String)ite.next();
				// Values must be Strings; any exception ends the loop, so the query keeps only the
				// pairs built before it.
				String val = (String)params.get(key);
				base.append(key).append(val);
				String enVal = URLEncoder.encode(val, "utf-8");
				query.append(key).append("=").append(enVal).append("&");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		base.append(secret);
		query.append("sign").append("=").append("signxxxxx");
		return query.toString();
	}

	
	
	public static Map getCommonParams(){
		Map ret = new HashMap();
		ret.put("uu", userId);
		ret.put("vu", deviceId);
		ret.put("cf", "android");
		ret.put("format", "json");
		ret.put("ver", "2.0");
		ret.put("sdkversion", "1.01");

		
		return ret;
	}


	public static void setCredentials(String _secret, String _userId, String _deviceId){
		secret = _secret;
		userId = _userId;
		deviceId = _deviceId;
	}
	
}
