/*
 * Deferred action that starts the held activity's mLocationProxy when invoked.
 */
package com.pellavia.www.company.wanan.volunteer.ui

internal class StartLocationAction(private val activity: VolunteerMainActivity) : () -> Unit {
    override fun invoke() {
        activity.mLocationProxy.start()
    }
}
