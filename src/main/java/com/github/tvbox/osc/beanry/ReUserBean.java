/*
 * The logged-in user as UserPrefs saves it: a token, plus name, vip and fen under msg.
 */
package com.github.tvbox.osc.beanry;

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
