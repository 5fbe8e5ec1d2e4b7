/*
 * Generic RecyclerView adapter over an ArrayList; subclasses supply a view type, a ViewBinding
 * class and a bind routine. onCreateViewHolder inflates the chosen binding by reflection and wraps
 * it in a BindingHolder. onBindViewHolder attaches the optional click and long-click listeners and
 * then delegates to onBindView. The context field is set when the first holder is created, so
 * subclasses can only use it from bind time on.
 */
package com.app.bbrjk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {

    /**
     * Held by reference. addData and removeDataAll change the list and notify; any other change
     * needs the caller to notify.
     */
    public ArrayList<T> data;
    public Context context;
    /**
     * A null listener means none is set, and the row's click handler is cleared on bind.
     */
    private OnItemClickListener<? super T> onItemClickListener;
    private OnItemClickListener<? super T> onLongItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnItemClickListener<? super T> listener) {
        onLongItemClickListener = listener;
    }

    public void addData(T item) {
        data.add(item);
        // After the append the new item sits at size - 1, so that is the index reported.
        notifyItemInserted(data.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeDataAll() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context comes from the parent here, so it stays null until the first holder is created.
        context = parent.getContext();
        return new BindingHolder(inflateBinding(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        // The position is read at click time through getBindingAdapterPosition, so later moves are
        // reflected. The item passed is the one captured at bind.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(v, item, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(onLongItemClickListener == null ? null : v -> {
            onLongItemClickListener.onItemClick(v, item, holder.getBindingAdapterPosition());
            // Returning true marks the long click as handled, so no ordinary click follows it.
            return true;
        });
        // holder.getItemViewType() is the type that was used to create this holder.
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
