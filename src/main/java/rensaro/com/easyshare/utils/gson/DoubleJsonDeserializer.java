/*
 * Deserializes a JSON element to Double for Gson, turning any element that getAsDouble cannot read
 * into 0.0 instead of letting the exception abort parsing.
 */
package rensaro.com.easyshare.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 针对返回json的double类型根据属性类型反序列化的类
 * Double类型
 */
public class DoubleJsonDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Double rs = null;
        try{
            rs = json.getAsDouble();
        }catch(Exception er){
            // A numeric string such as "3.5" still parses to 3.5 above; a string like "abc" throws
            // and lands here as 0.0.
            rs = 0.0D;
        }
        return rs;
    }
}
