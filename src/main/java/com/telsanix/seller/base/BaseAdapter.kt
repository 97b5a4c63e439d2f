/*
 * Generic RecyclerView adapter in which subclasses supply only the binding inflation and the
 * per-row filling. The base class creates holders, counts items and wires row clicks to
 * onItemClickListener.
 */
package com.telsanix.seller.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB: ViewBinding> : RecyclerView.Adapter<BaseAdapter<T, VB>.ViewHolder>() {


    abstract fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): VB

    abstract fun onItemViewReady(binding: VB, item: T, position: Int)

    /**
     * Receives the item at the clicked position, and a null listener makes clicks do nothing.
     */
    var onItemClickListener: ((T) -> Unit)? = null

    var itemViewClickEnable = true

    /**
     * Only assigning a new list triggers a full refresh, so adding to or removing from this list
     * in place does not update the rows.
     */
    var list = ArrayList<T>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<T,VB>.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachParent is false because RecyclerView attaches the row view itself.
        val itemViewBinding =  bindingInflater(inflater,parent,false)

        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: BaseAdapter<T,VB>.ViewHolder, position: Int) {
        val item = list[position]

        onItemViewReady(holder.binding,item, position)

        // When this flag is false, no click listener is set on the row.
        if (itemViewClickEnable)
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(list[position])
            }
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder (val binding: VB) : RecyclerView.ViewHolder(binding.root)

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignList")
    fun setList(list: List<T>) { this.list = list as? ArrayList<T> ?: ArrayList(list) }
    /**
     * setList reuses the instance when it is already an ArrayList and otherwise copies it, and
     * both paths go through the list setter so the rows refresh.
     */
    @JvmName("assignOnItemClickListener")
    fun setOnItemClickListener(listener: (T) -> Unit) { onItemClickListener = listener }
}
