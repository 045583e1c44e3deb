/*
 * Fetches the update description file over HTTP and parses it into an Update. When both the ERP
 * server address and its virtual directory are set, the file is fetched from that server and from
 * the default update server, and the better result is returned. Otherwise only the default server
 * is used. Both public methods follow the same steps and differ only in the file name they
 * request. Each request goes through getInputStreamByUrl.
 */
package rensaro.com.easyshare.common.util;

import rensaro.com.easyshare.EasyshareApplication;
import rensaro.com.easyshare.common.util.model.Update;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.utils.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用程序Api访问接口
 *
 */
public class ApiClient {

    public static Update checkVersion(EasyshareApplication appContext) throws Exception {
        try {
              Update  erpUpdate=null;
              Update  defaultUpdate=null;
            //如果ERP服务申请成功则访问ERP服务器更新文件
            if (!StringUtils.isEmpty(DataTransfer.getErpserver()) && !StringUtils.isEmpty(DataTransfer.getErpvirdir())) {
                     // Both servers are queried one after the other, so an exception from the ERP
                     // request stops the method before the default server is tried.
                     erpUpdate = Update.parse(getInputStreamByUrl(DataTransfer.getErpserver() + "/"
                     + DataTransfer.getErpvirdir() + "/" + Constant.UPDATEXML+"?time="+System.currentTimeMillis()));
                     defaultUpdate = Update.parse(getInputStreamByUrl("http://update-server.example/" + Constant.UPDATEXML+"?time="+System.currentTimeMillis()));
                //如果两个服务器都可以更新，那么取最新的版本，请求加上当前时间戳避免缓存
                 if (erpUpdate!=null&&(defaultUpdate==null||erpUpdate.getVersionCode() > defaultUpdate.getVersionCode())) {
                     return erpUpdate;
                 } else {
                     return defaultUpdate;
                 }
                //如果未申请ERP服务那么使用默认的更新服务器
            } else {
                // With no ERP configuration, this single request decides the result.
                return Update.parse(getInputStreamByUrl("http://update-server.example/" + Constant.UPDATEXML+"?time="+System.currentTimeMillis()));
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 检查版本更新
     * @param appContext
     * @return
     * @throws Exception
     */
    public static Update checkVersionNoHW(EasyshareApplication appContext) throws Exception {
        // Mirrors checkVersion step for step, but requests Constant.UPDATEXMLNOHW instead of
        // Constant.UPDATEXML.
        try {

            Update  erpUpdate=null;
            Update  defaultUpdate=null;
            //如果ERP服务申请成功则访问ERP服务器更新文件
            if (!StringUtils.isEmpty(DataTransfer.getErpserver()) && !StringUtils.isEmpty(DataTransfer.getErpvirdir())) {
                erpUpdate = Update.parse(getInputStreamByUrl(DataTransfer.getErpserver() + "/"
                        + DataTransfer.getErpvirdir() + "/" + Constant.UPDATEXMLNOHW+"?time="+System.currentTimeMillis()));
                defaultUpdate = Update.parse(getInputStreamByUrl("http://update-server.example/" + Constant.UPDATEXMLNOHW+"?time="+System.currentTimeMillis()));
                //如果两个服务器都可以更新，那么取最新的版本，请求加上当前时间戳避免缓存
                if (erpUpdate!=null&&(defaultUpdate==null||erpUpdate.getVersionCode() > defaultUpdate.getVersionCode())) {
                    return erpUpdate;
                } else {
                    return defaultUpdate;
                }
                //如果未申请ERP服务那么使用默认的更新服务器
            } else {
                return Update.parse(getInputStreamByUrl("http://update-server.example/" + Constant.UPDATEXMLNOHW+"?time="+System.currentTimeMillis()));
            }
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * 访问网络根据相应的Url返回一个InputStream
     * @param urlstring
     * @return 响应码不为200或读取失败时返回null
     * @throws IOException
     */
    private static InputStream getInputStreamByUrl(String urlstring) throws IOException {
        // Only a connect timeout of 30 seconds is set. No read timeout is set.
        URL url = new URL(urlstring);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(30000);
        conn.setRequestMethod("GET");
        // getResponseCode is called outside the try block, so an IOException here reaches the
        // caller instead of being turned into null.
        int resCode = conn.getResponseCode();
        InputStream inputStream = null;
        try {
            // Any status other than 200 leaves inputStream null. The connection stays open so that
            // the caller can read the stream.
            if (resCode == 200) {
                inputStream=conn.getInputStream();
            }
        } catch (Exception e) {
            return null;
        }
        return inputStream;

    }
}
