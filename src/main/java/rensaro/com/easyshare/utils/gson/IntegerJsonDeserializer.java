/*
 * Deserializes a JSON element to Integer for Gson, returning 0 whenever getAsInt throws, so
 * malformed numbers do not abort parsing.
 */
package rensaro.com.easyshare.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 针对返回的json中int类型转化的类
 * Integer
 */
public class IntegerJsonDeserializer implements JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Integer rs = null;
        try{
            // A JSON number 2.5 truncates to 2, but the string "2.5" fails integer parsing and
            // becomes 0.
            rs = json.getAsInt();
        }catch(Exception er){
            rs = 0;
        }
        return rs;

    }
}
