/*
 * Binds any objects by their toString into rows and marks one focused row and one selected row.
 * Callers replace data with setNewData, register click listeners, and move the two highlights by
 * index. Binding reads these fields, so a change shows once rows rebind, which the setters trigger
 * for every row.
 */
package androidx.base;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import java.util.*;
import tv.top520999.R;

/** The list adapter of every screen: item views from one layout, R.id.tvName shows the item. */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 public interface OnItemClickListener {
  void onItemClick(ItemAdapter adapter, View view, int position);
 }

 public interface OnItemChildClickListener {
  void onItemChildClick(ItemAdapter adapter, View view, int position);
 }

 private final int layoutId;
 /**
  * getData hands out this same list, so callers see and can change what the adapter shows.
  */
 private List<Object> data = new ArrayList<>();
 private OnItemClickListener itemClickListener;
 private OnItemChildClickListener childClickListener;
 /**
  * -1 means no row carries this highlight, since no position equals it.
  */
 private int focusedIndex = -1;
 private int selectedIndex = -1;

 public ItemAdapter(int layoutId) {
  this.layoutId = layoutId;
 }

 public List getData() {
  return data;
 }

 public void setNewData(List list) {
  // The list is kept, not copied, so later changes by the caller alter the adapter's data but need
  // a notify call to show. A null list becomes empty so that getItemCount never fails.
  data = list == null ? new ArrayList<>() : list;
  notifyDataSetChanged();
 }

 public void remove(int position) {
  // A position outside the list throws from the list before any notify is sent.
  data.remove(position);
  notifyItemRemoved(position);
 }

 public void setOnItemClickListener(OnItemClickListener listener) {
  itemClickListener = listener;
 }

 public void setOnItemChildClickListener(OnItemChildClickListener listener) {
  childClickListener = listener;
 }

 public void setFocusedIndex(int index) {
  focusedIndex = index;
  // Rebinds every row with a payload, so both the old and the new focused row refresh. With no
  // rows the range is empty.
  notifyItemRangeChanged(0, getItemCount(), this);
 }

 public void setSelectedIndex(int index) {
  selectedIndex = index;
  notifyItemRangeChanged(0, getItemCount(), this);
 }

 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  // An anonymous holder is enough because binding looks up tvName on every bind instead of caching
  // it.
  return new RecyclerView.ViewHolder(view) {
  };
 }

 public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  TextView name = holder.itemView.findViewById(R.id.tvName);
  // String.valueOf shows the text "null" for a null item instead of throwing.
  name.setText(String.valueOf(data.get(position)));
  // Selected marks focus and activated marks the chosen row, so a layout's state list can style
  // the two separately.
  holder.itemView.setSelected(position == focusedIndex);
  holder.itemView.setActivated(position == selectedIndex);
  holder.itemView.setOnClickListener(v -> {
   if (itemClickListener != null) {
    // The position is read when the click happens, because the bound position can be stale after
    // removals.
    itemClickListener.onItemClick(this, v, holder.getAdapterPosition());
   }
  });
  // Set the child listener before rows bind. The name view only gets it during binds that happen
  // while a listener is set.
  if (childClickListener != null) {
   name.setOnClickListener(v -> childClickListener.onItemChildClick(this, v, holder.getAdapterPosition()));
  }
 }

 public int getItemCount() {
  return data.size();
 }
}
