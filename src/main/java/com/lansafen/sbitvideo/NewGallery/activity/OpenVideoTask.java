/*
 * Shows a "Loading.." dialog, does no background work, then dismisses it, starts
 * ProgressVideoActivity and finishes the picker. The dialog uses the second constructor argument
 * as its context, while the intent and finish go to the first.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lansafen.sbitvideo.Activity.ProgressVideoActivity;

public class OpenVideoTask extends AsyncTask<Void, Void, Void>
{
    final PickImageActivity activity;
    private ProgressDialog progressDialog;
    
    public OpenVideoTask(final PickImageActivity activity, final PickImageActivity pickImageActivity) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(pickImageActivity);
    }
    
    @Override
    protected Void doInBackground(final Void... array) {
        return null;
    }
    
    @Override
    protected void onPostExecute(final Void void1) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        final Intent intent = new Intent(this.activity, ProgressVideoActivity.class);
        // setFlags replaces any existing flags, then addFlags adds CLEAR_TOP on top of NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // finish comes after startActivity so the picker leaves the back stack.
        this.activity.finish();
    }
    
    @Override
    protected void onPreExecute() {
        this.progressDialog.setMessage("Loading..");
        this.progressDialog.show();
    }
}
