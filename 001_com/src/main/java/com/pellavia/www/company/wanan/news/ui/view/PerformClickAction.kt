/*
 * A function object that, when invoked, sends a programmatic click to the binding's clickTarget
 * view.
 */
package com.pellavia.www.company.wanan.news.ui.view

import com.pellavia.www.company.wanan.news.databinding.FragVideoPageBinding

class PerformClickAction(private val binding: FragVideoPageBinding) : () -> Unit {

    override fun invoke() {
        binding.clickTarget.performClick()
    }
}
