/*
 * Background job that WorkManager runs when a data message arrives. doWork only writes a log line
 * and reports success, so the job has no other effect.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    private static final String TAG = "MyWorker";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning success tells WorkManager not to retry this request.
        return Worker.Result.success();
    }

}
