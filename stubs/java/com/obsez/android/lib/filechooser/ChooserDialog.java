package com.obsez.android.lib.filechooser;

import android.app.*;
import android.content.*;
import java.io.*;

/** Stand-in for the file chooser library: lists the files of a folder with the given extensions. */
public class ChooserDialog {
 public interface Result {
  void onChoosePath(String path, File file);
 }

 private final AlertDialog.Builder builder;
 private String exts;
 private File dir;
 private Result result;

 public ChooserDialog(Context context) {
  builder = new AlertDialog.Builder(context);
 }

 /**
  * dirOnly and allowHidden are ignored here, unlike the library, which honours both.
  */
 public void withFilter(boolean dirOnly, boolean allowHidden, String... exts) {
  this.exts = String.join("|", exts);
 }

 public void withStartFile(String startPath) {
  dir = new File(startPath);
 }

 public void withChosenListener(Result result) {
  this.result = result;
 }

 public void build() {
  File[] found = dir.listFiles((d, name) -> name.matches(".*\\.(" + exts + ")"));
  File[] files = found == null ? new File[0] : found;
  String[] names = new String[files.length];
  for (int i = 0; i < files.length; i++) {
   names[i] = files[i].getName();
  }
  builder.setItems(names, (d, i) -> result.onChoosePath(files[i].getPath(), files[i]));
 }

 public void show() {
  builder.show();
 }
}
