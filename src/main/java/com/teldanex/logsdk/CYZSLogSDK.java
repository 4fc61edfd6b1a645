/*
 * A lazily created singleton turns an analytics event into one JSON string and writes it on an
 * AsyncTask pool thread through an SLF4J logger under the STATISTICS marker. The short static log
 * fills in a timestamp, the device "Android" and an IP address. The long static log builds a
 * CYZSLogMessage through _log, and weblog passes a ready message; all three end in biLog. Each
 * call also stores env, which isProduct reads and CYZSSizeAndTimeBasedTriggeringPolicy consults
 * when deciding on a rollover.
 */
package com.teldanex.logsdk;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class CYZSLogSDK {

    public Logger LOG = LoggerFactory.getLogger(CYZSLogSDK.class);
    public Marker statistics = MarkerFactory.getMarker("STATISTICS");
    public String env = "dev";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static CYZSLogSDK _instance;

    public static CYZSLogSDK getInstance()
    {
        if (_instance == null)
        {
            _instance = new CYZSLogSDK();
        }

        return _instance;
    }

    public static void log(String uid, String location, String sublocation,
                              String event, String channel, String version, String env, Map<String,String> externMap)
    {
        // Milliseconds since the epoch, written as a decimal string.
        String timeStamp = ""+System.currentTimeMillis();
        String ip = Utils.getIPAddress(true);

        log(uid,timeStamp,location,sublocation,event,"Android",channel,ip,version,env,externMap);
    }

    private void _log(String uid, String timestamp, String location, String sublocation,
                        String event, String device, String channel, String ip, String version, String env, Map<String,String> externMap)
    {

        CYZSLogMessage message = new CYZSLogMessage(uid,timestamp,location,sublocation,event,device,channel,ip,version,env,externMap);

        // The env of the latest message is the one isProduct sees.
        this.env = env;
        this.biLog(message.jsonString());
    }


    public static void log(String uid, String timestamp, String location, String sublocation,
                                  String event, String device, String channel, String ip, String version, String env, Map<String,String> externMap)
    {
        getInstance()._log(uid, timestamp, location, sublocation, event, device, channel, ip, version, env, externMap);
    }

    public class LogTask extends AsyncTask<String, Void, Void> {

        public Void doInBackground(String... params) {

            if (params!=null && params.length>0){
                String astr = params[0];

                // Only the first argument is logged; any further arguments are ignored.
                LOG.info(statistics,params[0]);
            }

            return null;
        }
    }

    public CountDownTimer countDownTimer;
    public void biLog(String content) {

        LogTask task1 = new LogTask();
        task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content);

        // Cancelling the previous timer keeps a single pending timer, so a burst of calls produces
        // one empty entry 11 s after the last of them.
        if (this.countDownTimer != null)
        {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        // With countdown and interval both 11000 ms, onTick does nothing and only onFinish
        // matters.
        this.countDownTimer = new CountDownTimer(11000,11000) {
            @Override
            public void onTick(long millisUntilFinished) {
                    // ignore
            }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    LogTask task1 = new LogTask();
                    // An empty string is written as its own log entry once 11 s pass with no
                    // further biLog call.
                    task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

            }
        };

        this.countDownTimer.start();

    }

    public Boolean isProduct()
    {
        // True only for exactly "product"; the initial "dev" gives false.
        return (env.equals("product"));
    }

    public void weblog(String msg, String env)
    {
        this.env = env;
        this.biLog(msg);
    }
}
