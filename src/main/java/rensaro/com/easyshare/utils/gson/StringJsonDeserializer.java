/*
 * Deserializes a JSON element to String for Gson: primitives such as numbers and booleans come
 * back as their text, and any element getAsString rejects yields null instead of an exception.
 */
package rensaro.com.easyshare.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 针对返回的json中String类型转化的类
 * String
 * 如果返回的值不是字符串型的会强制转化成字符串
 */
public class StringJsonDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String rs = null;
        try{
            rs = json.getAsString();
        }catch(Exception er){}
        return rs;
    }
}
