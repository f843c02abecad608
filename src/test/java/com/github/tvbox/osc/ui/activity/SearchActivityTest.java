/*
 * Opens the search screen from home and clicks children of its root by index: child 0 holds the
 * input and search button, child 1 is the SearchKeyboard and child 4 is the list. Before a search
 * the list shows hot words; after it, results.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.view.*;
import androidx.base.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppFlow {
 SearchActivity s;

 void click(int view, int item) {
  // The activity opens lazily on the first click, and the test waits for the initial hot-word
  // list.
  if (s == null) {
   HomeActivity home = home();
   home.findViewById(R.id.btnSearch).performClick();
   s = next(home, SearchActivity.class);
   until("[Big, Sintel, Tears, 流浪地球, Big]");
  }
  ((ViewGroup) ((ViewGroup) s.findViewById(R.id.root)).getChildAt(view)).getChildAt(item).performClick();
 }

 void until(String text) {
  waitFor(() -> ((ItemAdapter) s.list.getAdapter()).getData().toString().equals(text));
 }

 @Test
 public void searchListsEverySiteButNoOlderSearchAndOpensDetail() {
  click(0, 1);
  assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
  s.etSearch.setText(" bunny ");
  click(0, 1);
  until("[Big Buck Bunny, Big Buck Bunny 2]");
  // A search with another tag leaves the shown results unchanged.
  s.sourceViewModel.getSearch("sintel", "old");
  until("[Big Buck Bunny, Big Buck Bunny 2]");
  click(4, 1);
  assertEquals("site2", shadowOf(s).getNextStartedActivity().getStringExtra("sourceKey"));
 }

 @Test
 public void keysTypeDeleteTrimmedSuggestAndOpenTheInputDialog() {
  // Key 20 is S, which suggests [Sintel, Tears of Steel].
  click(1, 20);
  until("[Sintel, Tears of Steel]");
  s.etSearch.setText("ab ");
  click(1, 1);
  // "ab " is trimmed to "ab" before 删除 removes the last character.
  assertEquals("a", s.etSearch.getText().toString());
  click(1, 0);
  assertEquals(androidx.base.SearchInputDialog.class, ShadowDialog.getLatestDialog().getClass());
 }

 @Test
 public void aHotWordSearchesWhenChosen() {
  click(4, 1);
  until("[Sintel]");
 }
}
