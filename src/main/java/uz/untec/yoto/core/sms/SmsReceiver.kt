package uz.untec.yoto.core.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import uz.untec.yoto.ui.YotoApp

/**
 * Receives the code SMS that SmsRetriever matched by the app hash and hands its 6-digit code to the
 * SMS confirmation screen through YotoApp.smsOtp.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        Regex("\\d{6}").find(message)?.let { YotoApp.smsOtp.postValue(it.value) }
    }
}
