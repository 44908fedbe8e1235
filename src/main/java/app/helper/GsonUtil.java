/*
 * Shared Gson instance that reads and writes only fields marked with @Expose; unmarked fields are
 * skipped in both directions.
 */
package app.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

	/**
	 * 只处理带@Expose注解的字段
	 */
	public static Gson gson = new GsonBuilder()
					.excludeFieldsWithoutExposeAnnotation()
					.create();

	/**
	 * Malformed JSON makes Gson throw JsonSyntaxException, which callers must handle.
	 */
	public static <T> T fromJson(String json,Class<T> resp){
		return gson.fromJson(json, resp);
	}
	
	public static String toJson(Object obj){
		return gson.toJson(obj);
	}
}
