/*
 * Converts between objects, JSON strings and model classes with Gson; when Gson throws, both
 * methods log the message and return null instead of throwing.
 */
package top.quanotra.mkbaselib.helper;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

/**
 *
 * 类描述：
 * 数据转换帮助类（对泛型对模型转换）
 * json字符串和模型实体的相互转换
 *
 */

public class DataConvertHelper {


	/**
	 * @method 对象的重组建
	 * @description 将一个对象的属性封装到另一个对象，和该对象同名属性字段一致
	 *
	 * @param covertObject 要被转换的对象
	 * @param goalClass 目标对模型的类型
	 *
	 * @return E
	 */
	public static <T, E> E covertObject(T covertObject, Class<E> goalClass) {

		if(covertObject == null || goalClass == null) {

            throw new NullPointerException();
		}

		// The round trip through JSON copies fields whose serialized names match goalClass: a
		// source with name and age turned into a class holding only name keeps name and drops age,
		// and fields absent from the source keep their defaults.
		String convertJsonString = new Gson().toJson(covertObject);

		E resultObject = null;

        Gson gson = new Gson();

		try {

		    resultObject = gson.fromJson(convertJsonString, goalClass);
        } catch (Exception e) {

            Log.d("DataConvertHelper", "covertToDatabaseObject: " + e.getMessage());
		}

		return resultObject;
	}


    /**
     * @method 解析json工具
     *
     * @param jsonString 要被解析的json字符串
     * @param goalClass 目标对模型的类型
     *
     * @return E
     */
	public static <E> E covertJson(String jsonString, Class<E> goalClass) {

        // Null or zero-length input throws NullPointerException before Gson runs.
        if (StringUtils.isEmpty(jsonString)) {
            throw new NullPointerException();
        }

        E resultObject = null;
        Gson gson = new Gson();

        try {
            resultObject = gson.fromJson(jsonString, goalClass);
        } catch (Exception e) {
            Log.d("DataConvertHelper", "covertToDatabaseObject: " + e.getMessage());
        }

        return resultObject;
    }
}
