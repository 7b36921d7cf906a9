/*
 * Turns a ride-offer notification action into background work by passing the action, offer id,
 * notification id and pending broadcast result to RideOfferActionHandler on an IO coroutine.
 */
package com.seltetix.driver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.driver.service.RideOfferActionHandler

class DriverRideOfferActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns, so the coroutine can finish.
        val pendingResult = goAsync()
        // Missing extras become an empty offer id and a notification id of -1.
        val offerId = intent.getStringExtra("extra_offer_id").orEmpty()
        val action = intent.action
        val notificationId = intent.getIntExtra("extra_notification_id", -1)

        CoroutineScope(Dispatchers.IO).launch { RideOfferActionHandler(action, offerId, context, notificationId, pendingResult)() }
    }
}
