// Stands in for donkingliang's LabelsView: a wrapping layout of single-select TextView labels
package com.donkingliang.labels

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * Unlike LabelsView, this stub treats every selectType but SINGLE_IRREVOCABLY, including an absent
 * one, as single selection. LabelsView also has no-selection and multiple-selection modes.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    fun interface LabelTextProvider<T> {
        fun getLabelText(label: TextView?, position: Int, data: T): CharSequence
    }

    fun interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int)
    }

    private val labels = ArrayList<Any?>()
    // app:selectType: SINGLE_IRREVOCABLY keeps one label, the first after setLabels, always selected; else SINGLE
    private val irrevocable = context.obtainStyledAttributes(attrs, intArrayOf(resources.getIdentifier("selectType", "attr", context.packageName)))
        .run { (getInt(0, 2) == 3).also { recycle() } }
    private var onLabelSelectChangeListener: OnLabelSelectChangeListener? = null
    private val space = (8 * resources.displayMetrics.density).toInt()
    /**
     * Text colours, size and padding are fixed here, whereas LabelsView takes them from its label
     * attributes.
     */
    private val textColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(0xFFFF5722.toInt(), 0xFF666666.toInt())
    )

    fun setLabels(labels: List<String>?) = setLabels(labels) { _, _, data -> data }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>?) {
        removeAllViews()
        this.labels.clear()
        labels?.forEachIndexed { position, data ->
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            label.setTextColor(textColors)
            label.setPadding(space, space / 2, space, space / 2)
            label.text = provider?.getLabelText(label, position, data) ?: data.toString()
            label.setOnClickListener { onLabelClick(position) }
            addView(label)
            this.labels.add(data)
        }
        if (irrevocable && childCount > 0) setSelect(0, true)
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener?) {
        onLabelSelectChangeListener = listener
    }

    fun clearAllSelect() {
        for (position in 0 until childCount) setSelect(position, false)
    }

    // Single selection: a tap selects the label and clears the others; a tap on the selected one clears it
    // unless the selection is irrevocable.
    private fun onLabelClick(position: Int) {
        if (irrevocable && getChildAt(position).isSelected) return
        val select = !getChildAt(position).isSelected
        clearAllSelect()
        if (select) setSelect(position, true)
    }

    private fun setSelect(position: Int, select: Boolean) {
        val label = getChildAt(position) as TextView
        if (label.isSelected == select) return
        label.isSelected = select
        onLabelSelectChangeListener?.onLabelSelectChange(label, labels[position], select, position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        val maxWidth = if (unbounded) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val (width, height) = placeLabels(maxWidth, false)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        placeLabels(r - l - paddingLeft - paddingRight, true)
    }

    /** Places the labels in rows that wrap at maxWidth; returns the width and height used. */
    private fun placeLabels(maxWidth: Int, layout: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + space
                rowHeight = 0
            }
            if (layout) {
                child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            }
            widest = maxOf(widest, x + child.measuredWidth)
            x += child.measuredWidth + space
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        return widest to y + rowHeight
    }
}
