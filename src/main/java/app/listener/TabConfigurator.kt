/*
 * Sets each tab's text to the title of the child at the same position. A position past the list
 * size throws IndexOutOfBoundsException.
 */
package app.listener

import app.memorial.entity.MemorialHallChildEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val tabs: List<MemorialHallChildEntity>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].child.title
    }
}
