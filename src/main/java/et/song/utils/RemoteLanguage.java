/*
 * Reads a language value by reflection from two other classes. It builds an instance of each and
 * reads a declared field from it. A non-null value from the second class replaces the first. Any
 * failure is caught and logged, and the method returns whatever was found so far, which may be
 * null.
 */
package et.song.utils;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * @Description 远程访问需求的语言类
 *
 */
public class RemoteLanguage {
	
	//获取语言
	public static String getLanguage() {
		String language1 = null;		
		Class<?>	classTestMethod;
		Object obj;
		try {
			classTestMethod = Class.forName("com.sellavio.lib360.push.GetuiApplication");
			// This needs an accessible no-argument constructor, or it throws.
			obj= classTestMethod.newInstance();
			Field fieldTestGet = classTestMethod.getDeclaredField("language");
			// A null field value leaves language1 null and the second lookup still runs.
			if(fieldTestGet.get(obj) != null) {
				language1 = fieldTestGet.get(obj).toString();
			}
			Log.e("test", "language1 = "+language1);
			
			Class<?>	classMethod2 = Class.forName("com.sellavio.activity.ChooseLanguageActivity");
			Object obj2 = classMethod2.newInstance();
			// A private field would make get throw IllegalAccessException, so only the first value
			// would be returned.
			Field fieldTestGet2 = classMethod2.getDeclaredField("lang");
			String language2 = null;
			if(fieldTestGet2.get(obj2) != null) {
				language2 = fieldTestGet2.get(obj2).toString();
			}
			Log.e("test", "language2 = "+language2);
			// For example, if the first field gives "en" and the second gives "fr", the result is
			// "fr". If the second is null, the result stays "en".
			if(language2 != null) {//已选择的语言优先
				language1 = language2;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return language1;
	}

}
