package im.velnetro.colorful.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

/**
 * Json 与对象互相转换的工具类
 */
public class JsonUtils {
	
	/** 使 Gson 能解析 1/0 等形式的布尔型字段 **/
	private static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new BooleanTypeAdapter();
	/**
	 * Registered for both Boolean and boolean, so primitive fields also accept 1/0 and strings.
	 * This one shared Gson instance is used for every call.
	 */
	public static Gson gson = new GsonBuilder()
				.registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER)
				.registerTypeAdapter(boolean.class, BOOLEAN_ADAPTER).create();

	/**
	 * Json string to object
	 * 
	 * @param json json string
	 * @param clazz Bean.class
	 * @return Bean or null
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		// A null input returns null without calling Gson. Malformed JSON throws
		// JsonSyntaxException.
		return json == null ? null : gson.fromJson(json, clazz);
	}

	/**
	 * Object to json string
	 * @param obj Bean or List<Bean> or Map
	 * @return json string
	 */
	public static String toJson(Object obj) {
		// Uses the runtime class, so fields declared in subclasses are written too.
		return obj == null ? null : gson.toJson(obj, obj.getClass());
	}
}
