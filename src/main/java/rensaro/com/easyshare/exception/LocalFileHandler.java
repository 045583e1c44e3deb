/*
 * Handles a throwable by showing a toast on a helper thread, writing the stack trace to crash.log
 * under the disk cache directory, and firing an intent that carries the trace text. A null
 * throwable is not handled and handlerException returns false. Otherwise it returns true after the
 * log write and intent launch, which run on the calling thread while the toast thread runs
 * alongside. The log file is overwritten on each call, so it holds only the latest trace.
 */
package rensaro.com.easyshare.exception;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import rensaro.com.easyshare.utils.UIHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

/**
 * @TODO 将异常写入到文件中去,以便看到异常原因
 */
public class LocalFileHandler extends BaseExceptionHandler{

    private Context mContext;

    public LocalFileHandler(Context cxt){
        mContext=cxt;
    }

    @Override
    public boolean handlerException(final Throwable ex) {
        boolean isHandler=true;

        if(ex==null){
            isHandler=false;
        }else{


            // The toast needs a Looper on its thread, so this thread prepares one and then loops
            // to keep it alive for the toast to show.
            new Thread(){
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(mContext,"很抱歉，程序出现异常，正在从错误中恢复",Toast.LENGTH_LONG).show();
                    Looper.loop();


                }
            }.start();

            // 写入到文件
            saveLog(ex);

            // 发送邮件到开发者
            sendActivity(ex);

        }
        return isHandler;
    }

    /**
     * @TODO 通过意图启动发送邮件的程序
     */
    private void sendActivity(Throwable ex) {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as the one held here.
        Intent intent=new Intent("com.error.mailsendactivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在新任务中启动Activity
        //传递错误信息
        String exString = null;
        try {
            exString = exception(ex);
            intent.putExtra("exceptionString",exString);
            // The activity is launched through a PendingIntent with request code 22. A cancelled
            // intent or a failure building the trace is only printed.
            PendingIntent sentIntent= PendingIntent.getActivity(mContext,22, intent,0);
            sentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Renders the full stack trace, including causes, into a string through an in-memory
     * PrintStream; a null throwable gives null.
     */
    private String exception(Throwable t) throws IOException{
        String exString=null;

        if(t==null){
            exString=null;
        }else{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                PrintStream ps = new PrintStream(baos);
                t.printStackTrace(ps);
            } finally {
                baos.close();
            }
            exString=baos.toString();
        }
        return exString;
    }



    public void saveLog(Throwable ex){
        try {
            // The path is built by string concatenation, so getDiskCacheDir's result must end with
            // a separator for the folder to sit inside it. mkdirs creates the easysharelog folder
            // before the file is created.
            File logFile = new File(UIHelper.getDiskCacheDir(mContext)+"easysharelog/"+"crash.log");
            if(!logFile.exists()){
                logFile.getParentFile().mkdirs();
                logFile.createNewFile();
            }
            // Append is false, so each crash replaces the file's contents. A separator line with
            // the time formatted by dateFormat is written first, then the trace.
            FileOutputStream	fos = new FileOutputStream(logFile, false);
            fos.write(("\n\n--------错误分割线"+dateFormat.format(new Date())+"---------\n\n").getBytes());
            PrintStream ps = new PrintStream(fos);
            ex.printStackTrace(ps);
            ps.flush();
            fos.flush();
            ps.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
