/*
 * Stateless function object; each call builds and returns a new VolunteerMenuAdapter.
 */
package com.pellavia.www.company.wanan.volunteer.ui

internal object CreateMenuAdapter : () -> VolunteerMenuAdapter {
    override fun invoke(): VolunteerMenuAdapter = VolunteerMenuAdapter()
}
