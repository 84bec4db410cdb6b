/*
 * Reacts to call broadcasts: the outgoing-call action marks the call as outgoing and logs the
 * dialed number, while any other action reads the current call state from TelephonyManager and, on
 * ringing, stores the incoming number and notifies the PhoneMessage callback.
 */
package com.cr.nxjyz_android.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneBroadcastReceiver extends BroadcastReceiver{

    private static final String TAG = "message";

    /** 来电还是去电 */
    private static boolean mIncomingFlag = false;
    /** 来电号码 */
    private static String mIncomingNumber = null;
    /**
     * Set through setMessage; it must be set before a ringing broadcast arrives, since that branch
     * calls it without a check.
     */
    private PhoneMessage message;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

            // 如果是去电
            mIncomingFlag = false;
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i(TAG, "call OUT:====++++++" + phoneNumber);

        } else {
            // 如果是来电
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    mIncomingNumber = intent.getStringExtra("incoming_number");
                    // The callback receives an empty string, not the number stored just above, so
                    // listeners learn only that the phone is ringing.
                    message.getPhoneMsg("");
                    Log.i(TAG, "RINGING====++++++" + mIncomingNumber);
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 如果是来电
                    if (mIncomingFlag) {
                        Log.i(TAG, "incoming ACCEPT :====+++++++" + mIncomingNumber);
                    }

                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 如果是来电
                    if (mIncomingFlag) {
                        Log.i(TAG, "incoming IDLE====+++++++");
                    }
                    break;
            }
        }
    }


    public void setMessage(PhoneMessage Cmessage){
        this.message=Cmessage;
    }
    /**
     * Callback that lets the owner of this receiver react to a ringing call.
     */
    public interface PhoneMessage {
        void getPhoneMsg(String number);
    }
}
