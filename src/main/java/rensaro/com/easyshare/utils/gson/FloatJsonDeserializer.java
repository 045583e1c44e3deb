/*
 * Deserializes a JSON element to Float for Gson; any exception from getAsFloat, such as one from a
 * non-numeric string, is swallowed and the value becomes 0 instead of aborting the parse.
 */
package rensaro.com.easyshare.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 针对返回的json中float类型转化的类
 * Float
 */
public class FloatJsonDeserializer implements JsonDeserializer<Float> {
    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Float rs = null;
        try{
            rs = json.getAsFloat();
        }catch(Exception er){
            rs = 0F;
        }
        return rs;
    }
}
