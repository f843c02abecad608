package com.github.tvbox.osc.beanry;

import java.util.List;

public class NoticeBean {
 public List<Msg> msg;

 public static class Msg {
  public String content;
 }
}
