/*
 * Saved app config: msg carries appHuoDong, read as promotion text, uiButtonadimg, read as the ad
 * image address, and pay.
 */
package com.github.tvbox.osc.beanry;

public class ConfigBean {
 public Msg msg;

 public static class Msg {
  public String appHuoDong;
  public String uiButtonadimg;
  public Pay pay;
 }

 public static class Pay {
  public String state;
 }
}
