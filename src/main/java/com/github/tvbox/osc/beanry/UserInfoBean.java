/*
 * User details under msg: name, vip and fen, shaped like ReUserBean's info, plus kam.
 */
package com.github.tvbox.osc.beanry;

public class UserInfoBean {
 public Msg msg;

 public static class Msg {
  public String name;
  public long vip;
  public int fen;
  public String kam;
 }
}
