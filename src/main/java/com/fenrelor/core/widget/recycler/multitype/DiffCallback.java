/*
 * Adapts two externally supplied lists to DiffUtil.Callback: the sizes come from oldList and
 * newList, and each pair of positions is bounds-checked and then passed to the subclass's
 * itemsMatch or contentsMatch. Both lists are read while DiffUtil runs, so set them before
 * computing the diff.
 */
package com.fenrelor.core.widget.recycler.multitype;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * @description:
 *      结合DiffUtil处理一些过程中的适配器数据差异比对工具类
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {

    /**
     * 这两个集合是外部传入的数据集合
     */
    public List<T> oldList;
    public List<T> newList;

    /**
     * 设置新的数据集
     */
    public void setNewList(List<T> newList) {
        this.newList = newList;
    }

    /**
     * 设置数据原始集合
     */
    public void setOldList(List<T> oldList) {
        this.oldList = oldList;
    }

    /**
     * 获取新的数据集大小
     */
    @Override
    public int getNewListSize() {
        // A null list counts as empty; with a null newList and five old items, DiffUtil sees all
        // five as removed.
        return newList == null ? 0 : newList.size();
    }

    /**
     * 获取原始数据集大小
     */
    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    /**
     * 判断两个item是否相等
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A position past the current list size gives false rather than an exception, so no item
        // matches it.
        if (oldItemPosition < oldList.size() && newItemPosition < newList.size()) {
            return itemsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
        return false;
    }

    /**
     * 判断两个item包含的内容是否相同
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition < oldList.size() && newItemPosition < newList.size()) {
            return contentsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
        return false;
    }

    /**
     * 关键方法
     * 对比两个bean是否一样，可以从id，或者内容完全相同，具体情况具体分析
     *
     * @param oldItem 原始的bean
     * @param newItem 新list的bean
     * @return true为相等
     */
    public abstract boolean itemsMatch(T oldItem, T newItem);

    //当两个item都为同一个时，进行内容比对
    public abstract boolean contentsMatch(T oldItem, T newItem);
}
