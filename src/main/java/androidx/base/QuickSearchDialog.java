/*
 * A dialog with two four-column grids: tags on top and search results below, both filled from
 * EventBus RefreshEvents. A type 2 event replaces the stored results and shows all of them; a type
 * 4 event sets the tags. Clicking a tag shows only results whose name contains it. Clicking a
 * result opens its detail page and closes the dialog.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import org.greenrobot.eventbus.*;
import java.util.*;
import tv.top520999.R;

public class QuickSearchDialog extends Dialog {
 public final ItemAdapter tagAdapter = new ItemAdapter(R.layout.item_text);
 public final ItemAdapter resultAdapter = new ItemAdapter(R.layout.item_text);
 /**
  * The full result set is kept apart from the filtered views, so every tag filter starts from all
  * results, not from the last filter.
  */
 private final List<VodInfo> results = new ArrayList<>();

 public QuickSearchDialog(Context context) {
  super(context);
  LinearLayout layout = new LinearLayout(context);
  layout.setOrientation(LinearLayout.VERTICAL);
  for (ItemAdapter adapter : new ItemAdapter[]{tagAdapter, resultAdapter}) {
   RecyclerView list = new RecyclerView(context);
   list.setLayoutManager(new GridLayoutManager(context, 4));
   list.setAdapter(adapter);
   layout.addView(list);
  }
  setContentView(layout);
  tagAdapter.setOnItemClickListener((adapter, view, position) -> {
   List<VodInfo> shown = new ArrayList<>();
   for (VodInfo video : results) {
    // Plain substring match on the name. A tag that matches nothing leaves the result grid empty.
    if (video.name.contains((String) adapter.getData().get(position))) {
     shown.add(video);
    }
   }
   resultAdapter.setNewData(shown);
  });
  resultAdapter.setOnItemClickListener((adapter, view, position) -> {
   VodInfo video = (VodInfo) adapter.getData().get(position);
   ((com.github.tvbox.osc.base.BaseActivity) context).openDetail(video);
   dismiss();
  });
  // Registered here and unregistered in onStop, so events arrive only between construction and the
  // first stop.
  EventBus.getDefault().register(this);
 }

 @Subscribe
 public void onRefresh(RefreshEvent event) {
  // For type 2, event.obj must be a List of VodInfo; for type 4, a List of tags. Other types are
  // ignored.
  if (event.type == 2) {
   results.clear();
   results.addAll((List<VodInfo>) event.obj);
   resultAdapter.setNewData(results);
  } else if (event.type == 4) {
   tagAdapter.setNewData((List<?>) event.obj);
  }
 }

 protected void onStop() {
  EventBus.getDefault().unregister(this);
  super.onStop();
 }
}
