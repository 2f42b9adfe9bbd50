/*
 * Keeps the rows in one private list and sends RecyclerView the notification that matches each
 * edit. onCreateViewHolder inflates getLayoutResId through data binding, so subclasses work on the
 * generated binding kept in BindingHolder. Clicks are only stored here; subclasses decide when to
 * call mItemClickListener.
 */
package com.ll.spicechat.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are data-binding layouts. A change notified with an Integer payload goes to
 * onUpdateItem with that payload instead of a full onBindItem.
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<B>> {

    protected Context mContext;
    /**
     * Stays null until setItemClickListener is called.
     */
    protected BaseItemClickListener<T> mItemClickListener;
    private final List<T> mDataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, T item, int position);

    protected abstract void onUpdateItem(B binding, T item, int payload);

    public void setItemClickListener(BaseItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Returns the live list itself; changes made through it send no notification.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    // With refresh the list is replaced, otherwise the items are appended.
    public void addData(List<T> list, boolean refresh) {
        if (refresh) {
            mDataList.clear();
            mDataList.addAll(list);
            // A full replacement gives RecyclerView no per-item changes, so every visible row is
            // rebound.
            notifyDataSetChanged();
        } else {
            // start is the old size: appending 3 items to 5 notifies positions 5 to 7 only.
            int start = mDataList.size();
            mDataList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void removeItem(int position) {
        // position must be inside the list; notifying the removal moves the rows below it up by
        // one.
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        onBindItem(holder.binding, mDataList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full rebind through onBindItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used and it must be an Integer; any further payloads
            // queued for the same row are ignored.
            onUpdateItem(holder.binding, mDataList.get(position), (Integer) payloads.get(0));
        }
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
