/*
 * Formats a millisecond duration as "MM:SS" text, with hours added into the minutes.
 */
package com.cr.nxjyz_android.utils

import java.util.Locale

class DurationFormat {

    companion object{
        fun formatTimeWithMin(duration: Long): String? {
            // A zero or negative duration gives "00:00".
            if (duration <= 0) {
                return String.format(Locale.US,"%02d:%02d", 0, 0)
            }
            val seconds = duration / 1000
            val second = seconds % 60
            val minnute = seconds / 60 % 60
            // For example, 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, and
            // gives "62:05".
            val hour = seconds / 3600
            // Hours are folded into the minute field
            return if (hour > 0) {
                String.format(Locale.US,"%02d:%02d", hour * 60 + minnute, second)
            } else String.format(Locale.US,"%02d:%02d", minnute, second)
        }
    }
}
