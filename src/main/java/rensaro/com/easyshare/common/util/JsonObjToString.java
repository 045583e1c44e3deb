/*
 * Formats one field of a JSON object as display text, chosen by a type code. "i" gives the integer
 * as text. "d" gives the first 10 characters. "i2" gives a check or a cross. "i3" gives submitted
 * or not submitted. "i4" maps status 0 to 3 to a status label. Any other code gives the raw
 * string. A null object gives an empty string.
 */
package rensaro.com.easyshare.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjToString {
    public static String JsontoString(JSONObject jsonObject, String fieldName, String fieldType)throws JSONException {



        String result="";

        if(jsonObject!=null){

        switch (fieldType){

            case "i":
                // optInt returns 0 for a missing or non-numeric field, so a missing field gives
                // "0".
                int intfiled=jsonObject.optInt(fieldName);
                result=Integer.toString(intfiled);
                 break;

            case "d":

                // Only values longer than 10 characters are cut to their first 10. A 19-character
                // value gives 10 characters, while a value of exactly 10 characters gives an empty
                // string.
                if(jsonObject.optString(fieldName).length()>10){

                    String _str=jsonObject.getString(fieldName);
                    result=_str.substring(0,10);
                }else{
                    result="";
                }

                break;

            case "i2":

                int filed2=jsonObject.optInt(fieldName);
                // Only the value 1 counts as true. A missing field reads as 0 and shows the cross.
                if(filed2==1){
                    result="\u2713";
                }else{
                    result="\u2717";
                }
                break;

            case  "i3":

                int filed3=jsonObject.optInt(fieldName);
                if(filed3==1){
                    result="已提交";
                }else{
                    result="未提交";
                }
                break;

            case "i4":
                int intfiled4=jsonObject.optInt(fieldName);
                // Values outside 0 to 3 give an empty string.
                if(intfiled4==0){
                    result="未提交";
                }else  if(intfiled4==1){
                    result="审核通过";
                }else  if(intfiled4==2){
                    result="待审核";
                }else  if(intfiled4==3){
                    result="审核拒绝";
                }
                else
                {
                    result="";
                }

                    break;
            default:
                result=jsonObject.optString(fieldName);

                break;

        }

        }
        return result;

    }

}
