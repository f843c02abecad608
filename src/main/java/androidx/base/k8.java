package androidx.base;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import java.util.*;
import tv.top520999.R;

/** The list adapter of every screen: item views from one layout, R.id.tvName shows the item. */
public class k8 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 public interface d {
  void a(k8 adapter, View view, int position);
 }

 public interface b {
  void a(k8 adapter, View view, int position);
 }

 private final int layoutId;
 private List<Object> data = new ArrayList<>();
 private d itemClickListener;
 private b childClickListener;
 private int focusedIndex = -1;
 private int selectedIndex = -1;

 public k8(int layoutId) {
  this.layoutId = layoutId;
 }

 public List i() {
  return data;
 }

 public void v(List list) {
  data = list == null ? new ArrayList<>() : list;
  notifyDataSetChanged();
 }

 public void s(int position) {
  data.remove(position);
  notifyItemRemoved(position);
 }

 public void setOnItemClickListener(d listener) {
  itemClickListener = listener;
 }

 public void setOnItemChildClickListener(b listener) {
  childClickListener = listener;
 }

 public void setFocusedIndex(int index) {
  focusedIndex = index;
  notifyItemRangeChanged(0, getItemCount(), this);
 }

 public void setSelectedIndex(int index) {
  selectedIndex = index;
  notifyItemRangeChanged(0, getItemCount(), this);
 }

 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  return new RecyclerView.ViewHolder(view) {
  };
 }

 public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  TextView name = holder.itemView.findViewById(R.id.tvName);
  name.setText(String.valueOf(data.get(position)));
  holder.itemView.setSelected(position == focusedIndex);
  holder.itemView.setActivated(position == selectedIndex);
  holder.itemView.setOnClickListener(v -> {
   if (itemClickListener != null) {
    itemClickListener.a(this, v, holder.getAdapterPosition());
   }
  });
  if (childClickListener != null) {
   name.setOnClickListener(v -> childClickListener.a(this, v, holder.getAdapterPosition()));
  }
 }

 public int getItemCount() {
  return data.size();
 }
}
