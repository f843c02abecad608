package com.github.tvbox.osc.beanry;

/** The user_logon answer: msg.token and msg.info. */
public class ReUserBean {
 public Msg msg;

 public static class Msg {
  public String token;
  public Info info;
 }

 public static class Info {
  public String name;
  public long vip;
  public int fen;
 }
}
