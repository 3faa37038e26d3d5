package tab

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Styles the tabs of a TabLayout. Tabs added after build(), for example by TabLayoutMediator, are
 * styled as they are added: each gets a custom view with the icon size in dp and text size in sp.
 */
class TabStyler {
    private var tabLayout: TabLayout? = null
    private var scrollable = false
    private var fillAll = false
    private var iconSize = 24f
    private var textSize = 14f

    fun setupWithViewPager(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun setTabMode(scrollable: Boolean): TabStyler = apply { this.scrollable = scrollable }

    fun setTabFillAll(fillAll: Boolean): TabStyler = apply { this.fillAll = fillAll }

    fun setIconSize(iconSize: Float): TabStyler = apply { this.iconSize = iconSize }

    fun setTextSize(textSize: Float): TabStyler = apply { this.textSize = textSize }

    fun build() {
        val tabLayout = tabLayout ?: return
        tabLayout.tabMode = if (scrollable) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabLayout.tabGravity = if (fillAll) TabLayout.GRAVITY_FILL else TabLayout.GRAVITY_CENTER
        styleTabs(tabLayout)
        // The tab strip is the TabLayout's only child; every new tab adds its view to it.
        (tabLayout.getChildAt(0) as ViewGroup).setOnHierarchyChangeListener(
            object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) = styleTabs(tabLayout)
                override fun onChildViewRemoved(parent: View?, child: View?) {}
            }
        )
    }

    private fun styleTabs(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            if (tab.customView != null) continue
            val context = tabLayout.context
            val iconPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, context.resources.displayMetrics).toInt()
            // TabView fills views with these ids from the tab's text and icon.
            val icon = ImageView(context).apply {
                id = android.R.id.icon
                layoutParams = LinearLayout.LayoutParams(iconPx, iconPx)
            }
            val text = TextView(context).apply {
                id = android.R.id.text1
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                tabLayout.tabTextColors?.let { setTextColor(it) }
                maxLines = 1
            }
            tab.customView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(icon)
                addView(text)
            }
        }
    }
}
