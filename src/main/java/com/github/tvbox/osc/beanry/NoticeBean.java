/*
 * Notice entries. AboutActivity reads each Msg's content into its list.
 */
package com.github.tvbox.osc.beanry;

import java.util.*;

public class NoticeBean {
 public List<Msg> msg;

 public static class Msg {
  public String content;
 }
}
